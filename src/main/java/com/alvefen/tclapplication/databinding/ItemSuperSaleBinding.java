/*
 * Provides typed references to the six child views of the item_super_sale layout and to its
 * LinearLayout root: three TextViews, a RelativeLayout, an ImageView and a plain View. The inflate
 * overloads inflate the layout and pass it to bind; bind can also wrap a view inflated elsewhere.
 * Each lookup must succeed before the next runs, and the holder is built only once all six are
 * found.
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

public final class ItemSuperSaleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a TextView, so only TextView behaviour is available through this field.
   */
  @NonNull
  public final TextView btnSaleDate;

  @NonNull
  public final RelativeLayout buttonBackground;

  @NonNull
  public final ImageView buttonMyAccountDrawableRight;

  @NonNull
  public final View buttonMyAccountLineBottom;

  @NonNull
  public final TextView tvSaleIndex;

  @NonNull
  public final TextView tvSaleName;

  private ItemSuperSaleBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSaleDate,
      @NonNull RelativeLayout buttonBackground, @NonNull ImageView buttonMyAccountDrawableRight,
      @NonNull View buttonMyAccountLineBottom, @NonNull TextView tvSaleIndex,
      @NonNull TextView tvSaleName) {
    this.rootView = rootView;
    this.btnSaleDate = btnSaleDate;
    this.buttonBackground = buttonBackground;
    this.buttonMyAccountDrawableRight = buttonMyAccountDrawableRight;
    this.buttonMyAccountLineBottom = buttonMyAccountLineBottom;
    this.tvSaleIndex = tvSaleIndex;
    this.tvSaleName = tvSaleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuperSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuperSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the item's root instead of parent while still using parent for
    // layout parameters; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_super_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow field order from btnSaleDate to tvSaleName. With six required children, a
   * layout missing both tvSaleIndex and tvSaleName reports only tvSaleIndex, since the search
   * stops at the first failure.
   */
  @NonNull
  public static ItemSuperSaleBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.btnSaleDate;
      TextView btnSaleDate = ViewBindings.findChildViewById(rootView, id);
      if (btnSaleDate == null) {
        break missingId;
      }

      id = R.id.button_background;
      RelativeLayout buttonBackground = ViewBindings.findChildViewById(rootView, id);
      if (buttonBackground == null) {
        break missingId;
      }

      id = R.id.button_my_account_drawable_right;
      ImageView buttonMyAccountDrawableRight = ViewBindings.findChildViewById(rootView, id);
      if (buttonMyAccountDrawableRight == null) {
        break missingId;
      }

      // Resolved as a plain View, so any view type carrying this id passes the check.
      id = R.id.button_my_account_line_bottom;
      View buttonMyAccountLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (buttonMyAccountLineBottom == null) {
        break missingId;
      }

      id = R.id.tvSaleIndex;
      TextView tvSaleIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleIndex == null) {
        break missingId;
      }

      id = R.id.tvSaleName;
      TextView tvSaleName = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout; every child above has already
      // been found by this point.
      return new ItemSuperSaleBinding((LinearLayout) rootView, btnSaleDate, buttonBackground,
          buttonMyAccountDrawableRight, buttonMyAccountLineBottom, tvSaleIndex, tvSaleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
