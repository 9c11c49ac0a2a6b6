/*
 * Loads the installment plan address through the parent's onCreate, which is otherwise unchanged.
 */
package com.alvefen.tclapplication.activity.product_detail.Detail.payAndReserve;

import com.alvefen.tclapplication.common.Constants;

/**
 * The installment plan page (the same frame and views as the pay-and-reserve detail page).
 */
public class PayfortInstallmentActivity extends PayAndReserveDetailActivity {

    @Override
    protected String pageUrl() {
        // Any placeholders in this address are filled the same way as for the parent page.
        return Constants.WebPageUrls.PAYFORT_INSTALLEMENT_PLAN;
    }
}
