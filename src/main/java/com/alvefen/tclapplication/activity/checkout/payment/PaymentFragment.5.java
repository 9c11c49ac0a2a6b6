package com.alvefen.tclapplication.activity.checkout.payment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.safetynet.SafetyNet;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.TlcCash.ITlcCashView;
import com.alvefen.tclapplication.activity.checkout.BaseCheckoutFragment;
import com.alvefen.tclapplication.activity.checkout.checkoutObjects.DeliveryObject;
import com.alvefen.tclapplication.activity.voucher.AppliedVoucher;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.customs.CustomCreditCardForm;
import com.alvefen.tclapplication.customs.CustomPaymentCircleChecked;
import com.alvefen.tclapplication.object.AppSettings;
import com.alvefen.tclapplication.object.checkout.CODCaptchaData;
import com.alvefen.tclapplication.object.checkout.CODOrderData;
import com.alvefen.tclapplication.object.checkout.CheckoutAmount;
import com.alvefen.tclapplication.object.checkout.ValidDeliveryMethod;
import com.alvefen.tclapplication.utility.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Checkout payment step: keeps exactly one payment option checked, tracks the chosen
 * paymentMethod, and re-requests the shipping fee whenever the payment or delivery choice changes.
 */
public class PaymentFragment extends BaseCheckoutFragment implements IPaymentView, PayfortInstallmentFragment.PayforInstallmentListener, ITlcCashView, CustomBillingAddressForm.OnSpinnerFocusListener {

    @BindView(R.id.bankTransfer)
    CustomPaymentCircleChecked bankTransfer;
    @BindView(R.id.button_buyNow)
    Button btnBuyNow;
    @BindView(R.id.buyInInstallments)
    CustomPaymentCircleChecked buyInInstallments;
    @BindView(R.id.cashOnDelivery)
    CustomPaymentCircleChecked cashOnDelivery;
    @BindView(R.id.clTamaraPayment)
    ConstraintLayout clTamaraPayment;
    @BindView(R.id.creditCard)
    CustomPaymentCircleChecked creditCard;
    @BindView(R.id.creditCardForm)
    CustomCreditCardForm creditCardForm;
    @BindView(R.id.creditCardPaytabs)
    CustomPaymentCircleChecked creditCardPaytabs;
    @BindView(R.id.payPal)
    CustomPaymentCircleChecked paypal;
    @BindView(R.id.tamara)
    CustomPaymentCircleChecked tamara;
    @BindView(R.id.tamara_30_days)
    CustomPaymentCircleChecked tamara_30_days;
    @BindView(R.id.tv_tamara_secure_transaction)
    TextView tv_tamara_secure_transaction;
    @BindView(R.id.tv_tamara_secure_transaction_30_days)
    TextView tv_tamara_secure_transaction_30_days;

    private DeliveryObject mDeliveryObject;

    private CheckoutAmount mCheckoutAmount;

    private IPaymentPresenter mPaymentPresenter;

    private ValidDeliveryMethod validDeliveryMethod;

    /**
     * Empty until setCreditCardClick copies the gateway from validDeliveryMethod; any value other
     * than "paytabs" selects the in-app card form.
     */
    private String availableGateway = "";
    private AppliedVoucher mAppliedVoucher = null;
    /**
     * Defaults to the card method so that the first changePaymentMethod call, made when the card
     * option is preselected, already sends a method.
     */
    private String paymentMethod = "credit_cart";
    private String deliveryMethod = "delivery";
    private String voucherCode = "";
    private boolean isCreditCardFormShowing = false;
    private String captchaToken = "";
    /**
     * Set only once processCOD runs, meaning cash on delivery passed or did not need the captcha
     * step.
     */
    private boolean isRecaptchaDone = false;

