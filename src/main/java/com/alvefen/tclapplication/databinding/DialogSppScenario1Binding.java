/*
 * Binds the two text views of the dialog_spp_scenario_1 layout to fields of a holder whose root is
 * a LinearLayout. Both inflate overloads go through bind. bind looks up clickHereLine1, then
 * payAndReservePrice, and throws a NullPointerException naming the first one that is absent.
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

public final class DialogSppScenario1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clickHereLine1;

  @NonNull
  public final TextView payAndReservePrice;

  private DialogSppScenario1Binding(@NonNull LinearLayout rootView,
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
  public static DialogSppScenario1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSppScenario1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_spp_scenario_1, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSppScenario1Binding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.clickHereLine1;
      TextView clickHereLine1 = ViewBindings.findChildViewById(rootView, id);
      if (clickHereLine1 == null) {
        // If this view is missing, payAndReservePrice is never checked, and the message names
        // clickHereLine1's resource.
        break missingId;
      }

      id = R.id.payAndReservePrice;
      TextView payAndReservePrice = ViewBindings.findChildViewById(rootView, id);
      if (payAndReservePrice == null) {
        break missingId;
      }

      // If the layout root is not a LinearLayout, this cast throws ClassCastException.
      return new DialogSppScenario1Binding((LinearLayout) rootView, clickHereLine1,
          payAndReservePrice);
    }
    // id is the resource id of whichever lookup failed, turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
