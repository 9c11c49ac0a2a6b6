/*
 * Wraps the sub-category screen, whose ConstraintLayout root holds a RecyclerView list and an
 * included toolbar. inflate builds the tree and passes it to bind. bind finds rvList, then finds
 * the toolbar include as a plain View and wraps it in a CommonToolbarBinding. The result exposes
 * the list directly and the toolbar only through that nested binding.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class FragmentSubCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  /**
   * A nested binding rather than a View; the included toolbar's children are reached through its
   * fields.
   */
  @NonNull
  public final CommonToolbarBinding topToolbar;

  /**
   * Private so that only bind, after both lookups succeed, can create instances.
   */
  private FragmentSubCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvList, @NonNull CommonToolbarBinding topToolbar) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.topToolbar = topToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attach is false in the inflater call so the layout root, not the parent, comes back. A true
   * attachToParent then needs a non-null parent.
   */
  @NonNull
  public static FragmentSubCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sub_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubCategoryBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its id.
    int id;
    // rvList is checked first, so when both views are missing the exception names rvList.
    missingId: {
      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.topToolbar;
      View topToolbar = ViewBindings.findChildViewById(rootView, id);
      if (topToolbar == null) {
        break missingId;
      }
      // Wrapping happens only after the include was found, so the nested bind never sees a null
      // view.
      CommonToolbarBinding binding_topToolbar = CommonToolbarBinding.bind(topToolbar);

      // The bound view must be a ConstraintLayout for this cast to work.
      return new FragmentSubCategoryBinding((ConstraintLayout) rootView, rvList,
          binding_topToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
