/*
 * Binds the single text view clickHereLine2 of the dialog_spp_scenario_3 layout, whose root is a
 * LinearLayout. Both inflate overloads inflate the layout and pass its root to bind. bind throws a
 * NullPointerException naming that id if the view is absent.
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

public final class DialogSppScenario3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clickHereLine2;

  private DialogSppScenario3Binding(@NonNull LinearLayout rootView,
      @NonNull TextView clickHereLine2) {
    this.rootView = rootView;
    this.clickHereLine2 = clickHereLine2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSppScenario3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSppScenario3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_spp_scenario_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root was inflated without attaching, so bind always receives the layout root and never
    // the parent.
    return bind(root);
  }

  @NonNull
  public static DialogSppScenario3Binding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.clickHereLine2;
      TextView clickHereLine2 = ViewBindings.findChildViewById(rootView, id);
      if (clickHereLine2 == null) {
        // The only lookup, so any failure here names clickHereLine2's resource.
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogSppScenario3Binding((LinearLayout) rootView, clickHereLine2);
    }
    // id still holds R.id.clickHereLine2 here, since it is the only id ever assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
