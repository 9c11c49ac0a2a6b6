/*
 * Binds the item_criterias_category_child layout to typed view fields. inflate builds the view
 * tree from that layout and hands its root to bind, which looks up each required child by ID and
 * stores it in a new holder. The root must be a ConstraintLayout, and it is kept both as rootView
 * and as criteriaItemLayout. If any lookup returns null, bind throws a NullPointerException naming
 * that ID, so removing or renaming one of these IDs in the layout fails as soon as the item is
 * bound.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
public final class ItemCriteriasCategoryChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final ConstraintLayout criteriaItemLayout;

  @NonNull
  public final ImageView ivExpandCollapse;

  @NonNull
  public final RecyclerView rvCategoryChild;

  @NonNull
  public final TextView tvName;

  private ItemCriteriasCategoryChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbSelect, @NonNull ConstraintLayout criteriaItemLayout,
      @NonNull ImageView ivExpandCollapse, @NonNull RecyclerView rvCategoryChild,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.criteriaItemLayout = criteriaItemLayout;
    this.ivExpandCollapse = ivExpandCollapse;
    this.rvCategoryChild = rvCategoryChild;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCriteriasCategoryChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCriteriasCategoryChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false so that parent can still supply layout
    // params, and attaching is decided separately below. If attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.item_criterias_category_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCriteriasCategoryChildBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the ID that was
    // tried last. The code after the block turns that ID into a resource name for the error
    // message.
    missingId: {
      id = R.id.cbSelect;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      // The root doubles as criteriaItemLayout, so it needs no lookup. The cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout criteriaItemLayout = (ConstraintLayout) rootView;

      id = R.id.ivExpandCollapse;
      ImageView ivExpandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandCollapse == null) {
        break missingId;
      }

      id = R.id.rvCategoryChild;
      RecyclerView rvCategoryChild = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoryChild == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // It is reached only when all four child lookups found a view, so every field in the holder
      // is non-null.
      return new ItemCriteriasCategoryChildBinding((ConstraintLayout) rootView, cbSelect,
          criteriaItemLayout, ivExpandCollapse, rvCategoryChild, tvName);
    }
    // getResourceName returns the full package:type/entry name, which identifies exactly which
    // view ID the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
