/*
 * Binds the category layout, a CoordinatorLayout holding an app bar, a tab layout, a RecyclerView
 * and a tooltip group with its close icon and text. inflate builds the tree from
 * R.layout.fragment_category and passes it to bind. bind looks up the six children in order and
 * either constructs the binding or throws a NullPointerException naming the first absent ID.
 * Several resource IDs use underscores while the fields use camel case, so failure messages show
 * the resource form.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.alvefen.tclapplication.R;

public final class FragmentCategoryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView ivToolTipClose;

  @NonNull
  public final LinearLayout llToolTip;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvProfileTip;

  /**
   * Private, so every instance comes from bind with all six views non-null.
   */
  private FragmentCategoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageView ivToolTipClose,
      @NonNull LinearLayout llToolTip, @NonNull RecyclerView rvList, @NonNull TabLayout tabLayout,
      @NonNull TextView tvProfileTip) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.ivToolTipClose = ivToolTipClose;
    this.llToolTip = llToolTip;
    this.rvList = rvList;
    this.tabLayout = tabLayout;
    this.tvProfileTip = tvProfileTip;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; the branch below attaches, and throws at addView if parent is
    // null while attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // If appBar was found but this lookup fails, the exception names iv_tool_tip_close and the
      // remaining four views are not searched.
      id = R.id.iv_tool_tip_close;
      ImageView ivToolTipClose = ViewBindings.findChildViewById(rootView, id);
      if (ivToolTipClose == null) {
        break missingId;
      }

      id = R.id.ll_tool_tip;
      LinearLayout llToolTip = ViewBindings.findChildViewById(rootView, id);
      if (llToolTip == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvProfileTip;
      TextView tvProfileTip = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileTip == null) {
        break missingId;
      }

      return new FragmentCategoryBinding((CoordinatorLayout) rootView, appBar, ivToolTipClose,
          llToolTip, rvList, tabLayout, tvProfileTip);
    }
    // id was last set just before the failing lookup, for example R.id.tvProfileTip when only that
    // view is absent, after five successful lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
