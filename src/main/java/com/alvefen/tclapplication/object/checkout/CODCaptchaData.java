/*
 * Holds COD captcha settings as Gson reads them: a captcha flag plus min_order_val and
 * max_order_val bounds. Missing keys leave the flag false and the bounds 0.
 */
package com.alvefen.tclapplication.object.checkout;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class CODCaptchaData implements Serializable {
    @SerializedName("captcha")
    private boolean captcha;
    @SerializedName("min_order_val")
    private double min_order_val;
    @SerializedName("max_order_val")
    private double max_order_val;

    public boolean isCaptcha() {
        return captcha;
    }

    public double getMin_order_val() {
        return min_order_val;
    }

    public double getMax_order_val() {
        return max_order_val;
    }
}
