/*
 * Gives the profile fragments their host activity once they are attached.
 */
package com.alvefen.tclapplication.fragment.my_account.my_profile;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alvefen.tclapplication.activity.Account.MyProfile.MyProfileActivity;

/**
 * Base of the profile screens: mActivity is the MyProfileActivity they are attached to.
 */
public class BaseMyProfileFragment extends Fragment {
    protected MyProfileActivity mActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // mActivity is null before onAttach, and it stays null when the host is any other
        // activity.
        if (context instanceof MyProfileActivity) {
            mActivity = (MyProfileActivity) context;
        }
    }
}
