/*
 * Holds direct references to the nine required child views of the order-tracking progress layout,
 * plus its LinearLayout root. Callers either inflate the layout through one of the two inflate
 * overloads, both of which end in bind, or pass an already inflated view straight to bind. bind
 * looks up each child by id in a fixed order and builds the instance only when every lookup
 * succeeds, so every public field is non-null once an instance exists.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomMyItemNotification;

public final class LayoutOrderTrackingProgressBinding implements ViewBinding {
  /**
   * Kept private and final, and exposed only through getRoot, so callers can read the root but it
   * cannot change after construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomMyItemNotification buttonCancel;

  @NonNull
  public final CustomMyItemNotification buttonMakePayment;

  @NonNull
  public final CustomMyItemNotification buttonReturn;

  @NonNull
  public final CustomMyItemNotification buttonSubmitTrackId;

  @NonNull
  public final LinearLayout layoutPleaseNote;

  @NonNull
  public final RecyclerView rcTracking;

  @NonNull
  public final View trackDetailDivider;

  @NonNull
  public final TextView tvCheckoutPolicy;

  @NonNull
  public final TextView tvPleaseNote;

  /**
   * Private so that instances come only from bind, which has already checked each view for null.
   */
  private LayoutOrderTrackingProgressBinding(@NonNull LinearLayout rootView,
      @NonNull CustomMyItemNotification buttonCancel,
      @NonNull CustomMyItemNotification buttonMakePayment,
      @NonNull CustomMyItemNotification buttonReturn,
      @NonNull CustomMyItemNotification buttonSubmitTrackId,
      @NonNull LinearLayout layoutPleaseNote, @NonNull RecyclerView rcTracking,
      @NonNull View trackDetailDivider, @NonNull TextView tvCheckoutPolicy,
      @NonNull TextView tvPleaseNote) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonMakePayment = buttonMakePayment;
    this.buttonReturn = buttonReturn;
    this.buttonSubmitTrackId = buttonSubmitTrackId;
    this.layoutPleaseNote = layoutPleaseNote;
    this.rcTracking = rcTracking;
    this.trackDetailDivider = trackDetailDivider;
    this.tvCheckoutPolicy = tvCheckoutPolicy;
    this.tvPleaseNote = tvPleaseNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderTrackingProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderTrackingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent forced to false so that the parent still supplies layout
    // params, then attaches by hand below. parent must be non-null when attachToParent is true,
    // because it is dereferenced there.
    View root = inflater.inflate(R.layout.layout_order_tracking_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderTrackingProgressBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it names the first view
    // that was missing.
    int id;
    // Each failed lookup breaks out of this block, which skips the constructor and falls through
    // to the throw. For example, if rcTracking is absent, the four buttons and layoutPleaseNote
    // are found first and id is left at R.id.rcTracking.
    missingId: {
      id = R.id.buttonCancel;
      CustomMyItemNotification buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonMakePayment;
      CustomMyItemNotification buttonMakePayment = ViewBindings.findChildViewById(rootView, id);
      if (buttonMakePayment == null) {
        break missingId;
      }

      id = R.id.buttonReturn;
      CustomMyItemNotification buttonReturn = ViewBindings.findChildViewById(rootView, id);
      if (buttonReturn == null) {
        break missingId;
      }

      id = R.id.buttonSubmitTrackId;
      CustomMyItemNotification buttonSubmitTrackId = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmitTrackId == null) {
        break missingId;
      }

      id = R.id.layoutPleaseNote;
      LinearLayout layoutPleaseNote = ViewBindings.findChildViewById(rootView, id);
      if (layoutPleaseNote == null) {
        break missingId;
      }

      id = R.id.rcTracking;
      RecyclerView rcTracking = ViewBindings.findChildViewById(rootView, id);
      if (rcTracking == null) {
        break missingId;
      }

      id = R.id.trackDetailDivider;
      View trackDetailDivider = ViewBindings.findChildViewById(rootView, id);
      if (trackDetailDivider == null) {
        break missingId;
      }

      id = R.id.tvCheckoutPolicy;
      TextView tvCheckoutPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckoutPolicy == null) {
        break missingId;
      }

      id = R.id.tvPleaseNote;
      TextView tvPleaseNote = ViewBindings.findChildViewById(rootView, id);
      if (tvPleaseNote == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views. The cast assumes the layout's root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new LayoutOrderTrackingProgressBinding((LinearLayout) rootView, buttonCancel,
          buttonMakePayment, buttonReturn, buttonSubmitTrackId, layoutPleaseNote, rcTracking,
          trackDetailDivider, tvCheckoutPolicy, tvPleaseNote);
    }
    // Turns the numeric id into its resource name, so the exception message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
