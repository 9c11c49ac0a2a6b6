/*
 * Shows the alert settings: it inflates its binding, sends the toolbar's left action to back
 * navigation, and on first creation only places an AlertSettingFragment in the frame layout.
 */
package com.alvefen.tclapplication.activity.Account.AlertMe;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alvefen.tclapplication.activity.BaseActivity;
import com.alvefen.tclapplication.databinding.ActivityMyAlertBinding;
import com.alvefen.tclapplication.fragment.my_account.MyAlert.Settings.AlertSettingFragment;

/**
 * My alerts, opened from the account home: hosts the alert settings; its fragments set the
 * toolbar's title.
 */
public class MyAlertActivity extends BaseActivity {

    private ActivityMyAlertBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyAlertBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.customToolbar.setOnActionLeftClickListener(this::onBackPressed);
        // A saved state means the fragment manager is restoring the fragment already in the frame,
        // so replacing it again would throw away that restored one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(binding.frameLayout.getId(), new AlertSettingFragment())
                    .commit();
        }
    }

    /**
     * A String overload of Activity's setTitle, so a call with a String argument reaches the
     * custom toolbar rather than the window title.
     */
    public void setTitle(String title) {
        binding.customToolbar.setTitle(title);
    }
}
