/*
 * Inflates and binds the profile screen layout, a LinearLayout root holding a CustomToolbar and a
 * FrameLayout. inflate always inflates without letting the inflater attach, adds the root to the
 * parent only when asked, and then calls bind. bind requires both children and throws a
 * NullPointerException naming the first one it cannot find.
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

public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomToolbar customToolbar;

  /**
   * A FrameLayout slot in the profile layout; bind requires it to be present.
   */
  @NonNull
  public final FrameLayout frameLayoutMyProfile;

  private ActivityProfileBinding(@NonNull LinearLayout rootView,
      @NonNull CustomToolbar customToolbar, @NonNull FrameLayout frameLayoutMyProfile) {
    this.rootView = rootView;
    this.customToolbar = customToolbar;
    this.frameLayoutMyProfile = frameLayoutMyProfile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; a non-null parent is required when attachToParent is
    // true, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    int id;
    // The toolbar is checked first, so if both views are missing the error names custom_toolbar.
    missingId: {
      id = R.id.custom_toolbar;
      CustomToolbar customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.frameLayoutMyProfile;
      FrameLayout frameLayoutMyProfile = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutMyProfile == null) {
        break missingId;
      }

      // Reached only when both views were found; the root must be a LinearLayout or the cast
      // fails.
      return new ActivityProfileBinding((LinearLayout) rootView, customToolbar,
          frameLayoutMyProfile);
    }
    // Maps the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
