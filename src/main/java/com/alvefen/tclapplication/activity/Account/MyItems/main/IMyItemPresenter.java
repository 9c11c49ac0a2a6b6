/*
 * Requests run in the background. Counts and the profile come back through IMyItemView, while
 * proceed and sentEvent report nothing back.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.main;

import android.app.Activity;

import com.alvefen.tclapplication.fragment.SellItem.EventCapture;

/**
 * Loads the seller's item counts and profile, and reports sell events.
 */
public interface IMyItemPresenter {
    void getMyItemCount(String token, int userId, boolean showLoading);

    void getMyItemTabCount(String token, String tabName, int userId);

    void getProfile(Activity activity, String token, int userId);

    void proceed(String token);

    void sentEvent(EventCapture eventCapture);
}
