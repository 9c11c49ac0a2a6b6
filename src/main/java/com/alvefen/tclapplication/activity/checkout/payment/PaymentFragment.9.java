package com.alvefen.tclapplication.activity.checkout.payment;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.TlcCash.ITlcCashView;
import com.alvefen.tclapplication.activity.address.StateData;
import com.alvefen.tclapplication.activity.checkout.BaseCheckoutFragment;
import com.alvefen.tclapplication.activity.checkout.delivery.BillingAddress;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.common.Constants;
import com.alvefen.tclapplication.customs.CustomCreditCardForm;
import com.alvefen.tclapplication.customs.CustomPaymentCircleChecked;
import com.alvefen.tclapplication.customs.CustomPaymentFee;
import com.alvefen.tclapplication.customs.MesageDialogs.DialogPlus.JsDialogLoading;
import com.alvefen.tclapplication.object.AppSettings;
import com.alvefen.tclapplication.object.checkout.CheckoutAmount;
import com.alvefen.tclapplication.object.checkout.PaymentConfigCC;
import com.alvefen.tclapplication.object.checkout.payfort.Payfort;
import com.alvefen.tclapplication.object.checkout.payfort.RequestPaymentAPI;
import com.alvefen.tclapplication.object.checkout.payfort.RequestSignature;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Payment step of the checkout flow.
 */
