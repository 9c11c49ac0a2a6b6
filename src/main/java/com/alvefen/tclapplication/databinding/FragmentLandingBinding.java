/*
 * Binds the fragment_landing layout, exposing its RecyclerView and a nested toolbar binding. The
 * root LinearLayout also serves as layoutRoot. bind casts the root before any lookup, then finds
 * the list and the toolbar in order, and hands the toolbar subtree to CommonToolbarBinding.bind.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class FragmentLandingBinding implements ViewBinding {
  /**
   * Holds the same object as layoutRoot, because bind passes the one root view into both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final RecyclerView rvList;

  /**
   * A nested binding rather than a raw view, built from whatever view carries the topToolbar id.
   */
  @NonNull
  public final CommonToolbarBinding topToolbar;

  private FragmentLandingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutRoot,
                                 @NonNull RecyclerView rvList, @NonNull CommonToolbarBinding topToolbar) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.rvList = rvList;
    this.topToolbar = topToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLandingBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLandingBinding bind(@NonNull View rootView) {
    // The root view itself is the layoutRoot view.
    LinearLayout layoutRoot = (LinearLayout) rootView;

    // The root cast above runs first, so a root that is not a LinearLayout throws
    // ClassCastException before any child lookup.
    int id;
    missingId: {
      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.topToolbar;
      // Looked up as a plain View because its contents are resolved by CommonToolbarBinding.bind;
      // the null check here covers only the id being absent.
      View topToolbar = ViewBindings.findChildViewById(rootView, id);
      if (topToolbar == null) {
        break missingId;
      }
      // An exception thrown by the nested bind propagates as is instead of going through the
      // missing-id path below.
      CommonToolbarBinding binding_topToolbar = CommonToolbarBinding.bind(topToolbar);

      return new FragmentLandingBinding((LinearLayout) rootView, layoutRoot, rvList,
              binding_topToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
