package com.alvefen.tclapplication.activity.checkout.payment;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import com.google.gson.JsonObject;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.TlcCash.ITlcCashPresenter;
import com.alvefen.tclapplication.activity.TlcCash.ITlcCashView;
import com.alvefen.tclapplication.activity.TlcCash.UserTlcCash;
import com.alvefen.tclapplication.activity.checkout.BaseCheckoutFragment;
import com.alvefen.tclapplication.activity.checkout.checkoutObjects.DeliveryObject;
import com.alvefen.tclapplication.activity.voucher.AppliedVoucher;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.customs.CustomPaymentTlcCashCircleChecked;
import com.alvefen.tclapplication.customs.MesageDialogs.DialogPlus.JsDialogLoading;
import com.alvefen.tclapplication.marketing.CleverTapUtils;
import com.alvefen.tclapplication.object.AppSettings;
import com.alvefen.tclapplication.object.checkout.CheckoutAmount;
import com.alvefen.tclapplication.object.checkout.payfort.Payfort;
import com.alvefen.tclapplication.restapi.Apis;
import com.alvefen.tclapplication.utility.RetrofitUtils;
import com.alvefen.tclapplication.utility.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentFragment extends BaseCheckoutFragment implements IPaymentView,
        PayfortInstallmentFragment.PayforInstallmentListener,
        ITlcCashView,
        CustomBillingAddressForm.OnSpinnerFocusListener {

    private UserTlcCash mTlcCashObj;
    private ITlcCashPresenter mTlcCashPresenter;
    private String tlcCashSelectedType = "max";
    private double tlcCashSelectedAmount = 0.0;

    private String tmp_order_id;
    private String transaction_id;

    private CheckoutAmount mCheckoutAmount;
    private DeliveryObject mDeliveryObject;

    @BindView(R.id.btnTlcCashCustomAmount)
    CustomPaymentTlcCashCircleChecked btnTlcCashCustomAmount;



    @BindView(R.id.tlcCashLayout)
    RelativeLayout tlcCashLayout;
    @BindView(R.id.tvCompleteTlcCashAmount)
    TextView tvCompleteTlcCashAmount;
    @BindView(R.id.tlcCashDivider)
    View tlcCashDivider;

    @BindView(R.id.tvMyTlcCash)
    TextView tvMyTlcCash;
    @BindView(R.id.tvPromoTlcCash)
    TextView tvPromoTlcCash;

    @BindView(R.id.cbTlcCash)
    AppCompatCheckBox cbTlcCash;


    @BindView(R.id.tvVoucherValue)
    TextView tvVoucherValue;
    @BindView(R.id.appliedVoucherLayout)
    ConstraintLayout appliedVoucherLayout;
    @BindView(R.id.applyVoucherLayout)
    ConstraintLayout applyVoucherLayout;
    @BindView(R.id.tvVoucherCode)
    TextView tvVoucherCode;
    @BindView(R.id.tvPriceNoramlVoucherDiscount)
    TextView tvPriceNoramlVoucherDiscount;

    @BindView(R.id.tvPriceInstallmentVoucherDiscount)
    TextView tvPriceInstallmentVoucherDiscount;

    @BindView(R.id.paymentOptionsLayout)
    LinearLayout paymentOptionsLayout;

    @BindView(R.id.layoutPayment)
    RelativeLayout layoutPayment;

    @BindView(R.id.tvChoosePaymentMethod)
    TextView tvChoosePaymentMethod;

    @BindView(R.id.choosePaymentMethodLine)
    View choosePaymentMethodLine;

    @BindView(R.id.fullTlcCashLayout)
    ConstraintLayout fullTlcCashLayout;


    private AppliedVoucher mAppliedVoucher = null;


    // region ---- Transactions Update Api handling methods ----

    private void update_transaction(String status, String response) {
        try {

            Apis apis = RetrofitUtils.retrofitV3().create(Apis.class);

            // A layout direction of 1 selects Arabic. Any other value sends English.
            String language = MyApplication.getSessionManager().getLayoutDirection() == 1 ? "ar" : "en";


            //call update transaction api
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("tmp_order_id", tmp_order_id);
            jsonObject.addProperty("transaction_id", transaction_id);
            jsonObject.addProperty("status", status);
            jsonObject.addProperty("Response", response);

            // The signature is computed over this exact serialized body. The body must not change
            // after this point or the signature will not match.
            String strObject = jsonObject.toString().trim();
            String signature = Utils.authenticate(strObject, MyApplication.getSessionManager().getToken());

            Call<JsonObject> call_update_transaction = apis.updateTransactionV3(
                    MyApplication.getSessionManager().getSettingsShippingCountry(),
                    language,
                    jsonObject,
                    signature,
                    MyApplication.getSessionManager().getToken());
            // The result is ignored. This call only reports the outcome, and the checkout flow
            // does not wait on it.
            call_update_transaction.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {

                }
            });
            // Every status other than "payment_success", compared without regard to case, is
            // reported as a payment failure.
            if (!status.equalsIgnoreCase("payment_success")) {
                CleverTapUtils.Companion.paymentFailure(tmp_order_id, transaction_id, status);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // endregion


    // region ---- PayforInstallmentListener Callback Methods ----

    @Override
    public void onInstallmentPayfortCheckoutSuccess(Payfort payfort) {
        try {
            if (payfort != null) {
                // An installment checkout goes through doCheckout with the Payfort result and no
                // other payment data.
                doCheckout(null, payfort, true);
            } else {
                Toast.makeText(getCheckoutActivity(), getString(R.string.msg_checkout_fail), Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onInstallmentPayfortCheckoutFailed(String msg) {
        try {
            JsDialogLoading.cancel();
            // An empty message dismisses the loading dialog only. No toast is shown and no failed
            // transaction is reported.
            if (!msg.isEmpty()) {
                Toast.makeText(getCheckoutActivity(), msg, Toast.LENGTH_SHORT).show();
                update_transaction("failed", msg);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // endregion

    private void getUserTlcCash() {
        // TLC cash is fetched only when the feature flag is set and the checkout is not an
        // installment checkout. Payment stays hidden until onTlcCashSuccess or onTlcCashFailure
        // shows it again.
        if(MyApplication.getSessionManager().getTlcCashEnable() == 1 && !mDeliveryObject.isInstallmentCheckout()) {
            layoutPayment.setVisibility(View.GONE);
            mTlcCashPresenter.getUserTlcInfo(
                    getCheckoutActivity(),
                    getCheckoutActivity().convertProductIdsToArrayString(mDeliveryObject.getProductIds()),
                    getCheckoutActivity().convertProductIdsToArrayString(mDeliveryObject.getProductDisplayPrices()),
                     MyApplication.getSessionManager().getToken(),
                    mAppliedVoucher == null ? null : mAppliedVoucher.getCode(),
                    103,
                    true);
        }else{
            layoutPayment.setVisibility(View.VISIBLE);
        }
    }

   // region ---- TlcCash Callback Methods ----

    @Override
    public void onTlcCashSuccess(UserTlcCash tlcCashObj, int requestCode) {
        try {

            mTlcCashObj = tlcCashObj;

            layoutPayment.setVisibility(View.VISIBLE);

            // When there is redeemable cash, the full amount is preselected. When there is none,
            // TLC cash is reset to the -1 "not applied" marker.
            if (mTlcCashObj.getTotalRedeemable() > 0) {
                tlcCashLayout.setVisibility(View.VISIBLE);
                cbTlcCash.setChecked(true);
                updateTlcCashAvailableValue();
                tlcCashSelectedType = "max";
                tlcCashSelectedAmount = mTlcCashObj.getTotalRedeemable();
                fullTlcCashLayout.setVisibility(View.VISIBLE);
                btnTlcCashCustomAmount.unChecked();
                btnTlcCashCustomAmount.setVisibility(View.GONE);
                tlcCashDivider.setVisibility(View.GONE);
            } else {
                cbTlcCash.setChecked(false);
                tlcCashLayout.setVisibility(View.GONE);
                mCheckoutAmount.setTlcCash(-1);
            }

            // updateProductBasedOnTlcCash caps tlcCashSelectedAmount, so it must run after that
            // field is set above.
            updateProductBasedOnTlcCash();
            totalFeeChange();
            selectTlcCashMaximum();

            // getRedeemableAmount is a string. A value that cannot be parsed ends the method
            // through the NumberFormatException handler, which skips the remaining label updates.
            if (tlcCashObj.getMyCash() != null && Double.parseDouble(tlcCashObj.getMyCash().getRedeemableAmount()) > 0) {
                tvMyTlcCash.setVisibility(View.VISIBLE);
                tvMyTlcCash.setText(getString(R.string.tlc_cash_against_refund_title) + " " + AppSettings.currencyFormat(getCheckoutActivity(), Double.parseDouble(tlcCashObj.getMyCash().getRedeemableAmount())));
            } else {
                tvMyTlcCash.setVisibility(View.GONE);
            }

            if (tlcCashObj.getPromoCash() != null && Double.parseDouble(tlcCashObj.getPromoCash().getRedeemableAmount()) > 0) {
                tvPromoTlcCash.setVisibility(View.VISIBLE);
                tvPromoTlcCash.setText(getString(R.string.tlc_cash_against_purchase_title) + " " + AppSettings.currencyFormat(getCheckoutActivity(), Double.parseDouble(tlcCashObj.getPromoCash().getRedeemableAmount())));
            } else {
                tvPromoTlcCash.setVisibility(View.GONE);
            }


        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTlcCashFailure(MessageError messageError, int requestCode) {
        try {

            tlcCashLayout.setVisibility(View.GONE);

            // On failure, TLC cash is treated as not applied and the payment options are always
            // shown, so checkout can go on without it.
            mCheckoutAmount.setTlcCash(-1);

            layoutPayment.setVisibility(View.VISIBLE);
            paymentOptionsLayout.setVisibility(View.VISIBLE);
            tvChoosePaymentMethod.setVisibility(View.VISIBLE);
            choosePaymentMethodLine.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // endregion

    private void updateListEnableDisbale() {
        // Installment price details are used only when the delivery is an installment checkout
        // that also has installment data. A missing delivery object falls back to the normal
        // layout.
        try {
            if (mDeliveryObject != null) {
                if (mDeliveryObject.isInstallmentCheckout()) {
                    if (mDeliveryObject.getInstallmentCheckout() != null) {
                        updateInstallmentPriceDetailsLayout();
                    }
                } else {
                    updateNormalPriceDetailsLayout();
                }
            } else {
                updateNormalPriceDetailsLayout();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateVoucherAppliedUI() {

        try {
            if (mAppliedVoucher != null) {
                // The voucher value is parsed as a double. A malformed value throws
                // NumberFormatException and skips every step below, including the refresh of TLC
                // cash.
                mCheckoutAmount.setVoucher(Double.parseDouble(mAppliedVoucher.getValue()));
                applyVoucherLayout.setVisibility(View.GONE);
                appliedVoucherLayout.setVisibility(View.VISIBLE);
                tvVoucherCode.setText(mAppliedVoucher.getCode());
                tvVoucherValue.setText(getString(R.string.label_voucher_applied)
                        .replace("{x}", AppSettings.currencyFormatNoRound(getCheckoutActivity(),
                                Double.parseDouble(mAppliedVoucher.getValue()) > 0 ? Double.parseDouble(mAppliedVoucher.getValue()) : 0)));


                // In right-to-left layouts the minus sign goes after the amount, except when the
                // shipping country is "US", which always puts it before.
                if (MyApplication.getSessionManager().getLayoutDirection() == 1 && !MyApplication.getSessionManager().getSettingsShippingCountry().equals("US")) {
                    tvPriceNoramlVoucherDiscount.setText(AppSettings.currencyFormatNoRoundPriceDetails(getCheckoutActivity(), Double.parseDouble(mAppliedVoucher.getValue()) > 0 ? Double.parseDouble(mAppliedVoucher.getValue()) : 0) + "-");
                    tvPriceInstallmentVoucherDiscount.setText(AppSettings.currencyFormatNoRoundPriceDetails(getCheckoutActivity(), Double.parseDouble(mAppliedVoucher.getValue()) > 0 ? Double.parseDouble(mAppliedVoucher.getValue()) : 0) + "-");
                } else {
                    tvPriceNoramlVoucherDiscount.setText("-" + AppSettings.currencyFormatNoRoundPriceDetails(getCheckoutActivity(), Double.parseDouble(mAppliedVoucher.getValue()) > 0 ? Double.parseDouble(mAppliedVoucher.getValue()) : 0));
                    tvPriceInstallmentVoucherDiscount.setText("-" + AppSettings.currencyFormatNoRoundPriceDetails(getCheckoutActivity(), Double.parseDouble(mAppliedVoucher.getValue()) > 0 ? Double.parseDouble(mAppliedVoucher.getValue()) : 0));
                }

                tvPriceNoramlVoucherDiscount.setTextColor(getResources().getColor(R.color.green_157f00));
                tvPriceInstallmentVoucherDiscount.setTextColor(getResources().getColor(R.color.green_157f00));

            } else {
                // A value of -1 marks the voucher as not applied.
                mCheckoutAmount.setVoucher(-1);
                applyVoucherLayout.setVisibility(View.VISIBLE);
                appliedVoucherLayout.setVisibility(View.GONE);
                tvPriceNoramlVoucherDiscount.setText(getResources().getString(R.string.label_apply_voucher));
                tvPriceNoramlVoucherDiscount.setTextColor(getResources().getColor(R.color.red_e11118));

                tvPriceInstallmentVoucherDiscount.setText(getResources().getString(R.string.label_apply_voucher));
                tvPriceInstallmentVoucherDiscount.setTextColor(getResources().getColor(R.color.red_e11118));
            }

            // When vouchers cover the full price, nothing is left to pay, so choosing a payment
            // method is hidden.
            if (mCheckoutAmount.getPayableAmount() > 0) {
                paymentOptionsLayout.setVisibility(View.VISIBLE);
                tvChoosePaymentMethod.setVisibility(View.VISIBLE);
                choosePaymentMethodLine.setVisibility(View.VISIBLE);
            } else {
                paymentOptionsLayout.setVisibility(View.GONE);
                tvChoosePaymentMethod.setVisibility(View.GONE);
                choosePaymentMethodLine.setVisibility(View.GONE);
            }
            // A voucher change moves the amount TLC cash can cover. A checked TLC cash box is
            // re-maximised, and otherwise the totals are recomputed.
            if (cbTlcCash.isChecked()) {
                selectTlcCashMaximum();
            } else {
                updateProductBasedOnTlcCash();
                totalFeeChange();
            }
            // TLC cash data is requested again because the request carries the voucher code.
            getUserTlcCash();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * The payment method UI is shown only while an amount above zero is still payable.
     */
    private void updatePaymentMethodVisiblity() {
        if (mCheckoutAmount.getPayableAmount() > 0) {
            paymentOptionsLayout.setVisibility(View.VISIBLE);
            tvChoosePaymentMethod.setVisibility(View.VISIBLE);
            choosePaymentMethodLine.setVisibility(View.VISIBLE);
        } else {
            paymentOptionsLayout.setVisibility(View.GONE);
            tvChoosePaymentMethod.setVisibility(View.GONE);
            choosePaymentMethodLine.setVisibility(View.GONE);
        }
    }

    private void updateTlcCashAvailableValue() {
        if (mTlcCashObj != null) {
            // The redeemable total is converted and then limited to the amount of this checkout
            // that is eligible for TLC cash. The shown figure is never above either value.
            double tlc_cash_allowed = AppSettings.currencyConvert(mTlcCashObj.getTotalRedeemable() > 0 ? mTlcCashObj.getTotalRedeemable() : 0);
            if (tlc_cash_allowed > mCheckoutAmount.getEligableTlcCashAmount()) {
                tlc_cash_allowed = mCheckoutAmount.getEligableTlcCashAmount();
            }

            // When nothing can be applied, either because the wallet is empty or nothing is
            // eligible, the whole TLC cash section is hidden.
            if (tlc_cash_allowed > 0) {
                tlcCashLayout.setVisibility(View.VISIBLE);
                tvCompleteTlcCashAmount.setText(getString(R.string.label_use_complete_tlc_cash).replace("{amount}", AppSettings.currencyCodeFormat(getCheckoutActivity(), tlc_cash_allowed)));
                btnTlcCashCustomAmount.setDetailMsg(getString(R.string.label_total_tlc_cash_amount) + " " + AppSettings.currencyCodeFormat(getCheckoutActivity(), tlc_cash_allowed));
            } else {
                tlcCashLayout.setVisibility(View.GONE);
            }
        } else {
            tlcCashLayout.setVisibility(View.GONE);
        }
    }

    private void updateProductBasedOnTlcCash() {
        try {
            if (tlcCashSelectedAmount > 0) {
                if (mCheckoutAmount.getVoucher() > 0) {
                    // Both the voucher and the selected TLC cash reduce the display price, so TLC
                    // cash is capped at whatever the voucher leaves. For example, with a display
                    // price of 500, a voucher of 100 and 450 selected, the cap is 400.
                    if ((tlcCashSelectedAmount + mCheckoutAmount.getVoucher()) >= mCheckoutAmount.getDisplayPrice()) {
                        double remaningValue = mCheckoutAmount.getDisplayPrice() - mCheckoutAmount.getVoucher();
                        mCheckoutAmount.setTlcCash(Math.min(remaningValue, tlcCashSelectedAmount));
                    } else {
                        mCheckoutAmount.setTlcCash(tlcCashSelectedAmount);
                    }
                } else {
                    // With no voucher, TLC cash is capped at the display price. For example, 600
                    // selected against a price of 500 gives 500.
                    mCheckoutAmount.setTlcCash(Math.min(tlcCashSelectedAmount, mCheckoutAmount.getDisplayPrice()));
                }
            } else {
                // A value of -1 marks TLC cash as not applied. The payment options are shown again
                // because nothing is being redeemed.
                mCheckoutAmount.setTlcCash(-1);
                paymentOptionsLayout.setVisibility(View.VISIBLE);
                tvChoosePaymentMethod.setVisibility(View.VISIBLE);
                choosePaymentMethodLine.setVisibility(View.VISIBLE);
            }

            // This re-checks the payable amount after the TLC cash change and hides the payment
            // options when it is zero or below.
            updatePaymentMethodVisiblity();

            // The custom-amount control is refreshed from the capped value set above, not from
            // what the user typed. This keeps the field in line with what will actually be
            // redeemed.
            if (btnTlcCashCustomAmount.isChecked()) {
                updateTlcCashAvailableValue();
                // The stored TLC cash goes through currencyConvert before it is shown. The -1 "not
                // applied" marker becomes 0, which leaves the field empty.
                double remaining_tlc_cash = AppSettings.currencyConvert(mCheckoutAmount.getTlcCash() > 0 ? mCheckoutAmount.getTlcCash() : 0);
                btnTlcCashCustomAmount.setCustomEditTextAmount(remaining_tlc_cash > 0 ? String.valueOf(remaining_tlc_cash): "");
                if(mCheckoutAmount.getTlcCash() > 0) {
                    btnTlcCashCustomAmount.tlcCashApplied(true, null);
                }
            }
            // This is the point where the loading dialog is dismissed after a TLC cash update. The
            // early exit through the exception handler skips it.
            JsDialogLoading.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
