package com.alvefen.tclapplication.activity.checkout.payment;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import butterknife.BindView;
import com.google.android.libraries.places.api.model.Place;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.TlcCash.ITlcCashView;
import com.alvefen.tclapplication.activity.address.AddAddressActivity;
import com.alvefen.tclapplication.activity.address.StateData;
import com.alvefen.tclapplication.activity.checkout.BaseCheckoutFragment;
import com.alvefen.tclapplication.activity.checkout.checkoutObjects.DeliveryObject;
import com.alvefen.tclapplication.activity.checkout.checkoutObjects.ProductCheckout;
import com.alvefen.tclapplication.activity.my_purchase.Response.Completed.CompletedOrder;
import com.alvefen.tclapplication.activity.voucher.AppliedVoucher;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.fragment.SellItem.AddPhoneNumber.CountryDialog;
import com.alvefen.tclapplication.object.AppSettings;
import com.alvefen.tclapplication.object.checkout.CheckoutAmount;
import com.alvefen.tclapplication.object.checkout.RelevantVoucherObj;
import com.alvefen.tclapplication.utility.AddressUtils;
import com.alvefen.tclapplication.utility.Helpers;
import com.alvefen.tclapplication.utility.Utils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Checkout payment step: renders the price breakdown for the normal and installment paths, fills
 * the billing address form from place search or pickers, and pushes CleverTap analytics events.
 */
public class PaymentFragment extends BaseCheckoutFragment implements IPaymentView, PayfortInstallmentFragment.PayforInstallmentListener, ITlcCashView, CustomBillingAddressForm.OnSpinnerFocusListener {

    @BindView(R.id.checkoutBillingAddressForm)
    CustomBillingAddressForm checkoutBillingAddressForm;

    @BindView(R.id.tvPriceNormalDiscount)
    TextView tvPriceNormalDiscount;

    @BindView(R.id.tvPriceNormalCodFee)
    TextView tvPriceNormalCodFee;

    @BindView(R.id.tvPriceNoramlTlcCash)
    TextView tvPriceNoramlTlcCash;

    @BindView(R.id.tvPriceDetailNormalTotalPayable)
    TextView tvPriceDetailNormalTotalPayable;

    @BindView(R.id.tvPriceInstallmentCodFee)
    TextView tvPriceInstallmentCodFee;

    @BindView(R.id.tvInstallmentPriceDetailDiscount)
    TextView tvInstallmentPriceDetailDiscount;

    @BindView(R.id.tvInstallmentPriceDetailSubTotal)
    TextView tvInstallmentPriceDetailSubTotal;


    @BindView(R.id.tvInstallmentPriceDetailTotal)
    TextView tvInstallmentPriceDetailTotal;

    @BindView(R.id.tvNoramlPriceDetailTotal)
    TextView tvNoramlPriceDetailTotal;

    @BindView(R.id.tvPriceDetailTvAllInclusive)
    TextView tvPriceDetailTvAllInclusive;

    @BindView(R.id.tvInstallmentPriceDetailTvAllInclusive)
    TextView tvInstallmentPriceDetailTvAllInclusive;

    @BindView(R.id.tvAllInclusive)
    TextView tvAllInclusive;

    @BindView(R.id.tvPriceInstallmentAmountToPaid)
    TextView tvPriceInstallmentAmountToPaid;

    @BindView(R.id.tvPriceInstallmentAmountToPay)
    TextView tvPriceInstallmentAmountToPay;

    @BindView(R.id.tvPriceInstallmentBalance)
    TextView tvPriceInstallmentBalance;


    @BindView(R.id.priceNormalTlcCashLayout)
    LinearLayout priceNormalTlcCashLayout;

    @BindView(R.id.priceNormalCodfeeLayout)
    LinearLayout priceNormalCodfeeLayout;

    @BindView(R.id.priceInstallmentCodfeeLayout)
    LinearLayout priceInstallmentCodfeeLayout;

    @BindView(R.id.installmentPriceDiscountLayout)
    LinearLayout installmentPriceDiscountLayout;

    @BindView(R.id.normalPriceDiscountLayout)
    LinearLayout normalPriceDiscountLayout;

