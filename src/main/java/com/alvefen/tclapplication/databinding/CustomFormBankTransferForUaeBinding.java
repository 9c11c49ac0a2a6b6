/*
 * Binds the views of the custom_form_bank_transfer_for_uae layout to typed final fields: text
 * inputs, two CustomEditText inputs, icons and labels under a LinearLayout root. Callers either
 * use an inflate overload or pass an already inflated root to bind, and both paths end in bind.
 * bind looks up every required child by id and only then calls the private constructor. So each
 * field of a returned binding points at a view found under the root, and a layout lacking any of
 * them makes bind throw.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomEditText;

public final class CustomFormBankTransferForUaeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText accountCurrency;

  @NonNull
  public final EditText bankName;

  @NonNull
  public final EditText holderName;

  /**
   * Typed as the app's CustomEditText, so the layout must declare iBan with that class; otherwise
   * the assignment in bind fails with a ClassCastException. The same holds for swiftCode.
   */
  @NonNull
  public final CustomEditText iBan;

  @NonNull
  public final ImageView iconDown;

  /**
   * Held as a RelativeLayout rather than an ImageView, unlike iconLeftSwiftCode, so the lookup in
   * bind must return a RelativeLayout for this id.
   */
  @NonNull
  public final RelativeLayout iconLeftIBan;

  @NonNull
  public final ImageView iconLeftSwiftCode;

  @NonNull
  public final CustomEditText swiftCode;

  @NonNull
  public final TextView tvAccountHolder;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvIbanNumber;

  @NonNull
  public final TextView tvSwiftCode;

  /**
   * Private, so bind is the only place that creates a binding. It stores the references without
   * checks because bind has already confirmed each one is non-null.
   */
  private CustomFormBankTransferForUaeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText accountCurrency, @NonNull EditText bankName, @NonNull EditText holderName,
      @NonNull CustomEditText iBan, @NonNull ImageView iconDown,
      @NonNull RelativeLayout iconLeftIBan, @NonNull ImageView iconLeftSwiftCode,
      @NonNull CustomEditText swiftCode, @NonNull TextView tvAccountHolder,
      @NonNull TextView tvBankName, @NonNull TextView tvCurrency, @NonNull TextView tvIbanNumber,
      @NonNull TextView tvSwiftCode) {
    this.rootView = rootView;
    this.accountCurrency = accountCurrency;
    this.bankName = bankName;
    this.holderName = holderName;
    this.iBan = iBan;
    this.iconDown = iconDown;
    this.iconLeftIBan = iconLeftIBan;
    this.iconLeftSwiftCode = iconLeftSwiftCode;
    this.swiftCode = swiftCode;
    this.tvAccountHolder = tvAccountHolder;
    this.tvBankName = tvBankName;
    this.tvCurrency = tvCurrency;
    this.tvIbanNumber = tvIbanNumber;
    this.tvSwiftCode = tvSwiftCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFormBankTransferForUaeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFormBankTransferForUaeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because it would then return the parent instead of
    // the layout root, and bind needs the root. A non-null parent still supplies layout parameters
    // for the root.
    View root = inflater.inflate(R.layout.custom_form_bank_transfer_for_uae, parent, false);
    // Attaching needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFormBankTransferForUaeBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in a fixed order, so when several views are absent only the first is reported.
    // For example, if both bankName and swiftCode are missing, the message names bankName. Each
    // break skips the return and falls through to the throw.
    missingId: {
      id = R.id.accountCurrency;
      EditText accountCurrency = ViewBindings.findChildViewById(rootView, id);
      if (accountCurrency == null) {
        break missingId;
      }

      id = R.id.bankName;
      EditText bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.holderName;
      EditText holderName = ViewBindings.findChildViewById(rootView, id);
      if (holderName == null) {
        break missingId;
      }

      id = R.id.iBan;
      CustomEditText iBan = ViewBindings.findChildViewById(rootView, id);
      if (iBan == null) {
        break missingId;
      }

      id = R.id.iconDown;
      ImageView iconDown = ViewBindings.findChildViewById(rootView, id);
      if (iconDown == null) {
        break missingId;
      }

      id = R.id.iconLeftIBan;
      RelativeLayout iconLeftIBan = ViewBindings.findChildViewById(rootView, id);
      if (iconLeftIBan == null) {
        break missingId;
      }

      id = R.id.iconLeftSwiftCode;
      ImageView iconLeftSwiftCode = ViewBindings.findChildViewById(rootView, id);
      if (iconLeftSwiftCode == null) {
        break missingId;
      }

      id = R.id.swiftCode;
      CustomEditText swiftCode = ViewBindings.findChildViewById(rootView, id);
      if (swiftCode == null) {
        break missingId;
      }

      id = R.id.tvAccountHolder;
      TextView tvAccountHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountHolder == null) {
        break missingId;
      }

      id = R.id.tvBankName;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tvIbanNumber;
      TextView tvIbanNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvIbanNumber == null) {
        break missingId;
      }

      id = R.id.tvSwiftCode;
      TextView tvSwiftCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSwiftCode == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned a view. The cast requires the layout root
      // itself to be a LinearLayout.
      return new CustomFormBankTransferForUaeBinding((LinearLayout) rootView, accountCurrency,
          bankName, holderName, iBan, iconDown, iconLeftIBan, iconLeftSwiftCode, swiftCode,
          tvAccountHolder, tvBankName, tvCurrency, tvIbanNumber, tvSwiftCode);
    }
    // Converts the numeric id into its package:type/entry resource name, so the message shows a
    // readable id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
