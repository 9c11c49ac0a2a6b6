/*
 * Binds a LinearLayout whose layout has no children bound by id, so the binding holds only the
 * root view. Both inflate overloads end in bind, which checks the view for null and casts it.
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

public final class LayoutWhatNextColBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutWhatNextColBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWhatNextColBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWhatNextColBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only shapes the layout parameters. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_what_next_col, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWhatNextColBinding bind(@NonNull View rootView) {
    // With no children to look up, this is the only check: a null view fails here with the message
    // "rootView". A view that is not a LinearLayout fails at the cast below with a
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutWhatNextColBinding((LinearLayout) rootView);
  }
}
