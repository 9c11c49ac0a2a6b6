/*
 * Gives every alert screen fragment a typed reference to its host activity. The reference is set
 * in onAttach.
 */
package com.alvefen.tclapplication.fragment.my_account.MyAlert;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alvefen.tclapplication.activity.Account.AlertMe.MyAlertActivity;

/**
 * Base of the alert screens: keeps the hosting MyAlertActivity as mActivity.
 */
public class BaseMyAlertFragment extends Fragment {

    protected MyAlertActivity mActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to any other activity,
        // and mActivity stays null until attach.
        mActivity = (MyAlertActivity) context;
    }
}
