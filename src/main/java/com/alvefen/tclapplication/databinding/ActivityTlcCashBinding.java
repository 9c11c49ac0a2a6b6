/*
 * Binds a cash-history layout rooted in a ConstraintLayout to a toolbar, a divider that is itself
 * a bound layout, and a FrameLayout. bind checks the three children in order. The divider is found
 * as a plain View and passed to DefaultLineBinding.bind, so its field holds that nested binding
 * rather than the view. Any missing child stops binding with a NullPointerException naming its id.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomToolbar;

public final class ActivityTlcCashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolbar customToolbar;

  /**
   * Holds the binding built from the divider view, not the divider view itself.
   */
  @NonNull
  public final DefaultLineBinding divider;

  @NonNull
  public final FrameLayout frameLayoutTlcCashHistory;

  private ActivityTlcCashBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolbar customToolbar, @NonNull DefaultLineBinding divider,
      @NonNull FrameLayout frameLayoutTlcCashHistory) {
    this.rootView = rootView;
    this.customToolbar = customToolbar;
    this.divider = divider;
    this.frameLayoutTlcCashHistory = frameLayoutTlcCashHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTlcCashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTlcCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the layout root for bind; attaching follows only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tlc_cash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTlcCashBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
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
      // Runs only after the null check above, so DefaultLineBinding.bind always receives a found
      // view; id still holds R.id.divider while it runs.
      DefaultLineBinding binding_divider = DefaultLineBinding.bind(divider);

      id = R.id.frameLayoutTlcCashHistory;
      FrameLayout frameLayoutTlcCashHistory = ViewBindings.findChildViewById(rootView, R.id.frameLayoutTlcCashHistory);
      if (frameLayoutTlcCashHistory == null) {
        break missingId;
      }

      // The nested divider binding, not the raw view, is passed on; the cast requires a
      // ConstraintLayout root.
      return new ActivityTlcCashBinding((ConstraintLayout) rootView, customToolbar,
          binding_divider, frameLayoutTlcCashHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
