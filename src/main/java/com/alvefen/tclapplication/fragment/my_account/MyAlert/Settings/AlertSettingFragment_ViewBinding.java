/*
 * Connects the fragment's annotated fields to views in its inflated layout and routes save button
 * clicks to saveNotification. The constructor runs when ButterKnife.bind is called and fails if
 * any id is missing or a view has the wrong type; unbind undoes this and may run only once.
 */
package com.alvefen.tclapplication.fragment.my_account.MyAlert.Settings;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomAlertSettingsCircleChecked;
import com.alvefen.tclapplication.customs.CustomButton;

public class AlertSettingFragment_ViewBinding implements Unbinder {
  private AlertSettingFragment target;

  /**
   * Kept so unbind can remove the click listener from the button.
   */
  private View buttonSaveNotificationView;

  public AlertSettingFragment_ViewBinding(final AlertSettingFragment target, View source) {
    this.target = target;

    View view;
    target.checkPhone = Utils.findRequiredViewAsType(source, R.id.checkPhone, "field 'checkPhone'", CustomAlertSettingsCircleChecked.class);
    target.checkEmail = Utils.findRequiredViewAsType(source, R.id.checkEmail, "field 'checkEmail'", CustomAlertSettingsCircleChecked.class);
    target.receiveAlertWhenAvailable = Utils.findRequiredViewAsType(source, R.id.receiveAlertWhenAvailable, "field 'receiveAlertWhenAvailable'", CustomAlertSettingsCircleChecked.class);
    target.receiveAlertOnceADay = Utils.findRequiredViewAsType(source, R.id.receiveAlertOnceADay, "field 'receiveAlertOnceADay'", CustomAlertSettingsCircleChecked.class);
    view = Utils.findRequiredView(source, R.id.buttonSaveNotification, "field 'buttonSaveNotification' and method 'saveNotification'");
    target.buttonSaveNotification = Utils.castView(view, R.id.buttonSaveNotification, "field 'buttonSaveNotification'", CustomButton.class);
    buttonSaveNotificationView = view;
    // Drops rapid repeat taps, so one tap triggers one save attempt.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveNotification();
      }
    });
  }

  @Override
  public void unbind() {
    AlertSettingFragment target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fragment's view references so it stops holding the views once unbound.
    target.checkPhone = null;
    target.checkEmail = null;
    target.receiveAlertWhenAvailable = null;
    target.receiveAlertOnceADay = null;
    target.buttonSaveNotification = null;

    buttonSaveNotificationView.setOnClickListener(null);
    buttonSaveNotificationView = null;
  }
}
