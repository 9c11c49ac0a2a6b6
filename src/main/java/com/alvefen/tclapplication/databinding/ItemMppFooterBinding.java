/*
 * Binds the item_mpp_footer layout, a LinearLayout root with a Button btnLoadMore, a TextView
 * hyperLinkBackToTop and a ProgressBar loadMore. inflate builds the tree and bind resolves the
 * three children. Callers either get typed access to all of them or an exception naming the first
 * one missing.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class ItemMppFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLoadMore;

  /**
   * Looked up by the id hyperLink_back_to_top, so a search in the layout must use that spelling,
   * not this field name.
   */
  @NonNull
  public final TextView hyperLinkBackToTop;

  /**
   * Looked up by the id load_more.
   */
  @NonNull
  public final ProgressBar loadMore;

  private ItemMppFooterBinding(@NonNull LinearLayout rootView, @NonNull Button btnLoadMore,
      @NonNull TextView hyperLinkBackToTop, @NonNull ProgressBar loadMore) {
    this.rootView = rootView;
    this.btnLoadMore = btnLoadMore;
    this.hyperLinkBackToTop = hyperLinkBackToTop;
    this.loadMore = loadMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMppFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMppFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so bind receives the footer's top view; the optional addView
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mpp_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMppFooterBinding bind(@NonNull View rootView) {
    int id;
    // Three lookups in order; id holds the one being searched, so the exception below names the
    // view that was absent.
    missingId: {
      id = R.id.btnLoadMore;
      Button btnLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadMore == null) {
        break missingId;
      }

      id = R.id.hyperLink_back_to_top;
      TextView hyperLinkBackToTop = ViewBindings.findChildViewById(rootView, id);
      if (hyperLinkBackToTop == null) {
        break missingId;
      }

      id = R.id.load_more;
      ProgressBar loadMore = ViewBindings.findChildViewById(rootView, id);
      if (loadMore == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new ItemMppFooterBinding((LinearLayout) rootView, btnLoadMore, hyperLinkBackToTop,
          loadMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
