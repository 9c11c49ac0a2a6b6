/*
 * Wraps the dialog_proceed_manage_your_prices_success layout, which exposes no child views, only
 * its LinearLayout root. inflate builds the tree, and bind only checks and casts the root, so
 * nothing here can fail for a missing child.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvefen.tclapplication.R;

public final class DialogProceedManageYourPricesSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogProceedManageYourPricesSuccessBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProceedManageYourPricesSuccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProceedManageYourPricesSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_proceed_manage_your_prices_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProceedManageYourPricesSuccessBinding bind(@NonNull View rootView) {
    // This explicit check is needed because no child lookup would fail first; without it, a null
    // root would pass the cast below and be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogProceedManageYourPricesSuccessBinding((LinearLayout) rootView);
  }
}
