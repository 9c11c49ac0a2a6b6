/*
 * Runs the same flow as LoadPayfortActivity, but as a fragment. The WebView loads the HTML from
 * the arguments, and the return-address redirect is parsed by LoadPayfortActivity.resultOf. The
 * extras of that Intent are then read back into a listener call instead of an activity result. The
 * fragment never removes itself; the listener decides what happens next.
 */
package com.alvefen.tclapplication.activity.checkout.payment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alvefen.tclapplication.common.Constants;
import com.alvefen.tclapplication.databinding.FragmentPayfortInstallmentBinding;
import com.alvefen.tclapplication.object.checkout.payfort.Payfort;

/**
 * PayFort's installment payment page inside a screen: posts the signed form ("PAYFORT_HTML") and
 * tells the listener (the parent fragment or the activity) how PayFort answered.
 */
public class PayfortInstallmentFragment extends Fragment {

    public interface PayforInstallmentListener {
        void onInstallmentPayfortCheckoutSuccess(Payfort payfort);

        void onInstallmentPayfortCheckoutFailed(String msg);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentPayfortInstallmentBinding binding = FragmentPayfortInstallmentBinding.inflate(inflater, container, false);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only the return address is intercepted, and the listener is called each time it
                // is seen. Other pages keep loading inside the WebView.
                if (url.startsWith(Constants.getReturnURL())) {
                    answer(LoadPayfortActivity.resultOf(Uri.parse(url)));
                    return true;
                }
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                binding.progress.setVisibility(View.GONE);
            }
        });
        // requireArguments throws if the fragment was created without arguments, so the HTML must
        // be put in the arguments before the view is created.
        binding.webView.loadDataWithBaseURL(null, requireArguments().getString("PAYFORT_HTML"), "text/html", "UTF-8", null);
        return binding.getRoot();
    }

    private void answer(Intent result) {
        // The parent fragment is used when it implements the listener. Otherwise the activity is
        // cast, which throws ClassCastException if it does not implement it either.
        PayforInstallmentListener listener = getParentFragment() instanceof PayforInstallmentListener
                ? (PayforInstallmentListener) getParentFragment() : (PayforInstallmentListener) requireActivity();
        if (result.getBooleanExtra("SUCCESS", false)) {
            // PAYFORT_OBJ is present only when SUCCESS is true, so this cast always gets the
            // Payfort that resultOf stored.
            listener.onInstallmentPayfortCheckoutSuccess((Payfort) result.getSerializableExtra("PAYFORT_OBJ"));
        } else {
            // Never null, because resultOf always puts at least an empty message.
            listener.onInstallmentPayfortCheckoutFailed(result.getStringExtra("PAYFORT_ERROR_MSG"));
        }
    }
}
