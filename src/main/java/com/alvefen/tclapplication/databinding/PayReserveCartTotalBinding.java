/*
 * Holds typed references to the views of the pay_reserve_cart_total layout under a LinearLayout
 * root: an amount field, its container, a VAT row and several text views. inflate builds the
 * layout and hands it to bind. bind looks up ten views by id in a fixed order and fails fast with
 * the name of the first one missing, so an instance exists only once every lookup has succeeded.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

/**
 * Every field is final and non-null, since bind constructs an instance only after each lookup
 * found its view.
 */
public final class PayReserveCartTotalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtEnterAmount;

  @NonNull
  public final LinearLayout layoutEnterAmount;

  @NonNull
  public final RelativeLayout layoutVAT;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvEnterRange;

  @NonNull
  public final TextView tvEnteredAmount;

  @NonNull
  public final TextView tvInstallmentTotalNew;

  @NonNull
  public final TextView tvNotUsd;

  @NonNull
  public final TextView tvUsd;

  @NonNull
  public final TextView tvVAT;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null.
   */
  private PayReserveCartTotalBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtEnterAmount, @NonNull LinearLayout layoutEnterAmount,
      @NonNull RelativeLayout layoutVAT, @NonNull TextView tvBalance,
      @NonNull TextView tvEnterRange, @NonNull TextView tvEnteredAmount,
      @NonNull TextView tvInstallmentTotalNew, @NonNull TextView tvNotUsd,
      @NonNull TextView tvUsd, @NonNull TextView tvVAT) {
    this.rootView = rootView;
    this.edtEnterAmount = edtEnterAmount;
    this.layoutEnterAmount = layoutEnterAmount;
    this.layoutVAT = layoutVAT;
    this.tvBalance = tvBalance;
    this.tvEnterRange = tvEnterRange;
    this.tvEnteredAmount = tvEnteredAmount;
    this.tvInstallmentTotalNew = tvInstallmentTotalNew;
    this.tvNotUsd = tvNotUsd;
    this.tvUsd = tvUsd;
    this.tvVAT = tvVAT;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayReserveCartTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayReserveCartTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view afterwards, so bind receives the layout's own
    // root rather than the parent. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.pay_reserve_cart_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayReserveCartTotalBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in declaration order, so if edtEnterAmount and tvVAT are both absent the error
    // names edtEnterAmount.
    missingId: {
      id = R.id.edtEnterAmount;
      EditText edtEnterAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtEnterAmount == null) {
        break missingId;
      }

      id = R.id.layoutEnterAmount;
      LinearLayout layoutEnterAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnterAmount == null) {
        break missingId;
      }

      id = R.id.layoutVAT;
      RelativeLayout layoutVAT = ViewBindings.findChildViewById(rootView, id);
      if (layoutVAT == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvEnterRange;
      TextView tvEnterRange = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterRange == null) {
        break missingId;
      }

      // Snake-case ids such as tv_entered_amount map to camel-case fields such as tvEnteredAmount.
      id = R.id.tv_entered_amount;
      TextView tvEnteredAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvEnteredAmount == null) {
        break missingId;
      }

      id = R.id.tvInstallmentTotalNew;
      TextView tvInstallmentTotalNew = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentTotalNew == null) {
        break missingId;
      }

      id = R.id.tv_not_usd;
      TextView tvNotUsd = ViewBindings.findChildViewById(rootView, id);
      if (tvNotUsd == null) {
        break missingId;
      }

      id = R.id.tv_usd;
      TextView tvUsd = ViewBindings.findChildViewById(rootView, id);
      if (tvUsd == null) {
        break missingId;
      }

      id = R.id.tvVAT;
      TextView tvVAT = ViewBindings.findChildViewById(rootView, id);
      if (tvVAT == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new PayReserveCartTotalBinding((LinearLayout) rootView, edtEnterAmount,
          layoutEnterAmount, layoutVAT, tvBalance, tvEnterRange, tvEnteredAmount,
          tvInstallmentTotalNew, tvNotUsd, tvUsd, tvVAT);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
