/*
 * Binds the item_horizental_promo layout, a ConstraintLayout root holding an ImageView ivBanner
 * and two TextViews. The root is stored both as rootView and as the public rootLayout field. bind
 * resolves the children in the order ivBanner, tvSubTitle, tvTitle, and the first missing one
 * stops binding with its resource name in the exception.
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

public final class ItemHorizentalPromoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBanner;

  /**
   * Refers to the same view as getRoot(); it is not found by id but cast from the root.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private ItemHorizentalPromoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBanner, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.rootLayout = rootLayout;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHorizentalPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorizentalPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout's top view; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_horizental_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorizentalPromoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBanner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      // Taken from rootView instead of a lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException here, after ivBanner was found.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemHorizentalPromoBinding((ConstraintLayout) rootView, ivBanner, rootLayout,
          tvSubTitle, tvTitle);
    }
    // Example: if ivBanner and tvSubTitle are present but tvTitle is not, id holds the tvTitle id
    // and the message names tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
