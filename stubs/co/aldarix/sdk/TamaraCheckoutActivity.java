// Stand-in for the Tamara checkout SDK's checkout screen (co.aldarix.sdk): shows Tamara's
// checkout page and ends when the page goes to the success, failure or cancel address; back
// cancels.
package co.aldarix.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class TamaraCheckoutActivity extends Activity {

    static final String EXTRA_CHECKOUT_URL = "tamara_checkout_url";
    static final String EXTRA_SUCCESS_URL = "tamara_success_url";
    static final String EXTRA_FAILURE_URL = "tamara_failure_url";
    static final String EXTRA_CANCEL_URL = "tamara_cancel_url";
    static final String EXTRA_STATUS = "tamara_status";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (startsWith(url, EXTRA_SUCCESS_URL)) {
                    finishWith(PaymentResult.STATUS_SUCCESS);
                } else if (startsWith(url, EXTRA_FAILURE_URL)) {
                    finishWith(PaymentResult.STATUS_FAILURE);
                } else if (startsWith(url, EXTRA_CANCEL_URL)) {
                    finishWith(PaymentResult.STATUS_CANCEL);
                } else {
                    return false;
                }
                return true;
            }
        });
        webView.loadUrl(getIntent().getStringExtra(EXTRA_CHECKOUT_URL));
    }

    private boolean startsWith(String url, String extra) {
        String address = getIntent().getStringExtra(extra);
        return address != null && !address.isEmpty() && url.startsWith(address);
    }

    @Override
    public void onBackPressed() {
        finishWith(PaymentResult.STATUS_CANCEL);
    }

    private void finishWith(int status) {
        setResult(Activity.RESULT_OK, new Intent().putExtra(EXTRA_STATUS, status));
        finish();
    }
}
