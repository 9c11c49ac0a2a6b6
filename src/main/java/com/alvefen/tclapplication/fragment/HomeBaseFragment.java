/*
 * onAttach captures the host only when it is a HomeActivity, and the helpers depend on that or on
 * the session manager. homeButtonClick hands a poster to the activity and does nothing otherwise.
 * setTopToolTip reads the stored tip and shows or hides the block inside the view it is given.
 */
package com.alvefen.tclapplication.fragment;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.Main.HomeActivity;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.object.ShopHomePoster;

/**
 * Base of the home screen's fragments: mActivity is the HomeActivity they are attached to (null
 * when another activity hosts the fragment).
 */
public class HomeBaseFragment extends Fragment {
    protected HomeActivity mActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Other hosts leave mActivity null, so every use must check it, as homeButtonClick does.
        if (context instanceof HomeActivity) {
            mActivity = (HomeActivity) context;
        }
    }

    /** Opens what a banner or collection poster targets, as a deep link of its type would. */
    public void homeButtonClick(ShopHomePoster poster) {
        if (mActivity != null) {
            mActivity.openPoster(poster);
        }
    }

    /**
     * Shows the profile tip the login handed out (ll_tool_tip with tvProfileTip) at the top of a
     * home screen; closing it drops the tip, so it does not come back.
     */
    public void setTopToolTip(View view) {
        // Returns early when the view has no tip block, so any fragment can call this whatever its
        // layout.
        if (view == null || view.findViewById(R.id.ll_tool_tip) == null) {
            return;
        }
        View toolTip = view.findViewById(R.id.ll_tool_tip);
        String tip = MyApplication.getSessionManager().getProfileTooltip();
        // A null or empty tip hides the block rather than showing an empty bubble.
        if (tip == null || tip.isEmpty()) {
            toolTip.setVisibility(View.GONE);
            return;
        }
        ((TextView) view.findViewById(R.id.tvProfileTip)).setText(tip);
        toolTip.setVisibility(View.VISIBLE);
        view.findViewById(R.id.iv_tool_tip_close).setOnClickListener(v -> {
            // Clears the stored tip; if the session hands that value back, later calls take the
            // empty branch and keep the block hidden.
            MyApplication.getSessionManager().setProfileToolTip("");
            toolTip.setVisibility(View.GONE);
        });
    }
}
