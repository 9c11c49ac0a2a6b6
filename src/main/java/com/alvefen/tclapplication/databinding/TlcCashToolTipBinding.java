/*
 * Binds the tlc_cash_tool_tip layout, which exposes only its LinearLayout root and no child views;
 * inflate creates the tree and bind wraps it.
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

public final class TlcCashToolTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TlcCashToolTipBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TlcCashToolTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TlcCashToolTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView below, so attachToParent true with a null parent fails
    // there.
    View root = inflater.inflate(R.layout.tlc_cash_tool_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TlcCashToolTipBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation before the cast. A root that
    // is not a LinearLayout throws ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TlcCashToolTipBinding((LinearLayout) rootView);
  }
}
