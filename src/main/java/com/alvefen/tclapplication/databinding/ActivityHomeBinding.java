/*
 * Binds the activity_home layout, whose RelativeLayout root holds a FrameLayout container, a
 * RelativeLayout whose resource ID is named id, and a CustomHomeToolbar. inflate produces the view
 * tree and bind resolves the three children in a fixed order, throwing on the first one it cannot
 * find, so a constructed binding always has all three.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomHomeToolbar;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutHome;

  /**
   * Named after its resource ID, R.id.id; bind stores the view found under that ID here.
   */
  @NonNull
  public final RelativeLayout id;

  @NonNull
  public final CustomHomeToolbar myToolbar;

  private ActivityHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameLayoutHome, @NonNull RelativeLayout id,
      @NonNull CustomHomeToolbar myToolbar) {
    this.rootView = rootView;
    this.frameLayoutHome = frameLayoutHome;
    this.id = id;
    this.myToolbar = myToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters; attaching is left to the check below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // This int shares its name with the id field, so the RelativeLayout found under R.id.id is
    // held in the local idLayout instead.
    int id;
    missingId: {
      id = R.id.frameLayoutHome;
      FrameLayout frameLayoutHome = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutHome == null) {
        break missingId;
      }

      id = R.id.id;
      RelativeLayout idLayout = ViewBindings.findChildViewById(rootView, id);
      if (idLayout == null) {
        break missingId;
      }

      id = R.id.myToolbar;
      CustomHomeToolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      return new ActivityHomeBinding((RelativeLayout) rootView, frameLayoutHome, idLayout, myToolbar);
    }
    // Reached only by a break, so id is the first of the three IDs, in lookup order, that had no
    // matching child; its full resource name ends up in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
