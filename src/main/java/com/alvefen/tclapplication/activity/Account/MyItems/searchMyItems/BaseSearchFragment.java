/*
 * Base for fragments hosted by SearchItemActivity; it gives them their typed host once they are
 * attached.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.searchMyItems;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * A page of the my-items search screen, which it reaches through mActivity.
 */
public abstract class BaseSearchFragment extends Fragment {
    protected SearchItemActivity mActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException for any other host activity. mActivity stays null
        // until onAttach runs.
        mActivity = (SearchItemActivity) context;
    }
}
