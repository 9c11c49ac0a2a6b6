/*
 * Binds the dialog_spp_scenario_4 layout, which has the same two text-view fields as
 * DialogSppScenario1Binding under a LinearLayout root. The inflate overloads inflate the layout
 * and pass its root to bind. bind checks clickHereLine1, then payAndReservePrice, and throws a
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class DialogSppScenario4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clickHereLine1;

  @NonNull
  public final TextView payAndReservePrice;

  private DialogSppScenario4Binding(@NonNull LinearLayout rootView,
      @NonNull TextView clickHereLine1, @NonNull TextView payAndReservePrice) {
    this.rootView = rootView;
    this.clickHereLine1 = clickHereLine1;
    this.payAndReservePrice = payAndReservePrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSppScenario4Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSppScenario4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_spp_scenario_4, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSppScenario4Binding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.clickHereLine1;
      TextView clickHereLine1 = ViewBindings.findChildViewById(rootView, id);
      if (clickHereLine1 == null) {
        // A failure here skips the payAndReservePrice lookup, so the message names
        // clickHereLine1's resource.
        break missingId;
      }

      id = R.id.payAndReservePrice;
      TextView payAndReservePrice = ViewBindings.findChildViewById(rootView, id);
      if (payAndReservePrice == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogSppScenario4Binding((LinearLayout) rootView, clickHereLine1,
          payAndReservePrice);
    }
    // Turns the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
