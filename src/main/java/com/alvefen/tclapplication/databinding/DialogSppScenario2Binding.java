/*
 * Binds the dialog_spp_scenario_2 layout, which has a LinearLayout root, a RelativeLayout under
 * the field btnContinue, and three text views. The inflate overloads inflate the layout and pass
 * its root to bind. bind resolves the four children in a fixed order and throws on the first
 * missing one, naming its resource.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class DialogSppScenario2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnContinue;

  @NonNull
  public final TextView buttonName;

  @NonNull
  public final TextView clickHereLine1;

  @NonNull
  public final TextView clickHereLine2;

  private DialogSppScenario2Binding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnContinue, @NonNull TextView buttonName,
      @NonNull TextView clickHereLine1, @NonNull TextView clickHereLine2) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.buttonName = buttonName;
    this.clickHereLine1 = clickHereLine1;
    this.clickHereLine2 = clickHereLine2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSppScenario2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSppScenario2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only generates layout params for the root; attaching is done below so the
    // root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.dialog_spp_scenario_2, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSppScenario2Binding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnContinue;
      RelativeLayout btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        // Breaking out skips the remaining lookups, so only the first missing view is reported.
        break missingId;
      }

      // The id button_name fills the field buttonName; if it is missing, the message shows the
      // resource name, not the field name.
      id = R.id.button_name;
      TextView buttonName = ViewBindings.findChildViewById(rootView, id);
      if (buttonName == null) {
        break missingId;
      }

      id = R.id.clickHereLine1;
      TextView clickHereLine1 = ViewBindings.findChildViewById(rootView, id);
      if (clickHereLine1 == null) {
        break missingId;
      }

      id = R.id.clickHereLine2;
      TextView clickHereLine2 = ViewBindings.findChildViewById(rootView, id);
      if (clickHereLine2 == null) {
        break missingId;
      }

      // All four views were found. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new DialogSppScenario2Binding((LinearLayout) rootView, btnContinue, buttonName,
          clickHereLine1, clickHereLine2);
    }
    // Reports the missing view by the resource name of the id left over from the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
