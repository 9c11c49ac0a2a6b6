package com.alvefen.tclapplication.activity.checkout.payment;

import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import com.google.gson.reflect.TypeToken;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.TlcCash.ITlcCashView;
import com.alvefen.tclapplication.activity.TlcCash.UserTlcCash;
import com.alvefen.tclapplication.activity.address.StateData;
import com.alvefen.tclapplication.activity.checkout.BaseCheckoutFragment;
import com.alvefen.tclapplication.activity.checkout.checkoutObjects.DeliveryObject;
import com.alvefen.tclapplication.activity.checkout.checkoutObjects.ProductCheckout;
import com.alvefen.tclapplication.activity.checkout.delivery.BillingAddress;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.common.FirebaseConstants;
import com.alvefen.tclapplication.customs.CustomPaymentFee;
import com.alvefen.tclapplication.customs.CustomPaymentTlcCashCircleChecked;
import com.alvefen.tclapplication.customs.MesageDialogs.DialogPlus.JsDialogLoading;
import com.alvefen.tclapplication.fragment.my_account.my_profile.my_addresses.MyAddressItemVo;
import com.alvefen.tclapplication.marketing.FirebaseAnalyticsUtils;
import com.alvefen.tclapplication.object.AppSettings;
import com.alvefen.tclapplication.object.CountryCode;
import com.alvefen.tclapplication.object.checkout.CheckoutAmount;
import com.alvefen.tclapplication.utility.Utils;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PaymentFragment extends BaseCheckoutFragment implements IPaymentView, PayfortInstallmentFragment.PayforInstallmentListener, ITlcCashView, CustomBillingAddressForm.OnSpinnerFocusListener {

    private String deliveryMethod = "delivery";
    private String voucherCode = "";
    private String selectedCountryCode;
    private int countryAllInclusive;
    private String tlcCashSelectedType = "max";
    private double tlcCashSelectedAmount = 0.0;
    private boolean isRemovedVoucherCode = true;
    private DeliveryObject mDeliveryObject;
    private CheckoutAmount mCheckoutAmount;
    private MyAddressItemVo userAddressVo;
    private String mBillingProfile;
    private String mDeliveryAddressline;
    private String mPickupAddressline;
    private IPaymentPresenter mPaymentPresenter;
    private List<StateData> stateDataList = new ArrayList<>();
    private UserTlcCash mTlcCashObj;
    private View view;

    @BindView(R.id.voucherFee)
    CustomPaymentFee voucherFee;
    @BindView(R.id.fullTlcCashLayout)
    ConstraintLayout fullTlcCashLayout;
    @BindView(R.id.tlcCashDivider)
    View tlcCashDivider;
    @BindView(R.id.tvCustomTlcCashAmount)
    TextView tvCustomTlcCashAmount;
    @BindView(R.id.btnTlcCashCustomAmount)
    CustomPaymentTlcCashCircleChecked btnTlcCashCustomAmount;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvAddressLine)
    TextView tvAddressLine;
    @BindView(R.id.tvAddressType)
    TextView tvAddressType;
    @BindView(R.id.tvNoramlPriceDetailTotal)
    TextView tvNoramlPriceDetailTotal;
    @BindView(R.id.tvPriceNormalDiscount)
    TextView tvPriceNormalDiscount;
    @BindView(R.id.tvPriceNoramlVoucherDiscount)
    TextView tvPriceNoramlVoucherDiscount;
    @BindView(R.id.tvPriceNormalShipping)
    TextView tvPriceNormalShipping;
    @BindView(R.id.tvPriceNoramlTlcCash)
    TextView tvPriceNoramlTlcCash;
    @BindView(R.id.tvPriceNormalCodFee)
    TextView tvPriceNormalCodFee;
    @BindView(R.id.tvPriceDetailNormalTotalPayable)
    TextView tvPriceDetailNormalTotalPayable;
    @BindView(R.id.tvInstallmentPriceDetailSubTotal)
    TextView tvInstallmentPriceDetailSubTotal;
    @BindView(R.id.tvInstallmentPriceDetailDiscount)
    TextView tvInstallmentPriceDetailDiscount;
    @BindView(R.id.tvPriceInstallmentVoucherDiscount)
    TextView tvPriceInstallmentVoucherDiscount;
    @BindView(R.id.tvPriceInstallmentShipping)
    TextView tvPriceInstallmentShipping;
    @BindView(R.id.tvPriceInstallmentTlcCash)
    TextView tvPriceInstallmentTlcCash;
    @BindView(R.id.tvInstallmentPriceDetailTotal)
    TextView tvInstallmentPriceDetailTotal;
    @BindView(R.id.tvPriceInstallmentAmountToPay)
    TextView tvPriceInstallmentAmountToPay;
    @BindView(R.id.tvPriceInstallmentBalance)
    TextView tvPriceInstallmentBalance;
    @BindView(R.id.tvPriceInstallmentAmountToPaid)
    TextView tvPriceInstallmentAmountToPaid;
    @BindView(R.id.layout_edit)
    RelativeLayout layout_edit;
    @BindView(R.id.checkoutBillingAddressForm)
    CustomBillingAddressForm checkoutBillingAddressForm;

    /**
     * Turning TLC cash off clears the amount locally and sends -1 to the checkout amount, then
     * refreshes products before totals, the same order used by the max and custom paths.
     */
    private void checkedAndUnCheckedTLCCash(boolean isChecked) {
        if (isChecked) {
            selectTlcCashMaximum();
        } else {
            tlcCashSelectedAmount = 0.0;
            // -1 is the value passed to clear TLC cash on the checkout amount, as
            // onChangeVoucherClick does with setVoucher(-1) when the voucher is removed.
            mCheckoutAmount.setTlcCash(-1);
            btnTlcCashCustomAmount.setVisibility(View.GONE);
            fullTlcCashLayout.setVisibility(View.GONE);
            tlcCashDivider.setVisibility(View.GONE);
            updateProductBasedOnTlcCash();
            totalFeeChange();
        }
    }

    /**
     * The US state list is requested only when the form is shown, the list is still empty and the
     * country is US, so it is fetched at most once per fragment. selectedCountryCode must be set
     * by updateUserCountry first, or this throws on null.
     */
    private void showCheckoutBillingAddressForm(boolean status) {
        if (status) {
            checkoutBillingAddressForm.setVisibility(View.VISIBLE);
            if (stateDataList.isEmpty() && selectedCountryCode.equalsIgnoreCase("US"))
                mPaymentPresenter.getCountryUSStateList();
        } else
            checkoutBillingAddressForm.setVisibility(View.GONE);
    }

    /**
     * Only applies in right-to-left layouts for shipping countries other than US; in every other
     * case the gravities set by the layout are kept.
     */
    private void setPriceDetailFieldDirection() {

        if (MyApplication.getSessionManager().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            if (!(MyApplication.getSessionManager().getSettingsShippingCountry()).equals("US")) {
                tvNoramlPriceDetailTotal.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                tvPriceNormalDiscount.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                tvPriceDetailNormalTotalPayable.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                tvPriceNoramlTlcCash.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                tvPriceNormalCodFee.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                tvInstallmentPriceDetailSubTotal.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                tvInstallmentPriceDetailDiscount.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                tvPriceInstallmentTlcCash.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                tvInstallmentPriceDetailTotal.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                tvPriceInstallmentAmountToPay.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                tvPriceInstallmentBalance.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                tvPriceInstallmentAmountToPaid.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);

                // Placeholder text such as the apply-voucher label or the included label is
                // aligned to END, while real amounts are aligned to START.
                if (!tvPriceNoramlVoucherDiscount.getText().toString().equalsIgnoreCase(getResources().getString(R.string.label_apply_voucher))) {
                    tvPriceNoramlVoucherDiscount.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                } else {
                    tvPriceNoramlVoucherDiscount.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                }
                if (!tvPriceNormalShipping.getText().toString().equalsIgnoreCase(getResources().getString(R.string.text_included))) {
                    tvPriceNormalShipping.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                } else {
                    tvPriceNormalShipping.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                }

                // Unlike the normal voucher row, this row has no else branch, so the placeholder
                // keeps whatever gravity it already had.
                if (!tvPriceInstallmentVoucherDiscount.getText().toString().equalsIgnoreCase(getResources().getString(R.string.label_apply_voucher))) {
                    tvPriceInstallmentVoucherDiscount.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                }

                if (!tvPriceInstallmentShipping.getText().toString().equalsIgnoreCase(getResources().getString(R.string.text_included))) {
                    tvPriceInstallmentShipping.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                } else {
                    tvPriceInstallmentShipping.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                }
            }
        }
    }

    /**
     * Selecting the maximum uses the full redeemable balance; if mTlcCashObj is not loaded yet,
     * the previous amount is kept while the layout still switches to the full-amount view.
     */
    private void selectTlcCashMaximum() {
        tlcCashSelectedType = "max";
        if (mTlcCashObj != null)
            tlcCashSelectedAmount = mTlcCashObj.getTotalRedeemable();
        fullTlcCashLayout.setVisibility(View.VISIBLE);
        btnTlcCashCustomAmount.unChecked();
        btnTlcCashCustomAmount.setVisibility(View.GONE);
        tlcCashDivider.setVisibility(View.GONE);
        updateProductBasedOnTlcCash();
        totalFeeChange();
    }

    /**
     * Returns an empty string when both names are null or blank, so no empty bold tag is rendered.
     * Otherwise the result is HTML bold markup meant for Html.fromHtml.
     */
    private String getCustomerName(MyAddressItemVo userAddress) {
        String customerName = "";
        try {
            String firstname = userAddress.getFirstName() != null ? userAddress.getFirstName() : "";
            String lastName = userAddress.getLastName() != null ? userAddress.getLastName() : "";
            String name = firstname.concat(" ").concat(lastName);
            if (!name.trim().equals("")) {
                // A missing first or last name leaves a leading or trailing space inside the bold
                // tag, for example "<b> Smith</b>".
                customerName = "<b>" + firstname.concat(" ").concat(lastName) + "</b>";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return customerName;
    }

    /**
     * Zip is appended only when non-empty, for example "Main St, Dubai, Dubai, 12345" or "Main St,
     * Dubai, Dubai". Null street, city or state fields appear as the text "null".
     */
    private String getCustomerShippingAddress(MyAddressItemVo userAddress) {
        return userAddress.getStreet() + ", " + userAddress.getCity() + ", " + userAddress.getState()
                + (userAddress.getZip() != null && !userAddress.getZip().equalsIgnoreCase("") ? ", " + userAddress.getZip() : "");
    }

    /**
     * Matches the user's selected country against the cached country-code JSON list, ignoring
     * case. If nothing matches, selectedCountryCode stays null and countryAllInclusive stays 0.
     */
    private void updateUserCountry() {
        try {
            String sUserCountryCode = AppSettings.getUserSelectedCountry();
            // Get list of country code
            Type listType = new TypeToken<List<CountryCode>>() {
            }.getType();
            List<CountryCode> countryCode = Utils.getGsonManager().fromJson(MyApplication.getSessionManager().getCountryCode(), listType);
            for (CountryCode country_code : countryCode) {
                if (country_code.getCountry_code().equalsIgnoreCase(sUserCountryCode)) {
                    countryAllInclusive = country_code.getAll_inclusive();
                    selectedCountryCode = country_code.getCountry_code();
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setTlcCashPaymentOptionClick() {
        try {
            tvCustomTlcCashAmount.setOnClickListener(view -> {
                tlcCashSelectedType = "custom";
                // -1 marks a custom amount that has been chosen but not yet entered; onApplyClick
                // later replaces it with the converted value.
                tlcCashSelectedAmount = -1;
                fullTlcCashLayout.setVisibility(View.GONE);
                tlcCashDivider.setVisibility(View.VISIBLE);
                btnTlcCashCustomAmount.setVisibility(View.VISIBLE);
                btnTlcCashCustomAmount.setChecked();
                updateProductBasedOnTlcCash();
                totalFeeChange();
            });

            btnTlcCashCustomAmount.setOnCircleClickListener(new CustomPaymentTlcCashCircleChecked.OnTlcCashCircleClickListener() {
                @Override
                public void onClick(boolean isCheck) {
                    super.onClick(isCheck);
                    tlcCashSelectedType = "custom";
                    tlcCashSelectedAmount = -1;
                    btnTlcCashCustomAmount.setChecked();
                    updateProductBasedOnTlcCash();
                    totalFeeChange();
                }

                @Override
                public void onApplyClick(String amount) {
                    super.onApplyClick(amount);
                    if (mTlcCashObj != null) {
                        // The entered amount is in the display currency, so the redeemable balance
                        // is converted to that currency before the comparison. The stored amount
                        // is then converted back to USD. A non-numeric entry throws
                        // NumberFormatException, which is not caught inside this listener.
                        if (Double.parseDouble(amount) <= AppSettings.currencyConvert(mTlcCashObj.getTotalRedeemable())) {

                            // The loading dialog is shown here but is not dismissed in this
                            // method.
                            JsDialogLoading.show(getCheckoutActivity());
                            Utils.hideKeyBoard(getCheckoutActivity());
                            tlcCashSelectedType = "custom";
                            tlcCashSelectedAmount = AppSettings.currencyConvertToUSD(Double.parseDouble(amount));
                            updateProductBasedOnTlcCash();
                            totalFeeChange();
                        } else {
                            btnTlcCashCustomAmount.tlcCashApplied(false, PaymentFragment.this.getString(R.string.dont_have_sufficient_amount_title));
                        }
                    }
                }

                @Override
                public void onLearnMoreClicked() {
                    super.onLearnMoreClicked();
                }

                @Override
                public void onFullAmountClicked() {
                    super.onFullAmountClicked();
                    selectTlcCashMaximum();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupOrderSummaryList() {
        try {
            if (getArguments() != null) {
                List<ProductCheckout> checkoutProductList = new ArrayList<>();
                // An installment checkout always holds a single product, marked as both first and
                // last with counter 1. The list built here is not used afterwards in this method.
                if (mDeliveryObject.isInstallmentCheckout()) {
                    ProductCheckout productCheckout = mDeliveryObject.getInstallmentCheckout().getProductCheckout();
                    productCheckout.setFirstItem(true);
                    productCheckout.setLastItem(true);
                    productCheckout.setCounter(1);
                    checkoutProductList.add(productCheckout);
                } else {
                    mDeliveryObject.getNormalCheckout().arrangeListIncludingLastItemOfGroup(getCheckoutActivity(), mDeliveryObject.getDeliveryType());
                }

                tvUserName.setText(Html.fromHtml(getCustomerName(userAddressVo)));
                // For pick-up orders the fixed pickup label is shown as plain text. For delivery,
                // the HTML address line is parsed instead.
                tvAddressLine.setText(deliveryMethod.equals("pick_up") ? mPickupAddressline : Html.fromHtml(mDeliveryAddressline));
                tvAddressType.setText(deliveryMethod.equals("pick_up") ? getString(R.string.label_pickup_address) : getString(R.string.label_shipping_address));
                tvUserName.setVisibility(deliveryMethod.equals("pick_up") ? View.GONE : View.VISIBLE);

                // Checkouts not started from the cart hide the edit control but keep its space,
                // because the view is set to INVISIBLE rather than GONE.
                if (!mDeliveryObject.isFromCart()) {
                    layout_edit.setVisibility(View.INVISIBLE);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Removing the voucher sends -1 to clear it, refreshes products before the totals, and then
     * re-evaluates the payment method, since the totals have changed.
     */
    private void onChangeVoucherClick() {
        try {
            mCheckoutAmount.setVoucher(-1);
            updateProductBasedOnTlcCash();
            totalFeeChange();
            voucherFee.setVisibility(View.GONE);
            isRemovedVoucherCode = true;
            voucherCode = "";
            changePaymentMethod();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Marks the checkout activity as being on the payment step, with delivery finished,
            // before the title and the step label "3" are set.
            getCheckoutActivity().currentFocus = 1;
            getCheckoutActivity().isDoneDelivery = true;
            getCheckoutActivity().setTitle(getString(R.string.payment));
            String stepTxt = String.format(Locale.getDefault(), getString(R.string.step_1_3), "3");
            getCheckoutActivity().toolbar_title_step.setVisibility(View.VISIBLE);
            getCheckoutActivity().toolbar_title_step.setText(stepTxt);

            FirebaseAnalyticsUtils.viewScreenEvent(FirebaseConstants.Parameter.CHECKOUT_PAYMENT.toString(), null, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The billing profile falls back to the email address when the first and last names are both
     * blank. If no address is selected, the name and address rows are hidden and
     * mDeliveryAddressline stays null.
     */
    private void getBillingProfile() {
        try {
            BillingAddress userProfile = MyApplication.getSessionManager().getShippingAddress();
            String firstname = userProfile.getFirstName() != null ? userProfile.getFirstName() : "";
            String lastName = userProfile.getLastName() != null ? userProfile.getLastName() : "";
            String email = userProfile.getEmail();

            if (!firstname.concat(" ").concat(lastName).trim().equals("")) {
                mBillingProfile = firstname.concat(" ").concat(lastName);
            } else {
                mBillingProfile = email;
            }

            userAddressVo = getCheckoutActivity().selectedAddress;
            if (userAddressVo != null)
                mDeliveryAddressline = getCustomerShippingAddress(userAddressVo);
            else {
                tvUserName.setVisibility(View.GONE);
                tvAddressLine.setVisibility(View.GONE);
            }
            mPickupAddressline = getString(R.string.label_pikup_address);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
