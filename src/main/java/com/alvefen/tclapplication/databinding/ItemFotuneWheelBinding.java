/*
 * Inflates or wraps the item_fotune_wheel layout and holds typed references to its five required
 * child views plus the LinearLayout root. Both inflate overloads end in bind, which looks up each
 * child by id in a fixed order. It then either builds the holder or throws, naming the first id it
 * could not find. All fields are final and set once in the private constructor, so a holder keeps
 * the views of the tree it was bound to.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class ItemFotuneWheelBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to LinearLayout, so the layout's top view must
   * be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnExpandCollapse;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final RecyclerView rvFortuneWheelTc;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvTcTitle;

  private ItemFotuneWheelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnExpandCollapse, @NonNull View dividerLine,
      @NonNull RecyclerView rvFortuneWheelTc, @NonNull RelativeLayout titleLayout,
      @NonNull TextView tvTcTitle) {
    this.rootView = rootView;
    this.btnExpandCollapse = btnExpandCollapse;
    this.dividerLine = dividerLine;
    this.rvFortuneWheelTc = rvFortuneWheelTc;
    this.titleLayout = titleLayout;
    this.tvTcTitle = tvTcTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFotuneWheelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFotuneWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand keeps the inflated root as the value handed to bind,
    // because inflating with attach set would return parent instead; a non-null parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_fotune_wheel, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFotuneWheelBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so on the first null the break leaves id holding
    // exactly the missing view's id and the later views are not searched.
    missingId: {
      id = R.id.btnExpandCollapse;
      ImageView btnExpandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (btnExpandCollapse == null) {
        break missingId;
      }

      id = R.id.dividerLine;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.rvFortuneWheelTc;
      RecyclerView rvFortuneWheelTc = ViewBindings.findChildViewById(rootView, id);
      if (rvFortuneWheelTc == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tvTcTitle;
      TextView tvTcTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTcTitle == null) {
        break missingId;
      }

      return new ItemFotuneWheelBinding((LinearLayout) rootView, btnExpandCollapse, dividerLine,
          rvFortuneWheelTc, titleLayout, tvTcTitle);
    }
    // Example: if btnExpandCollapse and dividerLine are found but rvFortuneWheelTc is not, id
    // holds the rvFortuneWheelTc id here and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
