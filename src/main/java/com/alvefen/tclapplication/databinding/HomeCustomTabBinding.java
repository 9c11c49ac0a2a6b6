/*
 * Binds the home_custom_tab layout: a ConstraintLayout root holding an ImageView and a TextView.
 * bind finds both children by id and also exposes the root as rootLayout. When a lookup fails, it
 * throws naming the missing id. Instances are built only through bind, either directly or through
 * inflate.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class HomeCustomTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTab;

  /**
   * Same object as rootView; it needs no separate lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvTab;

  private HomeCustomTabBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTab,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView tvTab) {
    this.rootView = rootView;
    this.ivTab = ivTab;
    this.rootLayout = rootLayout;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used here only for layout params; the root is added below when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.home_custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCustomTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivTab;
      ImageView ivTab = ViewBindings.findChildViewById(rootView, id);
      if (ivTab == null) {
        break missingId;
      }

      // The cast sits between the two lookups, so with a root that is not a ConstraintLayout and
      // ivTab present, it throws ClassCastException before tvTab is checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tvTab;
      TextView tvTab = ViewBindings.findChildViewById(rootView, id);
      if (tvTab == null) {
        break missingId;
      }

      return new HomeCustomTabBinding((ConstraintLayout) rootView, ivTab, rootLayout, tvTab);
    }
    // If ivTab is absent, id still equals R.id.ivTab here, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
