/*
 * Binds the custom_payment_fee layout to a holder with a CustomTextView for the fee name and a
 * TextView for the fee value. The inflate overloads produce the tree and call bind, which looks up
 * feeName and then feeValue, and either returns the holder or throws, naming the first missing id.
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
import com.alvefen.tclapplication.customs.CustomTextView;

public final class CustomPaymentFeeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with this id must be a CustomTextView or a subclass of it; any other type makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final CustomTextView feeName;

  @NonNull
  public final TextView feeValue;

  private CustomPaymentFeeBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView feeName, @NonNull TextView feeValue) {
    this.rootView = rootView;
    this.feeName = feeName;
    this.feeValue = feeValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPaymentFeeBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it has no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPaymentFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation; passing true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.custom_payment_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPaymentFeeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If feeName is missing, feeValue is never looked up, and the message reports feeName.
    missingId: {
      id = R.id.feeName;
      CustomTextView feeName = ViewBindings.findChildViewById(rootView, id);
      if (feeName == null) {
        break missingId;
      }

      id = R.id.feeValue;
      TextView feeValue = ViewBindings.findChildViewById(rootView, id);
      if (feeValue == null) {
        break missingId;
      }

      // This cast runs only once both children exist, and throws if the root is not a
      // LinearLayout.
      return new CustomPaymentFeeBinding((LinearLayout) rootView, feeName, feeValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
