/*
 * Holds typed references to the five required child views of the custom_form_add_cart_voucher_code
 * layout, whose root is a LinearLayout. Both inflate overloads inflate that layout and pass the
 * root to bind. bind resolves each child by id in a fixed order and either returns a fully
 * populated binding or throws, naming the first absent view. Every field is final and set once in
 * the private constructor, so a binding never changes after bind returns it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class CustomFormAddCartVoucherCodeBinding {
  @NonNull
  public final EditText edtVoucherCode;

  @NonNull
  public final ImageView ivVoucherError;

  @NonNull
  public final TextView tvVoucherCta;

  @NonNull
  public final TextView tvVoucherError;

  /**
   * bind looks this up typed as ConstraintLayout, so a view with this id of another class fails
   * with ClassCastException instead of being reported as missing.
   */
  @NonNull
  public final ConstraintLayout voucherCodeErrorLayout;

  @NonNull
  private final LinearLayout rootView;

  private CustomFormAddCartVoucherCodeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtVoucherCode, @NonNull ImageView ivVoucherError,
      @NonNull TextView tvVoucherCta, @NonNull TextView tvVoucherError,
      @NonNull ConstraintLayout voucherCodeErrorLayout) {
    this.rootView = rootView;
    this.edtVoucherCode = edtVoucherCode;
    this.ivVoucherError = ivVoucherError;
    this.tvVoucherCta = tvVoucherCta;
    this.tvVoucherError = tvVoucherError;
    this.voucherCodeErrorLayout = voucherCodeErrorLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFormAddCartVoucherCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container-derived layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFormAddCartVoucherCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation, then the optional attach, then bind, in that order; with attachToParent true and
    // a null parent, addView throws NullPointerException before bind runs.
    View root = inflater.inflate(R.layout.custom_form_add_cart_voucher_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFormAddCartVoucherCodeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.edtVoucherCode;
      EditText edtVoucherCode = ViewBindings.findChildViewById(rootView, id);
      if (edtVoucherCode == null) {
        break missingId;
      }

      id = R.id.ivVoucherError;
      ImageView ivVoucherError = ViewBindings.findChildViewById(rootView, id);
      if (ivVoucherError == null) {
        break missingId;
      }

      // Example: if tvVoucherCta is absent, edtVoucherCode and ivVoucherError resolve, id becomes
      // R.id.tvVoucherCta, the lookup yields null and control leaves the block for the throw
      // below.
      id = R.id.tvVoucherCta;
      TextView tvVoucherCta = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherCta == null) {
        break missingId;
      }

      id = R.id.tvVoucherError;
      TextView tvVoucherError = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherError == null) {
        break missingId;
      }

      id = R.id.voucherCodeErrorLayout;
      ConstraintLayout voucherCodeErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (voucherCodeErrorLayout == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast also requires the root to be a
      // LinearLayout.
      return new CustomFormAddCartVoucherCodeBinding((LinearLayout) rootView, edtVoucherCode,
          ivVoucherError, tvVoucherCta, tvVoucherError, voucherCodeErrorLayout);
    }
    // getResourceName renders the numeric id in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
