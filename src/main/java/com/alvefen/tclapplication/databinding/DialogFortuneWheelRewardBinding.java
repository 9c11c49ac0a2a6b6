/*
 * Holds typed references to the views of dialog_fortune_wheel_reward: the claim button and its
 * background, the coupon and copy-code texts, the title and the containers around them. inflate
 * builds the tree and passes it to bind, which checks nine children by id in field order. bind
 * then returns the binding or throws naming the first absent id. The root RelativeLayout is
 * exposed twice, through getRoot() and through the root field.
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

public final class DialogFortuneWheelRewardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCalimPrize;

  @NonNull
  public final RelativeLayout claimPrizeLayout;

  @NonNull
  public final RelativeLayout couponLayout;

  /**
   * The only ConstraintLayout here; the view with this id must be an androidx ConstraintLayout, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout dialogContentLayout;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivButtonBg;

  /**
   * This is the same object as rootView; it is not looked up by id, so its presence is never
   * checked.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvCopyCode;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvTitle;

  private DialogFortuneWheelRewardBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnCalimPrize, @NonNull RelativeLayout claimPrizeLayout,
      @NonNull RelativeLayout couponLayout, @NonNull ConstraintLayout dialogContentLayout,
      @NonNull ImageView ivBg, @NonNull ImageView ivButtonBg, @NonNull RelativeLayout root,
      @NonNull TextView tvCopyCode, @NonNull TextView tvCoupon, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCalimPrize = btnCalimPrize;
    this.claimPrizeLayout = claimPrizeLayout;
    this.couponLayout = couponLayout;
    this.dialogContentLayout = dialogContentLayout;
    this.ivBg = ivBg;
    this.ivButtonBg = ivButtonBg;
    this.root = root;
    this.tvCopyCode = tvCopyCode;
    this.tvCoupon = tvCoupon;
    this.tvTitle = tvTitle;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFortuneWheelRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFortuneWheelRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes the inflater return the new root instead of parent, while parent
    // still supplies layout params; attaching is done afterwards with addView and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_fortune_wheel_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFortuneWheelRewardBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // Checks stop at the first null: if couponLayout and tvTitle are both missing, the break
    // happens at couponLayout, only that name is reported, and the later lookups never run.
    missingId: {
      id = R.id.btnCalimPrize;
      TextView btnCalimPrize = ViewBindings.findChildViewById(rootView, id);
      if (btnCalimPrize == null) {
        break missingId;
      }

      id = R.id.claimPrizeLayout;
      RelativeLayout claimPrizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (claimPrizeLayout == null) {
        break missingId;
      }

      id = R.id.couponLayout;
      RelativeLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.dialogContentLayout;
      ConstraintLayout dialogContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogContentLayout == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivButtonBg;
      ImageView ivButtonBg = ViewBindings.findChildViewById(rootView, id);
      if (ivButtonBg == null) {
        break missingId;
      }

      // The root is taken from rootView itself rather than found among its children, so this step
      // cannot break out; it sits in field order between ivButtonBg and tvCopyCode.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tvCopyCode;
      TextView tvCopyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyCode == null) {
        break missingId;
      }

      id = R.id.tvCoupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogFortuneWheelRewardBinding((RelativeLayout) rootView, btnCalimPrize,
          claimPrizeLayout, couponLayout, dialogContentLayout, ivBg, ivButtonBg, root, tvCopyCode,
          tvCoupon, tvTitle);
    }
    // getResourceName resolves the last assigned id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
