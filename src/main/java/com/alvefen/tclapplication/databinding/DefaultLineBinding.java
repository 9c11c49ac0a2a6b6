/*
 * Binds the default_line layout, whose binding exposes only its LinearLayout root and no child
 * views. The inflate overloads inflate and delegate to bind, which checks only that the root is
 * not null.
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

public final class DefaultLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DefaultLineBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params; attaching happens only below, when asked.
    View root = inflater.inflate(R.layout.default_line, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultLineBinding bind(@NonNull View rootView) {
    // The root is the only thing checked, and the exception message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a LinearLayout.
    return new DefaultLineBinding((LinearLayout) rootView);
  }
}
