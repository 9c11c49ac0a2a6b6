/*
 * Inflates or wraps the landing_rectangle_banner layout and holds its LinearLayout root, a Button
 * and a RecyclerView. Both inflate overloads delegate to bind. bind checks the button first and
 * then the list. It returns a holder only if both exist, and otherwise throws a
 * NullPointerException carrying the name of the first absent id.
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

public final class LandingRectangleBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLoadMoreCollection;

  @NonNull
  public final RecyclerView rcCollection;

  private LandingRectangleBannerBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnLoadMoreCollection, @NonNull RecyclerView rcCollection) {
    this.rootView = rootView;
    this.btnLoadMoreCollection = btnLoadMoreCollection;
    this.rcCollection = rcCollection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingRectangleBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingRectangleBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the parent's layout parameters without adding the
    // view. The explicit addView below then decides attachment.
    View root = inflater.inflate(R.layout.landing_rectangle_banner, parent, false);
    // A null parent combined with attachToParent true ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingRectangleBannerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookup order matters for the error: if both views are absent, only btnLoadMoreCollection is
    // named, because the first break ends the block.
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

      // The root must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException.
      return new LandingRectangleBannerBinding((LinearLayout) rootView, btnLoadMoreCollection,
          rcCollection);
    }
    // id still holds the last id tried, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
