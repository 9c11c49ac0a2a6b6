package com.alvefen.tclapplication.fragment;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alvefen.tclapplication.activity.Main.HomeActivity;

/**
 * Base of the home screen's fragments: mActivity is the HomeActivity they are attached to (null
 * when another activity hosts the fragment).
 */
public class HomeBaseFragment extends Fragment {
    protected HomeActivity mActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof HomeActivity) {
            mActivity = (HomeActivity) context;
        }
    }
}
