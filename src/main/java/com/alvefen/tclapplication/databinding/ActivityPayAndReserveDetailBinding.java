/*
 * Inflates and binds the pay-and-reserve detail layout, whose RelativeLayout root holds a
 * CustomToolbar, a progress bar and a WebView. The inflate overloads always inflate detached,
 * attach by hand when asked, and then call bind. bind looks up each required view in order and
 * throws if any is absent, so every public field is non-null on a returned instance.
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

public final class ActivityPayAndReserveDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomToolbar customToolBar;

  @NonNull
  public final ProgressBar process;

  @NonNull
  public final WebView webView;

  private ActivityPayAndReserveDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomToolbar customToolBar, @NonNull ProgressBar process,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.customToolBar = customToolBar;
    this.process = process;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayAndReserveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is returned unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayAndReserveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so that addView below does the attaching; a
    // non-null parent is needed when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pay_and_reserve_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayAndReserveDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run toolbar, progress bar, web view; the first null breaks out with id still set to
    // that view's id, so only one missing view is ever reported.
    missingId: {
      id = R.id.customToolBar;
      CustomToolbar customToolBar = ViewBindings.findChildViewById(rootView, id);
      if (customToolBar == null) {
        break missingId;
      }

      id = R.id.process;
      ProgressBar process = ViewBindings.findChildViewById(rootView, id);
      if (process == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new ActivityPayAndReserveDetailBinding((RelativeLayout) rootView, customToolBar,
          process, webView);
    }
    // Converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
