/*
 * Binds the activity_home_webview layout: a LinearLayout root holding a CustomToolbar and a
 * WebView named webviewBanner. inflate builds the tree and hands it to bind, which looks up the
 * toolbar and then the WebView and throws if either is absent, so a constructed binding holds
 * both.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomToolbar;

public final class ActivityHomeWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomToolbar customToolbar;

  @NonNull
  public final WebView webviewBanner;

  private ActivityHomeWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull CustomToolbar customToolbar, @NonNull WebView webviewBanner) {
    this.rootView = rootView;
    this.customToolbar = customToolbar;
    this.webviewBanner = webviewBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attachment, if asked for, happens in the next
    // step and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_home_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This layout uses the camel-case ID customToolbar, not the custom_toolbar ID that several
      // other layouts here use, so the two IDs are not interchangeable.
      id = R.id.customToolbar;
      CustomToolbar customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.webviewBanner;
      WebView webviewBanner = ViewBindings.findChildViewById(rootView, id);
      if (webviewBanner == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose top element is of another type throws
      // ClassCastException here.
      return new ActivityHomeWebviewBinding((LinearLayout) rootView, customToolbar, webviewBanner);
    }
    // Only a break reaches this line; id then holds whichever of the two IDs was missing first,
    // with customToolbar checked before webviewBanner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
