/*
 * Inflates and binds the layout holding a toolbar, a divider, a progress bar and a WebView named
 * wv3dSecure under a ConstraintLayout root. Inflation never lets the inflater attach the view:
 * attachment is an explicit addView when requested, and then bind runs. bind resolves the four
 * required children in order and either returns a fully populated binding or throws for the first
 * missing one.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomToolbar;

public final class ActivityPaytabsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolbar customToolbar;

  /**
   * Typed as plain View, so any kind of view carrying the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ProgressBar process;

  @NonNull
  public final WebView wv3dSecure;

  private ActivityPaytabsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolbar customToolbar, @NonNull View divider, @NonNull ProgressBar process,
      @NonNull WebView wv3dSecure) {
    this.rootView = rootView;
    this.customToolbar = customToolbar;
    this.divider = divider;
    this.process = process;
    this.wv3dSecure = wv3dSecure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaytabsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaytabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; when attachToParent is true it must be non-null
    // for addView below.
    View root = inflater.inflate(R.layout.activity_paytabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaytabsBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is set before each search so that a break leaves it pointing at the missing
    // view, for instance R.id.divider if the toolbar exists but the divider does not.
    missingId: {
      id = R.id.custom_toolbar;
      CustomToolbar customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.process;
      ProgressBar process = ViewBindings.findChildViewById(rootView, id);
      if (process == null) {
        break missingId;
      }

      id = R.id.wv3dSecure;
      WebView wv3dSecure = ViewBindings.findChildViewById(rootView, id);
      if (wv3dSecure == null) {
        break missingId;
      }

      // Succeeds only when all four views exist; the root must be a ConstraintLayout or the cast
      // throws.
      return new ActivityPaytabsBinding((ConstraintLayout) rootView, customToolbar, divider,
          process, wv3dSecure);
    }
    // Builds the message from the resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
