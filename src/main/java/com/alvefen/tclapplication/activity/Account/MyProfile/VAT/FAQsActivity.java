/*
 * Inflates activity_faqs and sets up only its toolbar title and back action; nothing else is bound
 * or loaded.
 */
package com.alvefen.tclapplication.activity.Account.MyProfile.VAT;

import android.os.Bundle;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.BaseActivity;
import com.alvefen.tclapplication.customs.CustomToolbar;

/**
 * The VAT questions screen (activity_faqs) the VAT sections link to: its toolbar with the title
 * and the way back. No questions came with the app to list in it.
 */
public class FAQsActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faqs);
        CustomToolbar toolbar = findViewById(R.id.custom_toolbar);
        toolbar.setTitle(getString(R.string.title_faqs));
        // The left toolbar action runs onBackPressed, so it closes this screen the same way the
        // system back does, returning to the screen that started it.
        toolbar.setOnActionLeftClickListener(this::onBackPressed);
    }
}
