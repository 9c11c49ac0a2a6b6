/*
 * Binds the views of the fragment_home layout so callers reach them through typed fields instead
 * of repeated id lookups. Callers either call inflate, which builds the layout from
 * R.layout.fragment_home and hands the result to bind, or call bind directly on a view that is
 * already inflated. bind looks up seven required child ids in a fixed order and passes them, with
 * the root cast to CoordinatorLayout, to the private constructor. The first id that is not found
 * ends the lookup with a NullPointerException naming that id. The finished object only holds final
 * references and does no further work.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.alvefen.tclapplication.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutHome;

  @NonNull
  public final AppBarLayout id;

  @NonNull
  public final ImageView ivToolTipClose;

  @NonNull
  public final LinearLayout llToolTip;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvProfileTip;

  private FragmentHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout frameLayoutHome, @NonNull AppBarLayout id,
      @NonNull ImageView ivToolTipClose, @NonNull LinearLayout llToolTip,
      @NonNull LinearLayout rootLayout, @NonNull TabLayout tabLayout,
      @NonNull TextView tvProfileTip) {
    this.rootView = rootView;
    this.frameLayoutHome = frameLayoutHome;
    this.id = id;
    this.ivToolTipClose = ivToolTipClose;
    this.llToolTip = llToolTip;
    this.rootLayout = rootLayout;
    this.tabLayout = tabLayout;
    this.tvProfileTip = tvProfileTip;
  }

  /**
   * Returns the CoordinatorLayout at the top of the layout, the same object bind received, which
   * is the view a fragment hands back as its content.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with false lets the inflater build layout params from parent without adding the
   * view; the view is added afterwards only on request, so attachToParent true needs a non-null
   * parent for addView.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.frameLayoutHome;
      FrameLayout frameLayoutHome = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutHome == null) {
        break missingId;
      }

      id = R.id.id;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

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

      id = R.id.rootLayout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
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

      // The cast assumes the layout's top element is a CoordinatorLayout; a different root type
      // throws ClassCastException here, after all seven lookups have succeeded.
      return new FragmentHomeBinding((CoordinatorLayout) rootView, frameLayoutHome, appBarLayout,
          ivToolTipClose, llToolTip, rootLayout, tabLayout, tvProfileTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
