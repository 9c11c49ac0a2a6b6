/*
 * Binds the item_criterias_brand layout, rooted in a ConstraintLayout, to typed fields for eight
 * required children, including an EditText, a RecyclerView, a RelativeLayout, image views and text
 * views. inflate creates the tree from the layout resource and passes its root to bind, which
 * finds each child by id in a fixed order. The first child that is not found stops the search; its
 * id is turned into a resource name, which is carried by a NullPointerException. If all are found,
 * the private constructor stores all eight references.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class ItemCriteriasBrandBinding implements ViewBinding {
  /**
   * Exposed through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearchBrand;

  @NonNull
  public final ImageView ivExpandCollapse;

  /**
   * The binding holds only the RecyclerView reference and sets neither an adapter nor a layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView rvCriteriaOption;

  @NonNull
  public final RelativeLayout searchBrandLayout;

  @NonNull
  public final ImageView searchRemove;

  @NonNull
  public final TextView tvNoResultFound;

  @NonNull
  public final TextView tvSelectedItems;

  @NonNull
  public final TextView tvTitle;

  private ItemCriteriasBrandBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearchBrand, @NonNull ImageView ivExpandCollapse,
      @NonNull RecyclerView rvCriteriaOption, @NonNull RelativeLayout searchBrandLayout,
      @NonNull ImageView searchRemove, @NonNull TextView tvNoResultFound,
      @NonNull TextView tvSelectedItems, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etSearchBrand = etSearchBrand;
    this.ivExpandCollapse = ivExpandCollapse;
    this.rvCriteriaOption = rvCriteriaOption;
    this.searchBrandLayout = searchBrandLayout;
    this.searchRemove = searchRemove;
    this.tvNoResultFound = tvNoResultFound;
    this.tvSelectedItems = tvSelectedItems;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCriteriasBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent LayoutParams are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCriteriasBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create fitting LayoutParams. attachToRoot
    // stays false so inflate returns the item root, which bind needs.
    View root = inflater.inflate(R.layout.item_criterias_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCriteriasBrandBinding bind(@NonNull View rootView) {
    int id;
    // With eight lookups, a layout that lacks both searchRemove and tvTitle breaks at
    // searchRemove, the fifth check, so the message names searchRemove and tvTitle is never
    // searched for.
    missingId: {
      id = R.id.etSearchBrand;
      EditText etSearchBrand = ViewBindings.findChildViewById(rootView, id);
      if (etSearchBrand == null) {
        break missingId;
      }

      id = R.id.ivExpandCollapse;
      ImageView ivExpandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandCollapse == null) {
        break missingId;
      }

      id = R.id.rvCriteriaOption;
      RecyclerView rvCriteriaOption = ViewBindings.findChildViewById(rootView, id);
      if (rvCriteriaOption == null) {
        break missingId;
      }

      id = R.id.searchBrandLayout;
      RelativeLayout searchBrandLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchBrandLayout == null) {
        break missingId;
      }

      id = R.id.searchRemove;
      ImageView searchRemove = ViewBindings.findChildViewById(rootView, id);
      if (searchRemove == null) {
        break missingId;
      }

      id = R.id.tvNoResultFound;
      TextView tvNoResultFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResultFound == null) {
        break missingId;
      }

      id = R.id.tvSelectedItems;
      TextView tvSelectedItems = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedItems == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout requires the view passed to bind to be this layout's root,
      // not a parent or a child.
      return new ItemCriteriasBrandBinding((ConstraintLayout) rootView, etSearchBrand,
          ivExpandCollapse, rvCriteriaOption, searchBrandLayout, searchRemove, tvNoResultFound,
          tvSelectedItems, tvTitle);
    }
    // id still holds the value set just before the failed lookup, so the resource name matches the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
