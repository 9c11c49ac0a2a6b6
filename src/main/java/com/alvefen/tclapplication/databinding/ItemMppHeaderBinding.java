/*
 * Binds the item_mpp_header layout and exposes its LinearLayout root plus eight views found by id:
 * a RelativeLayout, two RecyclerViews, two LinearLayouts, an ImageView and two TextViews. The root
 * is also published as rootLayout. Both inflate overloads feed bind, which walks the ids in a
 * fixed order, stops at the first missing view and reports it by resource name. Only a full set of
 * views reaches the private constructor, so every field of a returned holder is non-null.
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

public final class ItemMppHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a RelativeLayout, not a Button; looked up by the id btnShowFilterCreteria.
   */
  @NonNull
  public final RelativeLayout btnShowFilterCreteria;

  @NonNull
  public final RecyclerView flowlayout;

  @NonNull
  public final LinearLayout layoutFilterCreteria;

  @NonNull
  public final LinearLayout layoutValid;

  @NonNull
  public final RecyclerView lvBannerCarousel;

  /**
   * Looked up by the id poster_1x2.
   */
  @NonNull
  public final ImageView poster1x2;

  /**
   * Same view as rootView and getRoot(); bind casts it from the root instead of searching for it.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Looked up by the id search_key.
   */
  @NonNull
  public final TextView searchKey;

  /**
   * Looked up by the id search_result_quantity.
   */
  @NonNull
  public final TextView searchResultQuantity;

  private ItemMppHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnShowFilterCreteria, @NonNull RecyclerView flowlayout,
      @NonNull LinearLayout layoutFilterCreteria, @NonNull LinearLayout layoutValid,
      @NonNull RecyclerView lvBannerCarousel, @NonNull ImageView poster1x2,
      @NonNull LinearLayout rootLayout, @NonNull TextView searchKey,
      @NonNull TextView searchResultQuantity) {
    this.rootView = rootView;
    this.btnShowFilterCreteria = btnShowFilterCreteria;
    this.flowlayout = flowlayout;
    this.layoutFilterCreteria = layoutFilterCreteria;
    this.layoutValid = layoutValid;
    this.lvBannerCarousel = lvBannerCarousel;
    this.poster1x2 = poster1x2;
    this.rootLayout = rootLayout;
    this.searchKey = searchKey;
    this.searchResultQuantity = searchResultQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMppHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMppHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so root is the header's own top view; attaching happens below
    // only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_mpp_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMppHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the field order, with six children checked before rootLayout; a break at any
    // point leaves id set to the missing child's id.
    missingId: {
      id = R.id.btnShowFilterCreteria;
      RelativeLayout btnShowFilterCreteria = ViewBindings.findChildViewById(rootView, id);
      if (btnShowFilterCreteria == null) {
        break missingId;
      }

      id = R.id.flowlayout;
      RecyclerView flowlayout = ViewBindings.findChildViewById(rootView, id);
      if (flowlayout == null) {
        break missingId;
      }

      id = R.id.layoutFilterCreteria;
      LinearLayout layoutFilterCreteria = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterCreteria == null) {
        break missingId;
      }

      id = R.id.layoutValid;
      LinearLayout layoutValid = ViewBindings.findChildViewById(rootView, id);
      if (layoutValid == null) {
        break missingId;
      }

      id = R.id.lvBannerCarousel;
      RecyclerView lvBannerCarousel = ViewBindings.findChildViewById(rootView, id);
      if (lvBannerCarousel == null) {
        break missingId;
      }

      id = R.id.poster_1x2;
      ImageView poster1x2 = ViewBindings.findChildViewById(rootView, id);
      if (poster1x2 == null) {
        break missingId;
      }

      // No lookup or null check, since this is the root itself. A root that is not a LinearLayout
      // throws ClassCastException here, once the first six lookups have passed, and search_key is
      // never tried.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.search_key;
      TextView searchKey = ViewBindings.findChildViewById(rootView, id);
      if (searchKey == null) {
        break missingId;
      }

      id = R.id.search_result_quantity;
      TextView searchResultQuantity = ViewBindings.findChildViewById(rootView, id);
      if (searchResultQuantity == null) {
        break missingId;
      }

      return new ItemMppHeaderBinding((LinearLayout) rootView, btnShowFilterCreteria, flowlayout,
          layoutFilterCreteria, layoutValid, lvBannerCarousel, poster1x2, rootLayout, searchKey,
          searchResultQuantity);
    }
    // Example: a layout missing only search_result_quantity passes the first six lookups and the
    // root cast, then breaks with id set to the search_result_quantity id, so the message names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
