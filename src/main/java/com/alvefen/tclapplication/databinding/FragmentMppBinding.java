/*
 * Binds the fragment_mpp layout, a RelativeLayout whose twelve tracked descendants include three
 * CustomFilterTabBar views, two RecyclerViews, several containers and a title. inflate always
 * funnels into bind. bind resolves the children one by one in a fixed order and creates the
 * binding only when every lookup returns non-null. Unlike the bindings that treat the root as
 * layoutRoot, here layoutRoot is found by id lookup like any other child. Any id removed from the
 * layout, or any view whose type changes, makes bind fail: a NullPointerException for a missing
 * id, or a ClassCastException for a wrong type.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomFilterTabBar;

public final class FragmentMppBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to RelativeLayout, so the layout's top-level
   * element must have that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentSortBy;

  /**
   * A project-defined view class. It is located by id like any other view, and this class does not
   * configure it.
   */
  @NonNull
  public final CustomFilterTabBar customTabBarFilterBy;

  @NonNull
  public final CustomFilterTabBar customTabBarSortBy;

  @NonNull
  public final CustomFilterTabBar customTabBarViewBy;

  @NonNull
  public final LinearLayout filterLayout;

  /**
   * Found by id lookup among the root's descendants rather than taken from the root itself.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final RelativeLayout layoutTopBarTitle;

  @NonNull
  public final RecyclerView recyclerViewMultipleProduct;

  @NonNull
  public final ImageView removeTopBar;

  @NonNull
  public final RecyclerView rvSortBy;

  @NonNull
  public final LinearLayout searchEmpty;

  @NonNull
  public final TextView tvTopTitle;

  /**
   * Arguments arrive in the same order bind finds them, and all have already passed its null
   * checks.
   */
  private FragmentMppBinding(@NonNull RelativeLayout rootView,
                             @NonNull LinearLayout contentSortBy, @NonNull CustomFilterTabBar customTabBarFilterBy,
                             @NonNull CustomFilterTabBar customTabBarSortBy,
                             @NonNull CustomFilterTabBar customTabBarViewBy,
                             @NonNull LinearLayout filterLayout,
                             @NonNull RelativeLayout layoutRoot, @NonNull RelativeLayout layoutTopBarTitle,
                             @NonNull RecyclerView recyclerViewMultipleProduct, @NonNull ImageView removeTopBar,
                             @NonNull RecyclerView rvSortBy, @NonNull LinearLayout searchEmpty,
                             @NonNull TextView tvTopTitle) {
    this.rootView = rootView;
    this.contentSortBy = contentSortBy;
    this.customTabBarFilterBy = customTabBarFilterBy;
    this.customTabBarSortBy = customTabBarSortBy;
    this.customTabBarViewBy = customTabBarViewBy;
    this.filterLayout = filterLayout;
    this.layoutRoot = layoutRoot;
    this.layoutTopBarTitle = layoutTopBarTitle;
    this.recyclerViewMultipleProduct = recyclerViewMultipleProduct;
    this.removeTopBar = removeTopBar;
    this.rvSortBy = rvSortBy;
    this.searchEmpty = searchEmpty;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMppBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached and has no container-generated layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMppBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only supplies layout params, and addView below
    // performs the attach. attachToParent true with a null parent throws at that call.
    View root = inflater.inflate(R.layout.fragment_mpp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMppBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.content_sort_by;
      LinearLayout contentSortBy = ViewBindings.findChildViewById(rootView, id);
      if (contentSortBy == null) {
        break missingId;
      }

      id = R.id.custom_tab_bar_filter_by;
      // The generic lookup assigns straight to CustomFilterTabBar, so a view of another type under
      // this id throws ClassCastException here instead of taking the missing-id path.
      CustomFilterTabBar customTabBarFilterBy = ViewBindings.findChildViewById(rootView, id);
      if (customTabBarFilterBy == null) {
        break missingId;
      }

      id = R.id.custom_tab_bar_sort_by;
      CustomFilterTabBar customTabBarSortBy = ViewBindings.findChildViewById(rootView, id);
      if (customTabBarSortBy == null) {
        break missingId;
      }

      id = R.id.custom_tab_bar_view_by;
      CustomFilterTabBar customTabBarViewBy = ViewBindings.findChildViewById(rootView, id);
      if (customTabBarViewBy == null) {
        break missingId;
      }

      id = R.id.filterLayout;
      LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.layoutRoot;
      // findChildViewById searches the root's children and their subtrees but not the root itself,
      // so this id must sit on a descendant. An id placed only on the RelativeLayout root would
      // end up in the missing-id exception.
      RelativeLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.layoutTopBarTitle;
      RelativeLayout layoutTopBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBarTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView_multiple_product;
      RecyclerView recyclerViewMultipleProduct = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMultipleProduct == null) {
        break missingId;
      }

      id = R.id.removeTopBar;
      ImageView removeTopBar = ViewBindings.findChildViewById(rootView, id);
      if (removeTopBar == null) {
        break missingId;
      }

      id = R.id.rvSortBy;
      RecyclerView rvSortBy = ViewBindings.findChildViewById(rootView, id);
      if (rvSortBy == null) {
        break missingId;
      }

      id = R.id.search_empty;
      LinearLayout searchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (searchEmpty == null) {
        break missingId;
      }

      id = R.id.tvTopTitle;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast on the root runs only after all twelve children were found, so a
      // missing child is reported before a wrong root type.
      return new FragmentMppBinding((RelativeLayout) rootView, contentSortBy, customTabBarFilterBy,
          customTabBarSortBy, customTabBarViewBy, filterLayout, layoutRoot, layoutTopBarTitle,
          recyclerViewMultipleProduct, removeTopBar, rvSortBy, searchEmpty, tvTopTitle);
    }
    // id keeps the first failed id in lookup order. For example, if both content_sort_by and
    // tvTopTitle are missing, content_sort_by is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
