/*
 * Binds the custom_form_bank_transfer layout, rooted at a LinearLayout, to an object holding
 * twenty-five required child views as final fields. These are EditText and CustomEditText inputs,
 * TextView labels, two ImageViews and one RelativeLayout. Callers get an instance either by
 * inflating the layout through one of the inflate overloads, both of which end in bind, or by
 * calling bind on an existing root. bind checks the children one by one in a fixed order, builds
 * the binding only if all are present, and otherwise throws, naming the first id it could not
 * find. The instance keeps no state beyond these references and the root.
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
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomEditText;

public final class CustomFormBankTransferBinding {
  @NonNull
  public final EditText accountCurrency;

  @NonNull
  public final EditText accountNumber;

  @NonNull
  public final EditText bankAddress;

  @NonNull
  public final EditText bankCity;

  @NonNull
  public final EditText bankName;

  @NonNull
  public final EditText bankName2;

  @NonNull
  public final EditText branch;

  @NonNull
  public final EditText holderName;

  /**
   * iBan and swiftCode are typed as the project's CustomEditText, so the layout must declare that
   * class, or a subclass of it, for these ids; the other inputs only need to be EditText.
   */
  @NonNull
  public final CustomEditText iBan;

  @NonNull
  public final ImageView iconDown;

  /**
   * Typed RelativeLayout, whereas iconLeftSwiftCode below is an ImageView; changing the view class
   * in the layout for either id means changing its field type here and in bind.
   */
  @NonNull
  public final RelativeLayout iconLeftIBan;

  @NonNull
  public final ImageView iconLeftSwiftCode;

  @NonNull
  public final CustomEditText swiftCode;

  @NonNull
  public final EditText swiftCode2;

  @NonNull
  public final TextView tvAccountHolderName;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvBankAddress;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvBankName2;

  @NonNull
  public final TextView tvBranch;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvIbanNumber;

  @NonNull
  public final TextView tvSwiftCode;

  @NonNull
  public final TextView tvSwiftCode2;

  /**
   * Returned by getRoot; bind casts the root to LinearLayout before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Parameters run in the same order as bind's lookups and its constructor call; many share a
   * type, so swapping two same-typed arguments would still compile while mislabelling the fields.
   */
  private CustomFormBankTransferBinding(@NonNull LinearLayout rootView,
      @NonNull EditText accountCurrency, @NonNull EditText accountNumber,
      @NonNull EditText bankAddress, @NonNull EditText bankCity, @NonNull EditText bankName,
      @NonNull EditText bankName2, @NonNull EditText branch, @NonNull EditText holderName,
      @NonNull CustomEditText iBan, @NonNull ImageView iconDown,
      @NonNull RelativeLayout iconLeftIBan, @NonNull ImageView iconLeftSwiftCode,
      @NonNull CustomEditText swiftCode, @NonNull EditText swiftCode2,
      @NonNull TextView tvAccountHolderName, @NonNull TextView tvAccountNumber,
      @NonNull TextView tvBankAddress, @NonNull TextView tvBankName, @NonNull TextView tvBankName2,
      @NonNull TextView tvBranch, @NonNull TextView tvCity, @NonNull TextView tvCurrency,
      @NonNull TextView tvIbanNumber, @NonNull TextView tvSwiftCode, @NonNull TextView tvSwiftCode2) {
    this.rootView = rootView;
    this.accountCurrency = accountCurrency;
    this.accountNumber = accountNumber;
    this.bankAddress = bankAddress;
    this.bankCity = bankCity;
    this.bankName = bankName;
    this.bankName2 = bankName2;
    this.branch = branch;
    this.holderName = holderName;
    this.iBan = iBan;
    this.iconDown = iconDown;
    this.iconLeftIBan = iconLeftIBan;
    this.iconLeftSwiftCode = iconLeftSwiftCode;
    this.swiftCode = swiftCode;
    this.swiftCode2 = swiftCode2;
    this.tvAccountHolderName = tvAccountHolderName;
    this.tvAccountNumber = tvAccountNumber;
    this.tvBankAddress = tvBankAddress;
    this.tvBankName = tvBankName;
    this.tvBankName2 = tvBankName2;
    this.tvBranch = tvBranch;
    this.tvCity = tvCity;
    this.tvCurrency = tvCurrency;
    this.tvIbanNumber = tvIbanNumber;
    this.tvSwiftCode = tvSwiftCode;
    this.tvSwiftCode2 = tvSwiftCode2;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFormBankTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root comes back detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFormBankTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always receives the layout's own root; a true
    // attachToParent with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.custom_form_bank_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFormBankTransferBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups stop at the first null: if bankName2 and tvCurrency are both absent, only
      // bankName2 is reported, and tvCurrency's absence shows up only once bankName2 exists again.
      id = R.id.accountCurrency;
      EditText accountCurrency = ViewBindings.findChildViewById(rootView, id);
      if (accountCurrency == null) {
        break missingId;
      }

      id = R.id.accountNumber;
      EditText accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.bankAddress;
      EditText bankAddress = ViewBindings.findChildViewById(rootView, id);
      if (bankAddress == null) {
        break missingId;
      }

      id = R.id.bankCity;
      EditText bankCity = ViewBindings.findChildViewById(rootView, id);
      if (bankCity == null) {
        break missingId;
      }

      id = R.id.bankName;
      EditText bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.bankName2;
      EditText bankName2 = ViewBindings.findChildViewById(rootView, id);
      if (bankName2 == null) {
        break missingId;
      }

      id = R.id.branch;
      EditText branch = ViewBindings.findChildViewById(rootView, id);
      if (branch == null) {
        break missingId;
      }

      id = R.id.holderName;
      EditText holderName = ViewBindings.findChildViewById(rootView, id);
      if (holderName == null) {
        break missingId;
      }

      id = R.id.iBan;
      // The typed assignment checks the class, so a plain EditText carrying this id throws
      // ClassCastException here instead of the missing-view NullPointerException.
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

      id = R.id.swiftCode2;
      EditText swiftCode2 = ViewBindings.findChildViewById(rootView, id);
      if (swiftCode2 == null) {
        break missingId;
      }

      id = R.id.tvAccountHolderName;
      TextView tvAccountHolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountHolderName == null) {
        break missingId;
      }

      id = R.id.tvAccountNumber;
      TextView tvAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tvBankAddress;
      TextView tvBankAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvBankAddress == null) {
        break missingId;
      }

      id = R.id.tvBankName;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tvBankName2;
      TextView tvBankName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName2 == null) {
        break missingId;
      }

      id = R.id.tvBranch;
      TextView tvBranch = ViewBindings.findChildViewById(rootView, id);
      if (tvBranch == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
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

      // This is the twenty-fifth and final lookup; once it passes, every required view has been
      // found.
      id = R.id.tvSwiftCode2;
      TextView tvSwiftCode2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSwiftCode2 == null) {
        break missingId;
      }

      // Runs only after all twenty-five lookups succeed; the cast needs a LinearLayout root, and
      // any other class throws ClassCastException here.
      return new CustomFormBankTransferBinding((LinearLayout) rootView, accountCurrency,
          accountNumber, bankAddress, bankCity, bankName, bankName2, branch, holderName, iBan,
          iconDown, iconLeftIBan, iconLeftSwiftCode, swiftCode, swiftCode2, tvAccountHolderName,
          tvAccountNumber, tvBankAddress, tvBankName, tvBankName2, tvBranch, tvCity, tvCurrency,
          tvIbanNumber, tvSwiftCode, tvSwiftCode2);
    }
    // id is left at the lookup that failed; getResourceName turns it into package:type/entry form,
    // so a missing accountNumber would give a message ending in <package>:id/accountNumber.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
