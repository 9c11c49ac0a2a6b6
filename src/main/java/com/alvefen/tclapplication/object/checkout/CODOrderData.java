/*
 * Wraps the COD captcha settings under the JSON key captcha; getCaptcha returns null when that key
 * is absent.
 */
package com.alvefen.tclapplication.object.checkout;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class CODOrderData implements Serializable {
    @SerializedName("captcha")
    private CODCaptchaData captcha;

    public CODCaptchaData getCaptcha() {
        return captcha;
    }
}
