/*
 * Binds the two text views of the item_payment_history layout. inflate creates the tree and passes
 * its root to bind. bind returns a binding with the root and both views, or throws a
 * NullPointerException naming the first id it could not find.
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

public final class ItemPaymentHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvPaymentHistory;

  @NonNull
  public final TextView tvPaymentHistoryValue;

  /**
   * Only bind calls this, and only after both lookups returned non-null views.
   */
  private ItemPaymentHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvPaymentHistory, @NonNull TextView tvPaymentHistoryValue) {
    this.rootView = rootView;
    this.tvPaymentHistory = tvPaymentHistory;
    this.tvPaymentHistoryValue = tvPaymentHistoryValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root element's layout_ attributes do not get layout params yet.
   */
  @NonNull
  public static ItemPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; when attachToParent is true the root is added with addView, which
   * needs parent to be non-null.
   */
  @NonNull
  public static ItemPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_payment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // tvPaymentHistory is searched first, so it is the one named when both views are absent.
    missingId: {
      id = R.id.tvPaymentHistory;
      TextView tvPaymentHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentHistory == null) {
        break missingId;
      }

      id = R.id.tvPaymentHistoryValue;
      TextView tvPaymentHistoryValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentHistoryValue == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; another root class throws ClassCastException.
      return new ItemPaymentHistoryBinding((RelativeLayout) rootView, tvPaymentHistory,
          tvPaymentHistoryValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
