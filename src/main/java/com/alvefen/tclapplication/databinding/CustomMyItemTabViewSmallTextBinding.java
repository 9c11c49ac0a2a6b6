/*
 * Binds the custom_my_item_tab_view_small_text layout to the same field set and lookup order as
 * CustomMyItemTabViewBinding, with an item-count TextView and an AutoFitTextView tab name. The
 * inflate overloads feed bind, which either returns the holder or throws with the name of the
 * first child id it could not find.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.AutoFit.AutoFitTextView;

public final class CustomMyItemTabViewSmallTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemCount;

  /**
   * The lookup result is assigned to an AutoFitTextView, so a plain TextView carrying this id
   * would make bind throw ClassCastException.
   */
  @NonNull
  public final AutoFitTextView tabName;

  private CustomMyItemTabViewSmallTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemCount, @NonNull AutoFitTextView tabName) {
    this.rootView = rootView;
    this.itemCount = itemCount;
    this.tabName = tabName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMyItemTabViewSmallTextBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and a false flag give a detached root with no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMyItemTabViewSmallTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the explicit addView below, so a caller that passes true must also
    // supply a non-null parent.
    View root = inflater.inflate(R.layout.custom_my_item_tab_view_small_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMyItemTabViewSmallTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run as itemCount, then tabName; id keeps the last id tried, which is the missing
    // one when the block breaks.
    missingId: {
      id = R.id.itemCount;
      TextView itemCount = ViewBindings.findChildViewById(rootView, id);
      if (itemCount == null) {
        break missingId;
      }

      id = R.id.tabName;
      AutoFitTextView tabName = ViewBindings.findChildViewById(rootView, id);
      if (tabName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new CustomMyItemTabViewSmallTextBinding((LinearLayout) rootView, itemCount, tabName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
