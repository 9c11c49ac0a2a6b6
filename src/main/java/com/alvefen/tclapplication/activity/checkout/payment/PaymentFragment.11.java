package com.alvefen.tclapplication.activity.checkout.payment;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import co.aldarix.sdk.PaymentResult;
import co.aldarix.sdk.TamaraPaymentHelper;
import com.google.gson.JsonObject;
import com.paypal.android.sdk.payments.PayPalService;
import com.paypal.android.sdk.payments.PaymentConfirmation;
import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.Login.LoginRegisterActivity;
import com.alvefen.tclapplication.activity.TlcCash.ITlcCashView;
import com.alvefen.tclapplication.activity.checkout.BaseCheckoutFragment;
import com.alvefen.tclapplication.activity.checkout.CheckoutActivity;
import com.alvefen.tclapplication.activity.voucher.AppliedVoucher;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.customs.CustomCreditCardForm;
import com.alvefen.tclapplication.customs.CustomPaymentCircleChecked;
import com.alvefen.tclapplication.customs.CustomPaymentFee;
import com.alvefen.tclapplication.customs.MesageDialogs.DialogPlus.JsDialogLoading;
import com.alvefen.tclapplication.marketing.GtmUtils;
import com.alvefen.tclapplication.object.checkout.CheckoutAmount;
import com.alvefen.tclapplication.object.checkout.CheckoutObject;
import com.alvefen.tclapplication.object.checkout.CreditCard;
import com.alvefen.tclapplication.object.checkout.PayTabs;
import com.alvefen.tclapplication.object.checkout.Paypal;
import com.alvefen.tclapplication.object.checkout.payfort.Payfort;
import com.alvefen.tclapplication.restapi.Apis;
import com.alvefen.tclapplication.tlc_checkout.Response.CardTokenisationResponse;
import com.alvefen.tclapplication.utility.RetrofitUtils;
import com.alvefen.tclapplication.utility.TlcGson;
import com.alvefen.tclapplication.utility.Utils;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentFragment extends BaseCheckoutFragment implements IPaymentView, PayfortInstallmentFragment.PayforInstallmentListener, ITlcCashView, CustomBillingAddressForm.OnSpinnerFocusListener {

    private String checkoutUrl = "";
    @BindView(R.id.creditCardForm)
    CustomCreditCardForm creditCardForm;
    @BindView(R.id.creditCardPaytabs)
    CustomPaymentCircleChecked creditCardPaytabs;
    @BindView(R.id.payPal)
    CustomPaymentCircleChecked paypal;
    @BindView(R.id.buyInInstallments)
    CustomPaymentCircleChecked buyInInstallments;
    CardTokenisationResponse mTokenResponse;
    @BindView(R.id.voucherFee)
    CustomPaymentFee voucherFee;
    private IPaymentPresenter mPaymentPresenter;
    private AppliedVoucher mAppliedVoucher = null;
    private View view;
    private CheckoutAmount mCheckoutAmount;
    private String transaction_id;
    private String tmp_order_id;
    private boolean isCitiBankCheck = false;
    /**
     * Asks the user to confirm paying the converted amount when the chosen currency is not
     * supported. Confirming requests the first signature for paypalAmount. Declining records the
     * transaction as "cancelled".
     */
    private void get_payfort_signature_for_no_supporting_currency(double amount, double paypalAmount) {
        try {
            String msg = getString(R.string.msg_checkout_currency_message ) + " $" + String.format("%.2f", amount);
            // Layout direction 1 puts the dollar sign after the number. For example, 12.5 shows as
            // "12.50$" instead of " $12.50".
            if (MyApplication.getSessionManager().getLayoutDirection() == 1) msg = getString(R.string.msg_checkout_currency_message )  + " " + String.format("%.2f", amount) + "$";
            Utils.showDialog(getCheckoutActivity(), msg, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    PaymentFragment.this.getFirstSignature(false, paypalAmount);
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    update_transaction("cancelled", "");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Both change buttons go back to the previous checkout step instead of editing in place.
     */
    @OnClick({R.id.btnChangeNested, R.id.btnChange})
    public void editAddress() {
        getCheckoutActivity().onBackPressed();
    }

    @Override
    public void onApiFailure(MessageError error, int key) {
        try {
            CommonError commonError = CommonError.fromInt(error.getCode());
            // Errors that arrive after the fragment is detached are ignored, because
            // getCheckoutActivity() may then be null.
            if (isAdded()) {
                switch (commonError) {
                    case NETWORK_ERROR:
                        Utils.showRetryDialog(getCheckoutActivity(), getCheckoutActivity().getString(R.string.msg_no_internet_connection), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (key) {
                                    case 1:
                                        // A failed voucher check clears the voucher and recomputes
                                        // totals, unless the failure came from the Citibank check.
                                        if (!isCitiBankCheck) {
                                            PaymentFragment.this.mCheckoutAmount.setVoucherType(0);
                                            PaymentFragment.this.mCheckoutAmount.setVoucher(0.0);
                                            voucherFee.setVisibility(View.GONE);
                                            updateProductBasedOnTlcCash();
                                            totalFeeChange();
                                        }
                                        break;
                                    case 2:
                                        changePaymentMethod();
                                        break;
                                    case 3:
                                        buyNow();
                                        break;
                                    default:
                                        dialog.cancel();
                                        break;
                                }
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                        break;
                    case DATA_ERROR:
                        Toast.makeText(getCheckoutActivity(), getCheckoutActivity().getString(R.string.msg_unexpected_error), Toast.LENGTH_SHORT).show();
                        break;
                    case SERVER_ERROR:
                    case INTERNAL_SERVER_ERROR:
                        Toast.makeText(getCheckoutActivity(), getCheckoutActivity().getString(R.string.msg_unexpected_sending_request), Toast.LENGTH_SHORT).show();
                        break;
                    case SESSION_EXPIRED:
                        getCheckoutActivity().startActivity(new Intent(getCheckoutActivity(), LoginRegisterActivity.class));
                        break;
                    case RESULT_ERROR:
                        switch (key) {
                            case 1:
                                if (!isCitiBankCheck) {
                                    this.mCheckoutAmount.setVoucherType(0);
                                    this.mCheckoutAmount.setVoucher(0.0);
                                    voucherFee.setVisibility(View.GONE);
                                    updateProductBasedOnTlcCash();
                                    totalFeeChange();
                                }
                                break;
                            case 3:
                                JsDialogLoading.cancel();
                                // A payable amount of exactly 0 gets its own message, because that
                                // failure comes from the amount and not from the payment provider.
                                if (mCheckoutAmount != null && mCheckoutAmount.getPayableAmount() == 0) {
                                    Toast.makeText(getCheckoutActivity(), getString(R.string.msg_invalid_amount), Toast.LENGTH_LONG).show();
                                } else {
                                    Toast.makeText(getCheckoutActivity(), getString(R.string.msg_checkout_failed), Toast.LENGTH_LONG).show();
                                }
                                update_transaction("failed", "");
                                break;
                            case 4:
                                JsDialogLoading.cancel();
                                Toast.makeText(getCheckoutActivity(), getString(R.string.msg_get_signature_fail), Toast.LENGTH_LONG).show();
                                update_transaction("failed", getString(R.string.msg_get_signature_fail));
                                break;
                            default:
                                JsDialogLoading.cancel();
                                Toast.makeText(getCheckoutActivity(), getString(R.string.msg_checkout_failed), Toast.LENGTH_LONG).show();
                                break;
                        }
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    public CheckoutActivity getCheckoutActivity() {
        if (super.getCheckoutActivity() != null)
            return super.getCheckoutActivity();
        else return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // Request codes 110, 303, 210, 100 and 102 are each matched to one payment flow. Any
            // other code goes to the final branch, where Tamara is tried first and the PayPal SDK
            // or Payfort handling comes after it.
            if (requestCode == 110) {
                // Result code 11 means a redirect URL came back in the "RedirectUrl" extra. 13 is
                // treated as failed and 12 as cancelled. Any other result code gets no response
                // here.
                if (resultCode == 11) {
                    // This assumes data is non-null when the result code is 11. A null Intent
                    // throws here, and the outer catch only logs it, so the loading dialog stays
                    // open.
                    String paymentReference = Uri.parse(data.getStringExtra("RedirectUrl")).getQueryParameter("payment_reference");
                    CheckoutObject checkoutObject = getCheckoutObject();
                    if (checkoutObject == null) return;
                    PayTabs paytabs = new PayTabs();
                    paytabs.setPaymentReference(paymentReference);
                    checkoutObject.setPaytabs(paytabs);
                    mPaymentPresenter.checkout(getCheckoutActivity(), checkoutObject,MyApplication.getSessionManager().getToken(), false);
                } else if (resultCode == 13) {
                    Utils.showToast(getCheckoutActivity(), getString(R.string.transcation_failed));
                    update_transaction("failed", "Paytabs Payment failed.");
                    JsDialogLoading.cancel();
                } else if (resultCode == 12) {
                    Utils.showToast(getCheckoutActivity(), getString(R.string.transcation_failed));
                    update_transaction("failed", "Paytabs Payment Canceled.");
                    JsDialogLoading.cancel();
                }
            } else if (requestCode == 303) {
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        // The default here is true, so an Intent with no "SUCCESS" extra takes the
                        // success path. In the request 221 branch below the default is false.
                        if (data.getBooleanExtra("SUCCESS", true)) {
                            Payfort payfort = (Payfort) data.getSerializableExtra("PAYFORT_OBJ");
                            if (payfort != null) {
                                JsDialogLoading.show(getActivity());
                                doCheckout(null, payfort, true);
                            } else {
                                Toast.makeText(getCheckoutActivity(), getString(R.string.msg_checkout_fail), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            JsDialogLoading.cancel();
                            String message = data.getStringExtra("PAYFORT_ERROR_MSG");
                            // A missing "PAYFORT_ERROR_MSG" extra makes this throw, and the outer
                            // catch logs it. An empty message shows no toast and records no
                            // transaction update.
                            if (!message.isEmpty()) {
                                Toast.makeText(getCheckoutActivity(), message, Toast.LENGTH_SHORT).show();
                                update_transaction("failed", message);
                            }
                        }
                    } else {
                        JsDialogLoading.cancel();
                    }
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    JsDialogLoading.cancel();
                    update_transaction("cancelled", "");
                }
            } else if (requestCode == 210) {
                if (resultCode == 11) {
                    Uri uri = Uri.parse(data.getStringExtra("RedirectUrl"));
                    String token = uri.getQueryParameter("token");
                    String payerID = uri.getQueryParameter("PayerID");
                    // PayPal redirect results build on getPaypalObject(), not getCheckoutObject().
                    // The PayPal token and PayerID come from the redirect URL's query string.
                    CheckoutObject checkoutObject = getPaypalObject();
                    if (checkoutObject == null) return;
                    // The Signifyd session id is attached before checkout on both the PayPal
                    // redirect and the card 3-D Secure paths. The PayTabs path does not attach it.
                    String tokenID = MyApplication.getSessionManager().getUUIDForSignified();
                    checkoutObject.getData().setSignifyd_session_id(tokenID);
                    Paypal paypal = new Paypal();
                    paypal.setToken(token);
                    paypal.setPayerID(payerID);
                    checkoutObject.setPaypal(paypal);
                    mPaymentPresenter.checkout(getCheckoutActivity(), checkoutObject,MyApplication.getSessionManager().getToken(), false);
                } else if (resultCode == 13) {
                    Utils.showToast(getCheckoutActivity(), getString(R.string.transcation_failed));
                    update_transaction("failed", "Paypal Payment failed.");
                    JsDialogLoading.cancel();
                } else if (resultCode == 12) {
                    Utils.showToast(getCheckoutActivity(), getString(R.string.transcation_failed));
                    update_transaction("failed", "Paypal Payment Canceled.");
                    JsDialogLoading.cancel();
                }
            } else if (requestCode == 100) {
                if (resultCode == 11) {
                    String url = data.getStringExtra("RedirectUrl");
                    CreditCard creditCard = new CreditCard();
                    // mTokenResponse must have been set by an earlier card tokenisation step. If
                    // it is still null, this throws and the result is dropped with only a log.
                    creditCard.setCardName(mTokenResponse.getName());
                    creditCard.setToken(mTokenResponse.getToken());
                    CheckoutObject checkoutObject = getCheckoutObject();
                    if (checkoutObject == null) return;
                    String tokenID = MyApplication.getSessionManager().getUUIDForSignified();
                    checkoutObject.getData().setSignifyd_session_id(tokenID);
                    checkoutObject.setCreditCard(creditCard);
                    CreditCard ckoCreditCard = new CreditCard();
                    Uri uri = Uri.parse(url);
                    String payment_token = uri.getQueryParameter("cko-payment-token");
                    String cko_session_id = uri.getQueryParameter("cko-session-id");

                    // A non-empty "cko-session-id" is sent in place of the payment token. Only one
                    // of the two fields is ever set on ckoCreditCard.
                    if (cko_session_id!= null && !cko_session_id.isEmpty())  ckoCreditCard.setPaymentTokenSessionId(cko_session_id);
                    else ckoCreditCard.setPaymentToken(payment_token);

                    checkoutObject.setCheckout(ckoCreditCard);
                    mPaymentPresenter.checkout(getCheckoutActivity(), checkoutObject,MyApplication.getSessionManager().getToken(), false);
                } else if (resultCode == 13) {
                    Utils.showToast(getCheckoutActivity(), getString(R.string.transcation_failed));
                    update_transaction("failed", "Checkout 3d Secure Payment failed.");
                    JsDialogLoading.cancel();
                } else if (resultCode == 12) {
                    Utils.showToast(getCheckoutActivity(), getString(R.string.transcation_failed));
                    update_transaction("failed", "Checkout 3d Secure Payment Canceled.");
                    JsDialogLoading.cancel();
                }
            } else if (requestCode == 102) {
                if (resultCode == Activity.RESULT_OK) {
                    double voucher = data.getDoubleExtra("VOUCHER_VALUE", 0);
                    String code = data.getStringExtra("VOUCHER_CODE");
                    // A value of exactly 0, which is also the default when the extra is absent,
                    // removes the voucher. It also clears the stored last-applied code and resets
                    // the removed flag.
                    if (voucher == 0) {
                        onRemoveAppliedVoucher();
                        MyApplication.getSessionManager().setRemovedAppliedVoucherCode(false);
                        MyApplication.getSessionManager().setLastAppliedVoucherCode("");
                        return;
                    }
                    mAppliedVoucher = new AppliedVoucher("", code, String.valueOf(voucher), 0, "", "", 0L);
                    // The double is stored as a string and parsed back as a float. Only a strictly
                    // positive value keeps the voucher, so a negative value removes it.
                    if (Float.parseFloat(mAppliedVoucher.getValue()) > 0) {
                        MyApplication.getSessionManager().setLastAppliedVoucherCode(mAppliedVoucher.getCode());
                        updateVoucherAppliedUI();
                    } else {
                        MyApplication.getSessionManager().setLastAppliedVoucherCode("");
                        onRemoveAppliedVoucher();
                    }

                    // This runs after both the keep and the remove branches, so the list's enabled
                    // state always follows the voucher state.
                    updateListEnableDisbale();
                }
            } else {
                // Tamara is checked first, so its results are consumed before the generic
                // RESULT_OK handling can see them.
                if (TamaraPaymentHelper.Companion.shouldHandleActivityResult(requestCode, resultCode, data)) {
                    PaymentResult paymentResult = TamaraPaymentHelper.Companion.getData(data);
                    if (paymentResult != null) {
                        // Status 100 is recorded as "failed" and 102 as "canceled" (this spelling
                        // differs from "cancelled" used elsewhere). 101 proceeds to checkout. Any
                        // other status does nothing.
                        if (100 == paymentResult.getStatus()) {
                            JsDialogLoading.cancel();
                            Utils.showToast(getCheckoutActivity(), getString(R.string.transcation_failed));
                            update_transaction("failed", "Tamara Payment failed");

                        } else if (102 == paymentResult.getStatus()) {
                            JsDialogLoading.cancel();
                            Utils.showToast(getCheckoutActivity(), getString(R.string.transcation_failed));
                            update_transaction("canceled", "Tamara Payment Canceled");

                        } else if (101 == paymentResult.getStatus()) {
                            // The Tamara order id is read from the "orderId" query parameter of
                            // checkoutUrl. If checkoutUrl is still empty, orderId is null.
                            Uri checkoutLink = Uri.parse(checkoutUrl);
                            String orderId =    checkoutLink.getQueryParameter("orderId");
                            CheckoutObject checkoutObject = getTamaraObject(orderId);
                            mPaymentPresenter.checkout(getCheckoutActivity(), checkoutObject,MyApplication.getSessionManager().getToken(), false);
                        }


                    }
                } else if (resultCode == Activity.RESULT_OK) {
                    // Request code 221 is the Payfort result. Every other request code that
                    // reaches here with RESULT_OK is read as a PayPal SDK PaymentConfirmation.
                    if (requestCode != 221) {
                        PaymentConfirmation confirm = data.getParcelableExtra("com.paypal.android.sdk.paymentConfirmation");
                        if (confirm != null) {
                            try {
                                // Any missing key throws JSONException. That exception is only
                                // logged, so no checkout is made and the loading dialog is not
                                // cancelled.
                                JSONObject responseJson = confirm.toJSONObject().getJSONObject("response");
                                String createTime = responseJson.getString("create_time");
                                String orderId = responseJson.getString("id");
                                String intentJson = responseJson.getString("intent");
                                String state = responseJson.getString("state");
                                Paypal paypal = new Paypal();
                                paypal.setCreateTime(createTime);
                                paypal.setId(orderId);
                                paypal.setIntent(intentJson);
                                paypal.setState(state);
                                doCheckout(paypal, null, false);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            JsDialogLoading.cancel();
                            Toast.makeText(getCheckoutActivity(), getString(R.string.msg_unexpected_sending_request), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (data != null) {
                            // Unlike request 303, a missing "SUCCESS" extra counts as a failure
                            // here.
                            if (data.getBooleanExtra("SUCCESS", false)) {
                                Payfort payfort = (Payfort) data.getSerializableExtra("PAYFORT_OBJ");
                                if (payfort != null) {
                                    JsDialogLoading.show(getActivity());
                                    doCheckout(null, payfort, true);
                                } else {
                                    Toast.makeText(getCheckoutActivity(), getString(R.string.msg_checkout_fail), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                JsDialogLoading.cancel();
                                String message = data.getStringExtra("PAYFORT_ERROR_MSG");
                                if (!message.isEmpty()) {
                                    Toast.makeText(getCheckoutActivity(), message, Toast.LENGTH_SHORT).show();
                                    update_transaction("failed", message);
                                }
                            }
                        }
                    }
                } else {
                    // Any non-OK result that reaches here only closes the loading dialog. No
                    // transaction status is recorded.
                    JsDialogLoading.cancel();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        getCheckoutActivity().setTitle(getString(R.string.payment));
        GtmUtils.openScreenEvent(getCheckoutActivity(), "Checkout Payment");

    }

    @Override
    public void onDestroyView() {
        try {
            // The PayPal service is stopped when the view is destroyed. view is detached from its
            // parent so the same View can be re-added later without "already has a parent" errors.
            getCheckoutActivity().stopService(new Intent(getCheckoutActivity(), PayPalService.class));
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null)
                parent.removeView(view);
        }catch (Exception e) {e.printStackTrace();}
        super.onDestroyView();
    }
    /**
     * Creates a temporary order on the server, then hands its payment data to the method-specific
     * checkout step.
     */
    private void placeOrder() {
        try {
            CheckoutObject checkoutObject = getCheckoutObject();
            if (checkoutObject == null) return;
            // PayPal and Payfort data from an earlier attempt are cleared so they are not sent
            // with this order.
            checkoutObject.setPaypal(null);
            checkoutObject.setPayfort(null);
            // Only a direct card payment (not installments and not PayTabs) sends the first 6
            // digits of the card number. This assumes the number has at least 6 characters, or
            // substring throws and the outer catch only logs it.
            if (checkoutObject.getData().getPaymentMethod().equals("credit_cart") && !buyInInstallments.isChecked() && !creditCardPaytabs.isChecked()) {
                checkoutObject.getData().setCc_key(creditCardForm.getCardNumber().substring(0, 6));
            }
            JsDialogLoading.show(getCheckoutActivity());
            Apis apiService =  RetrofitUtils.retrofitV3().create(Apis.class);
            String lang = MyApplication.getSessionManager().getLayoutDirection() == 1 ? "ar" : "en";
            // The serialized order is signed with the session token. The same token is also sent
            // as a separate argument.
            String data = Utils.authenticate(TlcGson.gson().toJson(checkoutObject),MyApplication.getSessionManager().getToken());
            Call<JsonObject> call = apiService.placeOrderV3(MyApplication.getSessionManager().getSettingsShippingCountry(), lang, checkoutObject,  data,MyApplication.getSessionManager().getToken());
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    try {
                        if (response.code() == CommonError.OK.getValue()) {
                            JSONObject jObjError = new JSONObject(response.body().toString());
                            // JSONObject.getJSONObject never returns null, so the null test never
                            // fails. A missing "temp_order_info" throws, and the catch below
                            // reports an unexpected error.
                            if (jObjError.has("data") && jObjError.getJSONObject("data") != null) {
                                tmp_order_id = jObjError.getJSONObject("data").getJSONObject("temp_order_info").getString("tmp_order_id");
                                transaction_id = jObjError.getJSONObject("data").getJSONObject("temp_order_info").getString("transaction_id");
                                // If "payment" is absent, an empty signature string is passed on,
                                // and the next step has to handle that.
                                String signature_response = jObjError.getJSONObject("data").has("payment") ? jObjError.getJSONObject("data").getJSONObject("payment").toString().trim() : "";
                                PaymentFragment.this.process_checkout_after_call_api_place_order(checkoutObject.getData().getPaymentMethod(), signature_response, tmp_order_id);
                            } else {
                                Toast.makeText(getCheckoutActivity(), getString(R.string.msg_unexpected_error), Toast.LENGTH_SHORT).show();
                                JsDialogLoading.cancel();
                            }
                        } else {
                            // Non-OK responses are expected to have a JSON body with a "message"
                            // field. Otherwise the catch shows the generic error.
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Toast.makeText(getCheckoutActivity(), jObjError.getString("message"), Toast.LENGTH_SHORT).show();
                            JsDialogLoading.cancel();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getCheckoutActivity(), getString(R.string.msg_unexpected_error), Toast.LENGTH_SHORT).show();
                        JsDialogLoading.cancel();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    Toast.makeText(getCheckoutActivity(), getString(R.string.msg_unexpected_error), Toast.LENGTH_SHORT).show();
                    JsDialogLoading.cancel();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
