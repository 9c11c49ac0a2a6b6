/*
 * Looks up the common toolbar's child views by id and holds them in final fields, so callers can
 * reach the back, search, profile, cart and title views without searching again. inflate creates
 * the layout and then calls bind. bind checks that every required view is present and builds the
 * holder. If any view is absent, bind fails with its resource name. The object shares no state and
 * can be used as soon as it is returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomCartCount;

/**
 * View binding for common_toolbar, the top bar that screens include: back, logo, title, search,
 * cart count and profile.
 */
public final class CommonToolbarBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the LinearLayout itself.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final RelativeLayout btnSearch;

  @NonNull
  public final RelativeLayout btnUserProfile;

  @NonNull
  public final CustomCartCount cartCount;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout layoutCart;

  @NonNull
  public final TextView tvToolbarTitle;

  private CommonToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnBack,
      @NonNull RelativeLayout btnSearch,
      @NonNull RelativeLayout btnUserProfile,
      @NonNull CustomCartCount cartCount,
      @NonNull ImageView ivBack,
      @NonNull ImageView ivLogo,
      @NonNull LinearLayout layoutCart,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSearch = btnSearch;
    this.btnUserProfile = btnUserProfile;
    this.cartCount = cartCount;
    this.ivBack = ivBack;
    this.ivLogo = ivLogo;
    this.layoutCart = layoutCart;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds the root where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below, so that bind receives the
    // toolbar root rather than the parent.
    View root = inflater.inflate(R.layout.common_toolbar, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out of this labeled block at the first view that is not found, skipping
    // the constructor call and falling through to the error below.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still names the view that was
      // missing.
      id = R.id.btnBack;
      RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      RelativeLayout btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btnUserProfile;
      RelativeLayout btnUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnUserProfile == null) {
        break missingId;
      }

      id = R.id.cartCount;
      CustomCartCount cartCount = ViewBindings.findChildViewById(rootView, id);
      if (cartCount == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.layoutCart;
      LinearLayout layoutCart = ViewBindings.findChildViewById(rootView, id);
      if (layoutCart == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other root type fails this cast.
      return new CommonToolbarBinding((LinearLayout) rootView, btnBack, btnSearch, btnUserProfile, cartCount, ivBack, ivLogo, layoutCart, tvToolbarTitle);
    }
    // getResourceName gives the full resource name, such as package:id/btnBack, for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
