/*
 * Inflates and binds the search screen layout: a LinearLayout root with a CustomToolbar and a
 * FrameLayout. Both inflate overloads inflate detached, attach through addView only when asked,
 * and then call bind, which can also be used on an existing view. bind looks up the two children
 * in order and throws for the first one missing.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomToolbar;

public final class ActivitySearchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomToolbar customToolbar;

  /**
   * FrameLayout under the root; bind fails if the layout lacks the frameLayout id.
   */
  @NonNull
  public final FrameLayout frameLayout;

  private ActivitySearchItemBinding(@NonNull LinearLayout rootView,
      @NonNull CustomToolbar customToolbar, @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.customToolbar = customToolbar;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being looked up, so a null toolbar reports custom_toolbar even if
    // frameLayout is present.
    missingId: {
      id = R.id.custom_toolbar;
      CustomToolbar customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new ActivitySearchItemBinding((LinearLayout) rootView, customToolbar, frameLayout);
    }
    // Builds the message from the missing view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
