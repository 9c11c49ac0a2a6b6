/*
 * Binds a payment terms layout rooted in a RelativeLayout to four typed children: a toolbar, a
 * plain divider View, a progress bar and a web view. inflate builds the view tree and hands it to
 * bind. bind checks each child in field order and only then constructs the object. The first
 * absent child ends binding with a NullPointerException that names its id.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomToolbar;

public final class ActivityTermAndConditionPaymentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomToolbar customToolbar;

  /**
   * Kept as a plain View because only its presence is checked; no subtype is required of it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ProgressBar process;

  @NonNull
  public final WebView webView;

  /**
   * Private, so instances exist only after bind has found all four children.
   */
  private ActivityTermAndConditionPaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomToolbar customToolbar, @NonNull View divider, @NonNull ProgressBar process,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.customToolbar = customToolbar;
    this.divider = divider;
    this.process = process;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTermAndConditionPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermAndConditionPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes the inflater return the layout's own root for bind;
    // attaching happens afterwards, and only when requested.
    View root = inflater.inflate(R.layout.activity_term_and_condition_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTermAndConditionPaymentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If custom_toolbar and divider are found but process is not, the break leaves with id equal
    // to R.id.process, and webView is never looked up.
    missingId: {
      id = R.id.custom_toolbar;
      CustomToolbar customToolbar = ViewBindings.findChildViewById(rootView, R.id.custom_toolbar);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
        break missingId;
      }

      id = R.id.process;
      ProgressBar process = ViewBindings.findChildViewById(rootView, R.id.process);
      if (process == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, R.id.webView);
      if (webView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivityTermAndConditionPaymentBinding((RelativeLayout) rootView, customToolbar,
          divider, process, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
