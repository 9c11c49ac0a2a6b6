/*
 * Builds its screen in code: after inflating the layout it appends a title, the formatted total,
 * three description lines and a buy button to the layout's root, in that order.
 */
package com.alvefen.tclapplication.activity.product_detail;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.BaseActivity;
import com.alvefen.tclapplication.object.AppSettings;

/**
 * How buying in installments works, for the product whose total (PRODUCT_TOTAL_AMOUNT) the
 * product screen passes. Choosing to buy in installments returns RESULT_OK, on which the product
 * screen adds the item to the cart as an installment purchase; going back returns nothing.
 */
public class BuyInInstallmentActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_in_installment);
        // The layout's first child must be a LinearLayout or this cast throws; the views added
        // below go after whatever the layout already holds.
        LinearLayout root = (LinearLayout) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);

        // A missing extra gives a total of 0, which is still formatted and shown.
        double total = getIntent().getDoubleExtra("PRODUCT_TOTAL_AMOUNT", 0);
        addText(root, getString(R.string.label_buy_in_installment));
        addText(root, AppSettings.currencyFormatRoundOff(this, total));
        addText(root, getString(R.string.description_buy_in_installment_1));
        addText(root, getString(R.string.description_buy_in_installment_2));
        addText(root, getString(R.string.description_buy_in_installment_3));

        Button buy = new Button(this);
        buy.setId(R.id.button_buy_now);
        buy.setText(getString(R.string.button_buy_installment));
        buy.setOnClickListener(v -> {
            // The result is set before finish so the caller receives it; leaving any other way
            // keeps the default RESULT_CANCELED.
            setResult(Activity.RESULT_OK);
            finish();
        });
        root.addView(buy);
    }

    /**
     * Appends one plain TextView, with default styling, to the end of root.
     */
    private void addText(LinearLayout root, String text) {
        TextView textView = new TextView(this);
        textView.setText(text);
        root.addView(textView);
    }
}
