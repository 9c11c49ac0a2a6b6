/*
 * Caches the host as IqamaActivity in onAttach; with any other host mActivity stays null, and
 * subclasses that use it in onCreateView need an IqamaActivity host.
 */
package com.alvefen.tclapplication.activity.Account.MyProfile.iqama;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Base of the iqama screens: mActivity is the IqamaActivity they are attached to.
 */
public class BaseIqamaFragment extends Fragment {
    protected IqamaActivity mActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof IqamaActivity) {
            mActivity = (IqamaActivity) context;
        }
    }
}
