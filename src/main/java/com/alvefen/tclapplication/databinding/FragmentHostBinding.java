/*
 * Binds the fragment_host layout, whose only bound view is its FrameLayout root. bind looks
 * nothing up: it checks rootView for null and then uses the root both as getRoot() and as
 * hostedFragment.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvefen.tclapplication.R;

public final class FragmentHostBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout hostedFragment;

  private FragmentHostBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout hostedFragment) {
    this.rootView = rootView;
    this.hostedFragment = hostedFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHostBinding bind(@NonNull View rootView) {
    // Unlike the other bindings there is no child id to report, so a null root is the only failure
    // this method raises itself, with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object as rootView, so hostedFragment and getRoot() are interchangeable.
    FrameLayout hostedFragment = (FrameLayout) rootView;

    return new FragmentHostBinding((FrameLayout) rootView, hostedFragment);
  }
}
