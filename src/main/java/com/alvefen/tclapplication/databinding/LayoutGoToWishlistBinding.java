/*
 * Binds the layout_go_to_wishlist view tree, which has one looked-up child image, while the root
 * itself doubles as the wishlist container. The inflate overloads load the layout unattached and
 * hand it to bind, which throws if the image is absent.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class LayoutGoToWishlistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivWishlistNext;

  /**
   * The same object as rootView, because bind uses the root for it rather than looking up a child.
   */
  @NonNull
  public final ConstraintLayout wishlistLayout;

  private LayoutGoToWishlistBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivWishlistNext, @NonNull ConstraintLayout wishlistLayout) {
    this.rootView = rootView;
    this.ivWishlistNext = ivWishlistNext;
    this.wishlistLayout = wishlistLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoToWishlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoToWishlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the layout's top view; parent, if given, only lends layout
    // params until addView.
    View root = inflater.inflate(R.layout.layout_go_to_wishlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoToWishlistBinding bind(@NonNull View rootView) {
    // Only one child needs a lookup here, so the code throws directly without a labelled block.
    ImageView ivWishlistNext = ViewBindings.findChildViewById(rootView, R.id.ivWishlistNext);
    if (ivWishlistNext == null) {
      String missingId = rootView.getResources().getResourceName(R.id.ivWishlistNext);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast rather than searched for, and a top view that is not a ConstraintLayout
    // throws ClassCastException.
    ConstraintLayout wishlistLayout = (ConstraintLayout) rootView;

    return new LayoutGoToWishlistBinding((ConstraintLayout) rootView, ivWishlistNext,
        wishlistLayout);
  }
}
