/*
 * Shows a single gift-card payment option and, on submit, returns it to the host activity as a
 * fixed result before finishing it. The view is inflated once and cached in a field, so later
 * onCreateView calls return the same view, and onDestroyView detaches it from its old parent so it
 * can be attached again. Each resume re-reads the logged user's stored payment details as JSON. It
 * marks the first verified, enabled default entry as selected and enables submit, or hides submit
 * when the list is empty.
 */
package com.alvefen.tclapplication.activity.Account.MyProfile.Payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.customs.CustomButton;
import com.alvefen.tclapplication.customs.CustomCircleDeliveryChecked;
import com.alvefen.tclapplication.fragment.my_account.my_profile.PersonalPayment.Object.PaymentInfo;
import com.alvefen.tclapplication.marketing.GtmUtils;
import com.alvefen.tclapplication.utility.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SelectMAFGiftCardPaymentMethodFragment extends BasePaymentFragment {

    public static final int DELETE_PAYMENT_METHOD = 103;
    @BindView(R.id.buttonSubmit)
    CustomButton buttonSubmit;
    @BindView(R.id.iconChecked)
    CustomCircleDeliveryChecked iconChecked;

    private PaymentInfo mPaymentInfo;
    private View view;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Only the first call binds views and sets the title, button visibility, session flag and
        // checked icon; later calls return the cached view untouched.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_payment_maf_gift_card, container, false);
            ButterKnife.bind(this, view);

            mActivity.getCustomToolbar().setTitle(getString(R.string.select_payment_title));
            buttonSubmit.setVisibility(View.VISIBLE);
            MyApplication.getSessionManager().setShowedVatRegister(false);

            iconChecked.setChecked(true);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, not only at creation, so the selection follows the payment details
        // stored at that moment.
        checkCurrentPaymentInfo();
    }
    private void checkCurrentPaymentInfo() {
        List<PaymentInfo> paymentInfo = getPaymentInfo();
        if (paymentInfo != null && paymentInfo.size() > 0) {
            // only the first verified, enabled default payment gets selected
            boolean defaultChecked = false;
            for (final PaymentInfo p : paymentInfo) {
                if (p.getPaymentMethod() != null) {
                    boolean isSelected = false;
                    // Example: verified "1", isDefault "1" and disable_payment_request null or
                    // "FALSE" qualifies; verified "0" or a disable value of "true" does not.
                    if (p.getVerified() != null && p.getVerified().equals("1") &&
                            p.getIsDefault() != null && p.getIsDefault().equals("1") &&
                            (p.getDisable_payment_request() == null || p.getDisable_payment_request().equalsIgnoreCase("false"))
                    ) {
                        isSelected = true;
                    }
                    // With two qualifying defaults only the first is marked and kept in
                    // mPaymentInfo, while every entry that has a payment method still gets
                    // setMethod.
                    if(defaultChecked == false && isSelected == true) {
                        p.setSelected(isSelected);
                        buttonSubmit.setEnable(true);
                        defaultChecked = true;
                        mPaymentInfo = p;
                    }
                    p.setMethod(p.getPaymentMethod());
                }
            }
        } else {
            // Visibility is set to visible only at first inflation, so once hidden here the button
            // stays hidden on this cached view.
            buttonSubmit.setVisibility(View.GONE);
        }
    }

    private List<PaymentInfo> getPaymentInfo() {
        String paymentInfo = MyApplication.getUserStorage().getLoggedUser().getPaymentDetails();
        // An empty details string skips parsing and yields an empty list.
        if (!paymentInfo.equals("")) {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // PaymentInfo objects instead of untyped maps.
            Type type = new TypeToken<List<PaymentInfo>>() {
            }.getType();
            return Utils.getGsonManager().fromJson(paymentInfo, type);
        }
        return new ArrayList<>();
    }
    @OnClick(R.id.buttonSubmit)
    public void submitDefaultPaymentMethod() {
        // The extras are constant strings and do not depend on mPaymentInfo; the cheque-delivery
        // extra is always empty.
        Intent returnedIntent = new Intent();
        returnedIntent.putExtra("REQUEST_PAYMENT_ID", "MAF Gift Card");
        returnedIntent.putExtra("REQUEST_PAYMENT_METHOD", "MAF");
        returnedIntent.putExtra("REQUEST_PAYMENT_CHEQUE_DELIVERY", "");
        mActivity.setResult(Activity.RESULT_OK, returnedIntent);
        mActivity.finish();
    }

    @Override
    public void onStart() {
        super.onStart();
        GtmUtils.openScreenEvent(mActivity, "Payment Info");
    }

    @Override
    public void onDestroyView() {
        try {
            // Removing the cached view from its previous container lets the next onCreateView
            // return it without Android rejecting a child that already has a parent.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null)
                parent.removeView(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }

}
