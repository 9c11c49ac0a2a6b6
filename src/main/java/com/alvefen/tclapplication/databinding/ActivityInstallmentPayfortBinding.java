/*
 * Binds the activity_installment_payfort layout, a LinearLayout root holding a nested
 * LinearLayout, a progress bar, a toolbar built from plain widgets (a RelativeLayout action area,
 * an icon and a title text) and a WebView. inflate creates the tree and passes it to bind, which
 * looks up all six children in order and throws on the first missing ID, so any constructed
 * binding has every field set. All fields are platform widgets, with no custom view classes.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class ActivityInstallmentPayfortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by its own ID among the children, so it is a separate view from the one getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final ProgressBar progress;

  /**
   * The toolbar is not a single component here: this container, toolbarIconLeft and toolbarTitle
   * are three separate lookups that must each succeed.
   */
  @NonNull
  public final RelativeLayout toolbarActionLeft;

  @NonNull
  public final ImageView toolbarIconLeft;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final WebView webView;

  private ActivityInstallmentPayfortBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutRoot, @NonNull ProgressBar progress,
      @NonNull RelativeLayout toolbarActionLeft, @NonNull ImageView toolbarIconLeft,
      @NonNull TextView toolbarTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.progress = progress;
    this.toolbarActionLeft = toolbarActionLeft;
    this.toolbarIconLeft = toolbarIconLeft;
    this.toolbarTitle = toolbarTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstallmentPayfortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstallmentPayfortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only; attaching is done below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_installment_payfort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstallmentPayfortBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike the view pager layout, where layoutRoot is the root itself, here layoutRoot is
      // searched for below the root, so the layout must contain a second LinearLayout carrying
      // that ID.
      id = R.id.layoutRoot;
      LinearLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.toolbar_action_left;
      RelativeLayout toolbarActionLeft = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionLeft == null) {
        break missingId;
      }

      id = R.id.toolbar_icon_left;
      ImageView toolbarIconLeft = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIconLeft == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root cast means the layout's top element must be a LinearLayout; otherwise
      // ClassCastException is thrown even after all six lookups succeeded.
      return new ActivityInstallmentPayfortBinding((LinearLayout) rootView, layoutRoot, progress,
          toolbarActionLeft, toolbarIconLeft, toolbarTitle, webView);
    }
    // id holds the first missing ID in lookup order; if both progress and webView are absent, only
    // progress is named, because the break happens before webView is searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
