/*
 * Filled by Gson from the "data" object of the answer, using the keys given in @SerializedName;
 * fields the answer doesn't set keep their defaults.
 */
package com.alvefen.tclapplication.activity.Account.TlcCashHistory.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of the TLC cash history (storecredit/cashhistory): the transactions, the balance split
 * into cash from refunds and promotional cash, the cash expiring soonest and the page numbers.
 */
public class TlcCashHistoryVo {
    /**
     * Starts as an empty list, so when the answer lacks this key a page adds nothing instead of
     * handing out null.
     */
    @SerializedName("transaction_history")
    private List<TlcCashTransactionHistoryVo> transactionHistory = new ArrayList<>();
    /**
     * Null when the answer has no such object.
     */
    @SerializedName("total_cash")
    private TotalCash totalCash;
    @SerializedName("expiry_soon")
    private ExpirySoon expirySoon;
    @SerializedName("_meta")
    private PageMeta pageMeta;

    public List<TlcCashTransactionHistoryVo> getTransactionHistory() {
        return transactionHistory;
    }

    public TotalCash getTotalCash() {
        return totalCash;
    }

    public ExpirySoon getExpirySoon() {
        return expirySoon;
    }

    public PageMeta getPageMeta() {
        return pageMeta;
    }

    /**
     * Both parts are text; the detail fragment parses them with Double.parseDouble and adds them
     * together.
     */
    public static class TotalCash {
        @SerializedName("my_cash")
        private String myCash;
        @SerializedName("promo_cash")
        private String promoCash;

        public String getMyCash() {
            return myCash;
        }

        public String getPromoCash() {
            return promoCash;
        }
    }

    public static class ExpirySoon {
        @SerializedName("amount")
        private String amount;
        @SerializedName("date")
        private String date;

        public String getAmount() {
            return amount;
        }

        public String getDate() {
            return date;
        }
    }

    /**
     * Both ints are 0 when absent. The detail fragment copies them into the activity's currentPage
     * and totalPage, which decide whether another page is requested.
     */
    public static class PageMeta {
        @SerializedName("currentPage")
        private int currentPage;
        @SerializedName("pageCount")
        private int pageCount;

        public int getCurrentPage() {
            return currentPage;
        }

        public int getPageCount() {
            return pageCount;
        }
    }
}
