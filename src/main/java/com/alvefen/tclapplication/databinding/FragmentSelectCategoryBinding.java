/*
 * Gives typed access to the one required child of the category selection layout, a RecyclerView,
 * under a LinearLayout root. The inflate overloads create the layout and pass its root to bind.
 * bind either returns a binding holding both views or throws a NullPointerException naming
 * recyclerView_sell.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class FragmentSelectCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewSell;

  private FragmentSelectCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewSell) {
    this.rootView = rootView;
    this.recyclerViewSell = recyclerViewSell;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. addView attaches the root, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_select_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectCategoryBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.recyclerView_sell;
      RecyclerView recyclerViewSell = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSell == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after the child was found.
      return new FragmentSelectCategoryBinding((LinearLayout) rootView, recyclerViewSell);
    }
    // With a single lookup, id here is always recyclerView_sell.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
