/*
 * Hosts the profile screens in one frame, with a toolbar whose left action goes back, and picks
 * the first screen from the intent extras. Child fragments reach the host through
 * getCustomToolbar, isIsApprovePayout and replaceFragment. replaceFragment also picks the slide
 * direction from the session's layout direction.
 */
package com.alvefen.tclapplication.activity.Account.MyProfile;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.BaseActivity;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.customs.CustomToolbar;
import com.alvefen.tclapplication.databinding.ActivityProfileBinding;
import com.alvefen.tclapplication.fragment.my_account.my_profile.AddressAndContact.AddressAndContactFragment;
import com.alvefen.tclapplication.fragment.my_account.my_profile.AddressAndContact.Contact.VerifyPhoneFragment;
import com.alvefen.tclapplication.fragment.my_account.my_profile.MyProfileFragment;
import com.alvefen.tclapplication.utility.Utils;

/**
 * Host of the profile screens (activity_profile: the toolbar and frameLayoutMyProfile). It opens
 * on the profile menu; a payout approval ("IS_APPROVE_PAYOUT") that lacks the user's address
 * (APPROVE_PAYOUT_TYPE 333) or phone (111) opens the address and contact screen instead, one
 * whose phone awaits its code (222) opens the code screen for PRIMARY_TELEPHONE_ID, and the
 * screen that completes it gives the caller RESULT_OK.
 */
public class MyProfileActivity extends BaseActivity {

    private ActivityProfileBinding binding;
    private boolean isApprovePayout = false;
    /**
     * True only when a payout approval opens for a missing phone (111). Fragments can change it
     * through setPhoneNumberFocused.
     */
    private boolean isPhoneNumberFocused = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.customToolbar.setOnActionLeftClickListener(new CustomToolbar.OnActionLeftClickListener() {
            @Override
            public void OnToolbarActionLeftClick() {
                Utils.hideKeyBoard(MyProfileActivity.this);
                onBackPressed();
            }
        });

        // Extras missing from the intent read as false and 0, which falls through to the profile
        // menu.
        isApprovePayout = getIntent().getBooleanExtra("IS_APPROVE_PAYOUT", false);
        int approvePayoutType = getIntent().getIntExtra("APPROVE_PAYOUT_TYPE", 0);
        if (savedInstanceState != null) {
            // The fragment manager has restored the shown screen and its back stack.
        } else if (isApprovePayout && (approvePayoutType == 111 || approvePayoutType == 333)) {
            isPhoneNumberFocused = approvePayoutType == 111;
            replaceFragment(new AddressAndContactFragment(), true);
        } else if (isApprovePayout && approvePayoutType == 222) {
            Bundle bundle = new Bundle();
            // The code screen reads the phone id from PHONE_ID_BUNDLE; a missing extra passes
            // null.
            bundle.putString("PHONE_ID_BUNDLE", getIntent().getStringExtra("PRIMARY_TELEPHONE_ID"));
            Fragment fragment = new VerifyPhoneFragment();
            fragment.setArguments(bundle);
            replaceFragment(fragment, true);
        } else {
            // Reached on a plain open, and on an approval with any type other than 111, 222 or
            // 333.
            replaceFragment(new MyProfileFragment(), true);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // binding is null until onCreate inflates it, so an earlier call sets only the window
        // title.
        if (binding != null) {
            binding.customToolbar.setTitle(String.valueOf(title));
        }
    }

    public CustomToolbar getCustomToolbar() {
        return binding.customToolbar;
    }

    public boolean isIsApprovePayout() {
        return isApprovePayout;
    }

    public void setPhoneNumberFocused(boolean phoneNumberFocused) {
        isPhoneNumberFocused = phoneNumberFocused;
    }

    /**
     * Shows the fragment in frameLayoutMyProfile; the first screen (true) is not put on the back
     * stack, the screens opened from it (false) are, so Back returns to it.
     */
    public void replaceFragment(Fragment fragment, boolean isFirst) {
        // A transaction is skipped while the activity is finishing, so no screen is added to a
        // closing host.
        if (isFinishing()) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Layout direction 0 uses one slide set and any other value the mirrored set, so screens
        // enter and leave from opposite sides in the two directions.
        if (MyApplication.getSessionManager().getLayoutDirection() == 0) {
            ft.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right, R.anim.slide_in_right, R.anim.slide_out_left);
        } else {
            ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
        }
        // Each fragment is tagged with its simple class name, so the fragment manager can find the
        // shown screen by that name.
        ft.replace(R.id.frameLayoutMyProfile, fragment, fragment.getClass().getSimpleName());
        if (!isFirst) {
            ft.addToBackStack(null);
        }
        // Allowing state loss lets a transaction asked for after the state is saved still commit,
        // but that change may not be restored.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden before going back so it does not stay over the previous screen.
        Utils.hideKeyBoard(this);
        super.onBackPressed();
    }
}
