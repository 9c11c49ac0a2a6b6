/*
 * Binds a browser layout rooted in a RelativeLayout to a progress bar, a web view and an included
 * toolbar layout. bind looks up process, then topToolbar, then webView. The toolbar view is
 * wrapped by CommonToolbarBinding.bind before the web view lookup, and the stored field is that
 * nested binding. The first missing child ends binding with a NullPointerException naming its id.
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

public final class ActivityUrlBrowserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar process;

  /**
   * Holds the nested binding made from the topToolbar view; this class keeps no separate field for
   * the toolbar view itself.
   */
  @NonNull
  public final CommonToolbarBinding topToolbar;

  @NonNull
  public final WebView webView;

  private ActivityUrlBrowserBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar process, @NonNull CommonToolbarBinding topToolbar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.process = process;
    this.topToolbar = topToolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUrlBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUrlBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind receives the layout root; the parent, if attached to, must
    // be non-null.
    View root = inflater.inflate(R.layout.activity_url_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUrlBrowserBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.process;
      ProgressBar process = ViewBindings.findChildViewById(rootView, R.id.process);
      if (process == null) {
        break missingId;
      }

      id = R.id.topToolbar;
      View topToolbar = ViewBindings.findChildViewById(rootView, R.id.topToolbar);
      if (topToolbar == null) {
        break missingId;
      }
      // Called only after the null check. If topToolbar is found but webView is not, this nested
      // binding has already been built when the exception is thrown.
      CommonToolbarBinding binding_topToolbar = CommonToolbarBinding.bind(topToolbar);

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, R.id.webView);
      if (webView == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root.
      return new ActivityUrlBrowserBinding((RelativeLayout) rootView, process, binding_topToolbar,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
