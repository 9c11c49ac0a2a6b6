/*
 * Gives typed access to the views of the search item layout: a LinearLayout root holding two
 * TextViews, a RelativeLayout and a RecyclerView. Both inflate overloads end in bind, which finds
 * the four children by id and fails on the first absent one. Only then is the binding built and
 * its root made available through getRoot.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class FragmentSearchItemBinding implements ViewBinding {
  /**
   * Root passed to bind, cast to LinearLayout once all children are found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout containHyperLink;

  @NonNull
  public final TextView hyperLink;

  @NonNull
  public final RecyclerView recyclerViewSearchItem;

  @NonNull
  public final TextView tvStrip;

  private FragmentSearchItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout containHyperLink, @NonNull TextView hyperLink,
      @NonNull RecyclerView recyclerViewSearchItem, @NonNull TextView tvStrip) {
    this.rootView = rootView;
    this.containHyperLink = containHyperLink;
    this.hyperLink = hyperLink;
    this.recyclerViewSearchItem = recyclerViewSearchItem;
    this.tvStrip = tvStrip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. It receives the root through addView, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Checked first, so when containHyperLink is absent the other three ids are never looked up.
      id = R.id.containHyperLink;
      RelativeLayout containHyperLink = ViewBindings.findChildViewById(rootView, id);
      if (containHyperLink == null) {
        break missingId;
      }

      id = R.id.hyperLink;
      TextView hyperLink = ViewBindings.findChildViewById(rootView, id);
      if (hyperLink == null) {
        break missingId;
      }

      id = R.id.recyclerView_SearchItem;
      RecyclerView recyclerViewSearchItem = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSearchItem == null) {
        break missingId;
      }

      id = R.id.tvStrip;
      TextView tvStrip = ViewBindings.findChildViewById(rootView, id);
      if (tvStrip == null) {
        break missingId;
      }

      // Every local here is non-null, matching the @NonNull fields the constructor fills.
      return new FragmentSearchItemBinding((LinearLayout) rootView, containHyperLink, hyperLink,
          recyclerViewSearchItem, tvStrip);
    }
    // id keeps the value from the failed lookup. For a missing tvStrip, the last check, the
    // message names tvStrip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
