/*
 * Wraps the inflated default_load_more layout, whose top view is a LinearLayout, and exposes
 * nothing but that root, since it binds no child views. Both inflate overloads end in bind, which
 * is also the entry point for a view inflated elsewhere.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvefen.tclapplication.R;

public final class DefaultLoadMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DefaultLoadMoreBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view the layout root rather than the parent, so
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.default_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultLoadMoreBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DefaultLoadMoreBinding((LinearLayout) rootView);
  }
}
