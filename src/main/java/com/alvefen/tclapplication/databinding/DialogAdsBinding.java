/*
 * Binds dialog_ads: a RelativeLayout root holding the ImageViews closeAds and ivAds and a nested
 * RelativeLayout, layoutAds. bind resolves those three in a fixed order and stops at the first
 * absent one, naming it in a NullPointerException; otherwise every field is set once and never
 * changes. The root is reachable twice, through getRoot and the public root field.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class DialogAdsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeAds;

  @NonNull
  public final ImageView ivAds;

  @NonNull
  public final RelativeLayout layoutAds;

  /**
   * Same object as rootView; bind fills it by a cast, not a lookup, so it can never be the missing
   * view.
   */
  @NonNull
  public final RelativeLayout root;

  private DialogAdsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeAds,
      @NonNull ImageView ivAds, @NonNull RelativeLayout layoutAds, @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.closeAds = closeAds;
    this.ivAds = ivAds;
    this.layoutAds = layoutAds;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; with attach false, inflate returns the dialog root
    // itself, which bind requires.
    View root = inflater.inflate(R.layout.dialog_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.closeAds;
      ImageView closeAds = ViewBindings.findChildViewById(rootView, id);
      if (closeAds == null) {
        break missingId;
      }

      // Example: if ivAds and layoutAds are both absent, the break here leaves id as R.id.ivAds,
      // so only ivAds is named.
      id = R.id.ivAds;
      ImageView ivAds = ViewBindings.findChildViewById(rootView, id);
      if (ivAds == null) {
        break missingId;
      }

      id = R.id.layoutAds;
      RelativeLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      RelativeLayout root = (RelativeLayout) rootView;

      return new DialogAdsBinding((RelativeLayout) rootView, closeAds, ivAds, layoutAds, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
