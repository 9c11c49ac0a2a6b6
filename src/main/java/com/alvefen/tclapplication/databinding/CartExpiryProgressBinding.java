/*
 * Binds the cart_expiry_progress layout: a timer image, a CartExpireProgressBar and an
 * expiration-time text under a ConstraintLayout root, which is also exposed as layoutExpired. bind
 * looks up ivTimer, rsProgressBar and tvCartExpirationTime in that order. It throws, naming the
 * first one missing, and otherwise builds the binding.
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
import com.alvefen.tclapplication.activity.checkout.CartExpireProgressBar;

public final class CartExpiryProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivTimer;

  /**
   * The same object as rootView. bind assigns it by casting the root, so getRoot() and this field
   * refer to one view.
   */
  @NonNull
  public final ConstraintLayout layoutExpired;

  /**
   * Typed as CartExpireProgressBar, so the view with ID rsProgressBar must be that class or a
   * subclass of it; any other class fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final CartExpireProgressBar rsProgressBar;

  @NonNull
  public final TextView tvCartExpirationTime;

  private CartExpiryProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivTimer, @NonNull ConstraintLayout layoutExpired,
      @NonNull CartExpireProgressBar rsProgressBar, @NonNull TextView tvCartExpirationTime) {
    this.rootView = rootView;
    this.ivTimer = ivTimer;
    this.layoutExpired = layoutExpired;
    this.rsProgressBar = rsProgressBar;
    this.tvCartExpirationTime = tvCartExpirationTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartExpiryProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartExpiryProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the binding's root is the layout root. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.cart_expiry_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartExpiryProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivTimer;
      AppCompatImageView ivTimer = ViewBindings.findChildViewById(rootView, id);
      if (ivTimer == null) {
        break missingId;
      }

      // Taken by cast, not by lookup, so this step cannot reach the missing-ID path. A root of
      // another class throws ClassCastException here, after ivTimer has already been found.
      ConstraintLayout layoutExpired = (ConstraintLayout) rootView;

      // id is reassigned before each lookup, so a break after this line reports rsProgressBar and
      // not ivTimer.
      id = R.id.rsProgressBar;
      CartExpireProgressBar rsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (rsProgressBar == null) {
        break missingId;
      }

      id = R.id.tvCartExpirationTime;
      TextView tvCartExpirationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCartExpirationTime == null) {
        break missingId;
      }

      // The root appears as both the first and the third argument, matching rootView and
      // layoutExpired in the constructor.
      return new CartExpiryProgressBinding((ConstraintLayout) rootView, ivTimer, layoutExpired,
          rsProgressBar, tvCartExpirationTime);
    }
    // Builds the message from the full resource name of the last ID tried, for example one ending
    // in id/tvCartExpirationTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
