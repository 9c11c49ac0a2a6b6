/*
 * The contract for saving the personal info (Profile) and the primary address (PrimaryAddressVo)
 * from that screen.
 */
package com.alvefen.tclapplication.fragment.my_account.my_profile.PersonalInfo;

import android.content.Context;

public interface IPersonalInfoPresenter {
    void updateUserInformation(Context context, Profile profile);

    void updateUserPrimaryAddress(Context context, PrimaryAddressVo primaryAddressVo);
}
