/*
 * Holds the views of payment_method_cheque_detail under a LinearLayout root: two
 * CustomCircleDeliveryChecked option views and two text views. inflate creates the layout and bind
 * resolves the four views by id in declaration order. bind returns a binding only when each view
 * is present; otherwise it throws a NullPointerException carrying the first missing id's resource
 * name.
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
import com.alvefen.tclapplication.customs.CustomCircleDeliveryChecked;

/**
 * The two option fields are typed CustomCircleDeliveryChecked, so the layout must declare that
 * type at those ids. A plain view there fails with ClassCastException when bind assigns it.
 */
public final class PaymentMethodChequeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomCircleDeliveryChecked radioCollectCheque;

  @NonNull
  public final CustomCircleDeliveryChecked radioShipCheque;

  @NonNull
  public final TextView tvCheqeAccHolderName;

  @NonNull
  public final TextView tvCheqePhone;

  private PaymentMethodChequeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CustomCircleDeliveryChecked radioCollectCheque,
      @NonNull CustomCircleDeliveryChecked radioShipCheque,
      @NonNull TextView tvCheqeAccHolderName, @NonNull TextView tvCheqePhone) {
    this.rootView = rootView;
    this.radioCollectCheque = radioCollectCheque;
    this.radioShipCheque = radioShipCheque;
    this.tvCheqeAccHolderName = tvCheqeAccHolderName;
    this.tvCheqePhone = tvCheqePhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMethodChequeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-specific layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentMethodChequeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards so bind sees the layout's own root. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.payment_method_cheque_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMethodChequeDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // With both option views missing, the exception names radioCollectCheque, since it is looked
    // up first.
    missingId: {
      id = R.id.radioCollectCheque;
      CustomCircleDeliveryChecked radioCollectCheque = ViewBindings.findChildViewById(rootView, id);
      if (radioCollectCheque == null) {
        break missingId;
      }

      id = R.id.radioShipCheque;
      CustomCircleDeliveryChecked radioShipCheque = ViewBindings.findChildViewById(rootView, id);
      if (radioShipCheque == null) {
        break missingId;
      }

      id = R.id.tvCheqeAccHolderName;
      TextView tvCheqeAccHolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvCheqeAccHolderName == null) {
        break missingId;
      }

      id = R.id.tvCheqePhone;
      TextView tvCheqePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCheqePhone == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new PaymentMethodChequeDetailBinding((LinearLayout) rootView, radioCollectCheque,
          radioShipCheque, tvCheqeAccHolderName, tvCheqePhone);
    }
    // getResourceName converts the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
