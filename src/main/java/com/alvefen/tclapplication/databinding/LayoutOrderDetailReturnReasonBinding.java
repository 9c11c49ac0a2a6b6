/*
 * Binds the return-reason layout: an EditText, an ImageView and four TextViews under a
 * LinearLayout root. Callers inflate R.layout.layout_order_detail_return_reason through either
 * inflate overload, both of which end in bind, or hand an existing root to bind directly. bind
 * looks up the six ids in field order and constructs the binding only if each is found. The first
 * missing id aborts the remaining lookups and is reported by resource name in a
 * NullPointerException.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class LayoutOrderDetailReturnReasonBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Exposed as-is with no listener or input handling attached here, so reading or validating its
   * text is up to the caller.
   */
  @NonNull
  public final EditText edtFeedback;

  @NonNull
  public final ImageView ivCityDown;

  @NonNull
  public final TextView tvCheckoutPolicyInReturnReason;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvWhy;

  @NonNull
  public final TextView tvWhyMsg;

  /**
   * Private and reached only from bind after all six views are non-null, so every public field is
   * non-null for the object's whole life.
   */
  private LayoutOrderDetailReturnReasonBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtFeedback, @NonNull ImageView ivCityDown,
      @NonNull TextView tvCheckoutPolicyInReturnReason, @NonNull TextView tvReason,
      @NonNull TextView tvWhy, @NonNull TextView tvWhyMsg) {
    this.rootView = rootView;
    this.edtFeedback = edtFeedback;
    this.ivCityDown = ivCityDown;
    this.tvCheckoutPolicyInReturnReason = tvCheckoutPolicyInReturnReason;
    this.tvReason = tvReason;
    this.tvWhy = tvWhy;
    this.tvWhyMsg = tvWhyMsg;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderDetailReturnReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root has no layout params from a
    // container until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderDetailReturnReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is left to addView below so that the view
    // handed to bind is always the inflated root rather than parent.
    View root = inflater.inflate(R.layout.layout_order_detail_return_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderDetailReturnReasonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.edtFeedback;
      EditText edtFeedback = ViewBindings.findChildViewById(rootView, id);
      if (edtFeedback == null) {
        break missingId;
      }

      id = R.id.ivCityDown;
      ImageView ivCityDown = ViewBindings.findChildViewById(rootView, id);
      if (ivCityDown == null) {
        break missingId;
      }

      // Example: with edtFeedback and ivCityDown found but this id absent, id stays
      // R.id.tvCheckoutPolicyInReturnReason when the break fires, and tvReason, tvWhy and tvWhyMsg
      // are never searched.
      id = R.id.tvCheckoutPolicyInReturnReason;
      TextView tvCheckoutPolicyInReturnReason = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckoutPolicyInReturnReason == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tvWhy;
      TextView tvWhy = ViewBindings.findChildViewById(rootView, id);
      if (tvWhy == null) {
        break missingId;
      }

      id = R.id.tvWhyMsg;
      TextView tvWhyMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvWhyMsg == null) {
        break missingId;
      }

      // A root that is not a LinearLayout passes all six lookups and fails only at this cast.
      return new LayoutOrderDetailReturnReasonBinding((LinearLayout) rootView, edtFeedback,
          ivCityDown, tvCheckoutPolicyInReturnReason, tvReason, tvWhy, tvWhyMsg);
    }
    // Only reached through a break, so id is always the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
