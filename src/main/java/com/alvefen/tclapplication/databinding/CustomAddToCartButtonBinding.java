/*
 * Binds custom_add_to_cart_button: a LinearLayout root with a RelativeLayout background, three
 * ImageViews and a TextView. It looks up the same five ids, in the same order, as
 * CustomButtonBinding. However, it inflates its own layout resource, so the two remain separate
 * types even though callers see identical field names. inflate delegates to bind, which either
 * returns the binding or throws naming the first id that is missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class CustomAddToCartButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout buttonBackground;

  @NonNull
  public final ImageView buttonDrawableLeft;

  @NonNull
  public final ImageView buttonIconLeft;

  @NonNull
  public final ImageView buttonIconRight;

  @NonNull
  public final TextView buttonName;

  /**
   * Only bind reaches this constructor, so each field is a view already found under the root.
   */
  private CustomAddToCartButtonBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout buttonBackground, @NonNull ImageView buttonDrawableLeft,
      @NonNull ImageView buttonIconLeft, @NonNull ImageView buttonIconRight,
      @NonNull TextView buttonName) {
    this.rootView = rootView;
    this.buttonBackground = buttonBackground;
    this.buttonDrawableLeft = buttonDrawableLeft;
    this.buttonIconLeft = buttonIconLeft;
    this.buttonIconRight = buttonIconRight;
    this.buttonName = buttonName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAddToCartButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAddToCartButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is the only real difference from CustomButtonBinding's inflate. Both
    // layouts must keep all five ids for their bind to succeed.
    View root = inflater.inflate(R.layout.custom_add_to_cart_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAddToCartButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Ids are checked in field order. If button_icon_left were absent, id would end as
    // R.id.button_icon_left, and the two later lookups would be skipped before the throw.
    missingId: {
      id = R.id.button_background;
      RelativeLayout buttonBackground = ViewBindings.findChildViewById(rootView, id);
      if (buttonBackground == null) {
        break missingId;
      }

      id = R.id.button_drawable_left;
      ImageView buttonDrawableLeft = ViewBindings.findChildViewById(rootView, id);
      if (buttonDrawableLeft == null) {
        break missingId;
      }

      id = R.id.button_icon_left;
      ImageView buttonIconLeft = ViewBindings.findChildViewById(rootView, id);
      if (buttonIconLeft == null) {
        break missingId;
      }

      id = R.id.button_icon_right;
      ImageView buttonIconRight = ViewBindings.findChildViewById(rootView, id);
      if (buttonIconRight == null) {
        break missingId;
      }

      id = R.id.button_name;
      TextView buttonName = ViewBindings.findChildViewById(rootView, id);
      if (buttonName == null) {
        break missingId;
      }

      // The root is cast, not looked up, because it is the view passed in. Its type must be
      // LinearLayout.
      return new CustomAddToCartButtonBinding((LinearLayout) rootView, buttonBackground,
          buttonDrawableLeft, buttonIconLeft, buttonIconRight, buttonName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
