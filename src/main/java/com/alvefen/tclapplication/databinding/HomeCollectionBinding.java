/*
 * Holds typed references to the views of the home_collection layout: a LinearLayout root with a
 * load-more Button and two RecyclerViews. Both inflate overloads build the view tree and hand it
 * to bind. bind looks up each required child by id and either returns a fully filled binding or
 * throws, naming the first id it could not find. Callers then read the public final fields and
 * getRoot, none of which change after construction.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class HomeCollectionBinding implements ViewBinding {
  /**
   * Kept private so the root is reached only through getRoot, which returns it typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLoadMoreCollection;

  @NonNull
  public final RecyclerView rcCollection;

  @NonNull
  public final RecyclerView rcSmallCollection;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private HomeCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnLoadMoreCollection, @NonNull RecyclerView rcCollection,
      @NonNull RecyclerView rcSmallCollection) {
    this.rootView = rootView;
    this.btnLoadMoreCollection = btnLoadMoreCollection;
    this.rcCollection = rcCollection;
    this.rcSmallCollection = rcSmallCollection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false and adds the root by hand below, so parent still supplies layout
    // params. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.home_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCollectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run in field order, so if rcCollection and rcSmallCollection are both absent the
    // message names only rcCollection.
    missingId: {
      id = R.id.btnLoadMoreCollection;
      Button btnLoadMoreCollection = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadMoreCollection == null) {
        break missingId;
      }

      id = R.id.rcCollection;
      RecyclerView rcCollection = ViewBindings.findChildViewById(rootView, id);
      if (rcCollection == null) {
        break missingId;
      }

      id = R.id.rcSmallCollection;
      RecyclerView rcSmallCollection = ViewBindings.findChildViewById(rootView, id);
      if (rcSmallCollection == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a LinearLayout, even if all three
      // children were found.
      return new HomeCollectionBinding((LinearLayout) rootView, btnLoadMoreCollection, rcCollection,
          rcSmallCollection);
    }
    // getResourceName gives the full package:id/entry name, for example ending in
    // id/btnLoadMoreCollection.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
