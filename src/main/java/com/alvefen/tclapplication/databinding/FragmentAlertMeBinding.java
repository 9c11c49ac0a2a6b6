/*
 * Gives typed access to the three item views of the alert_me layout. inflate produces the view
 * tree and delegates to bind, which finds each item beneath the root and either builds the binding
 * or throws, naming the first absent view. The root must be a LinearLayout, since bind and getRoot
 * treat it as one.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomSelleItem;

public final class FragmentAlertMeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomSelleItem buttonAlertSettings;

  @NonNull
  public final CustomSelleItem buttonFollowPriceReduction;

  @NonNull
  public final CustomSelleItem buttonMySaveAlerts;

  private FragmentAlertMeBinding(@NonNull LinearLayout rootView,
      @NonNull CustomSelleItem buttonAlertSettings,
      @NonNull CustomSelleItem buttonFollowPriceReduction,
      @NonNull CustomSelleItem buttonMySaveAlerts) {
    this.rootView = rootView;
    this.buttonAlertSettings = buttonAlertSettings;
    this.buttonFollowPriceReduction = buttonFollowPriceReduction;
    this.buttonMySaveAlerts = buttonMySaveAlerts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlertMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating without a container and without attaching, so the returned root has no
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then attaches by hand only when asked; a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_alert_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlertMeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.buttonAlertSettings;
      CustomSelleItem buttonAlertSettings = ViewBindings.findChildViewById(rootView, id);
      if (buttonAlertSettings == null) {
        break missingId;
      }

      id = R.id.buttonFollowPriceReduction;
      CustomSelleItem buttonFollowPriceReduction = ViewBindings.findChildViewById(rootView, id);
      if (buttonFollowPriceReduction == null) {
        break missingId;
      }

      id = R.id.buttonMySaveAlerts;
      CustomSelleItem buttonMySaveAlerts = ViewBindings.findChildViewById(rootView, id);
      if (buttonMySaveAlerts == null) {
        break missingId;
      }

      return new FragmentAlertMeBinding((LinearLayout) rootView, buttonAlertSettings,
          buttonFollowPriceReduction, buttonMySaveAlerts);
    }
    // Reached only through a break, so id names the absent view; if buttonFollowPriceReduction is
    // missing, the message ends with its resource name and buttonMySaveAlerts is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
