/*
 * Wraps the inflated R.layout.dialog_my_offer_status hierarchy and holds direct references to
 * seven child views: a close image, a RecyclerView, four CustomTextView fields and a plain
 * TextView. Both inflate overloads inflate the layout and pass its root to bind. bind looks up the
 * ids in a fixed order and constructs the binding only when each one is found. The first absent id
 * aborts with a NullPointerException that carries its resource name, so no instance ever holds a
 * null view.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomTextView;

public final class DialogMyOfferStatusBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the view it receives to
   * LinearLayout, so the layout's root element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RecyclerView rvMyOfferStatus;

  @NonNull
  public final CustomTextView tvOfferDate;

  @NonNull
  public final CustomTextView tvOfferPrice;

  @NonNull
  public final CustomTextView tvOfferStatus;

  @NonNull
  public final CustomTextView tvOfferTime;

  @NonNull
  public final TextView tvYourLastOffer;

  /**
   * Private, so every instance passes through bind's lookups first.
   */
  private DialogMyOfferStatusBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCancel,
      @NonNull RecyclerView rvMyOfferStatus, @NonNull CustomTextView tvOfferDate,
      @NonNull CustomTextView tvOfferPrice, @NonNull CustomTextView tvOfferStatus,
      @NonNull CustomTextView tvOfferTime, @NonNull TextView tvYourLastOffer) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.rvMyOfferStatus = rvMyOfferStatus;
    this.tvOfferDate = tvOfferDate;
    this.tvOfferPrice = tvOfferPrice;
    this.tvOfferStatus = tvOfferStatus;
    this.tvOfferTime = tvOfferTime;
    this.tvYourLastOffer = tvYourLastOffer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMyOfferStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMyOfferStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root rather
    // than parent, which is what bind expects; parent still contributes layout params.
    View root = inflater.inflate(R.layout.dialog_my_offer_status, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMyOfferStatusBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, leaving id set to the view that was not
    // found. For example, if tvOfferPrice is missing, ivCancel, rvMyOfferStatus and tvOfferDate
    // have succeeded, and the error names tvOfferPrice.
    missingId: {
      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.rvMyOfferStatus;
      RecyclerView rvMyOfferStatus = ViewBindings.findChildViewById(rootView, id);
      if (rvMyOfferStatus == null) {
        break missingId;
      }

      id = R.id.tvOfferDate;
      CustomTextView tvOfferDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferDate == null) {
        break missingId;
      }

      id = R.id.tvOfferPrice;
      CustomTextView tvOfferPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferPrice == null) {
        break missingId;
      }

      id = R.id.tvOfferStatus;
      CustomTextView tvOfferStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferStatus == null) {
        break missingId;
      }

      id = R.id.tvOfferTime;
      CustomTextView tvOfferTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferTime == null) {
        break missingId;
      }

      id = R.id.tvYourLastOffer;
      TextView tvYourLastOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvYourLastOffer == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new DialogMyOfferStatusBinding((LinearLayout) rootView, ivCancel, rvMyOfferStatus,
          tvOfferDate, tvOfferPrice, tvOfferStatus, tvOfferTime, tvYourLastOffer);
    }
    // Resolves the failing id to its resource name so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
