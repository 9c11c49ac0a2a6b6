/*
 * Wraps the inflated custom_price_recuction_layout tree so callers reach its one required TextView
 * child through a typed field. The tree's root is a RelativeLayout. Both inflate overloads create
 * the tree and pass its root to bind. bind finds the child by id, throws if it is absent, and
 * otherwise calls the private constructor. bind can also be applied to a tree inflated elsewhere.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class CustomPriceRecuctionLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvReadMorePriceReduction;

  private CustomPriceRecuctionLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvReadMorePriceReduction) {
    this.rootView = rootView;
    this.tvReadMorePriceReduction = tvReadMorePriceReduction;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPriceRecuctionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPriceRecuctionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root rather than the parent.
    // When attachToParent is true, the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_price_recuction_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPriceRecuctionLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tvReadMorePriceReduction;
      TextView tvReadMorePriceReduction = ViewBindings.findChildViewById(rootView, id);
      if (tvReadMorePriceReduction == null) {
        break missingId;
      }

      return new CustomPriceRecuctionLayoutBinding((RelativeLayout) rootView,
          tvReadMorePriceReduction);
    }
    // There is only one lookup, so id still holds R.id.tvReadMorePriceReduction here and the
    // message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
