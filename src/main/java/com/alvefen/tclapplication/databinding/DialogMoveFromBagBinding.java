/*
 * Wraps the inflated R.layout.dialog_move_from_bag hierarchy and holds direct references to its
 * eleven child views, so callers need no repeated id lookups. Both inflate overloads inflate the
 * layout and hand its root to bind. bind looks up each required id in a fixed order and builds the
 * binding only once all are found. A missing view stops construction with a NullPointerException
 * naming the first absent id, so every public field is non-null on any instance.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class DialogMoveFromBagBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; bind casts the view it receives to
   * RelativeLayout, so the layout's root element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivMoveToWishlist;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final ConstraintLayout rlMoveToWishlist;

  @NonNull
  public final ConstraintLayout rlRemove;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvDoYouWant;

  @NonNull
  public final TextView tvMoveToWishlist;

  @NonNull
  public final TextView tvPurchaseLater;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which passes a view here only after its lookup
   * succeeded.
   */
  private DialogMoveFromBagBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCancel,
      @NonNull ImageView ivMoveToWishlist, @NonNull ImageView ivRemove,
      @NonNull ConstraintLayout rlMoveToWishlist, @NonNull ConstraintLayout rlRemove,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvDoYouWant,
      @NonNull TextView tvMoveToWishlist, @NonNull TextView tvPurchaseLater,
      @NonNull TextView tvRemove, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.ivMoveToWishlist = ivMoveToWishlist;
    this.ivRemove = ivRemove;
    this.rlMoveToWishlist = rlMoveToWishlist;
    this.rlRemove = rlRemove;
    this.rlTop = rlTop;
    this.tvDoYouWant = tvDoYouWant;
    this.tvMoveToWishlist = tvMoveToWishlist;
    this.tvPurchaseLater = tvPurchaseLater;
    this.tvRemove = tvRemove;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoveFromBagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to decide where the returned
    // root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoveFromBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand. That way the inflater returns
    // the layout's own root rather than the parent, which bind needs, while parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.dialog_move_from_bag, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoveFromBagBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below, with id still
    // holding the id that was not found. For example, if iv_remove is absent, the lookups stop
    // after ivCancel and iv_move_to_wishlist succeed, and iv_remove is reported.
    missingId: {
      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_move_to_wishlist;
      ImageView ivMoveToWishlist = ViewBindings.findChildViewById(rootView, id);
      if (ivMoveToWishlist == null) {
        break missingId;
      }

      id = R.id.iv_remove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.rl_move_to_wishlist;
      ConstraintLayout rlMoveToWishlist = ViewBindings.findChildViewById(rootView, id);
      if (rlMoveToWishlist == null) {
        break missingId;
      }

      id = R.id.rl_remove;
      ConstraintLayout rlRemove = ViewBindings.findChildViewById(rootView, id);
      if (rlRemove == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_do_you_want;
      TextView tvDoYouWant = ViewBindings.findChildViewById(rootView, id);
      if (tvDoYouWant == null) {
        break missingId;
      }

      id = R.id.tv_move_to_wishlist;
      TextView tvMoveToWishlist = ViewBindings.findChildViewById(rootView, id);
      if (tvMoveToWishlist == null) {
        break missingId;
      }

      id = R.id.tv_purchase_later;
      TextView tvPurchaseLater = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseLater == null) {
        break missingId;
      }

      id = R.id.tv_remove;
      TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast throws ClassCastException if the
      // given view is not a RelativeLayout.
      return new DialogMoveFromBagBinding((RelativeLayout) rootView, ivCancel, ivMoveToWishlist,
          ivRemove, rlMoveToWishlist, rlRemove, rlTop, tvDoYouWant, tvMoveToWishlist,
          tvPurchaseLater, tvRemove, tvTitle);
    }
    // Turns the numeric id into its package:type/entry resource name, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
