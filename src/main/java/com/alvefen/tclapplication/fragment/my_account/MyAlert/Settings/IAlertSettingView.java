/*
 * The request type is carried back with both answers, so one view can tell a loaded result from a
 * saved one.
 */
package com.alvefen.tclapplication.fragment.my_account.MyAlert.Settings;

import com.alvefen.tclapplication.HandleError.MessageError;

/**
 * Answers to the alert settings calls; type is AlertSettingFragment's GET_ or
 * UPDATE_NOTIFICATION_TYPE and result the settings object as JSON text.
 */
public interface IAlertSettingView {
    void onSuccess(String result, int type);

    void onFailed(MessageError error, int type);
}
