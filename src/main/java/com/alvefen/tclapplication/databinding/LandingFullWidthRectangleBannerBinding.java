/*
 * Wraps the landing_full_width_rectangle_banner layout, whose root view is itself a RecyclerView,
 * so bind does no child lookup and both fields refer to one view.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alvefen.tclapplication.R;

public final class LandingFullWidthRectangleBannerBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rcCollection;

  private LandingFullWidthRectangleBannerBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rcCollection) {
    this.rootView = rootView;
    this.rcCollection = rcCollection;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingFullWidthRectangleBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingFullWidthRectangleBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the RecyclerView root; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.landing_full_width_rectangle_banner, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingFullWidthRectangleBannerBinding bind(@NonNull View rootView) {
    // A null root fails here, instead of producing a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rcCollection is the root itself. A root of any other type throws ClassCastException at this
    // cast.
    RecyclerView rcCollection = (RecyclerView) rootView;

    return new LandingFullWidthRectangleBannerBinding((RecyclerView) rootView, rcCollection);
  }
}
