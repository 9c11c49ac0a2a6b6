/*
 * Gives typed access to the three controls of the dialog_disable_manage_your_prices layout, whose
 * root must be a LinearLayout. Both inflate overloads end in bind, which resolves buttonClose,
 * buttonNo and buttonYes by id in that order. It fails with a NullPointerException naming the
 * first one that is absent, and otherwise callers read the public fields to reach the views.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class DialogDisableManageYourPricesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout buttonClose;

  @NonNull
  public final TextView buttonNo;

  @NonNull
  public final TextView buttonYes;

  private DialogDisableManageYourPricesBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout buttonClose, @NonNull TextView buttonNo,
      @NonNull TextView buttonYes) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonNo = buttonNo;
    this.buttonYes = buttonYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDisableManageYourPricesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root layout_ attributes in the XML cannot be turned into layout params,
    // and the view is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDisableManageYourPricesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so that the returned view is the inflated root; attaching
    // afterwards with addView keeps that, and a true flag with a null parent throws at that call.
    View root = inflater.inflate(R.layout.dialog_disable_manage_your_prices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDisableManageYourPricesBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.buttonClose;
      RelativeLayout buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonNo;
      TextView buttonNo = ViewBindings.findChildViewById(rootView, id);
      if (buttonNo == null) {
        break missingId;
      }

      id = R.id.buttonYes;
      TextView buttonYes = ViewBindings.findChildViewById(rootView, id);
      if (buttonYes == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's root element is a LinearLayout; any other type
      // throws ClassCastException here.
      return new DialogDisableManageYourPricesBinding((LinearLayout) rootView, buttonClose, buttonNo,
          buttonYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
