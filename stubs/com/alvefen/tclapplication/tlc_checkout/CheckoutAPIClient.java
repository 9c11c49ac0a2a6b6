// Stand-in for the Checkout.com card tokenisation client (the SDK the app carries under
// tlc_checkout). No card data leaves the device and nothing is charged: the card is checked as
// the service would check it (Luhn number, an expiry not passed, a 3 or 4 digit CVV, a public
// key) and a token "tok_..." naming the card's last four digits is answered on the main thread.
package com.alvefen.tclapplication.tlc_checkout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alvefen.tclapplication.tlc_checkout.Request.CardTokenisationRequest;
import com.alvefen.tclapplication.tlc_checkout.Response.CardTokenisationFail;
import com.alvefen.tclapplication.tlc_checkout.Response.CardTokenisationResponse;
import com.alvefen.tclapplication.tlc_checkout.Utils.Environment;
import com.android.volley.VolleyError;

import java.util.Calendar;
import java.util.UUID;

public class CheckoutAPIClient {

    public interface OnTokenGenerated {
        void onTokenGenerated(CardTokenisationResponse response);

        void onError(CardTokenisationFail fail);

        void onNetworkError(VolleyError error);
    }

    private final String publicKey;
    private OnTokenGenerated listener;

    /**
     * Context and environment are ignored here, while the SDK's client uses them to reach the
     * sandbox or live service.
     */
    public CheckoutAPIClient(Context context, String publicKey, Environment environment) {
        this.publicKey = publicKey;
    }

    public void setTokenListener(OnTokenGenerated listener) {
        this.listener = listener;
    }

    /**
     * Unlike the SDK, no request is sent, so onNetworkError is never called; the outcome of the
     * local check is posted to the main thread.
     */
    public void generateToken(CardTokenisationRequest request) {
        String error = check(request);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                listener.onError(new CardTokenisationFail(error));
            } else {
                String number = request.getNumber().replaceAll("\\s", "");
                // A random token made on the device, which no service issued.
                String token = "tok_" + UUID.randomUUID().toString().replace("-", "").substring(0, 20)
                        + "_" + number.substring(number.length() - 4);
                listener.onTokenGenerated(new CardTokenisationResponse(token, request.getName()));
            }
        });
    }

    private String check(CardTokenisationRequest request) {
        if (publicKey == null || !publicKey.startsWith("pk_")) {
            return "request_invalid: public key";
        }
        String number = request.getNumber() == null ? "" : request.getNumber().replaceAll("\\s", "");
        if (!number.matches("\\d{12,19}") || !luhn(number)) {
            return "request_invalid: card_number_invalid";
        }
        try {
            int month = Integer.parseInt(request.getExpiryMonth());
            int year = Integer.parseInt(request.getExpiryYear());
            if (year < 100) {
                year += 2000;
            }
            Calendar now = Calendar.getInstance();
            int current = now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1;
            if (month < 1 || month > 12 || year * 12 + month < current) {
                return "request_invalid: card_expired";
            }
        } catch (NumberFormatException e) {
            return "request_invalid: card_expiry_invalid";
        }
        if (request.getCvv() == null || !request.getCvv().matches("\\d{3,4}")) {
            return "request_invalid: cvv_invalid";
        }
        return null;
    }

    private static boolean luhn(String number) {
        int sum = 0;
        boolean twice = false;
        for (int i = number.length() - 1; i >= 0; i--) {
            int digit = number.charAt(i) - '0';
            if (twice) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            twice = !twice;
        }
        return sum % 10 == 0;
    }
}
