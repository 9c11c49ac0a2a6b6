/*
 * Holds typed references to the root LinearLayout and the tvHow text view of the manage-your-price
 * detail layout. inflate builds the view tree and passes it to bind, which looks up tvHow inside
 * it; if that view is absent, bind throws a NullPointerException that names the missing id.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class ManageYourPriceDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHow;

  private ManageYourPriceDetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvHow) {
    this.rootView = rootView;
    this.tvHow = tvHow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManageYourPriceDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManageYourPriceDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view itself, so bind always receives the
    // inflated layout rather than the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.manage_your_price_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManageYourPriceDetailLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left only when the lookup fails. id then still holds the id that was
    // not found, and the error message reports it.
    missingId: {
      id = R.id.tvHow;
      TextView tvHow = ViewBindings.findChildViewById(rootView, id);
      if (tvHow == null) {
        break missingId;
      }

      return new ManageYourPriceDetailLayoutBinding((LinearLayout) rootView, tvHow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
