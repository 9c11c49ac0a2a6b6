/*
 * Binds custom_button: a LinearLayout root with a RelativeLayout background, three ImageViews and
 * a TextView, exposed as public typed fields. inflate creates the tree from custom_button and
 * passes it to bind. bind resolves the five ids in order and either builds the binding or throws a
 * NullPointerException with the first missing id's name. CustomAddToCartButtonBinding checks the
 * same ids against a different layout, so edits to these ids affect both.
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

public final class CustomButtonBinding implements ViewBinding {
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
   * Only bind calls this, so every field refers to a view confirmed to exist under the root.
   */
  private CustomButtonBinding(@NonNull LinearLayout rootView,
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
  public static CustomButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false applies its layout params but keeps the layout
    // root as the return value, which bind needs.
    View root = inflater.inflate(R.layout.custom_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first null. For example, if button_background is missing, id is
    // R.id.button_background and none of the four later ids are searched before the exception.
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

      // The root is cast rather than looked up because it is the view passed to bind.
      // custom_button must therefore have a LinearLayout at its top.
      return new CustomButtonBinding((LinearLayout) rootView, buttonBackground, buttonDrawableLeft,
          buttonIconLeft, buttonIconRight, buttonName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
