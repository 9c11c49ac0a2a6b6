/*
 * Gives typed access to the views of the bank transfer layout, which include two separate transfer
 * form views that are both required. inflate builds the tree from R.layout.fragment_bank_transfer
 * and passes the root to bind. bind resolves eight child views in order, reuses the root itself as
 * layoutRoot, and returns a binding only when all are found. Otherwise it throws a
 * NullPointerException naming the first absent ID, so a layout edit that removes or renames any of
 * these IDs fails as soon as the binding is made.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomBankTransferForm;
import com.alvefen.tclapplication.customs.CustomBankTransferFormForUAE;
import com.alvefen.tclapplication.customs.CustomButton;

public final class FragmentBankTransferBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText bankTransferCountry;

  @NonNull
  public final CustomBankTransferForm bankTransferForm;

  @NonNull
  public final CustomBankTransferFormForUAE bankTransferFormForUAE;

  @NonNull
  public final CustomButton buttonSubmit;

  @NonNull
  public final CheckBox cbDefaultPayment;

  @NonNull
  public final RelativeLayout countryLayout;

  @NonNull
  public final ImageView iconLeftSwiftCode;

  /**
   * Filled from a cast of the root, not by ID lookup, so it can never be a different view from the
   * one getRoot returns.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final TextView tvError;

  /**
   * Private; instances come only from bind, with every view already confirmed non-null.
   */
  private FragmentBankTransferBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText bankTransferCountry, @NonNull CustomBankTransferForm bankTransferForm,
      @NonNull CustomBankTransferFormForUAE bankTransferFormForUAE,
      @NonNull CustomButton buttonSubmit, @NonNull CheckBox cbDefaultPayment,
      @NonNull RelativeLayout countryLayout, @NonNull ImageView iconLeftSwiftCode,
      @NonNull RelativeLayout layoutRoot, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.bankTransferCountry = bankTransferCountry;
    this.bankTransferForm = bankTransferForm;
    this.bankTransferFormForUAE = bankTransferFormForUAE;
    this.buttonSubmit = buttonSubmit;
    this.cbDefaultPayment = cbDefaultPayment;
    this.countryLayout = countryLayout;
    this.iconLeftSwiftCode = iconLeftSwiftCode;
    this.layoutRoot = layoutRoot;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBankTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no container, so the root's XML layout
    // parameters are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so inflation never attaches; the branch below does it, which makes a null
    // parent with attachToParent true throw at addView.
    View root = inflater.inflate(R.layout.fragment_bank_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBankTransferBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.bankTransferCountry;
      EditText bankTransferCountry = ViewBindings.findChildViewById(rootView, id);
      if (bankTransferCountry == null) {
        break missingId;
      }

      id = R.id.bankTransferForm;
      CustomBankTransferForm bankTransferForm = ViewBindings.findChildViewById(rootView, id);
      if (bankTransferForm == null) {
        break missingId;
      }

      id = R.id.bankTransferFormForUAE;
      CustomBankTransferFormForUAE bankTransferFormForUAE = ViewBindings.findChildViewById(rootView, id);
      if (bankTransferFormForUAE == null) {
        break missingId;
      }

      id = R.id.buttonSubmit;
      CustomButton buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.cbDefaultPayment;
      CheckBox cbDefaultPayment = ViewBindings.findChildViewById(rootView, id);
      if (cbDefaultPayment == null) {
        break missingId;
      }

      id = R.id.countryLayout;
      RelativeLayout countryLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryLayout == null) {
        break missingId;
      }

      id = R.id.iconLeftSwiftCode;
      ImageView iconLeftSwiftCode = ViewBindings.findChildViewById(rootView, id);
      if (iconLeftSwiftCode == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after the first seven
      // lookups have succeeded.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      return new FragmentBankTransferBinding((RelativeLayout) rootView, bankTransferCountry,
          bankTransferForm, bankTransferFormForUAE, buttonSubmit, cbDefaultPayment, countryLayout,
          iconLeftSwiftCode, layoutRoot, tvError);
    }
    // id is the one that broke out; if only tvError is absent, all seven earlier lookups and the
    // root cast succeeded and its name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
