/*
 * The alert settings requests a view can start: a load, or a save that always sends all four
 * switches together.
 */
package com.alvefen.tclapplication.fragment.my_account.MyAlert.Settings;

public interface IAlertSettingPresenter {
    void getNotification(String token, int userId);

    void updateNotification(String token, int userId, boolean receiveOnPhone, boolean receiveOnEmail,
                            boolean whenItemAvailable, boolean onceADay);
}
