/*
 * View binding, with no variables or rebinds, for the spp_halfback_knowmore_item layout. inflate
 * always inflates without attaching, optionally adds the view to the parent, then calls bind. bind
 * finds ivItem and tvTitle by id and throws if either is absent, so any instance always holds both
 * views.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class SppHalfbackKnowmoreItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivItem;

  @NonNull
  public final TextView tvTitle;

  private SppHalfbackKnowmoreItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivItem, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivItem = ivItem;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SppHalfbackKnowmoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SppHalfbackKnowmoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still applies the parent's layout params. The manual addView
    // then needs a non-null parent whenever attachToParent is true, or it throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.spp_halfback_knowmore_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SppHalfbackKnowmoreItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out with id still holding the missing view's
    // id, which is used for the error message.
    missingId: {
      id = R.id.ivItem;
      AppCompatImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new SppHalfbackKnowmoreItemBinding((ConstraintLayout) rootView, ivItem, tvTitle);
    }
    // getResourceName returns a name in package:type/entry form, so a missing tvTitle is reported
    // as something like app:id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
