/*
 * Binds the activity_iqama layout: a LinearLayout root holding a CustomToolbar and a FrameLayout
 * named frameLayoutIqama. inflate creates the tree and calls bind, which finds both children in
 * order and throws naming the first missing ID, so a constructed binding never has a null field.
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

public final class ActivityIqamaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomToolbar customToolbar;

  /**
   * A plain FrameLayout found by ID; the binding itself puts nothing in it.
   */
  @NonNull
  public final FrameLayout frameLayoutIqama;

  private ActivityIqamaBinding(@NonNull LinearLayout rootView,
      @NonNull CustomToolbar customToolbar, @NonNull FrameLayout frameLayoutIqama) {
    this.rootView = rootView;
    this.customToolbar = customToolbar;
    this.frameLayoutIqama = frameLayoutIqama;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIqamaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIqamaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attachment is done below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_iqama, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIqamaBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block, which skips the constructor and lands on the
    // exception after the block.
    missingId: {
      id = R.id.custom_toolbar;
      CustomToolbar customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.frameLayoutIqama;
      FrameLayout frameLayoutIqama = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutIqama == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new ActivityIqamaBinding((LinearLayout) rootView, customToolbar, frameLayoutIqama);
    }
    // id is the ID whose lookup returned null; custom_toolbar is checked before frameLayoutIqama.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
