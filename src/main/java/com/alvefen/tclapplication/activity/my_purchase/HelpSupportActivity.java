/*
 * Builds the help screen at creation time. It adds a tappable row for each support number that
 * Utils returns, and wires two buttons that open AboutUsActivity on a given page. Nothing is
 * reloaded later, so the numbers shown are those known when the screen opened.
 */
package com.alvefen.tclapplication.activity.my_purchase;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.Account.AboutUsActivity;
import com.alvefen.tclapplication.activity.BaseActivity;
import com.alvefen.tclapplication.customs.CustomToolbar;
import com.alvefen.tclapplication.utility.Utils;

import java.util.List;

/**
 * Help with an order: the support phone numbers of the shipping country (a tap dials one), the
 * FAQs and the delivery and returns page.
 */
public class HelpSupportActivity extends BaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_support);
        CustomToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.help_and_support));
        // The toolbar's left action behaves like the system back button.
        toolbar.setOnActionLeftClickListener(this::onBackPressed);

        LinearLayout phones = findViewById(R.id.layoutSupportPhones);
        List<String> numbers = Utils.getSupportCountryPhoneNumber();
        // A null list or an empty one both leave the phone area empty.
        if (numbers != null) {
            for (String number : numbers) {
                TextView row = new TextView(this);
                row.setText(number);
                // Padding values are raw pixels.
                row.setPadding(0, 16, 0, 16);
                // ACTION_DIAL only fills the number into the dialer and needs no call permission;
                // each lambda captures its own loop's number.
                row.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number))));
                phones.addView(row);
            }
        }

        findViewById(R.id.btnFaqs).setOnClickListener(v -> openPage(AboutUsActivity.PAGE_FAQS));
        findViewById(R.id.btnDeliveryReturns).setOnClickListener(v -> openPage(AboutUsActivity.PAGE_DELIVERY_AND_RETURNS));
    }

    /**
     * The page kind travels as an int extra under ABOUT_US_PAGE_TYPE.
     */
    private void openPage(int page) {
        startActivity(new Intent(this, AboutUsActivity.class).putExtra("ABOUT_US_PAGE_TYPE", page));
    }
}
