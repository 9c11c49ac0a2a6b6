/*
 * Binds custom_bottom_layout, exposing a CustomButton, an inner LinearLayout container and the
 * root itself as layoutRoot. Either inflate overload hands the tree to bind. bind finds the button
 * and container in order, throwing with the first missing id, and then reuses the root as
 * layoutRoot without a lookup.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomButton;

public final class CustomBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButton button;

  @NonNull
  public final LinearLayout containBottomView;

  /**
   * Refers to the same LinearLayout as rootView, so getRoot() and layoutRoot always return one
   * object.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  /**
   * Private and reached only through bind, after both looked-up children proved non-null.
   */
  private CustomBottomLayoutBinding(@NonNull LinearLayout rootView, @NonNull CustomButton button,
      @NonNull LinearLayout containBottomView, @NonNull LinearLayout layoutRoot) {
    this.rootView = rootView;
    this.button = button;
    this.containBottomView = containBottomView;
    this.layoutRoot = layoutRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBottomLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // findChildViewById searches inside the root's children and never matches the root itself.
      // That is why layoutRoot further down is taken from the root rather than looked up.
      id = R.id.button;
      CustomButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.containBottomView;
      LinearLayout containBottomView = ViewBindings.findChildViewById(rootView, id);
      if (containBottomView == null) {
        break missingId;
      }

      // The root view itself carries the layoutRoot id.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      return new CustomBottomLayoutBinding((LinearLayout) rootView, button, containBottomView,
          layoutRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
