/*
 * Requests the account screen can make; HomeAccountPresenter implements both by delegating to
 * HomeAccountModel.
 */
package com.alvefen.tclapplication.activity.Account;

import android.content.Context;

public interface IHomeAccountPresenter {

    /**
     * Fetches the user's profile and stores it; type is the caller's tag for the request.
     */
    void getProfile(String token, int type, int userId);

    void logout(Context context, String token, String fcmToken);
}