    private void setCashOnDelivery() {
        try {

            cashOnDelivery.setOnCircleClickListener(new CustomPaymentCircleChecked.OnCircleClickListener() {
                @Override
                public void onClick(boolean isUnCheckPosibility) {
                    super.onClick(isUnCheckPosibility);
                    // Every tap on cash on delivery resets the captcha state and disables Buy Now,
                    // so a token from an earlier attempt is never reused.
                    isRecaptchaDone = false;
                    captchaToken = "";
                    btnBuyNow.setEnabled(false);
                    if (isUnCheckPosibility) {
                        // The option is unchecked here and checked again only inside processCOD,
                        // so it never shows as selected while the captcha is still pending.
                        cashOnDelivery.unChecked();

                        // With no validDeliveryMethod nothing proceeds: the option stays unchecked
                        // and Buy Now stays disabled.
                        if (validDeliveryMethod!=null){
                            CODOrderData codOrderData = validDeliveryMethod.getGateway_properties().getCod();

                            if (codOrderData!=null){
                                CODCaptchaData captchaData = codOrderData.getCaptcha();

                                if (captchaData!=null && captchaData.isCaptcha()){
                                    // Both bounds are converted into the display currency so they
                                    // can be compared with the payable amount, and both ends of
                                    // the range count as inside it.
                                    double minVal=  AppSettings.currencyConvert(captchaData.getMin_order_val());
                                    double maxVal=  AppSettings.currencyConvert(captchaData.getMax_order_val());
                                    double amount = mCheckoutAmount.getPayableAmount();

                                    // Captcha is only required when the payable amount is within the configured range
                                    if (amount>=minVal && amount<= maxVal){
                                        captchaProcess();
                                    }else {
                                        processCOD();
                                    }
                                }else {
                                    processCOD();
                                }
                            }else{
                                processCOD();
                            }
                        }
                    } else {
                        // A tap that unselects the option clears every option rather than only
                        // this one.
                        unFocusAll();
                    }
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns the first "recaptcha_site_key" found in the stored payment config array. If the
     * config is empty, unparsable or has no such key, the placeholder default is returned.
     */
    private String getSiteKey() {
        String recaptcha_site_key = "YOUR_RECAPTCHA_SITE_KEY";

        try {
            String paymentConfigCC = MyApplication.getSessionManager().getPaymentConfigCC();

            if (!paymentConfigCC.equals("")) {
                JSONArray paymentCC = new JSONArray(paymentConfigCC);

                if (paymentCC.length() > 0) {
                    for (int i = 0; i < paymentCC.length(); i++) {
                        JSONObject object = paymentCC.getJSONObject(i);
                        if (object.has("recaptcha_site_key")) {
                            recaptcha_site_key = object.getString("recaptcha_site_key");
                            break;
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return recaptcha_site_key;
    }

    /**
     * Runs the SafetyNet reCAPTCHA check with the configured site key. Only a non-empty token
     * moves on to processCOD; on an empty token or a failure, cash on delivery stays unselected
     * and Buy Now stays disabled.
     */
    private void captchaProcess() {
        SafetyNet.getClient(requireContext()).verifyWithRecaptcha(getSiteKey())
                .addOnSuccessListener(requireActivity(), response -> {
                    if (!response.getTokenResult().isEmpty()) {
                        captchaToken = response.getTokenResult();
                        processCOD();
                    }
                })
                .addOnFailureListener(requireActivity(), e -> {
                    captchaToken = "";
                    if (e instanceof ApiException) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Finalises the cash on delivery choice: enables Buy Now, makes it the only checked option,
     * hides the card form and sets the cash method for the delivery type.
     */
    private void processCOD(){
        isRecaptchaDone = true;
        btnBuyNow.setEnabled(true);
        uncheckAllPaymentGateway();
        cashOnDelivery.setChecked();
        if (isCreditCardFormShowing) {
            Utils.collapse(creditCardForm);
            isCreditCardFormShowing = false;
        }

        // Delivery type 1 maps to paying at the location. Any other type means paying on delivery,
        // which is a different split from changePaymentMethod's 0 test.
        if (mDeliveryObject.getDeliveryType() == 1){
            paymentMethod = "cash_on_location";
        }else {
            paymentMethod = "cash_on_delivery";
        }

        // The "CITIBANK" voucher goes to onChangeVoucherClick before the fee is recalculated for
        // cash payment.
        if(voucherCode.equals("CITIBANK")) {
            onChangeVoucherClick();
        }
        changePaymentMethod();
    }

    /**
     * Wires the card option for the active gateway and preselects it. The "paytabs" gateway uses
     * its own option with no inline form; the other gateway expands the in-app card form.
     */
    private void setCreditCardClick() {
        try {

            // If getArguments() is null, the gateway stays as it was, which is empty on first use,
            // and the inline card form path is taken.
            if (getArguments() != null && validDeliveryMethod.getGateway() != null) {
                availableGateway = validDeliveryMethod.getGateway();
            }

            if (availableGateway.equalsIgnoreCase("paytabs")) {
                creditCardPaytabs.setOnCircleClickListener(new CustomPaymentCircleChecked.OnCircleClickListener() {
                    @Override
                    public void onClick(boolean isUnCheckPosibility) {
                        super.onClick(isUnCheckPosibility);
                        if (isUnCheckPosibility) {
                            btnBuyNow.setEnabled(true);
                            uncheckAllPaymentGateway();
                            creditCardPaytabs.setChecked();
                            isCreditCardFormShowing = false;

                            paymentMethod = "credit_cart";
                            changePaymentMethod();
                        } else {
                            isCreditCardFormShowing = false;
                            unFocusAll();
                        }

                    }
                });
                // Preselects the card option straight away, so the screen opens with a method
                // chosen and its fee requested.
                btnBuyNow.setEnabled(true);
                creditCardPaytabs.setChecked();
                isCreditCardFormShowing = false;
                paymentMethod = "credit_cart";
                changePaymentMethod();
            } else {
                creditCard.setOnCircleClickListener(new CustomPaymentCircleChecked.OnCircleClickListener() {
                    @Override
                    public void onClick(boolean isUnCheckPosibility) {
                        super.onClick(isUnCheckPosibility);
                        if (isUnCheckPosibility) {
                            btnBuyNow.setEnabled(true);
                            uncheckAllPaymentGateway();
                            creditCard.setChecked();
                            Utils.expand(creditCardForm);
                            isCreditCardFormShowing = true;

                            paymentMethod = "credit_cart";
                            changePaymentMethod();
                        } else {
                            Utils.collapse(creditCardForm);
                            isCreditCardFormShowing = false;
                            unFocusAll();
                        }

                    }
                });
                btnBuyNow.setEnabled(true);
                creditCard.setChecked();
                Utils.expand(creditCardForm);
                isCreditCardFormShowing = true;
                paymentMethod = "credit_cart";
                changePaymentMethod();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unchecks every option before one is checked, then hides the Tamara panels, because every
     * option was just unchecked.
     */
    private void uncheckAllPaymentGateway() {
        try {
            creditCardPaytabs.unChecked();
            buyInInstallments.unChecked();
            paypal.unChecked();
            bankTransfer.unChecked();
            tamara.unChecked();
            tamara_30_days.unChecked();
            cashOnDelivery.unChecked();
            creditCard.unChecked();
            if (!tamara.isChecked()) {
                clTamaraPayment.setVisibility(View.GONE);
                tv_tamara_secure_transaction.setVisibility(View.GONE);
            }
            if (!tamara_30_days.isChecked()) {
                tv_tamara_secure_transaction_30_days.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as uncheckAllPaymentGateway but also clears the card form's error state. It is used
     * when the user unselects the current option.
     */
    private void unFocusAll() {
        try {
            paypal.unChecked();
            buyInInstallments.unChecked();
            creditCard.unChecked();
            bankTransfer.unChecked();
            tamara.unChecked();
            tamara_30_days.unChecked();
            cashOnDelivery.unChecked();
            creditCardPaytabs.unChecked();

            creditCardForm.setCheckErrorEditText(false);

            if (clTamaraPayment.getVisibility() == View.VISIBLE) {
                clTamaraPayment.setVisibility(View.GONE);
            }

            if (tv_tamara_secure_transaction.getVisibility() == View.VISIBLE) {
                tv_tamara_secure_transaction.setVisibility(View.GONE);
            }

            if (tv_tamara_secure_transaction_30_days.getVisibility() == View.VISIBLE) {
                tv_tamara_secure_transaction_30_days.setVisibility(View.GONE);
            }



        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the current selection to the presenter to recompute the shipping fee, then logs the
     * analytics event.
     */
    private void changePaymentMethod() {
        try {
            final String token = MyApplication.getSessionManager().getToken();

            // Delivery type 0 is home delivery. Every other type is sent as pick_up.
            if (mDeliveryObject.getDeliveryType() == 0) {
                deliveryMethod = "delivery";
            } else {
                deliveryMethod = "pick_up";
            }


            // An order id is sent only when the checkout did not start from the cart. An empty
            // string stands for a cart checkout.
            mPaymentPresenter.getShippingFee(token, !mDeliveryObject.isFromCart() ? String.valueOf(mDeliveryObject.getInstallmentCheckout().getOrderId()) : "",
                    getCheckoutActivity().convertProductIdsToArrayString(mDeliveryObject.getProductIds()), mDeliveryObject.getCountryId(),
                    paymentMethod, deliveryMethod, voucherCode, mAppliedVoucher !=null?Double.parseDouble(mAppliedVoucher.getValue()):0.0);

            cleverTapCheckoutEvent();


        }catch (NumberFormatException n){
            n.printStackTrace();
        }
    }


}
