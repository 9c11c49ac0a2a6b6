/*
 * Binds the activity_invoice layout, a LinearLayout root with a CustomToolbar and a WebView named
 * webInvoice. inflate builds the tree and delegates to bind, which resolves the toolbar and then
 * the WebView and throws naming the first one missing, so a constructed binding always holds both.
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

public final class ActivityInvoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomToolbar customToolbar;

  @NonNull
  public final WebView webInvoice;

  private ActivityInvoiceBinding(@NonNull LinearLayout rootView,
      @NonNull CustomToolbar customToolbar, @NonNull WebView webInvoice) {
    this.rootView = rootView;
    this.customToolbar = customToolbar;
    this.webInvoice = webInvoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout parameters; attaching is done in the next step,
    // which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up under custom_toolbar, the same ID the account screen uses, not the customToolbar
      // ID of the web view banner screen.
      id = R.id.custom_toolbar;
      CustomToolbar customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.webInvoice;
      WebView webInvoice = ViewBindings.findChildViewById(rootView, id);
      if (webInvoice == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other root type throws ClassCastException
      // here.
      return new ActivityInvoiceBinding((LinearLayout) rootView, customToolbar, webInvoice);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
