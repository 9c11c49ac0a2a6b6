/*
 * Binds the how_make_offer_work layout, a ConstraintLayout root with one ImageView and one
 * TextView. bind looks both up by their snake_case ids and either builds the binding or throws
 * naming the missing one. inflate creates the tree first and then delegates to bind.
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

public final class HowMakeOfferWorkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under id iv_know_more_offer; the field and id names differ only in case style.
   */
  @NonNull
  public final ImageView ivKnowMoreOffer;

  @NonNull
  public final TextView tvKnowMoreMakeAnOffer;

  private HowMakeOfferWorkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivKnowMoreOffer, @NonNull TextView tvKnowMoreMakeAnOffer) {
    this.rootView = rootView;
    this.ivKnowMoreOffer = ivKnowMoreOffer;
    this.tvKnowMoreMakeAnOffer = tvKnowMoreMakeAnOffer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HowMakeOfferWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HowMakeOfferWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root below if asked; attachToParent true with a null parent
    // throws in addView.
    View root = inflater.inflate(R.layout.how_make_offer_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HowMakeOfferWorkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If this first lookup fails, the message names iv_know_more_offer and the text view is
      // never searched.
      id = R.id.iv_know_more_offer;
      ImageView ivKnowMoreOffer = ViewBindings.findChildViewById(rootView, id);
      if (ivKnowMoreOffer == null) {
        break missingId;
      }

      id = R.id.tv_know_more_make_an_offer;
      TextView tvKnowMoreMakeAnOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvKnowMoreMakeAnOffer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when both children
      // exist.
      return new HowMakeOfferWorkBinding((ConstraintLayout) rootView, ivKnowMoreOffer,
          tvKnowMoreMakeAnOffer);
    }
    // The message carries the resource's snake_case entry name, such as
    // id/tv_know_more_make_an_offer, not the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
