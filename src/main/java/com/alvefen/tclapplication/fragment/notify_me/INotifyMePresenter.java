/*
 * Starts a notify-me request and reports the outcome to an INotifyMeView.
 */
package com.alvefen.tclapplication.fragment.notify_me;

public interface INotifyMePresenter {
    void onNotifyMe(int userId, String token, NotifyMeRequest request);
}
