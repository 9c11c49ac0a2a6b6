/*
 * Read by Gson from each entry of transaction_history and only read back through its getters. The
 * date and expiry are text handed to Utils.getFormattedDate, and the amount is parsed with
 * Double.parseDouble when a row is bound. A null or empty tnc hides the terms link.
 */
package com.alvefen.tclapplication.activity.Account.TlcCashHistory.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One TLC cash transaction of the history: what it was, its signed amount (negative when cash was
 * spent), when it happened and when the credited cash expires (seconds, as text), and its terms.
 */
public class TlcCashTransactionHistoryVo {
    @SerializedName("title")
    private String title;
    @SerializedName("detail")
    private String detail;
    @SerializedName("amount")
    private String amount;
    @SerializedName("date")
    private String date;
    @SerializedName("expiry_date")
    private String expiryDate;
    @SerializedName("tnc")
    private List<String> tnc;

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }

    public String getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public List<String> getTnc() {
        return tnc;
    }
}
