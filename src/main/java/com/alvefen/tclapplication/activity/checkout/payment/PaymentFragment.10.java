package com.alvefen.tclapplication.activity.checkout.payment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import com.google.gson.reflect.TypeToken;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.TlcCash.ITlcCashView;
import com.alvefen.tclapplication.activity.cart.CartActivity;
import com.alvefen.tclapplication.activity.checkout.BaseCheckoutFragment;
import com.alvefen.tclapplication.activity.checkout.checkoutObjects.DeliveryObject;
import com.alvefen.tclapplication.activity.checkout.checkoutObjects.ProductCheckout;
import com.alvefen.tclapplication.activity.checkout.confirmation.ConfirmationActivity;
import com.alvefen.tclapplication.activity.checkout.confirmation.SummaryOrderConfirmationObject;
import com.alvefen.tclapplication.activity.my_purchase.Response.Completed.CompletedOrder;
import com.alvefen.tclapplication.activity.my_purchase.fragment.OrderDetail.OrderDetailsActivity;
import com.alvefen.tclapplication.activity.voucher.AppliedVoucher;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.common.Constants;
import com.alvefen.tclapplication.customs.CustomCreditCardForm;
import com.alvefen.tclapplication.customs.CustomPaymentCircleChecked;
import com.alvefen.tclapplication.customs.CustomPaymentFee;
import com.alvefen.tclapplication.customs.MesageDialogs.DialogPlus.JsDialogLoading;
import com.alvefen.tclapplication.fragment.my_account.my_profile.AddressAndContact.Contact.object.Telephone;
import com.alvefen.tclapplication.marketing.AdjustUtils;
import com.alvefen.tclapplication.marketing.FirebaseAnalyticsUtils;
import com.alvefen.tclapplication.marketing.GtmUtils;
import com.alvefen.tclapplication.object.AppSettings;
import com.alvefen.tclapplication.object.checkout.CheckoutAmount;
import com.alvefen.tclapplication.object.checkout.PaymentConfigCC;
import com.alvefen.tclapplication.utility.Utils;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public class PaymentFragment extends BaseCheckoutFragment implements IPaymentView, PayfortInstallmentFragment.PayforInstallmentListener, ITlcCashView, CustomBillingAddressForm.OnSpinnerFocusListener {

    @BindView(R.id.subtotalFee)
    CustomPaymentFee customSubtotalFee;
    @BindView(R.id.shippingFee)
    CustomPaymentFee customShippingFee;
    @BindView(R.id.codFee)
    CustomPaymentFee customCodFee;
    @BindView(R.id.dutiesFee)
    CustomPaymentFee customDutiesFee;
    @BindView(R.id.installmentPayment)
    CustomPaymentFee customInstallmentPaymentFee;
    @BindView(R.id.vatFee)
    CustomPaymentFee vatFee;
    @BindView(R.id.installmentPaymentMade)
    CustomPaymentFee installmentPaymentMade;
    @BindView(R.id.totalPandR)
    CustomPaymentFee totalPandR;
    @BindView(R.id.extensionFee)
    CustomPaymentFee extensionFee;
    @BindView(R.id.reduction)
    CustomPaymentFee reduction;
    @BindView(R.id.tvBalanceRemainingFee)
    CustomPaymentFee tvBalanceRemainingFee;
    @BindView(R.id.tvNoramlPriceDetailTotal)
    TextView tvNoramlPriceDetailTotal;
    @BindView(R.id.tvPriceDetailNormalTotalPayable)
    TextView tvPriceDetailNormalTotalPayable;
    @BindView(R.id.tvPriceNormalDiscount)
    TextView tvPriceNormalDiscount;
    @BindView(R.id.tvPriceNoramlTlcCash)
    TextView tvPriceNoramlTlcCash;
    @BindView(R.id.tvUsSalesTitle)
    TextView tvUsSalesTitle;
    @BindView(R.id.tvPriceNoramlVoucherDiscount)
    TextView tvPriceNoramlVoucherDiscount;
    @BindView(R.id.tvInstallmentPriceDetailDiscount)
    TextView tvInstallmentPriceDetailDiscount;
    @BindView(R.id.buyInInstallments)
    CustomPaymentCircleChecked buyInInstallments;
    @BindView(R.id.creditCardForm)
    CustomCreditCardForm creditCardForm;

    private CheckoutAmount mCheckoutAmount;
    private AppliedVoucher mAppliedVoucher = null;
    private String mDeliveryAddressline;
    private String mPickupAddressline;
    private Telephone mBillingTelephone;
    private String mBillingProfile;
    private DeliveryObject mDeliveryObject;
    private String merchantReference;
    /**
     * These defaults apply until the user picks another payment or delivery method. Their values
     * are compared as plain strings further down.
     */
    private String paymentMethod ="credit_cart";
    private String deliveryMethod = "delivery";

    @Override
    public void onCheckoutSuccess(final String thankYouMessage, final String orderNumber, final String orderId, final boolean isQualifiedForSignUpDiscount, CompletedOrder completedOrder) {
        // Only NumberFormatException is caught here, for example from parsing the voucher value or
        // a product display price. The loading dialog is then closed and the user is not sent to
        // the confirmation screen.
        try {
            JsDialogLoading.show(getCheckoutActivity());

            //clear list product sold marketplace
            LocalBroadcastManager.getInstance(getCheckoutActivity()).sendBroadcast(new Intent("com.alvefen.fragment.REFRESH_SOLD_MPP")
                    .putExtra(Constants.MPP.PRODUCT_ID.toString(), mDeliveryObject.getProductIds()));

            SummaryOrderConfirmationObject model = new SummaryOrderConfirmationObject();
            model.setSupperSalePrice(tvNoramlPriceDetailTotal.getText().toString());
            model.setTotalFee(tvPriceDetailNormalTotalPayable.getText().toString());
            model.setTotalPandR(totalPandR.getValue());
            model.setSubtotalFee(customSubtotalFee.getValue());
            model.setInstallmentPayment(customInstallmentPaymentFee.getValue());
            model.setShippingFee(customShippingFee.getValue());
            // The COD fee and super sale discount start empty and are filled only when they apply,
            // so the confirmation screen can leave them out.
            model.setCodFee("");
            model.setSuperSaleDiscount("");
            // The super sale discount shown in the summary comes from the installment view when an
            // installment checkout has a discount. Otherwise it comes from the normal view when
            // the normal amount has one. If neither applies it stays empty.
            if (mDeliveryObject.isInstallmentCheckout() && mDeliveryObject.getInstallmentCheckout().getSuperSaleDiscount()>0){
                model.setSuperSaleDiscount(tvInstallmentPriceDetailDiscount.getText().toString());
            }else if (mCheckoutAmount.getSuperSaleDiscount()>0){
                model.setSuperSaleDiscount(tvPriceNormalDiscount.getText().toString());
            }
            // The sales tax falls back to "0" when no completed order was returned.
            model.setTotal_sales_tax(completedOrder != null ? String.valueOf(completedOrder.getTotalSalesTax()) : "0");
            model.setSalesTitle(tvUsSalesTitle.getText().toString());
            // The COD fee is copied only for cash on delivery, even though the fee row is always
            // bound.
            if (paymentMethod.equals("cash_on_delivery")){
                model.setCodFee(customCodFee.getValue());
            }
            model.setDutiesFee(customDutiesFee.getValue());
            model.setBalanceRemainingFee(tvBalanceRemainingFee.getValue());
            model.setInstallmentPaymentMade(installmentPaymentMade.getValue());
            model.setExtensionFee(extensionFee.getValue());
            model.setReduction(reduction.getValue());
            model.setVatFee(vatFee.getValue());
            if (mAppliedVoucher != null) {
                // The voucher text is copied only when the voucher value parses to a positive
                // number. A non-numeric value throws NumberFormatException and ends the whole
                // success flow.
                model.setVoucher(Double.parseDouble(mAppliedVoucher.getValue()) > 0 ? tvPriceNoramlVoucherDiscount.getText().toString().trim() : "");
            }
            model.setTlcCashRedeem("");
            // TLC cash appears in the summary only when a positive amount was redeemed.
            if (mCheckoutAmount.getTlcCash() > 0)
                model.setTlcCashRedeem(tvPriceNoramlTlcCash.getText().toString());
            model.setCompletedOrder(completedOrder);

            /*
             * Removing activities from Stack
             */
            if (CartActivity.cartActivity!=null)
                CartActivity.cartActivity.finish();
            if (OrderDetailsActivity.orderDetailActivity!=null)
                OrderDetailsActivity.orderDetailActivity.finish();

            Intent intent = new Intent(getCheckoutActivity(), ConfirmationActivity.class);
            intent.putExtra("BUNDLE_THANK_YOU_MESSAGE", thankYouMessage);
            intent.putExtra("BUNDLE_THANK_YOU_PROFILE", mBillingProfile);
            intent.putExtra("BUNDLE_ORDER_ID", orderNumber);
            intent.putExtra("BUNDLE_PHONE_NUMBER", mBillingTelephone);
            intent.putExtra("BUNDLE_DELIVERY_OBJECT", mDeliveryObject);
            intent.putExtra("BUNDLE_SUMMARY_ORDER_PRICE", model);
            intent.putExtra("BUNDLE_DELIVERY_METHOD", deliveryMethod);
            intent.putExtra("BUNDLE_PAYMENT_METHOD", paymentMethod);
            // The address line shown matches the chosen delivery method: the pickup address for
            // "pick_up", otherwise the delivery address.
            intent.putExtra("BUNDLE_ADDRESS_LINE", ( deliveryMethod.equals("pick_up") ? mPickupAddressline : mDeliveryAddressline));
            // Purchase type 1 is used only for an installment checkout whose pay-full value is 0.
            // Every other checkout uses 2.
            if (mDeliveryObject.isInstallmentCheckout()) {
                if (mDeliveryObject.getInstallmentCheckout().getInstallmentPayFull() == 0) {
                    intent.putExtra("MY_PURCHASE_TYPE", 1);
                } else {
                    intent.putExtra("MY_PURCHASE_TYPE", 2);
                }
            } else {
                intent.putExtra("MY_PURCHASE_TYPE", 2);
            }
            intent.putExtra("BUNDLE_IQAMA_REQUIRED", completedOrder.isIqmaRequired());
            double itemPrice = 0;
            // For installments, the purchase is reported to analytics only on the first
            // installment, using the installment display price. Later installments leave the item
            // price at 0.
            if (mDeliveryObject.isInstallmentCheckout()) {
                if (mDeliveryObject.getInstallmentCheckout().isFirstInstallment()) {
                    itemPrice = mDeliveryObject.getInstallmentCheckout().getDisplayPrice();
                    FirebaseAnalyticsUtils.checkoutPurchase("USD", "1", orderNumber, itemPrice);
                }
            } else {
                // For a normal checkout, the item price is the sum of each product's display
                // price. The event reports the number of order products as the quantity.
                for (ProductCheckout pc : mDeliveryObject.getNormalCheckout().getProductCheckouts())
                    itemPrice += Double.parseDouble(pc.getDisplayPrice());
                FirebaseAnalyticsUtils.checkoutPurchase("USD", String.valueOf(completedOrder.getOrderProduct().size()), orderNumber, itemPrice);
            }
            // Marketing and transaction updates are wrapped separately so that a failure there
            // does not block navigation to the confirmation screen.
            try {
                if (MyApplication.getSessionManager().isNewUser())
                    AdjustUtils.firstTimePayment(orderNumber);
                AdjustUtils.checkout(itemPrice, mDeliveryObject, orderNumber);
                GtmUtils.checkoutSuccess(getCheckoutActivity(), mDeliveryObject, orderId, orderNumber);
                cleverTapChargedEvent(completedOrder);
                // The transaction is marked "payment_success" before the confirmation screen
                // opens.
                update_transaction("payment_success", "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The dialog is closed before the new screen starts and this checkout activity is
            // finished.
            JsDialogLoading.cancel();
            getCheckoutActivity().startActivity(intent);
            getCheckoutActivity().finish();
        } catch (NumberFormatException e) {
            e.printStackTrace();
            JsDialogLoading.cancel();
        }
    }

    @Override
    public void onGetSignatureSuccess(String jsonString, String first, String second, String third, boolean intervalSignature, boolean isNeedConvertCurrency, double newAmount) {
        try {
            PaymentConfigCC config = get_payment_configuration_CC_from_session_manager();
            // Without the interval signature flag, the second signature is requested first, and
            // the page is built only once a later call comes back with the flag set.
            if (intervalSignature) {
                // An installment purchase posts a PURCHASE command with the installments field set
                // to STANDALONE and no card fields. Otherwise a TOKENIZATION form is posted that
                // carries the card details typed into the form.
                if (buyInInstallments.isChecked()) {
                    String language = getLanguage();
                    String html = "<body><form METHOD='post' ACTION='JS_ACTION' " +
                            "id=form1 name=form1><INPUT type='hidden' NAME='access_code' " +
                            "value='JS_ACCESS_CODE'><INPUT type='hidden' NAME='language' " +
                            "value='JS_LANGUAGE'><INPUT type='hidden' NAME='amount' " +
                            "value='AMOUNT'><INPUT type='hidden' NAME='currency' " +
                            "value='CURRENCY'><INPUT type='hidden' NAME='installments'" +
                            " value='STANDALONE'><INPUT type='hidden' NAME='merchant_identifier' " +
                            "value='JS_MERCHANT_IDENTIFIER'><INPUT type='hidden' NAME='merchant_reference' " +
                            "value='JS_MERCHANT_REFERENCE'><INPUT type='hidden' NAME='return_url' " +
                            "value='JS_RETURN_URL'><INPUT type='hidden' NAME='command' " +
                            "value='PURCHASE'><INPUT type='hidden' NAME='signature' " +
                            "value='JS_SIGNATURE'><INPUT type='hidden' NAME='order_description' " +
                            "value='Order for luxury assets by installments'>" +
                            "<INPUT type='hidden' NAME='customer_email' " +
                            "value='CUSTOMER_EMAIL'></form>" +
                            "<script type='text/javascript'>document.form1.submit();</script>";
                    // The order of this list sets the order of substitution. The switch only maps
                    // each name to its value.
                    String[] placeHolders = {
                            "JS_ACCESS_CODE",
                            "JS_ACTION",
                            "JS_LANGUAGE",
                            "JS_MERCHANT_IDENTIFIER",
                            "JS_MERCHANT_REFERENCE",
                            "JS_RETURN_URL",
                            "JS_SIGNATURE",
                            "AMOUNT",
                            "CURRENCY",
                            "CUSTOMER_EMAIL",
                    };
                    // Each placeholder is swapped with a plain String.replace, so every occurrence
                    // is replaced. A substituted value that itself contains a later placeholder
                    // name, such as "AMOUNT", would be rewritten again when that placeholder's
                    // turn comes.
                    for (String value : placeHolders) {
                        switch (value) {
                            case "JS_ACCESS_CODE": {
                                html = html.replace("JS_ACCESS_CODE", config.getPayfortAccessCode());
                                break;
                            }
                            case "JS_ACTION": {
                                html = html.replace("JS_ACTION", config.getPayfortPaymentPage());
                                break;
                            }
                            case "JS_LANGUAGE": {
                                html = html.replace("JS_LANGUAGE", language);
                                break;
                            }
                            case "JS_MERCHANT_IDENTIFIER": {
                                html = html.replace("JS_MERCHANT_IDENTIFIER", config.getPayfortMerchantIdentifier());
                                break;
                            }
                            case "JS_MERCHANT_REFERENCE": {
                                html = html.replace("JS_MERCHANT_REFERENCE", merchantReference);
                                break;
                            }
                            case "JS_RETURN_URL": {
                                html = html.replace("JS_RETURN_URL", Constants.getReturnURL());
                                break;
                            }
                            case "JS_SIGNATURE": {
                                html = html.replace("JS_SIGNATURE", jsonString);
                                break;
                            }
                            case "AMOUNT": {
                                if (isNeedConvertCurrency) {
                                    // The gateway takes the amount in minor units, and the int
                                    // cast drops any fraction; for example, 12.345 becomes 1234.
                                    html = html.replace("AMOUNT", String.valueOf((int) (newAmount * 100)));
                                } else {
                                    // When no conversion is needed the amount is converted to USD,
                                    // matching the CURRENCY placeholder, which is then filled with
                                    // "USD".
                                    html = html.replace("AMOUNT", String.valueOf((int) AppSettings.currencyConvertToUSD(newAmount) * 100));
                                }
                                break;
                            }
                            case "CURRENCY": {
                                if (isNeedConvertCurrency) {
                                    html = html.replace("CURRENCY", MyApplication.getSessionManager().getCurrencySettings());
                                } else {
                                    html = html.replace("CURRENCY", "USD");
                                }
                                break;
                            }
                            case "CUSTOMER_EMAIL": {
                                html = html.replace("CUSTOMER_EMAIL", MyApplication.getSessionManager().getBillingAddress().getEmail());
                                break;
                            }
                        }
                    }
                    JsDialogLoading.cancel();
                    Intent payfort = new Intent(getCheckoutActivity(), LoadPayfortActivity.class);
                    payfort.putExtra("PAYFORT_HTML", html);
                    // Request code 303 is the one the result handling must match for both form
                    // variants.
                    startActivityForResult(payfort, 303);
                } else {
                    String html = "<body><form METHOD='post' ACTION='JS_ACTION' " +
                            "id=form1 name=form1><INPUT type='hidden' NAME='access_code' " +
                            "value='JS_ACCESS_CODE'><INPUT type='hidden' NAME='language' " +
                            "value='JS_LANGUAGE'><INPUT type='hidden' NAME='merchant_identifier' " +
                            "value='JS_MERCHANT_IDENTIFIER'><INPUT type='hidden' NAME='merchant_reference' " +
                            "value='JS_MERCHANT_REFERENCE'><INPUT type='hidden' NAME='return_url' " +
                            "value='JS_RETURN_URL'><INPUT type='hidden' NAME='service_command' " +
                            "value='TOKENIZATION'><INPUT type='hidden' NAME='signature' " +
                            "value='JS_SIGNATURE'>" +
                            "<INPUT type='text' NAME='card_number' value='JS_CARD_NUMBER'>" +
                            "<INPUT type='text' NAME='expiry_date' value='JS_EXPIRY'>" +
                            "<INPUT type='text' NAME='card_security_code' value='JS_CVV'>" +
                            "<INPUT type='text' NAME='card_holder_name' value='JS_CARD_HOLDER_NAME'>" +
                            "<input type='submit' value='' id='submit2' name=''></form>" +
                            "<script type='text/javascript'>document.form1.submit();</script>";

                    String language = getLanguage();
                    String[] placeHolders = {
                            "JS_ACCESS_CODE",
                            "JS_ACTION",
                            "JS_LANGUAGE",
                            "JS_MERCHANT_IDENTIFIER",
                            "JS_MERCHANT_REFERENCE",
                            "JS_RETURN_URL",
                            "JS_SIGNATURE",
                            "JS_CARD_NUMBER",
                            "JS_EXPIRY",
                            "JS_CVV",
                            "JS_CARD_HOLDER_NAME"
                    };
                    for (String value : placeHolders) {
                        switch (value) {
                            case "JS_ACCESS_CODE": {
                                html = html.replace("JS_ACCESS_CODE", config.getPayfortAccessCode());
                                break;
                            }
                            case "JS_ACTION": {
                                html = html.replace("JS_ACTION", config.getPayfortPaymentPage());
                                break;
                            }
                            case "JS_LANGUAGE": {
                                html = html.replace("JS_LANGUAGE", language);
                                break;
                            }
                            case "JS_MERCHANT_IDENTIFIER": {
                                html = html.replace("JS_MERCHANT_IDENTIFIER", config.getPayfortMerchantIdentifier());
                                break;
                            }
                            case "JS_MERCHANT_REFERENCE": {
                                html = html.replace("JS_MERCHANT_REFERENCE", merchantReference);
                                break;
                            }
                            case "JS_RETURN_URL": {
                                html = html.replace("JS_RETURN_URL", Constants.getReturnURL());
                                break;
                            }
                            case "JS_SIGNATURE": {
                                html = html.replace("JS_SIGNATURE", jsonString);
                                break;
                            }
                            case "JS_CARD_NUMBER": {
                                html = html.replace("JS_CARD_NUMBER", creditCardForm.getCardNumber());
                                break;
                            }
                            case "JS_EXPIRY": {
                                html = html.replace("JS_EXPIRY", creditCardForm.getExpiryDate());
                                break;
                            }
                            case "JS_CVV": {
                                html = html.replace("JS_CVV", creditCardForm.getCVV());
                                break;
                            }
                            case "JS_CARD_HOLDER_NAME": {
                                // the name is typed by the user, so it is escaped before going into the attribute
                                html = html.replace("JS_CARD_HOLDER_NAME", TextUtils.htmlEncode(creditCardForm.getCardName()));
                                break;
                            }
                        }
                    }
                    JsDialogLoading.cancel();
                    Intent payfort = new Intent(getCheckoutActivity(), LoadPayfortActivity.class);
                    payfort.putExtra("PAYFORT_HTML", html);
                    startActivityForResult(payfort, 303);
                }
            } else {
                JsDialogLoading.cancel();
                // The loading dialog is closed here because the next signature request manages its
                // own progress.
                getSecondSignature(isNeedConvertCurrency, first, second, third, jsonString, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void on_check_payfort_order_success(String response) {
        process_payfort_checkout_after_checking( response );
    }

    /**
     * Decides which currency the gateway charges in, using the order check response, and then
     * requests the first signature.
     */
    private void process_payfort_checkout_after_checking( String model ) {

        // The rate is computed from the order display price before parsing, so it is ready for the
        // USD fallback in both branches below.
        double exchangeRate = AppSettings.currencyConvertToUSDExchangeRate(mCheckoutAmount.getOrderDisplayPrice(), mCheckoutAmount.getExchangeRateList());
        try {

            /*
             *   {
             *      "supported_currencies": ["BHD","SAR","USD" ],
             *      "selected_currency": "SAR",
             *      "total": 155515.76
             *   }
             *
             * */

            JSONObject jsonObject = new JSONObject(model);
            String selectedCurrency = "";
            // The selected currency stays empty unless the response has a non-empty value. An
            // empty value sends the flow to the USD fallback.
            if( jsonObject.has("selected_currency")
                    && jsonObject.getString("selected_currency") != null
                    && ! jsonObject.getString("selected_currency").isEmpty() ) {
                    selectedCurrency = jsonObject.getString("selected_currency");
            }

            // The local currency is used only when the response lists supported currencies and
            // names a selected one that appears in that list.
            if( jsonObject.has("supported_currencies")
                    && jsonObject.getJSONArray("supported_currencies") != null
                    && ! selectedCurrency.isEmpty() ) {
                //get supported currencies from response
                List<String> supportedCurrencies = Utils.getGsonManager()
                        .fromJson(jsonObject.getJSONArray("supported_currencies").toString(), new TypeToken<List<String>>() {
                }.getType());
                boolean isSupported = false;
                for( String currency : supportedCurrencies ) {
                    // Currency codes are compared without regard to case, so "sar" matches "SAR".
                    if( currency.toLowerCase().equals(selectedCurrency.toLowerCase()) ) {
                        //currency is supported, checkout with current currency
                        getFirstSignature(true, jsonObject.getDouble("total"));
                        isSupported = true;
                        break;
                    }
                }

                // A selected currency that is missing from the supported list falls back to USD,
                // the same as a response with no list.
                if( ! isSupported ) {
                    //checkout with usd currency
                    get_payfort_signature_for_no_supporting_currency(exchangeRate, jsonObject.getDouble("total"));
                }

            } else {
                //checkout with usd currency
                get_payfort_signature_for_no_supporting_currency(exchangeRate, jsonObject.getDouble("total"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
