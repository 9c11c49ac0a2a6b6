/*
 * Holds the four text views of payment_method_bt_detail under a LinearLayout root: account holder
 * name, account number, bank name and IBAN. inflate creates the layout and bind resolves each view
 * by id in that order. The binding is constructed only when all four are found; otherwise bind
 * throws a NullPointerException with the first missing id's resource name.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

/**
 * Has no logic of its own: callers fill the text views directly and add getRoot to a container.
 */
public final class PaymentMethodBtDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBTAccHolderName;

  @NonNull
  public final TextView tvBTAccountNumber;

  @NonNull
  public final TextView tvBTBankName;

  @NonNull
  public final TextView tvBTIban;

  private PaymentMethodBtDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBTAccHolderName, @NonNull TextView tvBTAccountNumber,
      @NonNull TextView tvBTBankName, @NonNull TextView tvBTIban) {
    this.rootView = rootView;
    this.tvBTAccHolderName = tvBTAccHolderName;
    this.tvBTAccountNumber = tvBTAccountNumber;
    this.tvBTBankName = tvBTBankName;
    this.tvBTIban = tvBTIban;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMethodBtDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-specific layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentMethodBtDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the layout's own root. attachToParent then adds
    // it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.payment_method_bt_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMethodBtDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // If tvBTBankName and tvBTIban were both missing, the exception would name tvBTBankName, the
    // earlier lookup.
    missingId: {
      id = R.id.tvBTAccHolderName;
      TextView tvBTAccHolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvBTAccHolderName == null) {
        break missingId;
      }

      id = R.id.tvBTAccountNumber;
      TextView tvBTAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBTAccountNumber == null) {
        break missingId;
      }

      id = R.id.tvBTBankName;
      TextView tvBTBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBTBankName == null) {
        break missingId;
      }

      id = R.id.tvBTIban;
      TextView tvBTIban = ViewBindings.findChildViewById(rootView, id);
      if (tvBTIban == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a different root type throws ClassCastException.
      return new PaymentMethodBtDetailBinding((LinearLayout) rootView, tvBTAccHolderName,
          tvBTAccountNumber, tvBTBankName, tvBTIban);
    }
    // The numeric id is turned into its resource name so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
