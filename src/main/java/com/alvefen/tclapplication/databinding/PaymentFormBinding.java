/*
 * Holds the single TouchlessViewPager of the payment_form layout under a FrameLayout root. inflate
 * builds the layout and passes it to bind. bind looks up the pager by id and throws a
 * NullPointerException naming view_pager if it is absent.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.tlc_checkout.Utils.TouchlessViewPager;

public final class PaymentFormBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TouchlessViewPager viewPager;

  private PaymentFormBinding(@NonNull FrameLayout rootView,
      @NonNull TouchlessViewPager viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout's own root. A true attachToParent then needs a
    // non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.payment_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentFormBinding bind(@NonNull View rootView) {
    // The lookup breaks out with the id of the missing view.
    int id;
    // A TouchlessViewPager is required at that id; a view of another type there fails the typed
    // assignment with ClassCastException.
    missingId: {
      id = R.id.view_pager;
      TouchlessViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the layout root is a FrameLayout.
      return new PaymentFormBinding((FrameLayout) rootView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
