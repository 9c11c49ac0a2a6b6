/*
 * Binds the custom_toolbar layout to typed fields covering a Toolbar, three RelativeLayouts, two
 * ImageViews, an AutoFitTextView and a TextView under a LinearLayout root. Both inflate overloads
 * inflate the layout and then call bind, which is also the entry point for a root already in the
 * view tree. bind checks eight child IDs in a fixed order and throws on the first missing one. As
 * a result, every field of an instance it returns refers to a view found under that root.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.AutoFit.AutoFitTextView;

public final class CustomToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final RelativeLayout tlcLogo;

  @NonNull
  public final RelativeLayout toolbarActionLeft;

  @NonNull
  public final RelativeLayout toolbarActionRight;

  @NonNull
  public final ImageView toolbarIconLeft;

  @NonNull
  public final ImageView toolbarIconRight;

  @NonNull
  public final AutoFitTextView toolbarTitle;

  @NonNull
  public final TextView tvRight;

  /**
   * Private so that instances come only from bind, with all eight children already checked.
   */
  private CustomToolbarBinding(@NonNull LinearLayout rootView, @NonNull Toolbar myToolbar,
      @NonNull RelativeLayout tlcLogo, @NonNull RelativeLayout toolbarActionLeft,
      @NonNull RelativeLayout toolbarActionRight, @NonNull ImageView toolbarIconLeft,
      @NonNull ImageView toolbarIconRight, @NonNull AutoFitTextView toolbarTitle,
      @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.myToolbar = myToolbar;
    this.tlcLogo = tlcLogo;
    this.toolbarActionLeft = toolbarActionLeft;
    this.toolbarActionRight = toolbarActionRight;
    this.toolbarIconLeft = toolbarIconLeft;
    this.toolbarIconRight = toolbarIconRight;
    this.toolbarTitle = toolbarTitle;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind runs the same way on both paths; parent still gives
    // the root its layout params.
    View root = inflater.inflate(R.layout.custom_toolbar, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from my_toolbar to tvRight. If, say, both toolbar_icon_left and tvRight are
    // missing, the loop breaks at toolbar_icon_left and only that ID is reported.
    missingId: {
      id = R.id.my_toolbar;
      // findChildViewById searches the root's descendants, not the root itself, so each ID must
      // belong to a view inside the layout.
      Toolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.tlcLogo;
      RelativeLayout tlcLogo = ViewBindings.findChildViewById(rootView, id);
      if (tlcLogo == null) {
        break missingId;
      }

      id = R.id.toolbar_action_left;
      RelativeLayout toolbarActionLeft = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionLeft == null) {
        break missingId;
      }

      id = R.id.toolbar_action_right;
      RelativeLayout toolbarActionRight = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionRight == null) {
        break missingId;
      }

      id = R.id.toolbar_icon_left;
      ImageView toolbarIconLeft = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIconLeft == null) {
        break missingId;
      }

      id = R.id.toolbar_icon_right;
      ImageView toolbarIconRight = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIconRight == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      // The variable's type sets the expected class, so the view with this ID must be an
      // AutoFitTextView.
      AutoFitTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout must use one as its root element.
      return new CustomToolbarBinding((LinearLayout) rootView, myToolbar, tlcLogo,
          toolbarActionLeft, toolbarActionRight, toolbarIconLeft, toolbarIconRight, toolbarTitle,
          tvRight);
    }
    // Converts the last ID tried into a readable resource name before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
