/*
 * Registration contract; emailPromo is 1 or 0, and the outcome goes to the listener that is passed
 * in.
 */
package com.alvefen.tclapplication.activity.Login;

import android.content.Context;

public interface IRegisterModel {

    void register(Context context, String email, String password,
                  String gender, int emailPromo, String captchaToken,
                  OnRegisterFinishListener onRegisterFinishListener);
}
