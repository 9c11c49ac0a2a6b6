/*
 * Inflates and binds the pay-and-reserve screen layout, a LinearLayout root whose nine child views
 * include a tab strip, a CustomViewPager, a WebView with its own title and close control, and a
 * progress bar. Both inflate overloads end in bind, which is also callable directly on an already
 * inflated view. bind looks up each required child by id in a fixed order and either returns a
 * binding holding all of them or throws naming the first id it could not find. The instance is
 * immutable after construction, and getRoot is the only way to reach the root view.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomViewPager;

public final class ActivityPayAndReserveBinding implements ViewBinding {
  /**
   * Held privately and typed as LinearLayout because bind casts the root to that type; getRoot
   * hands it out.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout close;

  @NonNull
  public final RelativeLayout closeWV;

  @NonNull
  public final ProgressBar process;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CustomViewPager viewPager;

  @NonNull
  public final LinearLayout viewPagerLayout;

  @NonNull
  public final WebView webView;

  @NonNull
  public final LinearLayout webViewLayout;

  @NonNull
  public final TextView wvTitle;

  private ActivityPayAndReserveBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout close, @NonNull RelativeLayout closeWV, @NonNull ProgressBar process,
      @NonNull TabLayout tabLayout, @NonNull CustomViewPager viewPager,
      @NonNull LinearLayout viewPagerLayout, @NonNull WebView webView,
      @NonNull LinearLayout webViewLayout, @NonNull TextView wvTitle) {
    this.rootView = rootView;
    this.close = close;
    this.closeWV = closeWV;
    this.process = process;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.viewPagerLayout = viewPagerLayout;
    this.webView = webView;
    this.webViewLayout = webViewLayout;
    this.wvTitle = wvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayAndReserveBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view comes back detached, with no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayAndReserveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attaching is done by hand below; the parent is
    // still passed so the inflater can build layout params for the root.
    View root = inflater.inflate(R.layout.activity_pay_and_reserve, parent, false);
    // When attachToParent is true the parent must be non-null, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayAndReserveBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so a null result breaks out of this
    // labelled block with id naming the view that failed; for example, if close and closeWV are
    // found but process is not, id holds R.id.process and the message reports that name.
    missingId: {
      id = R.id.close;
      RelativeLayout close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.closeWV;
      RelativeLayout closeWV = ViewBindings.findChildViewById(rootView, id);
      if (closeWV == null) {
        break missingId;
      }

      id = R.id.process;
      ProgressBar process = ViewBindings.findChildViewById(rootView, id);
      if (process == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewPagerLayout;
      LinearLayout viewPagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerLayout == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.webViewLayout;
      LinearLayout webViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (webViewLayout == null) {
        break missingId;
      }

      id = R.id.wvTitle;
      TextView wvTitle = ViewBindings.findChildViewById(rootView, id);
      if (wvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityPayAndReserveBinding((LinearLayout) rootView, close, closeWV, process,
          tabLayout, viewPager, viewPagerLayout, webView, webViewLayout, wvTitle);
    }
    // Turns the failing numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
