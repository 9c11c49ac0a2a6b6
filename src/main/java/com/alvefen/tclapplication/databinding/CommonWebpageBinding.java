/*
 * Binds the common_webpage layout, giving callers a toolbar, a ProgressBar and a WebView on a
 * RelativeLayout root. Either inflate overload ends in bind. bind checks the three children in
 * order and throws a NullPointerException naming the first one that is absent.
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

public final class CommonWebpageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomToolbar customToolBar;

  @NonNull
  public final ProgressBar process;

  @NonNull
  public final WebView webView;

  /**
   * Private and reached only from bind. By then all three child views have been confirmed
   * non-null.
   */
  private CommonWebpageBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomToolbar customToolBar, @NonNull ProgressBar process, @NonNull WebView webView) {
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
  public static CommonWebpageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonWebpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets a non-null parent contribute layout params while still
    // returning the layout root itself for bind.
    View root = inflater.inflate(R.layout.common_webpage, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonWebpageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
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

      // The root cast assumes common_webpage's top element is a RelativeLayout. Changing that
      // element in XML also means changing the field and return types here.
      return new CommonWebpageBinding((RelativeLayout) rootView, customToolBar, process, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