public class PaymentFragment extends BaseCheckoutFragment implements IPaymentView
        , PayfortInstallmentFragment.PayforInstallmentListener, ITlcCashView, CustomBillingAddressForm.OnSpinnerFocusListener {
    @BindView(R.id.buyInInstallments)
    CustomPaymentCircleChecked buyInInstallments;
    @BindView(R.id.vatFee)
    CustomPaymentFee vatFee;
    @BindView(R.id.creditCardForm)
    CustomCreditCardForm creditCardForm;
    @BindView(R.id.voucherFee)
    CustomPaymentFee voucherFee;

    private IPaymentPresenter mPaymentPresenter;
    private CheckoutAmount mCheckoutAmount;
    private String voucherCode = "";
    private boolean isCitiBankCheck = false;
    private boolean isRemovedVoucherCode = true;
    private String ipAddress, merchantReference;
    private double vat;

    /**
     * Either requests a signature for the payment (isSignatureRequest) or sends the signed
     * payment request to the PayFort API.
     */
    private void getSecondSignature(boolean useSessionCurrency, String tokenName, String planCode, String issueCode, String signature, boolean isSignatureRequest) {
        try {
            PaymentConfigCC paymentConfigCC = get_payment_configuration_CC_from_session_manager();
            BillingAddress billingAddress = MyApplication.getSessionManager().getBillingAddress();
            RequestSignature requestSignature = new RequestSignature();
            requestSignature.setTokenName(tokenName);
            requestSignature.setOrderDescription("Order for luxury assets");
            if (useSessionCurrency) {
                requestSignature.setCurrency(MyApplication.getSessionManager().getCurrencySettings());
                // The amount is in minor units. The price is rounded to a whole unit first and
                // then multiplied, so 123.45 is sent as "12300".
                requestSignature.setAmount(String.valueOf(Math.round(mCheckoutAmount.getOrderDisplayPrice()) * 100L));

            } else {
                requestSignature.setCurrency("USD");
                // Here the converted price is multiplied before rounding, so cents are kept. A USD
                // value of 33.614 is sent as "3361".
                requestSignature.setAmount(String.valueOf(Math.round(AppSettings.currencyConvertToUSD(mCheckoutAmount.getOrderDisplayPrice()) * 100.0)));
            }
            requestSignature.setReturnUrl(Constants.getReturnURL());
            requestSignature.setCustomerEmail(billingAddress.getEmail());
            requestSignature.setEci("ECOMMERCE");
            // Without installments, the command is AUTHORIZATION with 3DS check set to "NO". With
            // installments, it is PURCHASE and carries the plan and issue codes.
            if (!buyInInstallments.isChecked()){
                requestSignature.setCheck3ds("NO");
                requestSignature.setCommand("AUTHORIZATION");
            }else {
                requestSignature.setPlan_code(planCode);
                requestSignature.setIssue_code(issueCode);
                requestSignature.setInstallment("YES");
                requestSignature.setCommand("PURCHASE");
            }
            requestSignature.setLanguage(getLanguage());
            requestSignature.setCustomerIp(ipAddress);
            requestSignature.setCustomerName(((billingAddress.getFirstName() + " " + billingAddress.getLastName())));
            requestSignature.setMerchantReference(merchantReference);
            // The same request fields are built on both paths. Any field changed in the signature
            // request must also change in the payment request below, so the signed values still
            // match.
            if (isSignatureRequest) {
                // A token name is needed to ask for a signature. With an empty token, the user
                // only sees a toast and no request is sent.
                if (!tokenName.equals("")) {
                    mPaymentPresenter.getSignature(MyApplication.getSessionManager().getToken(), requestSignature, false, useSessionCurrency, 0.0);

                } else {
                    Toast.makeText(getCheckoutActivity(), "None TokenName", Toast.LENGTH_SHORT).show();
                }
            } else {
                RequestPaymentAPI requestPaymentAPI = new RequestPaymentAPI();
                requestPaymentAPI.setTokenName(tokenName);
                requestPaymentAPI.setOrderDescription("Order for luxury assets");
                if (useSessionCurrency) {
                    requestPaymentAPI.setCurrency(MyApplication.getSessionManager().getCurrencySettings());
                    requestPaymentAPI.setAmount(String.valueOf(Math.round(mCheckoutAmount.getOrderDisplayPrice()) * 100L));

                } else {
                    requestPaymentAPI.setCurrency("USD");
                    requestPaymentAPI.setAmount(String.valueOf(Math.round(AppSettings.currencyConvertToUSD(mCheckoutAmount.getOrderDisplayPrice()) * 100.0)));
                }
                requestPaymentAPI.setReturnUrl(Constants.getReturnURL());
                requestPaymentAPI.setCustomerEmail(billingAddress.getEmail());
                requestPaymentAPI.setEci("ECOMMERCE");
                if (!buyInInstallments.isChecked()){
                    requestPaymentAPI.setCheck3ds("NO");
                    requestPaymentAPI.setCommand("AUTHORIZATION");
                }else {
                    requestPaymentAPI.setPlan_code(planCode);
                    requestPaymentAPI.setIssue_code(issueCode);
                    requestPaymentAPI.setInstallments("YES");
                    requestPaymentAPI.setCommand("PURCHASE");
                }
                requestPaymentAPI.setLanguage(getLanguage());
                requestPaymentAPI.setCustomerIp(ipAddress);
                requestPaymentAPI.setCustomerName(((billingAddress.getFirstName() + " " + billingAddress.getLastName())));
                requestPaymentAPI.setMerchantReference(merchantReference);
                // The access code and merchant identifier come from the stored session
                // configuration. If that configuration is empty, they stay unset on the request.
                requestPaymentAPI.setAccessCode(paymentConfigCC.getPayfortAccessCode());
                // This signature was returned for the matching signature request made with
                // isSignatureRequest set to true.
                requestPaymentAPI.setSignature(signature);
                requestPaymentAPI.setMerchantIdentifier(paymentConfigCC.getPayfortMerchantIdentifier());
                mPaymentPresenter.getPayFortInformation(paymentConfigCC.getPayfortPaymentApi(), requestPaymentAPI);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private List<StateData> stateDataList = new ArrayList<>();

    private String getLanguage() {
        // Layout direction 1 selects Arabic. Every other value falls back to English.
        return MyApplication.getSessionManager().getLayoutDirection() == 1 ? "ar" : "en";
    }

    /**
     * This merges every object in the stored JSON array, and a key found in a later object
     * overwrites an earlier one. An empty or unparsable string returns a config with no fields
     * set.
     */
    private PaymentConfigCC get_payment_configuration_CC_from_session_manager() {
        PaymentConfigCC paymentConfigCC = new PaymentConfigCC();
        try {
            String paymentConfigCCStr = MyApplication.getSessionManager().getPaymentConfigCC();
            if (!paymentConfigCCStr.equals("")) {
                JSONArray paymentConfigCCArr = new JSONArray(paymentConfigCCStr);
                for (int i = 0; i < paymentConfigCCArr.length(); i++) {
                    JSONObject jsonObject = paymentConfigCCArr.getJSONObject(i);
                    if (jsonObject.has("payfort_access_code")) {
                        paymentConfigCC.setPayfortAccessCode(jsonObject.getString("payfort_access_code"));
                    }
                    if (jsonObject.has("payfort_merchant_identifier")) {
                        paymentConfigCC.setPayfortMerchantIdentifier(jsonObject.getString("payfort_merchant_identifier"));
                    }
                    if (jsonObject.has("payfort_payment_page")) {
                        paymentConfigCC.setPayfortPaymentPage(jsonObject.getString("payfort_payment_page"));
                    }
                    if (jsonObject.has("payfort_payment_api")) {
                        paymentConfigCC.setPayfortPaymentApi(jsonObject.getString("payfort_payment_api"));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return paymentConfigCC;
    }

    @Override
    public void onValidateVoucherSuccess(int type, double voucherNumber, String voucherCode) {
        try {
            // A null code keeps the voucher code that was applied before.
            if (voucherCode != null) {
                this.voucherCode = voucherCode;
            }
            mCheckoutAmount.setVoucherType(type);
            if (type == 2) {
                isRemovedVoucherCode = false;
                voucherFee.setVisibility(View.VISIBLE);
                mCheckoutAmount.setVoucher(voucherNumber > 0 ? voucherNumber : 0);
                voucherFee.setFeeValue(voucherNumber > 0 ? "(-) " + AppSettings.currencyFormatNoRound(getCheckoutActivity(), (voucherNumber > 0 ? voucherNumber : 0)) : getString(R.string.text_free_shipping));
                updateProductBasedOnTlcCash();
                totalFeeChange();
            } else if (voucherNumber != -1) {
                isRemovedVoucherCode = false;
                voucherFee.setVisibility(View.VISIBLE);
                switch (type) {
                    case 0:
                        mCheckoutAmount.setVoucher(voucherNumber);
                        voucherFee.setFeeValue("(-) " + AppSettings.currencyFormatNoRound(getCheckoutActivity(), voucherNumber));
                        updateProductBasedOnTlcCash();
                        totalFeeChange();
                        break;
                    case 1:
                        if (voucherNumber != 0) {
                            // For a percentage voucher, the discount is a percent of the converted
                            // subtotal, rounded to a whole unit. For example, 10% of 455.00 gives
                            // 46, which is then stored in USD.
                            int discountAmountFromPercent = (int) Math.round(AppSettings.currencyConvert(MyApplication.getSessionManager().isAllowMultiCountry() ? mCheckoutAmount.getSubtotalMultiCountry() : mCheckoutAmount.getDisplayPrice()) * voucherNumber / 100);
                            // voucher is stored in USD
                            mCheckoutAmount.setVoucher(AppSettings.currencyConvertToUSD(discountAmountFromPercent));
                            // This formats the stored USD voucher, not the rounded local amount
                            // computed above.
                            voucherFee.setFeeValue("(-) " + AppSettings.currencyFormat(getCheckoutActivity(), mCheckoutAmount.getVoucher()));
                        } else {
                            // voucher is stored in USD
                            mCheckoutAmount.setVoucher(AppSettings.currencyConvertToUSD(0.0));
                            voucherFee.setFeeValue("(-) " + AppSettings.currencyFormat(getCheckoutActivity(), 0.0));
                        }
                        updateProductBasedOnTlcCash();
                        totalFeeChange();
                        break;
                }
            } else {
                // Both branches clear the voucher. Only the Citi bank branch also marks the code
                // as removed.
                if (!isCitiBankCheck) {
                    mCheckoutAmount.setVoucher(-1);
                    voucherFee.setVisibility(View.GONE);
                    updateProductBasedOnTlcCash();
                    totalFeeChange();
                } else {
                    mCheckoutAmount.setVoucher(-1);
                    updateProductBasedOnTlcCash();
                    totalFeeChange();
                    voucherFee.setVisibility(View.GONE);
                    isRemovedVoucherCode = true;
                }
            }
            // This runs after every voucher outcome, so the available payment methods reflect the
            // new totals.
            changePaymentMethod();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onCountryUSStateListSuccess(List<StateData> stateList) {
        // The list is replaced rather than merged. It feeds the state names for the US billing
        // address.
        this.stateDataList = stateList;
    }

    private List<String> getUSCountryState() {
        List<String> list = new ArrayList<>();
        for (StateData stateData : stateDataList) {
            list.add(stateData.getName());
        }
        return list;
    }

    private void setVAT(double vat) {
        try {
            this.vat = vat;
            // The VAT value is stored even when the row is hidden, so a zero VAT, or VAT switched
            // off in the session, only hides the display.
            if (vat > 0 && MyApplication.getSessionManager().isVATEnable()) {
                vatFee.setVisibility(View.VISIBLE);
                vatFee.setFeeValue(AppSettings.currencyFormatNoRound(getCheckoutActivity(), vat));
            } else {
                vatFee.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    @Override
    public void onGetPayFortSuccess(String payfort) {
        try {
            JSONObject jsonObject = new JSONObject(payfort);
            if (jsonObject.has("status")) {
                switch (jsonObject.getString("status")) {
                    case "02":
                        Log.e("jsonObject", "status 02");
                        // Status "02" leads to checkout only when response_message equals
                        // "success", ignoring case.
                        if (jsonObject.has("response_message") && jsonObject.getString("response_message").toLowerCase().equals("success")) {
                            doCheckout(null, getPayFortObject(payfort), true);
                        } else {
                            Toast.makeText(getCheckoutActivity(), getString(R.string.msg_checkout_fail), Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case "14":
                        // A null result here means the stored payment configuration was empty or
                        // the response could not be read.
                        Payfort payfort1 = getPayFortObject(payfort);
                        if (payfort1 != null) {
                            doCheckout(null, payfort1, true);
                        } else {
                            Toast.makeText(getCheckoutActivity(), getString(R.string.msg_checkout_fail), Toast.LENGTH_SHORT).show();
                        }
                        break;
                    default:
                        // Any other status closes the loading dialog and shows the failure message
                        // inside the card form.
                        JsDialogLoading.cancel();
                        creditCardForm.setErrorMessage(getCheckoutActivity().getString(R.string.msg_checkout_fail));
                        break;
                }
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * This returns null when the stored configuration string is empty, when "fort_id" is missing,
     * or when parsing fails.
     */
    private Payfort getPayFortObject(String payfort) {
        Payfort payfort1 = new Payfort();
        try {
            JSONObject jsonObject = new JSONObject(payfort);
            String paymentConfigCCStr = MyApplication.getSessionManager().getPaymentConfigCC();
            if (!paymentConfigCCStr.equals("")) {
                JSONArray paymentConfigCCArr = new JSONArray(paymentConfigCCStr);
                String payfortAccessCode = "";
                String payfortMerchantIdentifier = "";
                for (int i = 0; i < paymentConfigCCArr.length(); i++) {
                    if (paymentConfigCCArr.getJSONObject(i).has("payfort_access_code")) {
                        payfortAccessCode = paymentConfigCCArr.getJSONObject(i).getString("payfort_access_code");
                    }
                    if (paymentConfigCCArr.getJSONObject(i).has("payfort_merchant_identifier")) {
                        payfortMerchantIdentifier = paymentConfigCCArr.getJSONObject(i).getString("payfort_merchant_identifier");
                    }
                }
                payfort1.setMerchantIdentifier(payfortMerchantIdentifier);
                payfort1.setAccessCode(payfortAccessCode);
                payfort1.setLanguage(getLanguage());
                payfort1.setMerchantReference(merchantReference);
                payfort1.setFortId(jsonObject.getString("fort_id"));
                // The full response is kept as URL-decoded JSON text.
                payfort1.setFullResponse(URLDecoder.decode(jsonObject.toString(), "UTF-8"));
                return payfort1;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onProductsAvailable() {
        // Checkout continues only after the server confirms that the products are still available.
        doBuyNow();
    }

    @Override
    public void onProductsHasSold() {
        Toast.makeText(getCheckoutActivity(), getString(R.string.msg_product_has_sold), Toast.LENGTH_SHORT).show();
    }
}
