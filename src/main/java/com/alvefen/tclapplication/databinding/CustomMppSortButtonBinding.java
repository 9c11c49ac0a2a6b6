/*
 * Binds the custom_mpp_sort_button layout to typed fields, so callers reach its five child views
 * without doing their own lookups. Both inflate overloads build the view tree and pass it to bind.
 * bind resolves the child ids in a fixed order and returns a holder whose fields are final. If any
 * child is missing it throws and names the first id it could not find. Code that already has an
 * inflated view can call bind directly.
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

public final class CustomMppSortButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLayout;

  @NonNull
  public final RelativeLayout buttonBackground;

  @NonNull
  public final ImageView buttonMyAccountDrawableLeft;

  @NonNull
  public final ImageView buttonMyAccountDrawableRight;

  @NonNull
  public final TextView buttonMyAccountName;

  private CustomMppSortButtonBinding(@NonNull LinearLayout rootView, @NonNull View bottomLayout,
      @NonNull RelativeLayout buttonBackground, @NonNull ImageView buttonMyAccountDrawableLeft,
      @NonNull ImageView buttonMyAccountDrawableRight, @NonNull TextView buttonMyAccountName) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.buttonBackground = buttonBackground;
    this.buttonMyAccountDrawableLeft = buttonMyAccountDrawableLeft;
    this.buttonMyAccountDrawableRight = buttonMyAccountDrawableRight;
    this.buttonMyAccountName = buttonMyAccountName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMppSortButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMppSortButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout parameters, and attaching is done by
    // hand below; when attachToParent is true the parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.custom_mpp_sort_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMppSortButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so a break leaves id holding the first missing view; if
    // button_background is absent, the message names it even when later ids are also missing.
    missingId: {
      id = R.id.bottomLayout;
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.button_background;
      RelativeLayout buttonBackground = ViewBindings.findChildViewById(rootView, id);
      if (buttonBackground == null) {
        break missingId;
      }

      id = R.id.button_my_account_drawable_left;
      ImageView buttonMyAccountDrawableLeft = ViewBindings.findChildViewById(rootView, id);
      if (buttonMyAccountDrawableLeft == null) {
        break missingId;
      }

      id = R.id.button_my_account_drawable_right;
      ImageView buttonMyAccountDrawableRight = ViewBindings.findChildViewById(rootView, id);
      if (buttonMyAccountDrawableRight == null) {
        break missingId;
      }

      id = R.id.button_my_account_name;
      TextView buttonMyAccountName = ViewBindings.findChildViewById(rootView, id);
      if (buttonMyAccountName == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new CustomMppSortButtonBinding((LinearLayout) rootView, bottomLayout, buttonBackground,
          buttonMyAccountDrawableLeft, buttonMyAccountDrawableRight, buttonMyAccountName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
