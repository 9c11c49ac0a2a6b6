/*
 * Holds the views of the item_full_width_banner layout: the banner ImageView, the title TextView
 * and the ConstraintLayout root. The root is exposed twice, through getRoot() and as rootLayout.
 * inflate creates the tree and hands it to bind, which resolves the two children by id and fails
 * at once with the name of whichever is missing.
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

public final class ItemFullWidthBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFullwidthBanner;

  /**
   * Same object as rootView; bind takes it from the root itself instead of from a child lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvTitle;

  private ItemFullWidthBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFullwidthBanner, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivFullwidthBanner = ivFullwidthBanner;
    this.rootLayout = rootLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFullWidthBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFullWidthBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent for the addView below; inflating with false
    // keeps the returned view as the layout's top view.
    View root = inflater.inflate(R.layout.item_full_width_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFullWidthBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivFullwidthBanner;
      ImageView ivFullwidthBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivFullwidthBanner == null) {
        break missingId;
      }

      // No null check is needed because the root is used directly. A root of another type throws
      // ClassCastException here, after ivFullwidthBanner was found, and tvTitle is never searched.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemFullWidthBannerBinding((ConstraintLayout) rootView, ivFullwidthBanner,
          rootLayout, tvTitle);
    }
    // Turns the int id of the first missing view, ivFullwidthBanner or tvTitle, into its resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
