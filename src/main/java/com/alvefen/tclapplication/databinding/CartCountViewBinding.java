/*
 * Binds the cart_count_view layout: a ConstraintLayout root holding a cart image, a count text and
 * a counter container. bind casts the root, then checks the three child IDs in order and throws on
 * the first one missing, naming it.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class CartCountViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView. bind sets it by casting the root, not by a child lookup, so this
   * field and getRoot() return one view.
   */
  @NonNull
  public final ConstraintLayout containCartCount;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView ivCart;

  @NonNull
  public final RelativeLayout layoutCounter;

  private CartCountViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containCartCount, @NonNull TextView count,
      @NonNull ImageView ivCart, @NonNull RelativeLayout layoutCounter) {
    this.rootView = rootView;
    this.containCartCount = containCartCount;
    this.count = count;
    this.ivCart = ivCart;
    this.layoutCounter = layoutCounter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartCountViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartCountViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root. parent must be non-null when
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.cart_count_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartCountViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only the lookups below assign id, and this cast step has no break. A root that is not a
      // ConstraintLayout fails here with ClassCastException instead.
      ConstraintLayout containCartCount = (ConstraintLayout) rootView;

      // Order is count, ivCart, layoutCounter. The first null stops the search and leaves id on
      // that view's ID.
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.ivCart;
      ImageView ivCart = ViewBindings.findChildViewById(rootView, id);
      if (ivCart == null) {
        break missingId;
      }

      id = R.id.layoutCounter;
      RelativeLayout layoutCounter = ViewBindings.findChildViewById(rootView, id);
      if (layoutCounter == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as containCartCount, matching the
      // constructor's first two parameters.
      return new CartCountViewBinding((ConstraintLayout) rootView, containCartCount, count, ivCart,
          layoutCounter);
    }
    // The exception message ends with the entry name of the missing view, for example id/ivCart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
