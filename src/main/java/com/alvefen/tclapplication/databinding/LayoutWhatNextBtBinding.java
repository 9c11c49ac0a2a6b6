/*
 * Binds a LinearLayout that has one required text view, tvStep1Bt. Both inflate overloads inflate
 * the layout and then call bind, so there is only one place where the child is looked up and
 * checked.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class LayoutWhatNextBtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStep1Bt;

  private LayoutWhatNextBtBinding(@NonNull LinearLayout rootView, @NonNull TextView tvStep1Bt) {
    this.rootView = rootView;
    this.tvStep1Bt = tvStep1Bt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWhatNextBtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWhatNextBtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against the parent but detached. The explicit addView below then
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_what_next_bt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWhatNextBtBinding bind(@NonNull View rootView) {
    // With only one required child, a plain null check takes the place of a labelled block. When
    // the view is absent, the NullPointerException message carries the resource name of tvStep1Bt.
    TextView tvStep1Bt = ViewBindings.findChildViewById(rootView, R.id.tvStep1Bt);
    if (tvStep1Bt == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.tvStep1Bt)));
    }

    // The cast expects a LinearLayout root. Any other type fails with a ClassCastException.
    return new LayoutWhatNextBtBinding((LinearLayout) rootView, tvStep1Bt);
  }
}
