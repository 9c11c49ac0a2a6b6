/*
 * Binds the alert settings layout: one save button and four circle-check views, all required.
 * inflate builds the tree from R.layout.fragment_alert_settings and passes its root to bind, which
 * searches beneath it for each view in field order and constructs the binding only when all five
 * are present. A view that cannot be found stops the search and is reported by resource name
 * through a NullPointerException, so a layout edit that drops or renames one of these IDs fails at
 * bind time rather than on first use of the field.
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
import com.alvefen.tclapplication.customs.CustomAlertSettingsCircleChecked;
import com.alvefen.tclapplication.customs.CustomButton;

public final class FragmentAlertSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButton buttonSaveNotification;

  @NonNull
  public final CustomAlertSettingsCircleChecked checkEmail;

  @NonNull
  public final CustomAlertSettingsCircleChecked checkPhone;

  @NonNull
  public final CustomAlertSettingsCircleChecked receiveAlertOnceADay;

  @NonNull
  public final CustomAlertSettingsCircleChecked receiveAlertWhenAvailable;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private FragmentAlertSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButton buttonSaveNotification,
      @NonNull CustomAlertSettingsCircleChecked checkEmail,
      @NonNull CustomAlertSettingsCircleChecked checkPhone,
      @NonNull CustomAlertSettingsCircleChecked receiveAlertOnceADay,
      @NonNull CustomAlertSettingsCircleChecked receiveAlertWhenAvailable) {
    this.rootView = rootView;
    this.buttonSaveNotification = buttonSaveNotification;
    this.checkEmail = checkEmail;
    this.checkPhone = checkPhone;
    this.receiveAlertOnceADay = receiveAlertOnceADay;
    this.receiveAlertWhenAvailable = receiveAlertWhenAvailable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlertSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only; addView below does the attaching and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_alert_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlertSettingsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.buttonSaveNotification;
      CustomButton buttonSaveNotification = ViewBindings.findChildViewById(rootView, id);
      if (buttonSaveNotification == null) {
        break missingId;
      }

      id = R.id.checkEmail;
      CustomAlertSettingsCircleChecked checkEmail = ViewBindings.findChildViewById(rootView, id);
      if (checkEmail == null) {
        break missingId;
      }

      id = R.id.checkPhone;
      CustomAlertSettingsCircleChecked checkPhone = ViewBindings.findChildViewById(rootView, id);
      if (checkPhone == null) {
        break missingId;
      }

      id = R.id.receiveAlertOnceADay;
      CustomAlertSettingsCircleChecked receiveAlertOnceADay = ViewBindings.findChildViewById(rootView, id);
      if (receiveAlertOnceADay == null) {
        break missingId;
      }

      id = R.id.receiveAlertWhenAvailable;
      CustomAlertSettingsCircleChecked receiveAlertWhenAvailable = ViewBindings.findChildViewById(rootView, id);
      if (receiveAlertWhenAvailable == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException here, after all five lookups have succeeded.
      return new FragmentAlertSettingsBinding((LinearLayout) rootView, buttonSaveNotification,
          checkEmail, checkPhone, receiveAlertOnceADay, receiveAlertWhenAvailable);
    }
    // id holds the last ID tried, for example R.id.checkPhone when checkEmail was found but
    // checkPhone was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
