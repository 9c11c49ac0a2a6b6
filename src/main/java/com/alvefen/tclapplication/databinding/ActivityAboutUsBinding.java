/*
 * Wraps the activity_about_us layout, a LinearLayout root holding a CustomToolbar and a
 * FrameLayout, and exposes those two children as fields. inflate first inflates the layout without
 * attaching it, adds it to the parent afterwards if asked, then hands the root to bind. bind looks
 * up each child by id and creates the instance only when both are found; otherwise it throws a
 * NullPointerException naming the missing resource.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomToolbar;

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomToolbar customToolbar;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Private, so an instance exists only after bind has found every child.
   */
  private ActivityAboutUsBinding(@NonNull LinearLayout rootView,
      @NonNull CustomToolbar customToolbar, @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.customToolbar = customToolbar;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than the parent, which is what
    // bind expects; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    // With attachToParent true the parent must be non-null, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.custom_toolbar;
      CustomToolbar customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // The cast requires the given view to be a LinearLayout, or a ClassCastException is thrown.
      return new ActivityAboutUsBinding((LinearLayout) rootView, customToolbar, frameLayout);
    }
    // Reached only through a break, so id still names the failed lookup, e.g. R.id.frameLayout
    // when the toolbar was found but the frame was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
