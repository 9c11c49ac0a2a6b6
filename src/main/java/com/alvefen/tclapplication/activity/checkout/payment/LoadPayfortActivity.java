/*
 * Hosts PayFort's form in a WebView and turns PayFort's redirect into an activity result. onCreate
 * loads the HTML passed by the caller. The WebView client watches every navigation; the first one
 * aimed at the app's return address is intercepted, parsed by resultOf and ends the activity.
 * resultOf is static, so PayfortInstallmentFragment reuses the same parsing and the same extras.
 */
package com.alvefen.tclapplication.activity.checkout.payment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.BaseActivity;
import com.alvefen.tclapplication.common.Constants;
import com.alvefen.tclapplication.databinding.ActivityInstallmentPayfortBinding;
import com.alvefen.tclapplication.object.checkout.payfort.Payfort;

import org.json.JSONObject;

/**
 * PayFort's payment page: posts the signed form ("PAYFORT_HTML") and waits for PayFort to send
 * the user back to the return address. Its answer comes back as the result: "SUCCESS" with the
 * payment ("PAYFORT_OBJ") when PayFort accepted it (status 02 or 14), else "PAYFORT_ERROR_MSG".
 * Back cancels.
 */
public class LoadPayfortActivity extends BaseActivity {

    private ActivityInstallmentPayfortBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInstallmentPayfortBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbarTitle.setText(getString(R.string.payment));
        binding.toolbarActionLeft.setOnClickListener(v -> onBackPressed());

        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only the return address is caught. Every other navigation, including PayFort's
                // own pages, loads normally because false is returned.
                if (url.startsWith(Constants.getReturnURL())) {
                    finishWith(Uri.parse(url));
                    return true;
                }
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The progress view is hidden after any page finishes, not only the first one.
                binding.progress.setVisibility(View.GONE);
            }
        });
        // The HTML comes as a string extra and is loaded with no base URL, so only absolute
        // addresses inside it resolve.
        binding.webView.loadDataWithBaseURL(null, getIntent().getStringExtra("PAYFORT_HTML"), "text/html", "UTF-8", null);
    }

    private void finishWith(Uri answer) {
        // RESULT_OK is returned for a refused payment as well; the SUCCESS extra is what tells the
        // two apart.
        setResult(RESULT_OK, resultOf(answer));
        finish();
    }

    /** The result for PayFort's answer (the return address's query). */
    static Intent resultOf(Uri answer) {
        // A payment counts as accepted only when the status is one of the two codes and fort_id is
        // present. For example, status 14 without fort_id counts as refused and carries
        // response_message instead.
        Intent result = new Intent();
        String status = answer.getQueryParameter("status");
        String fortId = answer.getQueryParameter("fort_id");
        if (("02".equals(status) || "14".equals(status)) && fortId != null) {
            // Every query parameter goes into the JSON copy whatever its name. A name repeated in
            // the query keeps only its first value, since getQueryParameter returns the first one.
            JSONObject full = new JSONObject();
            try {
                for (String name : answer.getQueryParameterNames()) {
                    full.put(name, answer.getQueryParameter(name));
                }
            } catch (Exception e) {
                // A failure here is only logged; the payment still counts as accepted with
                // whatever fields were gathered.
                e.printStackTrace();
            }
            Payfort payfort = new Payfort();
            payfort.setMerchantIdentifier(answer.getQueryParameter("merchant_identifier"));
            payfort.setAccessCode(answer.getQueryParameter("access_code"));
            payfort.setLanguage(answer.getQueryParameter("language"));
            payfort.setMerchantReference(answer.getQueryParameter("merchant_reference"));
            payfort.setFortId(fortId);
            payfort.setFullResponse(full.toString());
            result.putExtra("SUCCESS", true);
            result.putExtra("PAYFORT_OBJ", payfort);
        } else {
            String message = answer.getQueryParameter("response_message");
            result.putExtra("SUCCESS", false);
            // The message is never null: an absent response_message becomes an empty string.
            result.putExtra("PAYFORT_ERROR_MSG", message != null ? message : "");
        }
        return result;
    }
}
