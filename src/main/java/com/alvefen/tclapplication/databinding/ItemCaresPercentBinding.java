/*
 * Holds typed references to the item_cares_percent layout: two TextViews and a nested LinearLayout
 * under a LinearLayout root. The inflate overloads create the layout and pass its root to bind.
 * bind resolves caresPercent, containCaresPercent and tvPercentSymbol in that order and throws a
 * NullPointerException naming the first one missing.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class ItemCaresPercentBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView caresPercent;

  /**
   * A separate child from rootView, located by its own ID in bind.
   */
  @NonNull
  public final LinearLayout containCaresPercent;

  @NonNull
  public final TextView tvPercentSymbol;

  private ItemCaresPercentBinding(@NonNull LinearLayout rootView, @NonNull TextView caresPercent,
      @NonNull LinearLayout containCaresPercent, @NonNull TextView tvPercentSymbol) {
    this.rootView = rootView;
    this.caresPercent = caresPercent;
    this.containCaresPercent = containCaresPercent;
    this.tvPercentSymbol = tvPercentSymbol;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCaresPercentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCaresPercentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned View the layout root. addView below
    // attaches it only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cares_percent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCaresPercentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, after a break, it names the failed one. For
    // example, if only tvPercentSymbol is missing, the error names tvPercentSymbol.
    missingId: {
      id = R.id.caresPercent;
      TextView caresPercent = ViewBindings.findChildViewById(rootView, id);
      if (caresPercent == null) {
        break missingId;
      }

      id = R.id.containCaresPercent;
      LinearLayout containCaresPercent = ViewBindings.findChildViewById(rootView, id);
      if (containCaresPercent == null) {
        break missingId;
      }

      id = R.id.tvPercentSymbol;
      TextView tvPercentSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentSymbol == null) {
        break missingId;
      }

      return new ItemCaresPercentBinding((LinearLayout) rootView, caresPercent, containCaresPercent,
          tvPercentSymbol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
