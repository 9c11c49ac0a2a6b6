/*
 * Holds the views of a product image preview layout rooted in a LinearLayout: a ViewPager, a
 * RelativeLayout held as the drag view, two FrameLayout containers and one LinearLayout container,
 * and three image views for the done button and the left and right menu. Both inflate overloads
 * end in bind, which resolves all eight children before construction and throws
 * NullPointerException naming the first id it cannot find.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.alvefen.tclapplication.R;

public final class DraggerPreviewProductImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonDone;

  @NonNull
  public final FrameLayout containDone;

  @NonNull
  public final LinearLayout containMenu;

  @NonNull
  public final FrameLayout containViewPager;

  @NonNull
  public final RelativeLayout dragView;

  @NonNull
  public final ImageView menuLeft;

  @NonNull
  public final ImageView menuRight;

  /**
   * Typed as the androidx ViewPager; the layout's view must be that class or a subclass, or bind's
   * unchecked assignment throws ClassCastException.
   */
  @NonNull
  public final ViewPager viewPagerPreviewImage;

  /**
   * Private, so instances are built only by bind once every child is known to be present.
   */
  private DraggerPreviewProductImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView buttonDone, @NonNull FrameLayout containDone,
      @NonNull LinearLayout containMenu, @NonNull FrameLayout containViewPager,
      @NonNull RelativeLayout dragView, @NonNull ImageView menuLeft, @NonNull ImageView menuRight,
      @NonNull ViewPager viewPagerPreviewImage) {
    this.rootView = rootView;
    this.buttonDone = buttonDone;
    this.containDone = containDone;
    this.containMenu = containMenu;
    this.containViewPager = containViewPager;
    this.dragView = dragView;
    this.menuLeft = menuLeft;
    this.menuRight = menuRight;
    this.viewPagerPreviewImage = viewPagerPreviewImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DraggerPreviewProductImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout attributes have no
    // parent to build params from and the caller must place the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DraggerPreviewProductImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in this call even when attachToParent is true, so the returned view is the
    // layout root, not parent. addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dragger_preview_product_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DraggerPreviewProductImageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order with id set first; a null result leaves the block with id naming
    // the missing view. For example, a layout lacking menu_right passes six lookups, reports
    // menu_right, and never reaches the ViewPager lookup.
    missingId: {
      id = R.id.button_done;
      ImageView buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.contain_done;
      FrameLayout containDone = ViewBindings.findChildViewById(rootView, id);
      if (containDone == null) {
        break missingId;
      }

      id = R.id.contain_menu;
      LinearLayout containMenu = ViewBindings.findChildViewById(rootView, id);
      if (containMenu == null) {
        break missingId;
      }

      id = R.id.contain_viewPager;
      FrameLayout containViewPager = ViewBindings.findChildViewById(rootView, id);
      if (containViewPager == null) {
        break missingId;
      }

      id = R.id.drag_view;
      RelativeLayout dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.menu_left;
      ImageView menuLeft = ViewBindings.findChildViewById(rootView, id);
      if (menuLeft == null) {
        break missingId;
      }

      id = R.id.menu_right;
      ImageView menuRight = ViewBindings.findChildViewById(rootView, id);
      if (menuRight == null) {
        break missingId;
      }

      id = R.id.viewPager_preview_image;
      ViewPager viewPagerPreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerPreviewImage == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast requires the bound root to be a
      // LinearLayout.
      return new DraggerPreviewProductImageBinding((LinearLayout) rootView, buttonDone, containDone,
          containMenu, containViewPager, dragView, menuLeft, menuRight, viewPagerPreviewImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
