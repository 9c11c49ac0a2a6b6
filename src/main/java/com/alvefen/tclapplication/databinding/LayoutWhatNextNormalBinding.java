/*
 * Binds a LinearLayout that has no children bound by id, so getRoot is the only access to its
 * views. The inflate overloads inflate the layout and pass the result to bind, which rejects null
 * and casts the view to LinearLayout.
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

public final class LayoutWhatNextNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutWhatNextNormalBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWhatNextNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWhatNextNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout parameters. Attaching is done after inflation, so
    // attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_what_next_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWhatNextNormalBinding bind(@NonNull View rootView) {
    // The only validation in bind: null fails with the message "rootView". The cast below throws a
    // ClassCastException for any root that is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutWhatNextNormalBinding((LinearLayout) rootView);
  }
}
