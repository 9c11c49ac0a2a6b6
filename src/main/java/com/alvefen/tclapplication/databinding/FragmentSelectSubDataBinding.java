/*
 * Wraps the layout that shows a single RecyclerView under a LinearLayout root. inflate builds the
 * tree and delegates to bind. bind requires recyclerView_sell to exist and stores it with the
 * root. Callers set adapters and layout managers on recyclerViewSell; the binding itself does not
 * configure the list.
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

public final class FragmentSelectSubDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewSell;

  /**
   * Private; instances are only made by bind after the list view was found.
   */
  private FragmentSelectSubDataBinding(@NonNull LinearLayout rootView,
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
  public static FragmentSelectSubDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attach stays false in the inflater call so the returned view is the layout root. A true
   * attachToParent then needs a non-null parent for addView.
   */
  @NonNull
  public static FragmentSelectSubDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_select_sub_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectSubDataBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its id.
    int id;
    // With only one required view, the block either returns or breaks with id equal to
    // R.id.recyclerView_sell.
    missingId: {
      id = R.id.recyclerView_sell;
      RecyclerView recyclerViewSell = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSell == null) {
        break missingId;
      }

      // The bound view must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentSelectSubDataBinding((LinearLayout) rootView, recyclerViewSell);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
