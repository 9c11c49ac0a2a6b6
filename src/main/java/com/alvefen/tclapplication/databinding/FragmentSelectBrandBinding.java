/*
 * Gives typed access to the views of the brand selection layout under a LinearLayout root: a
 * header, two RecyclerViews, a search EditText with two ImageViews, and two RelativeLayout
 * containers. The inflate overloads build the layout and pass the root to bind, which resolves
 * eight children by id in order and throws on the first that is absent. Only a complete set of
 * views reaches the private constructor, so every public field of a returned binding is non-null.
 * getRoot yields the root for the caller to display.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class FragmentSelectBrandBinding implements ViewBinding {
  /**
   * Stored by bind after the cast to LinearLayout. A root of another type throws
   * ClassCastException before any binding is built.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView brandHeader;

  @NonNull
  public final RelativeLayout containCharacters;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RecyclerView recyclerViewBrands;

  @NonNull
  public final RecyclerView recyclerViewCharacters;

  @NonNull
  public final EditText searchBrand;

  @NonNull
  public final ImageView searchDrawable;

  @NonNull
  public final ImageView searchRemove;

  private FragmentSelectBrandBinding(@NonNull LinearLayout rootView,
      @NonNull TextView brandHeader, @NonNull RelativeLayout containCharacters,
      @NonNull RelativeLayout headerLayout, @NonNull RecyclerView recyclerViewBrands,
      @NonNull RecyclerView recyclerViewCharacters, @NonNull EditText searchBrand,
      @NonNull ImageView searchDrawable, @NonNull ImageView searchRemove) {
    this.rootView = rootView;
    this.brandHeader = brandHeader;
    this.containCharacters = containCharacters;
    this.headerLayout = headerLayout;
    this.recyclerViewBrands = recyclerViewBrands;
    this.recyclerViewCharacters = recyclerViewCharacters;
    this.searchBrand = searchBrand;
    this.searchDrawable = searchDrawable;
    this.searchRemove = searchRemove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is built with no parent, so it has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that attaching is done only by the addView call, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_select_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectBrandBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null, so a missing brand_header is
      // reported even if later views are missing too.
      id = R.id.brand_header;
      TextView brandHeader = ViewBindings.findChildViewById(rootView, id);
      if (brandHeader == null) {
        break missingId;
      }

      id = R.id.contain_characters;
      RelativeLayout containCharacters = ViewBindings.findChildViewById(rootView, id);
      if (containCharacters == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView_brands;
      RecyclerView recyclerViewBrands = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBrands == null) {
        break missingId;
      }

      id = R.id.recyclerView_characters;
      RecyclerView recyclerViewCharacters = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCharacters == null) {
        break missingId;
      }

      id = R.id.search_brand;
      EditText searchBrand = ViewBindings.findChildViewById(rootView, id);
      if (searchBrand == null) {
        break missingId;
      }

      // search_drawable and search_remove are id names the search list layout also uses. Each
      // lookup is limited to the views under this root.
      id = R.id.search_drawable;
      ImageView searchDrawable = ViewBindings.findChildViewById(rootView, id);
      if (searchDrawable == null) {
        break missingId;
      }

      id = R.id.search_remove;
      ImageView searchRemove = ViewBindings.findChildViewById(rootView, id);
      if (searchRemove == null) {
        break missingId;
      }

      // All eight views were found, and the constructor only stores them.
      return new FragmentSelectBrandBinding((LinearLayout) rootView, brandHeader,
          containCharacters, headerLayout, recyclerViewBrands, recyclerViewCharacters, searchBrand,
          searchDrawable, searchRemove);
    }
    // id holds the id whose lookup returned null, because each break follows the assignment of
    // that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
