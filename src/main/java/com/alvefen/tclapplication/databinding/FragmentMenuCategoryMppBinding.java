/*
 * Binds the fragment_menu_category_mpp layout: a LinearLayout root that also serves as layoutRoot,
 * holding a progress bar, a RecyclerView and a title text view. bind casts the root first, then
 * looks up the three children in order, and constructs the binding only when all are present.
 * Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class FragmentMenuCategoryMppBinding implements ViewBinding {
  /**
   * Same object as layoutRoot; getRoot and layoutRoot give callers two handles on one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerViewMultipleProduct;

  @NonNull
  public final TextView tvTopTitle;

  /**
   * Takes rootView and layoutRoot separately even though bind always passes the same view for
   * both.
   */
  private FragmentMenuCategoryMppBinding(@NonNull LinearLayout rootView,
                                         @NonNull LinearLayout layoutRoot, @NonNull ProgressBar progress,
                                         @NonNull RecyclerView recyclerViewMultipleProduct, @NonNull TextView tvTopTitle) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.progress = progress;
    this.recyclerViewMultipleProduct = recyclerViewMultipleProduct;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuCategoryMppBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is returned detached and without container-generated
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuCategoryMppBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches even if asked to; the parent only shapes the layout params. addView
    // then attaches explicitly, and it throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_menu_category_mpp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuCategoryMppBinding bind(@NonNull View rootView) {
    // The root view itself is the layoutRoot view.
    LinearLayout layoutRoot = (LinearLayout) rootView;

    // A non-LinearLayout root has already thrown ClassCastException at the cast above, before any
    // child is looked up.
    int id;
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerView_multiple_product;
      RecyclerView recyclerViewMultipleProduct = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMultipleProduct == null) {
        break missingId;
      }

      id = R.id.tvTopTitle;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      // rootView is cast again here for the constructor; this cannot fail, because the same cast
      // already succeeded for layoutRoot.
      return new FragmentMenuCategoryMppBinding((LinearLayout) rootView, layoutRoot, progress,
              recyclerViewMultipleProduct, tvTopTitle);
    }
    // Only a break leads here; with both progress and tvTopTitle missing, progress is named
    // because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
