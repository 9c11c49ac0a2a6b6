/*
 * Wraps the landing_home_empty layout, a RelativeLayout exposing no child views, so the binding
 * holds only its root and bind does no lookups.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvefen.tclapplication.R;

public final class LandingHomeEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LandingHomeEmptyBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingHomeEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingHomeEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root; the parent only supplies layout
    // params and is attached by hand below.
    View root = inflater.inflate(R.layout.landing_home_empty, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingHomeEmptyBinding bind(@NonNull View rootView) {
    // A null root fails here with a message naming rootView; a root that is not a RelativeLayout
    // fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LandingHomeEmptyBinding((RelativeLayout) rootView);
  }
}