    @BindView(R.id.button_buyNow)
    Button btnBuyNow;
    private AppliedVoucher mAppliedVoucher = null;
    private CheckoutAmount mCheckoutAmount;
    private DeliveryObject mDeliveryObject;
    private String paymentMethod = "credit_cart";
    private List<StateData> stateDataList = new ArrayList<>();

    /**
     * Fills the installment price rows. A cart checkout shows the display price minus applied TLC
     * cash; otherwise the installment total is shown as both subtotal and total. Any exception is
     * printed and the layout is left as it stood.
     */
    private void updateInstallmentPriceDetailsLayout() {
        try {
            // The applied voucher value is parsed from a string and converted to the display
            // currency; with no voucher it is 0. A non-numeric value throws and skips the whole
            // update.
            double tlcCashAmount = mAppliedVoucher != null ? AppSettings.currencyConvert(Double.parseDouble(mAppliedVoucher.getValue())) : 0;

            if (mDeliveryObject.isFromCart()) {

                tvInstallmentPriceDetailSubTotal.setText(AppSettings.currencyFormatForPriceDetials(getCheckoutActivity(), mDeliveryObject.getInstallmentCheckout().getDisplayPrice()));
                // Hidden by default so a discount row from an earlier call disappears when the
                // discount drops to 0.
                installmentPriceDiscountLayout.setVisibility(View.GONE);
                if (mDeliveryObject.getInstallmentCheckout().getSuperSaleDiscount() > 0) {
                    installmentPriceDiscountLayout.setVisibility(View.VISIBLE);

                    // In RTL layouts the minus sign goes after the amount, except when the
                    // shipping country is US, where it stays in front.
                    if (MyApplication.getSessionManager().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL && !MyApplication.getSessionManager().getSettingsShippingCountry().equals("US")) {
                        // The cart path formats the discount without currencyConvert, while the
                        // non-cart path below converts it first.
                        tvInstallmentPriceDetailDiscount.setText(AppSettings.currencyFormatForPriceDetials(getCheckoutActivity(), mDeliveryObject.getInstallmentCheckout().getSuperSaleDiscount()) + "-");
                    } else {
                        tvInstallmentPriceDetailDiscount.setText("-" + AppSettings.currencyFormatForPriceDetials(getCheckoutActivity(), mDeliveryObject.getInstallmentCheckout().getSuperSaleDiscount()));
                    }
                }

                // Example: display price 1,000 and voucher worth 150 after conversion show a total
                // of 850.
                tvInstallmentPriceDetailTotal.setText(AppSettings.currencyFormatForPriceDetials(getCheckoutActivity(), (mDeliveryObject.getInstallmentCheckout().getDisplayPrice() - tlcCashAmount)));
                tvPriceInstallmentAmountToPay.setText(AppSettings.currencyCodeFormatPriceDetails(getCheckoutActivity(), mDeliveryObject.getInstallmentTotalForDeliveryFragment()));
                tvPriceInstallmentBalance.setText(AppSettings.currencyCodeFormatPriceDetails(getCheckoutActivity(), getBalance()));
                tvPriceInstallmentAmountToPaid.setText(AppSettings.currencyCodeFormatPriceDetails(getCheckoutActivity(), mDeliveryObject.getInstallmentTotalForDeliveryFragment()));
                // The COD fee is converted for display, but the row is hidden whenever the
                // unconverted fee is not above 0.
                tvPriceInstallmentCodFee.setText(AppSettings.currencyCodeFormatPriceDetails(getCheckoutActivity(), AppSettings.currencyConvert(mDeliveryObject.getInstallmentCheckout().getCodFee())));
                priceInstallmentCodfeeLayout.setVisibility(mDeliveryObject.getInstallmentCheckout().getCodFee() > 0 ? View.VISIBLE : View.GONE);
            } else {
                tvInstallmentPriceDetailSubTotal.setText(AppSettings.currencyCodeFormatPriceDetails(getCheckoutActivity(), mDeliveryObject.getInstallmentCheckout().getInstallmentTotal()));
                tvInstallmentPriceDetailTotal.setText(AppSettings.currencyCodeFormatPriceDetails(getCheckoutActivity(), mDeliveryObject.getInstallmentCheckout().getInstallmentTotal()));
                installmentPriceDiscountLayout.setVisibility(View.GONE);
                if (mDeliveryObject.getInstallmentCheckout().getSuperSaleDiscount() > 0) {

                    installmentPriceDiscountLayout.setVisibility(View.VISIBLE);
                    if (MyApplication.getSessionManager().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL && !MyApplication.getSessionManager().getSettingsShippingCountry().equals("US")) {
                        tvInstallmentPriceDetailDiscount.setText(AppSettings.currencyCodeFormatPriceDetails(getCheckoutActivity(), AppSettings.currencyConvert(mDeliveryObject.getInstallmentCheckout().getSuperSaleDiscount())) + "-");
                    } else {
                        tvInstallmentPriceDetailDiscount.setText("-" + AppSettings.currencyCodeFormatPriceDetails(getCheckoutActivity(), AppSettings.currencyConvert(mDeliveryObject.getInstallmentCheckout().getSuperSaleDiscount())));
                    }
                }
                tvPriceInstallmentAmountToPay.setText(AppSettings.currencyCodeFormatPriceDetails(getCheckoutActivity(), mDeliveryObject.getInstallmentCheckout().getInstallmentTotal()));
                // Pay-in-full is set whenever no balance remains, so a zero or negative balance
                // counts as fully paid.
                mCheckoutAmount.setPayFull(mDeliveryObject.getInstallmentCheckout().getBalanceRemaining() <= 0);
                // The balance row is only ever made visible here, never hidden; its visibility
                // depends on the USD-formatted balance not reading "0".
                if (!AppSettings.currencyUsdFormat(mDeliveryObject.getInstallmentCheckout().getBalanceRemaining()).equalsIgnoreCase("0"))
                    tvPriceInstallmentBalance.setVisibility(View.VISIBLE);
                // A negative remaining balance is shown as 0.
                tvPriceInstallmentBalance.setText(AppSettings.currencyCodeFormatPriceDetails(getCheckoutActivity(), mDeliveryObject.getInstallmentCheckout().getBalanceRemaining() <= 0 ? 0 : mDeliveryObject.getInstallmentCheckout().getBalanceRemaining()));
            }
            updateTlcCashAvailableValue();

            setPriceDetailFieldDirection();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Total fee minus the amount due now for the installment. Example: total 1,000 with 300 due
     * now gives 700.
     */
    private double getBalance() {
        return getTotalFee() - mDeliveryObject.getInstallmentTotalForDeliveryFragment();

    }


    /**
     * Fills the normal-payment price rows and the pay button label from mCheckoutAmount. It must
     * be set before this runs; any exception is printed and the rest of the update is skipped.
     */
    private void updateNormalPriceDetailsLayout() {
        try {
            tvNoramlPriceDetailTotal.setText(AppSettings.currencyCodeFormatPriceDetails(getCheckoutActivity(), mCheckoutAmount.getSuperSalePrice()));
            boolean isRTl = MyApplication.getSessionManager().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            if (isRTl && !MyApplication.getSessionManager().getSettingsShippingCountry().equals("US")) {
                tvPriceNoramlTlcCash.setText(AppSettings.currencyCodeFormatPriceDetails(getCheckoutActivity(), mCheckoutAmount.getTlcCashAmount()) + "-");
            } else {
                tvPriceNoramlTlcCash.setText("-" + AppSettings.currencyCodeFormatPriceDetails(getCheckoutActivity(), mCheckoutAmount.getTlcCashAmount()));
            }

            tvPriceNormalCodFee.setText(AppSettings.currencyCodeFormatPriceDetails(getCheckoutActivity(), AppSettings.currencyConvert(mCheckoutAmount.getCodFee())));
            // The TLC cash and COD rows appear only for amounts above 0; their text is set even
            // when the row stays hidden.
            priceNormalTlcCashLayout.setVisibility(mCheckoutAmount.getTlcCashAmount() > 0 ? View.VISIBLE : View.GONE);
            priceNormalCodfeeLayout.setVisibility(mCheckoutAmount.getCodFee() > 0 ? View.VISIBLE : View.GONE);

            // Hidden first so a discount that falls to 0 removes a row shown earlier.
            normalPriceDiscountLayout.setVisibility(View.GONE);
            if (mCheckoutAmount.getSuperSaleDiscount() > 0) {
                normalPriceDiscountLayout.setVisibility(View.VISIBLE);
                if (isRTl && !MyApplication.getSessionManager().getSettingsShippingCountry().equals("US")) {
                    tvPriceNormalDiscount.setText(AppSettings.currencyCodeFormatPriceDetails(getCheckoutActivity(), AppSettings.currencyConvert(mCheckoutAmount.getSuperSaleDiscount())) + "-");
                } else {
                    tvPriceNormalDiscount.setText("-" + AppSettings.currencyCodeFormatPriceDetails(getCheckoutActivity(), AppSettings.currencyConvert(mCheckoutAmount.getSuperSaleDiscount())));
                }
            }
            tvPriceDetailNormalTotalPayable.setText(AppSettings.currencyCodeFormatPriceDetails(getCheckoutActivity(), mCheckoutAmount.getPayableAmount()));

            // The button repeats the payable amount, so it always matches the total payable row.
            btnBuyNow.setText(getString(R.string.pay) + " " + AppSettings.currencyCodeFormatPriceDetails(getCheckoutActivity(), mCheckoutAmount.getPayableAmount()));

            updateTlcCashAvailableValue();

            setPriceDetailFieldDirection();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onCityFocused(String currentCity) {
        try {
            Utils.hideKeyBoard(getCheckoutActivity());
            CountryDialog.show(getCheckoutActivity(), getString(R.string.title_select_city), currentCity, Helpers.getCities(getCheckoutActivity()), new CountryDialog.OnSelectCityListener() {
                @Override
                public void onSelectedCity(String city) {
                    checkoutBillingAddressForm.setCity(city);
                }

                @Override
                public void onDismissed() {
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStateSelected(String currentState) {
        // The stored state code is cleared before the picker opens; if the dialog is dismissed
        // without a choice, the code stays empty.
        checkoutBillingAddressForm.selectedStateCode = "";
        try {
            Utils.hideKeyBoard(getCheckoutActivity());

            CountryDialog.show(getCheckoutActivity(), getString(R.string.title_select_state), currentState, getUSCountryState(), new CountryDialog.OnSelectCityListener() {
                @Override
                public void onSelectedCity(String selectedState) {
                    checkoutBillingAddressForm.setState(selectedState);
                    // The code is looked up by name in stateDataList, so it only resolves for
                    // states present in that list.
                    checkoutBillingAddressForm.selectedStateCode = AddressUtils.Companion.getStateCodeByStateName(stateDataList, selectedState);
                }

                @Override
                public void onDismissed() {
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must be registered as a field initializer so registration happens before the fragment is
     * created; it receives the result of AddAddressActivity.
     */
    private final ActivityResultLauncher<Intent> getResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // The edit note is hidden first and only shown again when a place was actually applied, so
        // a cancelled search never leaves a stale note.
        checkoutBillingAddressForm.tvEditAddressNote.setVisibility(View.GONE);
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            boolean isSuccess = result.getData().getBooleanExtra("isSuccess", false);
            // A failed search marks the form as manually edited, so the fields stay editable.
            checkoutBillingAddressForm.isEditForManually = !isSuccess;

            if (isSuccess) {
                Place place = result.getData().getParcelableExtra("place");
                // With a place, city, postcode and state are filled from its address components
                // and locked against focus; the dropdown arrows are hidden so the pickers cannot
                // override the searched address.
                if (place != null) {
                    checkoutBillingAddressForm.etAddress.setText(AddressUtils.Companion.getAddress(place));
                    checkoutBillingAddressForm.etCity.setText(AddressUtils.Companion.getAddressComponentByType(place, "locality"));
                    checkoutBillingAddressForm.etPostcode.setText(AddressUtils.Companion.getAddressComponentByType(place, "postal_code"));
                    checkoutBillingAddressForm.etState.setText(AddressUtils.Companion.getAddressComponentByType(place, "administrative_area_level_1"));
                    checkoutBillingAddressForm.etCity.setFocusable(false);
                    checkoutBillingAddressForm.etPostcode.setFocusable(false);
                    checkoutBillingAddressForm.etState.setFocusable(false);
                    checkoutBillingAddressForm.ivCityDown.setVisibility(View.GONE);
                    checkoutBillingAddressForm.ivStateDown.setVisibility(View.GONE);
                    checkoutBillingAddressForm.tvEditAddressNote.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // User didn't selected the address from search place. So this address is entered manually by user
            checkoutBillingAddressForm.isEditForManually = true;
        }
    });

    @Override
    public void onAddAddressSelect() {
        onStartUSAddAddress();
    }

    @Override
    public void onBuyFromBillingAddress() {
        buyNow();
    }

    private void onStartUSAddAddress() {
        Utils.hideKeyBoard(getActivity());
        getResult.launch(new Intent(getContext(), AddAddressActivity.class));
    }

    /**
     * The same tax note, in parentheses, goes on all three price sections so they stay consistent.
     */
    private void setAllInculsiveText(String taxText) {
        try {

            tvPriceDetailTvAllInclusive.setText("(" + taxText + ")");
            tvInstallmentPriceDetailTvAllInclusive.setText("(" + taxText + ")");
            tvAllInclusive.setText("(" + taxText + ")");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onRelevantVoucherSuccess(RelevantVoucherObj result) {

    }


    /**
     * Returns the text "true" or "false", not a boolean. A voucher whose code is empty counts as
     * not applied.
     */
    public String isVoucherCodeApplied() {
        return (mAppliedVoucher != null && !mAppliedVoucher.getCode().isEmpty()) ? "true" : "false";
    }

    /**
     * Sends the purchase as a CleverTap charged event. Order-level values come from the completed
     * order; the items come from the normal checkout products. Failures are only printed, so
     * tracking never blocks the purchase flow.
     */
    private void cleverTapChargedEvent(CompletedOrder orderObject) {
        try {
            HashMap<String, Object> chargeDetails = new HashMap<String, Object>();
            chargeDetails.put("action", "purchase");
            chargeDetails.put("id", orderObject.getId());
            // An empty string stands in for a missing voucher so the coupon key is always present.
            chargeDetails.put("coupon", mDeliveryObject.getAppliedVoucher() == null ? "" : mDeliveryObject.getAppliedVoucher());
            chargeDetails.put("coupon_value", orderObject.getVoucherAmount());
            chargeDetails.put("revenue", orderObject.getTotalAmount());
            chargeDetails.put("shipping", orderObject.getCodFee());
            chargeDetails.put("tax", orderObject.getTax());

            ArrayList<HashMap<String, Object>> items = new ArrayList<>();
            for (ProductCheckout productCheckout : mDeliveryObject.getNormalCheckout().getProductCheckouts()) {
                HashMap<String, Object> item = new HashMap<>();
                item.put("brand", productCheckout.getpBrandName());
                item.put("category", productCheckout.getCategory());
                item.put("name", productCheckout.getpName());
                item.put("id", productCheckout.getpId());
                item.put("quantity", productCheckout.getQuantity());
                item.put("price", productCheckout.getDisplayPrice());
                item.put("variant", "");
                items.add(item);
            }

            MyApplication.getCleverTapInstance().pushChargedEvent(chargeDetails, items);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a CleverTap "checkout" event with flattened per-item keys. Example: two products give
     * item1_brand ... item1_id and item2_brand ... item2_id.
     */
    private void cleverTapCheckoutEvent() {
        try {
            List<ProductCheckout> productsCheckout = mDeliveryObject.getNormalCheckout().getProductCheckouts();
            // The reported quantity is the number of product lines, not the sum of their
            // quantities.
            int totalQuantity = productsCheckout.size();

            HashMap<String, Object> map = new HashMap<>();
            map.put("url", "/");
            map.put("step", "payment");
            map.put("action", "select");
            map.put("pageType", "payment");

            // Keys are numbered from 1 while the list index is i - 1.
            for (int i = 1; i <= productsCheckout.size(); i++) {
                String itemCat = "item" + i + "_" + "category";
                String itemPrice = "item" + i + "_" + "price";
                String itemBrand = "item" + i + "_" + "brand";
                String itemName = "item" + i + "_" + "name";
                String itemId = "item" + i + "_" + "id";
                ProductCheckout itemObj = productsCheckout.get(i - 1);
                map.put(itemBrand, itemObj.getpBrandName());
                map.put(itemCat, itemObj.getCategory());
                map.put(itemId, itemObj.getpId());
                map.put(itemName, itemObj.getpName());
                map.put(itemPrice, itemObj.getDisplayPrice());
            }

            map.put("quantity", totalQuantity);
            // Carries the current value of paymentMethod, which starts as "credit_cart".
            map.put("payment", paymentMethod);

            MyApplication.getCleverTapInstance().pushEvent("checkout", map);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
