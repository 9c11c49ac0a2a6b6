/*
 * Results of the personal info saves. Success carries a message for the user.
 */
package com.alvefen.tclapplication.fragment.my_account.my_profile.PersonalInfo;

import com.alvefen.tclapplication.HandleError.MessageError;

public interface IPersonalInfoView {
    void onSuccess(String message);

    /** type: 1 the personal info, 2 the primary address. */
    void OnFailed(MessageError error, int type);
}
