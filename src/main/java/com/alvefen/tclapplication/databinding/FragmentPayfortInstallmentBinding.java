/*
 * Binds the fragment_payfort_installment layout, which holds a WebView for the installment page
 * and a ProgressBar under a LinearLayout root. inflate builds the tree and hands the root to bind.
 * bind finds the progress bar and then the web view, and constructs the binding only if both
 * exist. Loading content and showing or hiding the progress bar are not done here.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

// WebView container for the PayFort installment flow with a loading indicator.
public final class FragmentPayfortInstallmentBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final WebView webView;

  private FragmentPayfortInstallmentBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progress, @NonNull WebView webView) {
    this.rootView = rootView;
    this.progress = progress;
    this.webView = webView;
  }

  @NonNull
  public View getRoot() {
    return getRoot_2();
  }

  @NonNull
  public LinearLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static FragmentPayfortInstallmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayfortInstallmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as this layout's root; with attachToParent true it is added
    // with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_payfort_installment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayfortInstallmentBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup, so a missing web view yields a message naming
    // webView, while a missing progress bar stops binding before the web view is searched.
    int id;
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type raises ClassCastException here.
      return new FragmentPayfortInstallmentBinding((LinearLayout) rootView, progress, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
