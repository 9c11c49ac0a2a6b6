/*
 * Binds the item_criterias_size layout to typed fields: a title, a text for selected items, an
 * expand/collapse icon and a RecyclerView of options. inflate builds the view tree from the layout
 * and passes its root to bind. bind finds each child by ID and stores them with the
 * ConstraintLayout root, and throws a NullPointerException naming the first ID it cannot find.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

/**
 * @noinspection ALL
 */
public final class ItemCriteriasSizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivExpandCollapse;

  @NonNull
  public final RecyclerView rvCriteriaOption;

  @NonNull
  public final TextView tvSelectedItems;

  @NonNull
  public final TextView tvTitle;

  private ItemCriteriasSizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivExpandCollapse, @NonNull RecyclerView rvCriteriaOption,
      @NonNull TextView tvSelectedItems, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivExpandCollapse = ivExpandCollapse;
    this.rvCriteriaOption = rvCriteriaOption;
    this.tvSelectedItems = tvSelectedItems;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCriteriasSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCriteriasSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed only when attachToParent is false, since attaching calls addView on
    // parent.
    View root = inflater.inflate(R.layout.item_criterias_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCriteriasSizeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order icon, list, selected-items text, title. A break leaves id on the
    // one that failed.
    missingId: {
      id = R.id.ivExpandCollapse;
      ImageView ivExpandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandCollapse == null) {
        break missingId;
      }

      // The RecyclerView is only located here; no adapter or layout manager is set on it.
      id = R.id.rvCriteriaOption;
      RecyclerView rvCriteriaOption = ViewBindings.findChildViewById(rootView, id);
      if (rvCriteriaOption == null) {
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

      // The root is cast to ConstraintLayout only at this point, after every child has been found,
      // so a root of the wrong type fails here with ClassCastException.
      return new ItemCriteriasSizeBinding((ConstraintLayout) rootView, ivExpandCollapse,
          rvCriteriaOption, tvSelectedItems, tvTitle);
    }
    // The resource name turns the numeric ID into a readable entry name, so the error message can
    // say which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
