/*
 * Binds a thank-you layout rooted in a RelativeLayout, exposing a LinearLayout and a TextView.
 * Either inflate overload leads to bind, which requires both children and throws a
 * NullPointerException naming the first one absent.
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

public final class ActivityThanksBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a LinearLayout rather than a button widget, so only LinearLayout and View methods are
   * available through this field.
   */
  @NonNull
  public final LinearLayout buttonBrowser;

  @NonNull
  public final TextView textViewThank;

  private ActivityThanksBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonBrowser, @NonNull TextView textViewThank) {
    this.rootView = rootView;
    this.buttonBrowser = buttonBrowser;
    this.textViewThank = textViewThank;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThanksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind gets the layout root; the parent, when given, is attached
    // to only when attachToParent is true and must then be non-null.
    View root = inflater.inflate(R.layout.activity_thanks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThanksBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // button_browser is checked first, so when both children are absent the message names
    // button_browser.
    missingId: {
      id = R.id.button_browser;
      LinearLayout buttonBrowser = ViewBindings.findChildViewById(rootView, R.id.button_browser);
      if (buttonBrowser == null) {
        break missingId;
      }

      id = R.id.textView_thank;
      TextView textViewThank = ViewBindings.findChildViewById(rootView, R.id.textView_thank);
      if (textViewThank == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast requires a RelativeLayout root.
      return new ActivityThanksBinding((RelativeLayout) rootView, buttonBrowser, textViewThank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
