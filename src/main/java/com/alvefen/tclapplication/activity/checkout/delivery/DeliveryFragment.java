/*
 * Runs the delivery step of checkout. It shows the chosen address, lets the user pick home
 * delivery or pickup, lists the order items, and keeps the price details in step with the shipping
 * fee, VAT, duties and any voucher. Three presenters do the network work and answer through this
 * fragment's view callbacks: delivery (cart, fees, expected times, payment methods), voucher, and
 * postal-code or address checks. Most methods share the DeliveryObject taken from
 * CheckoutActivity, mAppliedVoucher, the fee fields and deliveryType, which the two selection
 * circles mirror. The view is built once in onCreateView, and each onResume refreshes the address
 * and re-checks the voucher. On Next, a US-style address is verified first, payment methods are
 * requested, and a successful answer replaces this fragment with PaymentFragment.
 */
package com.alvefen.tclapplication.activity.checkout.delivery;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.Login.LoginRegisterActivity;
import com.alvefen.tclapplication.activity.address.AddressComponents;
import com.alvefen.tclapplication.activity.address.AddressZipCodePresenter;
import com.alvefen.tclapplication.activity.address.IAddressZipCodePresenter;
import com.alvefen.tclapplication.activity.address.IAddressZipCodeView;
import com.alvefen.tclapplication.activity.address.VerifyAddressFragment;
import com.alvefen.tclapplication.activity.address.VerifyAddressResponse;
import com.alvefen.tclapplication.activity.address.VerifyPostalCodeResponse;
import com.alvefen.tclapplication.activity.checkout.BaseCheckoutFragment;
import com.alvefen.tclapplication.activity.checkout.CheckoutActivity;
import com.alvefen.tclapplication.activity.checkout.add_address.AddCheckoutAddressFragment;
import com.alvefen.tclapplication.activity.checkout.addresses.CheckoutAddressesFragment;
import com.alvefen.tclapplication.activity.checkout.checkoutObjects.DeliveryObject;
import com.alvefen.tclapplication.activity.checkout.checkoutObjects.ProductCheckout;
import com.alvefen.tclapplication.activity.checkout.delivery.ExpectedTime.ExpectedTime;
import com.alvefen.tclapplication.activity.checkout.delivery.ExpectedTime.ExpectedTimeResponse;
import com.alvefen.tclapplication.activity.checkout.payment.PaymentFragment;
import com.alvefen.tclapplication.activity.voucher.AppliedVoucher;
import com.alvefen.tclapplication.activity.voucher.IVoucherPresenter;
import com.alvefen.tclapplication.activity.voucher.IVoucherView;
import com.alvefen.tclapplication.activity.voucher.Voucher;
import com.alvefen.tclapplication.activity.voucher.VoucherActivity;
import com.alvefen.tclapplication.activity.voucher.VoucherPresenter;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.common.Constants;
import com.alvefen.tclapplication.common.FirebaseConstants;
import com.alvefen.tclapplication.customs.CustomCircleDeliveryChecked;
import com.alvefen.tclapplication.customs.CustomDeliveryForm;
import com.alvefen.tclapplication.customs.MesageDialogs.JsAlertDialog;
import com.alvefen.tclapplication.fragment.my_account.my_profile.AddressAndContact.Address.Address;
import com.alvefen.tclapplication.fragment.my_account.my_profile.my_addresses.MyAddressItemVo;
import com.alvefen.tclapplication.marketing.AdjustUtils;
import com.alvefen.tclapplication.marketing.FirebaseAnalyticsUtils;
import com.alvefen.tclapplication.marketing.GtmUtils;
import com.alvefen.tclapplication.object.AppSettings;
import com.alvefen.tclapplication.object.CountryCode;
import com.alvefen.tclapplication.object.checkout.ShippingFee;
import com.alvefen.tclapplication.object.checkout.ValidDeliveryMethod;
import com.alvefen.tclapplication.utility.Helpers;
import com.alvefen.tclapplication.utility.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Takes callbacks from three presenters, so one screen state answers delivery, voucher and
 * address-verification results. Each callback runs on whatever deliveryType, mAppliedVoucher and
 * fee values are set at that moment.
 */
public class DeliveryFragment extends BaseCheckoutFragment implements IDeliveryView, IVoucherView, IAddressZipCodeView {

    @BindView(R.id.cirShipping)
    CustomCircleDeliveryChecked cirShipping;
    @BindView(R.id.cirPickup)
    CustomCircleDeliveryChecked cirPickup;
    @BindView(R.id.btn_show_more)
    Button tvShowMore;
    @BindView(R.id.button_checkout_next)
    Button button_checkout_next;
    @BindView(R.id.card_pickup)
    CardView cardPickup;
    @BindView(R.id.card_delivery)
    CardView cardDelivery;
    @BindView(R.id.lvOrderSummary)
    RecyclerView lvOrderSummary;
    @BindView(R.id.tvTotalBottom)
    TextView tvTotalBottom;
    @BindView(R.id.btnChangeAddAdrress)
    TextView btnChangeAddAdrress;
    @BindView(R.id.card_price_details)
    CardView card_price_details;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.ivPriceDetailExpandCollapse)
    ImageView ivPriceDetailExpandCollapse;
    @BindView(R.id.tvCustomerName)
    TextView tvCustomerName;
    @BindView(R.id.tvCustomerAddress1)
    TextView tvCustomerAddress1;
    @BindView(R.id.tvCustomerAddress2)
    TextView tvCustomerAddress2;
    @BindView(R.id.tvCustomerContact)
    TextView tvCustomerContact;
    @BindView(R.id.tvPriceDetailTvAllInclusive)
    TextView tvPriceDetailTvAllInclusive;
    @BindView(R.id.tvInclusiveCart)
    TextView tvInclusiveCart;
    @BindView(R.id.bottomLayout)
    LinearLayout bottomLayout;
    @BindView(R.id.normalItemPriceDetail)
    LinearLayout normalItemPriceDetail;
    @BindView(R.id.tvNoramlPriceDetailTotal)
    TextView tvNoramlPriceDetailTotal;
    @BindView(R.id.normalPriceDiscountLayout)
    LinearLayout normalPriceDiscountLayout;
    @BindView(R.id.tvPriceNormalDiscount)
    TextView tvPriceNormalDiscount;
    @BindView(R.id.tvPriceDetailNormalTotalPayable)
    TextView tvPriceDetailNormalTotalPayable;
    @BindView(R.id.tvPriceNoramlVoucherDiscount)
    TextView tvPriceNoramlVoucherDiscount;
    @BindView(R.id.tvPriceNormalShipping)
    TextView tvPriceNormalShipping;
    @BindView(R.id.installmentItemPriceDetail)
    LinearLayout installmentItemPriceDetail;
    @BindView(R.id.tvInstallmentPriceDetailSubTotal)
    TextView tvInstallmentPriceDetailSubTotal;
    @BindView(R.id.installmentPriceDiscountLayout)
    LinearLayout installmentPriceDiscountLayout;
    @BindView(R.id.tvInstallmentPriceDetailDiscount)
    TextView tvInstallmentPriceDetailDiscount;
    @BindView(R.id.tvInstallmentPriceDetailTotal)
    TextView tvInstallmentPriceDetailTotal;
    @BindView(R.id.tvPriceInstallmentAmountToPay)
    TextView tvPriceInstallmentAmountToPay;
    @BindView(R.id.tvPriceInstallmentBalance)
    TextView tvPriceInstallmentBalance;
    @BindView(R.id.tvPriceInstallmentShipping)
    TextView tvPriceInstallmentShipping;
    @BindView(R.id.tvPriceInstallmentVoucherDiscount)
    TextView tvPriceInstallmentVoucherDiscount;
    @BindView(R.id.applyVoucherLayout)
    ConstraintLayout applyVoucherLayout;
    @BindView(R.id.appliedVoucherLayout)
    ConstraintLayout appliedVoucherLayout;
    @BindView(R.id.tvVoucherCode)
    TextView tvVoucherCode;
    @BindView(R.id.tvVoucherValue)
    TextView tvVoucherValue;
    @BindView(R.id.tvPriceInstallmentAmountToPaid)
    TextView tvPriceInstallmentAmountToPaid;
    @BindView(R.id.tvInstallmentPriceDetailTvAllInclusive)
    TextView tvInstallmentPriceDetailTvAllInclusive;
    @BindView(R.id.tvPhoneNo)
    TextView tvPhoneNo;
    @BindView(R.id.ivVoucherNext)
    ImageView ivVoucherNext;
    @BindView(R.id.ivApplyVoucherNext)
    ImageView ivApplyVoucherNext;

    /**
     * Caches the inflated hierarchy across onCreateView calls. With the detach in onDestroyView,
     * returning to this fragment reuses the same views, and the one-time setup (listeners,
     * presenters, first fee request) does not run again.
     */
    private View view;
    private IDeliveryPresenter iDeliveryPresenter;
    /**
     * Product id of the item chosen in removeItemDialog. onRemoveNormalItemSuccess reads it to
     * find the row to drop, and the network-retry path reads it to resend the removal.
     */
    private String pid;
    /**
     * Request codes for vouchers. APPLY_VOUCHER serves both as the startActivityForResult code for
     * VoucherActivity and as the code for validateVoucherCode. PREAPPLIED_VOUCHER tags the request
     * that fetches a pre-applied voucher.
     */
    public final static int APPLY_VOUCHER = 102;
    public final static int PREAPPLIED_VOUCHER = 105;
    private IVoucherPresenter mVoucherPresenter;
    private CheckoutOrderSummaryAdapterNew adapter;
    /**
     * all_inclusive value of the user's selected country, filled by updateUserCountry. It stays 0
     * when no country in the stored list matches. showAllInclusiveInfo passes it to AppSettings to
     * build the dialog text.
     */
    private int countryAllInclusive;
    private DeliveryObject mDeliveryObject;
    private IAddressZipCodePresenter mAddressZipCodePresenter;
    /**
     * One-shot guard for onGetShippingFeeSuccess. Only the first fee response may choose a default
     * delivery type and, where needed, request the fee again. Without it each response could
     * trigger another request.
     */
    private boolean shippingApiCallForEnableDeliveyType = false;
    private List<ProductCheckout> productCheckouts = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Build and bind only on the first call. Later calls return the cached view unchanged, so
        // nothing below runs twice for one fragment instance.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_delivery_new, container, false);
            ButterKnife.bind(this, view);
            // Runs right after binding because it sets gravity on bound TextViews. At this point
            // the voucher and shipping labels still hold their layout text, so their alignment is
            // set again once real text arrives (see updateVoucherAppliedUI).
            setPriceDetailFieldDirection();
            iDeliveryPresenter = new DeliveryPresenter(this);
            mVoucherPresenter = new VoucherPresenter(this);
            mAddressZipCodePresenter = new AddressZipCodePresenter(this);
            firstSetupDelivery();
            Utils.expand(card_price_details);
            ivPriceDetailExpandCollapse.setImageResource(R.drawable.ic_minus);
            setupUserAddress();
            initDeliveryMethod();
            updateUserCountry();
            // mDeliveryObject must be set before the order summary and the shipping-fee request,
            // which both read it. The calls above it (address, circles, country) do not depend on
            // it.
            mDeliveryObject = getCheckoutActivity().mDeliveryObject;
            mAppliedVoucher = mDeliveryObject.getAppliedVoucher();
            initOrderSummaryForNormalItemsOrInstallmentItem();
            // Sends the first shipping-fee request. Its response decides which delivery cards are
            // visible, enables Next, and may switch the default delivery type.
            callingShippingApiAtInitialization();
            handleSoftKeyboard();

            // True when the stored billing address country code differs from the settings shipping
            // country. proceedToCheckout later sets it to true whatever the countries are.
            isBillingCountryDiffFromSettingShippingCountry =
                    !MyApplication.getSessionManager().getBillingAddress().getCountryCode().equals(MyApplication.getSessionManager().getSettingsShippingCountry());
            // When the stored layout direction is 1, the two voucher arrow icons are reset to
            // rotation 0. Otherwise they keep the rotation from the layout.
            if (MyApplication.getSessionManager().getLayoutDirection() == 1){
                ivVoucherNext.setRotation(0);
                ivApplyVoucherNext.setRotation(0);
            }
            // The help text is a format string whose single argument is the support number that
            // getSupportPhoneNo picks for the settings shipping country.
            String txtNeedMoreHelp = String.format(Locale.getDefault(), getString(R.string.need_any_help), getSupportPhoneNo());
            tvPhoneNo.setText(txtNeedMoreHelp);
        }

        return view;
    }

    /**
     * Only acts when the layout direction is 1 and the shipping country is not "US". Amount fields
     * are then aligned to the start. The voucher and shipping rows are aligned by their current
     * text: a placeholder ("apply voucher" or "included") goes to the end, a real amount goes to
     * the start. Because the test reads the displayed text, call this after those labels change.
     */
    private void setPriceDetailFieldDirection(){
        if (MyApplication.getSessionManager().getLayoutDirection() == 1 && !MyApplication.getSessionManager().getSettingsShippingCountry().equals("US")){
            tvNoramlPriceDetailTotal.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            tvPriceNormalDiscount.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            tvPriceDetailNormalTotalPayable.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            tvInstallmentPriceDetailSubTotal.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            tvInstallmentPriceDetailDiscount.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            tvInstallmentPriceDetailTotal.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            tvPriceInstallmentAmountToPay.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            tvPriceInstallmentBalance.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            tvPriceInstallmentAmountToPaid.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            if(!tvPriceNoramlVoucherDiscount.getText().toString().equalsIgnoreCase(getResources().getString(R.string.label_apply_voucher))){
                tvPriceNoramlVoucherDiscount.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            }else{
                tvPriceNoramlVoucherDiscount.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            }
            if(!tvPriceNormalShipping.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.text_included))){
                tvPriceNormalShipping.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            }else{
                tvPriceNormalShipping.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            }
            // The installment voucher row has no else branch, so when it shows the "apply voucher"
            // placeholder it keeps whatever gravity it had before.
            if(!tvPriceInstallmentVoucherDiscount.getText().toString().equalsIgnoreCase(getResources().getString(R.string.label_apply_voucher))){
                tvPriceInstallmentVoucherDiscount.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            }
            if(!tvPriceInstallmentShipping.getText().toString().equalsIgnoreCase(getResources().getString(R.string.text_included))){
                tvPriceInstallmentShipping.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            }else{
                tvPriceInstallmentShipping.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            }
        }
    }

    /**
     * Picks how to restore a voucher on each resume. Whenever a last-applied code is stored in the
     * session, that code is validated again against the product ids and the object's super-sale
     * and display prices; the first two branches send the same request. With no stored code but
     * the removed flag set, it asks for a pre-applied voucher using this fragment's
     * getDisplayPrice, which includes fees. Otherwise it clears any voucher and resets the flag.
     */
    private void getOrValidateVoucher(){
        if(mAppliedVoucher != null && !MyApplication.getSessionManager().getLastAppliedVoucherCode().isEmpty()
                    && !MyApplication.getSessionManager().getLastAppliedVoucherCode().equalsIgnoreCase(mAppliedVoucher.getCode())) {
                mVoucherPresenter.validateVoucherCode(
                    getCheckoutActivity(),
                    MyApplication.getSessionManager().getLastAppliedVoucherCode(),
                    getProductIds(),
                    String.valueOf(mDeliveryObject.getSuperSalePrice()),
                    String.valueOf(mDeliveryObject.getDisplayPrice()),
                    APPLY_VOUCHER);
        }else if(!MyApplication.getSessionManager().getLastAppliedVoucherCode().isEmpty()){
                mVoucherPresenter.validateVoucherCode(
                        getCheckoutActivity(),
                        MyApplication.getSessionManager().getLastAppliedVoucherCode(),
                        getProductIds(),
                        String.valueOf(mDeliveryObject.getSuperSalePrice()),
                        String.valueOf(mDeliveryObject.getDisplayPrice()),
                        APPLY_VOUCHER);
        }else if(MyApplication.getSessionManager().getRemovedAppliedCode()){
            // Both price arguments are the same fee-inclusive getDisplayPrice value. For example,
            // display 100 plus shipping 10 sends "110.0" twice when conversion is identity and VAT
            // and duties are 0.
            mVoucherPresenter.getPreAppliedVoucher(
                    getCheckoutActivity(),
                    getProductIds(),
                    String.valueOf(getDisplayPrice()),
                    String.valueOf(getDisplayPrice()),
                    PREAPPLIED_VOUCHER);
        }else{
            onRemoveAppliedVoucher();
            MyApplication.getSessionManager().setRemovedAppliedVoucherCode(false);
        }
    }

    boolean isDiffShippingAddressLayoutExpanding = false;

    // 0 = delivery, 1 = pickup
    private int deliveryType = 1;

    private boolean isProductRemovingFromInstallment = false;
    private boolean isVisibleKeyBoard = false;
    private boolean isUserChangeCountryFromForm = false;

    /**
     * The assignment inside the condition copies CheckoutActivity.selectedAddress into
     * userAddressVo, which next, getBillingAddress and the verification callbacks read later. With
     * no address selected, Next is disabled and only the add-address button text shows.
     * getCountryId is compared without a null check, so the selected address must carry a non-null
     * country id.
     */
    private void setupUserAddress() {
        if ((userAddressVo = getCheckoutActivity().selectedAddress) != null) {
            enableDisableCheckoutButton(true);
            tvCustomerName.setVisibility(View.VISIBLE);
            String customerAddress1 = userAddressVo.getStreet() + " " + userAddressVo.getCity();
            // Builds "state, country -zip". The country name is skipped for an empty country id,
            // and the zip part is skipped when the zip is null or empty. For example, state
            // "Ontario" with zip "12345" and an empty country id gives "Ontario -12345".
            String customerAddress2 = userAddressVo.getState() + ((userAddressVo.getCountryId()).equalsIgnoreCase("") ? "" : ", " + Helpers.getCountryNameByCountryID(userAddressVo.getCountryId()))
                    + ((userAddressVo.getZip() == null || (userAddressVo.getZip()).equalsIgnoreCase("")) ? "" : (" -" + userAddressVo.getZip()));

            String customerContact = "";
            if (userAddressVo.getPhone() != null && !(userAddressVo.getPhone()).equalsIgnoreCase("")) {
                // The contact line is HTML so that Html.fromHtml below renders the number in bold.
                // An empty dial code leaves only the phone; dial code "+44" and phone "12345" give
                // the label followed by "<b>+44 12345</b>".
                customerContact = getString(R.string.label_user_contact) + " <b>" + ((userAddressVo.getDialCode() == null || (userAddressVo.getDialCode()).equalsIgnoreCase("")) ? ""
                        : (userAddressVo.getDialCode() + " ")) + userAddressVo.getPhone() + "</b>";
            }

            // The checks trim first, so an empty street and city, which joins to a single space,
            // hides the line instead of showing a blank row.
            if (!customerAddress1.trim().isEmpty()) {
                tvCustomerAddress1.setVisibility(View.VISIBLE);
                tvCustomerAddress1.setText(customerAddress1);
            } else {
                tvCustomerAddress1.setVisibility(View.GONE);
            }
            if (!customerAddress2.trim().isEmpty()) {
                tvCustomerAddress2.setVisibility(View.VISIBLE);
                tvCustomerAddress2.setText(customerAddress2);
            } else {
                tvCustomerAddress2.setVisibility(View.GONE);
            }
            if (!customerContact.trim().isEmpty()) {
                tvCustomerContact.setVisibility(View.VISIBLE);
                tvCustomerContact.setText(Html.fromHtml(customerContact));
            } else {
                tvCustomerContact.setVisibility(View.GONE);
            }
            tvCustomerName.setText(getCustomerName(userAddressVo));
            btnChangeAddAdrress.setText(getCheckoutActivity().getString(R.string.button_change_or_add_address));
        } else {
            enableDisableCheckoutButton(false);
            tvCustomerName.setVisibility(View.GONE);
            tvCustomerAddress1.setVisibility(View.GONE);
            tvCustomerAddress2.setVisibility(View.GONE);
            tvCustomerContact.setVisibility(View.GONE);
            btnChangeAddAdrress.setText(getCheckoutActivity().getString(R.string.button_add_address));
        }
    }

    /**
     * Parses the session's country-code JSON list with Gson and takes the first entry whose code
     * matches the user-selected country, ignoring case. That entry sets countryAllInclusive and
     * selectedCountryCode. With no match both keep their earlier values (0 and null at first).
     * Parse errors are printed and ignored.
     */
    private void updateUserCountry() {
        try {
            String countryCode = AppSettings.getUserSelectedCountry();
            List<CountryCode> countryCodeList = new ArrayList<>();
            List<CountryCode> countryCode1 = Utils.getGsonManager().
                    fromJson(MyApplication.getSessionManager().getCountryCode(),
                            new TypeToken<List<CountryCode>>() {
                            }.getType());
            for (CountryCode countryCode2 : countryCode1) {
                if (countryCode2.getCountry_code().equalsIgnoreCase(countryCode)) {
                    countryAllInclusive = countryCode2.getAll_inclusive();
                    selectedCountryCode = countryCode2.getCountry_code();
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses the country for the fee request. It uses the billing address's country id when that
     * id is non-empty, and otherwise the logged user's shipping country. A resolved id of 0 sends
     * no request. Any exception, for example from missing session data, is printed and no fee is
     * fetched. The network retry and onGetShippingFeeSuccess call this method again to re-request.
     */
    private void callingShippingApiAtInitialization() {
        try {
            CountryCode country = null;
            if (!MyApplication.getSessionManager().getBillingAddress().getCountryId().equals("")) {
                country = CustomDeliveryForm.getCountryID(MyApplication.getSessionManager().getBillingAddress().getCountryId());
            } else {
                country = CustomDeliveryForm.getCountryID(String.valueOf(MyApplication.getUserStorage().
                        getLoggedUser().getShippingCountry()));
            }
            if (country.getId() != 0) {
                getShippingFee(String.valueOf(country.getId()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Root layout of CheckoutActivity, kept so the keyboard listener can measure the visible
     * window frame.
     */
    private LinearLayout layoutRoot;

    /**
     * Registers one global-layout listener on the activity root; onCreateView's guard means it is
     * added once per fragment instance. isVisibleKeyBoard holds the last state, so the bottom bar
     * changes visibility only when the keyboard state changes, not on every layout pass.
     */
    private void handleSoftKeyboard() {
        layoutRoot = getCheckoutActivity().getLayoutRoot();
        layoutRoot.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            layoutRoot.getWindowVisibleDisplayFrame(r);
            int screenHeight = layoutRoot.getRootView().getHeight();

            // r.bottom is the position above soft keypad or device button.
            // if keypad is shown, the r.bottom is smaller than that before.
            int keypadHeight = screenHeight - r.bottom;

            // Worked example: root height 2000 px and r.bottom 1500 give a keypad height of 500.
            // The threshold is 2000 * 0.15 = 300, so the keyboard counts as open and the bottom
            // bar is hidden.
            if (keypadHeight > screenHeight * 0.15) { // 0.15 ratio is perhaps enough to determine keypad height.
                // keyboard is opened
                if (!isVisibleKeyBoard) {
                    bottomLayout.setVisibility(View.GONE);
                    isVisibleKeyBoard = true;
                }
            } else {
                // keyboard is closed
                if (isVisibleKeyBoard) {
                    bottomLayout.setVisibility(View.VISIBLE);
                    isVisibleKeyBoard = false;
                }
            }
        });

    }

    /**
     * Returns the name in bold followed by a grey "(default)" tag when isDefault is "1". For "Ann"
     * "Lee" marked default, the text is "Ann Lee (…)": bold covers indexes 0 to 7 and grey covers
     * index 8 to the end. For a non-default address the text ends in a space and the grey span is
     * empty. A blank name becomes "", so bold covers nothing and grey starts at index 1.
     */
    private SpannableStringBuilder getCustomerName(MyAddressItemVo addressPOJO) {
        String name = ((addressPOJO.getFirstName() != null ? addressPOJO.getFirstName() : "")
                .concat(" ").concat((addressPOJO.getLastName() != null ? addressPOJO.getLastName() : "")));
        if (name.trim().equals("")) {
            name = "";
        }
        String defaultAddress = (addressPOJO.isDefault() != null && addressPOJO.isDefault().equalsIgnoreCase("1") ? "(" + getCheckoutActivity().getString(R.string.lable_default) + ")" : "");
        String finalName = name + " " + defaultAddress;
        SpannableStringBuilder str = new SpannableStringBuilder(finalName);

        str.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(new ForegroundColorSpan(Color.GRAY), name.length() + 1, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return str;
    }

    /**
     * Runs on every return to this screen. It shows the step label with "2", resets the activity's
     * currentFocus to 0, and logs the address screen view. It then re-reads selectedAddress, which
     * the addresses screen opened by changeAddShippingAddress may have changed, and revalidates
     * the voucher.
     */
    @Override
    public void onResume() {
        super.onResume();
        getCheckoutActivity().setTitle(getString(R.string.label_address_title));
        String title = String.format(Locale.getDefault(), getString(R.string.step_1_3), "2");
        getCheckoutActivity().toolbar_title_step.setVisibility(View.VISIBLE);
        getCheckoutActivity().toolbar_title_step.setText(title);
        getCheckoutActivity().currentFocus = 0;
        FirebaseAnalyticsUtils.viewScreenEvent(FirebaseConstants.Parameter.CHECKOUT_ADDRESS.toString(), null, null, null);
        setupUserAddress();
        getOrValidateVoucher();
    }

    /**
     * Start state before any fee response: delivery checked and deliveryType 0.
     * onGetShippingFeeSuccess may later move both to pickup.
     */
    private void firstSetupDelivery() {
        cirPickup.setChecked(false);
        cirShipping.setChecked(true);
        deliveryType = 0;
        ivPriceDetailExpandCollapse.setVisibility(View.VISIBLE);
    }

    /**
     * Acts only when switching away from pickup. It asks the presenter for the cart priced for
     * "delivery" (onMyCartSuccess applies the prices) and relabels each normal item with its
     * expected delivery window. Timestamps are seconds and are multiplied by 1000 for the
     * millisecond formatter. An installment checkout updates its single product instead.
     * onOrderSummaryChange then reprices the shipping row and the total for the new choice.
     */
    @OnClick(R.id.cardDelivery)
    public void deliveryMethodClick() {
        if (deliveryType != 0) {
            cirShipping.setChecked(true);
            if (cirShipping.isChecked()) {
                iDeliveryPresenter.getAllMyCartV3(MyApplication.getSessionManager().getToken(), "delivery");
                cirPickup.setChecked(false);
                deliveryType = 0;
                //when delivery is selected currently this code will run
                if(mDeliveryObject.getInstallmentCheckout() == null) {
                    List<ProductCheckout> checkoutSortedList = mDeliveryObject.getNormalCheckout().arrangeListIncludingLastItemOfGroup(getCheckoutActivity(), deliveryType);
                    for (ProductCheckout productCheckout : checkoutSortedList) {
                        if (deliveryType == 1) {
                            productCheckout.setDeliveryType(1);
                            productCheckout.setExpectedLabel(getString(R.string.label_expected_availability_for_pickup));
                            if (productCheckout.getExpectedTimeRange() != null) {
                                productCheckout.setExpectedTime(getString(R.string.label_between) + " " + Utils.getEstimateDeliveryDateFormat(Long.parseLong(productCheckout.getExpectedTimeRange().getExpectedPickupFrom()) * 1000, "dd MMM yyyy")
                                        + " " + Utils.getEstimateDeliveryDateFormat(Long.parseLong(productCheckout.getExpectedTimeRange().getExpectedPickupTo()) * 1000, "dd MMM yyyy"));
                            } else {
                                productCheckout.setExpectedTime("");
                            }
                        } else {
                            productCheckout.setDeliveryType(0);
                            productCheckout.setExpectedLabel(getString(R.string.label_expected_delivery));
                            if (productCheckout.getExpectedTimeRange() != null) {
                                productCheckout.setExpectedTime(getString(R.string.label_between) + " " + Utils.getEstimateDeliveryDateFormat(Long.parseLong(productCheckout.getExpectedTimeRange().getExpectedDeliveryFrom()) * 1000, "dd MMM yyyy")
                                        + " " + Utils.getEstimateDeliveryDateFormat(Long.parseLong(productCheckout.getExpectedTimeRange().getExpectedDeliveryTo()) * 1000, "dd MMM yyyy"));
                            } else {
                                productCheckout.setExpectedTime("");
                            }
                        }
                    }
                    // Refills the adapter collapsed to four rows. When this method is reached
                    // through the circle listener in initDeliveryMethod, that listener then calls
                    // setShowMoreItems(true), so tapping the circle shows every item while tapping
                    // the card keeps the list collapsed.
                    setShowMoreItems(false);
                }else{
                updateInstallmentDeliveryExpectedDate();
            }
            } else {
                if (isDiffShippingAddressLayoutExpanding) {
                    isDiffShippingAddressLayoutExpanding = false;
                }
            }
            onOrderSummaryChange();
            isUserChangeCountryFromForm = false;
        }
    }

    /**
     * Shows the full item list and hides the show-more button, which setShowMoreItems makes
     * visible only when more than four items exist.
     */
    @OnClick(R.id.btn_show_more)
    public void showMoreDelivery() {
        setShowMoreItems(true);
    }

    /**
     * Mirror of deliveryMethodClick for pickup. It requests the cart priced for "pickup" and
     * labels items with their pickup window. Long.parseLong on the range values can throw
     * NumberFormatException; the catch prints it, and any circle and deliveryType changes made
     * before the throw remain.
     */
    @SuppressLint("NotifyDataSetChanged")
    @OnClick(R.id.cardPickup)
    public void pickupMethodClick() {
        try {
            if (deliveryType != 1) {
                cirPickup.setChecked(true);
                if (cirPickup.isChecked()) {
                    iDeliveryPresenter.getAllMyCartV3(MyApplication.getSessionManager().getToken(), "pickup");
                    cirShipping.setChecked(false);
                    deliveryType = 1;
                    //currently pick is selected and running this code here
                    if(mDeliveryObject.getInstallmentCheckout() == null) {
                        List<ProductCheckout> checkoutSortedList = mDeliveryObject.getNormalCheckout().arrangeListIncludingLastItemOfGroup(getCheckoutActivity(), deliveryType);
                        for (ProductCheckout productCheckout : checkoutSortedList) {
                            if (deliveryType == 1) {
                                productCheckout.setDeliveryType(1);
                                productCheckout.setExpectedLabel(getString(R.string.label_expected_availability_for_pickup));
                                if (productCheckout.getExpectedTimeRange() != null) {
                                    productCheckout.setExpectedTime(getString(R.string.label_between) + " " + Utils.getEstimateDeliveryDateFormat(Long.parseLong(productCheckout.getExpectedTimeRange().getExpectedPickupFrom()) * 1000, "dd MMM yyyy")
                                            + " " + Utils.getEstimateDeliveryDateFormat(Long.parseLong(productCheckout.getExpectedTimeRange().getExpectedPickupTo()) * 1000, "dd MMM yyyy"));
                                } else {
                                    productCheckout.setExpectedTime("");
                                }
                            } else {
                                productCheckout.setDeliveryType(0);
                                productCheckout.setExpectedLabel(getString(R.string.label_expected_delivery));
                                if (productCheckout.getExpectedTimeRange() != null) {
                                    productCheckout.setExpectedTime(getString(R.string.label_between) + " " + Utils.getEstimateDeliveryDateFormat(Long.parseLong(productCheckout.getExpectedTimeRange().getExpectedDeliveryFrom()) * 1000, "dd MMM yyyy")
                                            + " " + Utils.getEstimateDeliveryDateFormat(Long.parseLong(productCheckout.getExpectedTimeRange().getExpectedDeliveryTo()) * 1000, "dd MMM yyyy"));
                                } else {
                                    productCheckout.setExpectedTime("");
                                }
                            }
                        }
                        setShowMoreItems(false);
                    }else{
                        updateInstallmentDeliveryExpectedDate();
                    }
                }
                isUserChangeCountryFromForm = false;
                onOrderSummaryChange();
            }

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Country code matched in updateUserCountry. It stays null when nothing matched and is passed
     * to AppSettings for the all-inclusive detail text.
     */
    private String selectedCountryCode;

    /**
     * The three "all inclusive" labels open the same information dialog. Its positive action is
     * empty, so the dialog only informs and changes no state.
     */
    @OnClick({R.id.tvInclusiveCart, R.id.tvPriceDetailTvAllInclusive, R.id.tvInstallmentPriceDetailTvAllInclusive})
    public void showAllInclusiveInfo() {
        Utils.showConfirmDialog(getCheckoutActivity(), AppSettings.getAllInclusiveText(getCheckoutActivity(), countryAllInclusive, true),
                AppSettings.getAllInclusiveDetailsText(getCheckoutActivity(), countryAllInclusive, selectedCountryCode), new JsAlertDialog.OnSetPositiveListener() {
                    @Override
                    public void setPositive() {

                    }
                });
    }

    /**
     * Opens VoucherActivity with the comma-joined product ids, the current code ("" when none),
     * and the object's display price as both subtotal and total; this price has no fees. The
     * result comes back in onActivityResult under APPLY_VOUCHER.
     */
    @OnClick({R.id.tvVoucherValue, R.id.tvPriceNoramlVoucherDiscount, R.id.tvPriceInstallmentVoucherDiscount, R.id.tvVoucherCode})
    public void goToApplyVoucher() {
        try {
            Intent intent = new Intent(getCheckoutActivity(), VoucherActivity.class);
            String productTmpList = getProductIds();
            intent.putExtra("PAGE_VALUE", "shipping_info");
            intent.putExtra("product_ids", productTmpList);
            intent.putExtra("VOUCHER_CODE", mAppliedVoucher != null ? mAppliedVoucher.getCode() : "");
            intent.putExtra("PRODUCT_SUB_TOTAL", String.valueOf(mDeliveryObject.getDisplayPrice()));
            intent.putExtra("PRODUCT_TOTAL_AMOUNT", String.valueOf(mDeliveryObject.getDisplayPrice()));
            startActivityForResult(intent, APPLY_VOUCHER);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tapping a circle runs the same path as tapping its card, then expands the list to all items.
     */
    private void initDeliveryMethod() {
        try {
            cirShipping.setOnCircleClickListener(checked ->
            {
                deliveryMethodClick();
                setShowMoreItems(true);
            });
            cirPickup.setOnCircleClickListener(checked ->
            {
                pickupMethodClick();
                setShowMoreItems(true);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The method string comes from the pickup circle at call time, so the circles must already
     * reflect the wanted type. "credit_cart" is sent unchanged as the payment-method argument. The
     * answer arrives in onGetShippingFeeSuccess, or in onFailure with REQUEST_SHIPPING_FEE.
     */
    private void getShippingFee(String countryID) {
        String token = MyApplication.getSessionManager().getToken();
        String methodType = cirPickup.isChecked() ? "pickup" : "delivery";
        String productIds = getCheckoutActivity().convertProductIdsToArrayString(mDeliveryObject.getProductIds());
        iDeliveryPresenter.getShippingFee(token, productIds, countryID, "credit_cart", methodType);
    }

    /**
     * Joins the normal item ids with a trailing comma and then drops the last character; items
     * "11" and "12" give "11,12". The result comes back in onGetExpectedTimeSuccess.
     */
    private void getExpectedTime(String countryCode) {
        String products = "";
        for (ProductCheckout productCheckout : mDeliveryObject.getNormalCheckout().getProductCheckouts()) {
            products += productCheckout.getpId().concat(",");
        }
        products = products.substring(0, products.length() - 1);
        iDeliveryPresenter.getExpectedTime(products, countryCode, MyApplication.getSessionManager().getToken());
    }

    /**
     * Shows exactly one price panel. Normal orders get the list adapter and totals. Installment
     * orders get their panel only when the installment data is present. The voucher row and the
     * active price layout are refreshed in either case. This also runs again after every cart
     * refresh in onMyCartSuccess.
     */
    private void initOrderSummaryForNormalItemsOrInstallmentItem() {
        if(null != mDeliveryObject) {
            if (!mDeliveryObject.isInstallmentCheckout()) {
                normalItemPriceDetail.setVisibility(View.VISIBLE);
                installmentItemPriceDetail.setVisibility(View.GONE);
                setUpOrderSummary();
                calculateOrderSummary();
            } else if (null != mDeliveryObject.getInstallmentCheckout()) {
                normalItemPriceDetail.setVisibility(View.GONE);
                installmentItemPriceDetail.setVisibility(View.VISIBLE);
                setDataForInstallmentItemInOrderSummary();
            }
        }
        updateVoucherAppliedUI();
        updateListEnableDisbale();
    }

    private void setDataForInstallmentItemInOrderSummary(){
        mDeliveryObject.getInstallmentCheckout().getProductCheckout();
        // For installment orders the bottom total is the object's installment amount, not
        // getTotalPayable.
        tvTotalBottom.setText(AppSettings.currencyCodeFormatPriceDetails(getCheckoutActivity(), mDeliveryObject.getInstallmentTotalForDeliveryFragment()));
        updateInstallmentDeliveryExpectedDate();
        updateInstallmentPriceDetailsLayout();
    }

    /**
     * Same labelling as the normal items, with two differences: the prefix is the "estimated
     * pickup/delivery" string, and the two dates are joined with " - " instead of following a
     * "between" label.
     */
    private void updateInstallmentDeliveryExpectedDate() {
        if (mDeliveryObject.getInstallmentCheckout() != null) {
            //pick up code
            if (deliveryType == 1) {
                mDeliveryObject.getInstallmentCheckout().getProductCheckout().setDeliveryType(1);
                mDeliveryObject.getInstallmentCheckout().getProductCheckout().setExpectedLabel(getString(R.string.label_expected_availability_for_pickup));
                if (mDeliveryObject.getInstallmentCheckout().getProductCheckout().getExpectedTimeRange() != null) {
                    mDeliveryObject.getInstallmentCheckout().getProductCheckout().setExpectedTime(getCheckoutActivity().getString(R.string.label_estimated_pickup) + " " + Utils.getEstimateDeliveryDateFormat(Long.parseLong(mDeliveryObject.getInstallmentCheckout().getProductCheckout().getExpectedTimeRange().getExpectedPickupFrom()) * 1000, "dd MMM yyyy")
                            + " - " + Utils.getEstimateDeliveryDateFormat(Long.parseLong(mDeliveryObject.getInstallmentCheckout().getProductCheckout().getExpectedTimeRange().getExpectedPickupTo()) * 1000, "dd MMM yyyy"));
                } else {
                    mDeliveryObject.getInstallmentCheckout().getProductCheckout().setExpectedTime("");
                }
            } else {//delivery code
                mDeliveryObject.getInstallmentCheckout().getProductCheckout().setDeliveryType(0);
                mDeliveryObject.getInstallmentCheckout().getProductCheckout().setExpectedLabel(getString(R.string.label_expected_delivery));
                if (mDeliveryObject.getInstallmentCheckout().getProductCheckout().getExpectedTimeRange() != null) {
                    mDeliveryObject.getInstallmentCheckout().getProductCheckout().setExpectedTime(getCheckoutActivity().getString(R.string.label_estimated_delivery) + " " +
                            Utils.getEstimateDeliveryDateFormat(Long.parseLong(mDeliveryObject.getInstallmentCheckout().getProductCheckout().getExpectedTimeRange().getExpectedDeliveryFrom()) * 1000, "dd MMM yyyy")
                            + " - " + Utils.getEstimateDeliveryDateFormat(Long.parseLong(mDeliveryObject.getInstallmentCheckout().getProductCheckout().getExpectedTimeRange().getExpectedDeliveryTo()) * 1000, "dd MMM yyyy"));
                } else {
                    mDeliveryObject.getInstallmentCheckout().getProductCheckout().setExpectedTime("");
                }
            }
        }
    }

    /**
     * The adapter starts with an empty list, and setShowMoreItems fills it right away. Nested
     * scrolling is turned off so the list moves with the page instead of scrolling on its own.
     */
    private void setUpOrderSummary() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getCheckoutActivity());
        lvOrderSummary.setLayoutManager(linearLayoutManager);
        lvOrderSummary.setNestedScrollingEnabled(false);
        adapter = new CheckoutOrderSummaryAdapterNew(getCheckoutActivity(), new ArrayList<>());
        lvOrderSummary.setAdapter(adapter);
        setShowMoreItems(false);
    }

    /**
     * Sets the bottom total (the installment amount for installment orders) and then recomputes
     * the shipping row through onOrderSummaryChange.
     */
    private void calculateOrderSummary() {
        tvTotalBottom.setText(AppSettings.currencyCodeFormatPriceDetails(getCheckoutActivity(), getTotalPayable()));
        if(mDeliveryObject.isInstallmentCheckout()){
            tvTotalBottom.setText(AppSettings.currencyCodeFormatPriceDetails(getCheckoutActivity(), mDeliveryObject.getInstallmentTotalForDeliveryFragment()));
        }
        onOrderSummaryChange();
    }

    /**
     * Fee parts from the last onGetShippingFeeSuccess, still in the unconverted amount; they are
     * converted only when summed. All are 0 until the first response, and duties stay 0 while
     * pickup is selected.
     */
    private double shippingFee = 0;
    private double duties = 0;
    private double vat = 0;

    /**
     * The shipping row reads "included" whenever multi-country is allowed. Otherwise it shows the
     * fee for delivery and 0 for pickup. The normal row uses currencyFormat and the installment
     * row uses currencyFormatForPriceDetials, so the two panels can format the same fee
     * differently.
     */
    private void onOrderSummaryChange() {
        try {
            if (cirShipping.isChecked()) {
                tvPriceInstallmentShipping.setText(MyApplication.getSessionManager().isAllowMultiCountry() ? getCheckoutActivity().getString(R.string.text_included) : (AppSettings.currencyFormatForPriceDetials(getCheckoutActivity(), shippingFee)));
                tvPriceNormalShipping.setText(MyApplication.getSessionManager().isAllowMultiCountry() ? getCheckoutActivity().getString(R.string.text_included) : (AppSettings.currencyFormat(getCheckoutActivity(), shippingFee)));
            } else {
                tvPriceInstallmentShipping.setText(MyApplication.getSessionManager().isAllowMultiCountry() ? getCheckoutActivity().getString(R.string.text_included) : (AppSettings.currencyFormatForPriceDetials(getCheckoutActivity(), 0.0)));
                tvPriceNormalShipping.setText(MyApplication.getSessionManager().isAllowMultiCountry() ? getCheckoutActivity().getString(R.string.text_included) : (AppSettings.currencyFormat(getCheckoutActivity(), 0.0)));
            }

            tvTotalBottom.setText(AppSettings.currencyCodeFormatPriceDetails(getCheckoutActivity(), getTotalPayable()));
            if(mDeliveryObject.isInstallmentCheckout()){
                tvTotalBottom.setText(AppSettings.currencyCodeFormatPriceDetails(getCheckoutActivity(), mDeliveryObject.getInstallmentTotalForDeliveryFragment()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each part is converted on its own and then summed. Example with conversion rate 1: display
     * 100, shipping 10, VAT 5, duties 2 and voucher "15" give 100 + 10 + 5 + 2 − 15 = 102 for
     * delivery and 92 for pickup. The voucher value is parsed from its string on every call.
     */
    private double getTotalPayable(){
        double displayPrice = mDeliveryObject.getDisplayPrice();
        double voucherDiscount = mAppliedVoucher != null ? Double.parseDouble(mAppliedVoucher.getValue()) : 0;
        double totalPayable = 0;
        if (cirShipping.isChecked()) {
            totalPayable = AppSettings.currencyConvert(displayPrice) + AppSettings.currencyConvert(shippingFee) + AppSettings.currencyConvert(vat) + AppSettings.currencyConvert(duties) - AppSettings.currencyConvert(voucherDiscount);
        } else {
            totalPayable= AppSettings.currencyConvert(displayPrice) + AppSettings.currencyConvert(vat) + AppSettings.currencyConvert(duties) - AppSettings.currencyConvert(voucherDiscount);
        }
        return totalPayable;
    }

    /**
     * Same sum as getTotalPayable without the voucher. With the example values it gives 117 for
     * delivery and 107 for pickup. getOrValidateVoucher sends this as the price for a pre-applied
     * voucher.
     */
    public double getDisplayPrice(){
        double displayPrice = mDeliveryObject.getDisplayPrice();
        double totalPayable = 0;
        if (cirShipping.isChecked()) {
            totalPayable = AppSettings.currencyConvert(displayPrice) + AppSettings.currencyConvert(shippingFee) + AppSettings.currencyConvert(vat) +  AppSettings.currencyConvert(duties);
        } else {
            totalPayable= AppSettings.currencyConvert(displayPrice) + AppSettings.currencyConvert(vat) + AppSettings.currencyConvert(duties);
        }
        return totalPayable;
    }

    /**
     * Same fee-inclusive sum built on the super-sale price. updateNormalPriceDetailsLayout shows
     * it as the normal "total" line.
     */
    public double getSuperSalePrice(){
        double displayPrice = mDeliveryObject.getSuperSalePrice();
        double totalPayable = 0;
        if (cirShipping.isChecked()) {
            totalPayable = AppSettings.currencyConvert(displayPrice) + AppSettings.currencyConvert(shippingFee) + AppSettings.currencyConvert(vat) +  AppSettings.currencyConvert(duties);
        } else {
            totalPayable= AppSettings.currencyConvert(displayPrice) + AppSettings.currencyConvert(vat) + AppSettings.currencyConvert(duties);
        }
        return totalPayable;
    }

    /**
     * Comma-joins the object's product ids: ["11","12","13"] gives "11,12,13", and an empty list
     * gives "". Voucher calls use this format, while the fee and payment-method requests use the
     * activity's convertProductIdsToArrayString.
     */
    private String getProductIds() {
        StringBuilder sb = new StringBuilder("");
        for (String productId : mDeliveryObject.getProductIds()) {
            if (sb.length() == 0) {
                sb = new StringBuilder(productId + "");
            } else {
                sb.append(",");
                sb.append(productId);
            }
        }
        return sb.toString();
    }

    /**
     * Address in use, set by setupUserAddress. It is null when none is selected, and next,
     * getBillingAddress and the verification callbacks all dereference it.
     */
    MyAddressItemVo userAddressVo = null;

    /**
     * Opens a maps search with a fixed query through ACTION_VIEW, so any app that handles the link
     * may answer it.
     */
    @OnClick(R.id.tvLocatePartner)
    public void viewTLCOnMap() {
        Intent intent = new Intent(
                Intent.ACTION_VIEW,
                Uri.parse("http://maps.google.co.in/maps?q="
                        + "Example Store"));
        getCheckoutActivity().startActivity(intent);
    }

    /**
     * The header toggles the price card. The icon shows minus while the card is expanded and plus
     * while it is collapsed, matching the start state set in onCreateView.
     */
    @OnClick(R.id.layout_price_detail)
    public void viewPriceDeatil() {
        if (card_price_details.getVisibility() == View.VISIBLE) {
            ivPriceDetailExpandCollapse.setImageResource(R.drawable.ic_plus);
            Utils.collapse(card_price_details);
        } else {
            ivPriceDetailExpandCollapse.setImageResource(R.drawable.ic_minus);
            Utils.expand(card_price_details);
        }
    }

    @OnClick(R.id.btnChangeAddAdrress)
    public void changeAddShippingAddress() {
        getCheckoutActivity().replaceFragment(new CheckoutAddressesFragment(), false);
    }

    /**
     * Clears the voucher both in memory and in the session and resets the removed flag. Both price
     * layouts are refreshed, so the hidden panel also matches if the order type changes.
     */
    public void onRemoveAppliedVoucher(){
        mAppliedVoucher = null;
        updateVoucherAppliedUI();
        updateInstallmentPriceDetailsLayout();
        updateNormalPriceDetailsLayout();
        MyApplication.getSessionManager().setLastAppliedVoucherCode("");
        MyApplication.getSessionManager().setRemovedAppliedVoucherCode(false);
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and places no call, so no call
     * permission is needed. A failure to start it is printed and ignored.
     */
    @OnClick(R.id.tvPhoneNo)
    public void callUs() {
        try {
            String phoneNo = getSupportPhoneNo().trim();
            Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNo, null));
            startActivity(callIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the country id of the settings shipping country to a support number resource. Five ids
     * have their own string; any other id, including an empty lookup result, keeps the common
     * number.
     */
    private String getSupportPhoneNo(){
        String phoneNumber = getString(R.string.common_phone_number);
        String countryId = Helpers.getCountryIdByCountryCode(MyApplication.getSessionManager().getSettingsShippingCountry());
        switch (countryId){
            case "225" :{
                phoneNumber = getString(R.string.uae_phone_number);
                break;
            }
            case "116" :{
                phoneNumber = getString(R.string.kw_phone_number);
                break;
            }
            case "187" :{
                phoneNumber = getString(R.string.sa_phone_number);
                break;
            }
            case "1" : {
                phoneNumber = getString(R.string.usa_phone_number);
                break;
            }
            case "226" : {
                phoneNumber = getString(R.string.uk_phone_number);
                break;
            }
        }
        return phoneNumber;
    }

    /**
     * Opens a fixed chat link with a VIEW intent. If no app can handle it, the exception is
     * printed and nothing else happens.
     */
    @OnClick(R.id.whatsapp)
    public void whatsapp() {
        try {
            Intent i = new Intent("android.intent.action.VIEW", Uri.parse("https://wa.me/000000000000"));
            startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Only addresses with country id "1" go through postal-code checks. A hyphenated zip is cut to
     * its first part, so "12345-6789" is checked as "12345", and the answer arrives in
     * onVerifiedPostalCode. Other countries go straight to proceedToCheckout. Any exception in
     * this block also falls through to proceedToCheckout.
     */
    @OnClick(R.id.button_checkout_next)
    public void next() {
        try {
            if (userAddressVo.getCountryId() !=null && userAddressVo.getCountryId().equalsIgnoreCase("1")) {
                String zipCode = userAddressVo.getZip();
                if (zipCode != null && !zipCode.isEmpty()) {
                    if (zipCode.contains("-")) {
                        String[] arrayOfZipCode = userAddressVo.getZip().split("-");
                        zipCode = arrayOfZipCode[0];
                    }
                    mAddressZipCodePresenter.verifyPostalCodeState(zipCode, false);
                }
            } else {
                proceedToCheckout();
            }
        } catch (Exception e) {
            proceedToCheckout();
            e.printStackTrace();
        }

    }

    /**
     * Needs one delivery circle checked and a complete address, and shows an error otherwise.
     * Pickup saves the address only as the billing address, with the user's email set again.
     * Delivery saves it as both billing and shipping address. Both copy the country id and code
     * onto the delivery object before doneSetupDelivery asks for payment methods.
     */
    private void proceedToCheckout() {
        try {
            Utils.hideKeyBoard(getCheckoutActivity());
            isBillingCountryDiffFromSettingShippingCountry = true;
            if ((!cirPickup.isChecked()) && (!cirShipping.isChecked())) {
                Utils.showErrorDialog(getCheckoutActivity(), getCheckoutActivity().getResources().getString(R.string.msg_select_delivery_method));
            } else {
                BillingAddress billingAddress = getBillingAddress();
                if (isUserAddressNotValid(billingAddress)) {
                    Toast.makeText(getContext(), getString(R.string.selected_address_incomplete), Toast.LENGTH_SHORT).show();
                } else {
                    if (cirPickup.isChecked()) {
                        billingAddress.setEmail((MyApplication.getUserStorage().getLoggedUser().getEmail()));
                        MyApplication.getSessionManager().setBillingAddress(billingAddress);
                        mDeliveryObject.setCountryId(billingAddress.getCountryId());
                        mDeliveryObject.setCountryCode(billingAddress.getCountryCode());
                    }else{
                        mDeliveryObject.setCountryId(billingAddress.getCountryId());
                        mDeliveryObject.setCountryCode(billingAddress.getCountryCode());
                        MyApplication.getSessionManager().setBillingAddress(billingAddress);
                        MyApplication.getSessionManager().setShippingAddress(billingAddress);
                    }
                    doneSetupDelivery(billingAddress);
                }
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true at the first missing field. A postcode is required only when the country name
     * equals "United States", ignoring case, and that name comes from Helpers by country id.
     */
    private boolean isUserAddressNotValid(BillingAddress billingAddress) {
        if (Helpers.isNotValidString(billingAddress.firstName)) return true;
        if (Helpers.isNotValidString(billingAddress.lastName)) return true;
        if (Helpers.isNotValidString(billingAddress.address)) return true;
        if (Helpers.isNotValidString(billingAddress.city)) return true;
        if (Helpers.isNotValidString(billingAddress.state)) return true;
        if (Helpers.isNotValidString(billingAddress.country)) return true;
        if(billingAddress.country.equalsIgnoreCase("United States") && Helpers.isNotValidString(billingAddress.postcode)) return true;
        if (Helpers.isNotValidString(billingAddress.dialCode)) return true;
        return Helpers.isNotValidString(billingAddress.phoneNumber);
    }

    /**
     * The zip is passed to two constructor arguments, the fourth and the last. The email is the
     * logged user's, not the address's. Country name and country code are both derived from the
     * address's country id.
     */
    private BillingAddress getBillingAddress() {
        return new BillingAddress(
                userAddressVo.getFirstName(),
                userAddressVo.getLastName(),
                userAddressVo.getDialCode(),
                userAddressVo.getZip(),
                userAddressVo.getPhone(),
                MyApplication.getUserStorage().getLoggedUser().getEmail(),
                userAddressVo.getStreet(),
                Helpers.getCountryNameByCountryID(userAddressVo.getCountryId()),
                userAddressVo.getCountryId(),
                Helpers.getCountryCodeByCountryID(userAddressVo.getCountryId()),
                userAddressVo.getState(),
                userAddressVo.getCity(),
                userAddressVo.getZip()
        );
    }

    /**
     * The enable flags are set only to true here, in onGetShippingFeeSuccess, so once a fee
     * response offers a method it stays recorded as enabled for this fragment.
     */
    boolean isBillingCountryDiffFromSettingShippingCountry = false;
    boolean isDeliveryEnable = false;
    boolean isPickupEnable = false;

    /**
     * Sends the payment-method request that finishes this step. deliveryType 0 maps to "delivery"
     * and 1 to "pick up" (with a space, unlike the "pickup" sent for cart and fee calls). An order
     * id is sent only when the checkout did not start from the cart. The second country is the
     * settings shipping country when multi-country is allowed, and the detected country otherwise.
     * The response goes to onValidDeliveryMethodSuccess.
     */
    public void doneSetupDelivery(BillingAddress billingAddress) {
        String deliveryTypeName = "";
        switch (deliveryType) {
            case 0:
                deliveryTypeName = "delivery";
                break;

            case 1:
                deliveryTypeName = "pick up";
                break;
        }

        String orderId = "";
        if (!mDeliveryObject.isFromCart()) {
            orderId = String.valueOf(mDeliveryObject.getInstallmentCheckout().getOrderId());
        }
        double orderAmount = 0.0;
        // Analytics amount: the installment display price, or the sum of each item's display price
        // parsed from its string. Items "100.0" and "50.5" give 150.5. The item count sent is 1
        // for installment orders and the number of lines otherwise.
        if(mDeliveryObject.isInstallmentCheckout()){
            orderAmount = mDeliveryObject.getInstallmentCheckout().getDisplayPrice();
        }else {
            for (ProductCheckout productCheckout : mDeliveryObject.getNormalCheckout().getProductCheckouts()) {
                orderAmount = orderAmount + Double.parseDouble(productCheckout.getDisplayPrice());
            }
        }

        FirebaseAnalyticsUtils.checkoutAddShippingInfo("USD", mDeliveryObject.isInstallmentCheckout() ?
                String.valueOf(1) : String.valueOf(mDeliveryObject.getNormalCheckout().getProductCheckouts().size()), orderAmount, deliveryTypeName);
        iDeliveryPresenter.validPaymentMethod(MyApplication.getSessionManager().getToken(),
                deliveryTypeName,
                getCheckoutActivity().convertProductIdsToArrayString(mDeliveryObject.getProductIds()),
                billingAddress.getCountryId(),
                MyApplication.getSessionManager().isAllowMultiCountry() ? MyApplication.getSessionManager().getSettingsShippingCountry() : MyApplication.getSessionManager().getDetectedCountry(),
                orderId,
                mDeliveryObject.isInstallmentCheckout() ? 1 : 0);

        // Tag-manager and event tracking run after the request is sent and inside their own try,
        // so a tracking error cannot stop checkout.
        try {
            GtmUtils.checkoutStep(getCheckoutActivity(), "Address", deliveryType == 0 ? "Delivery" : "Pick up", deliveryType == 0 ? "Step 1 - Delivery" : "Step 1 - Pick up", "", mDeliveryObject);
            cleverTapCheckoutEvent();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Ignored when the fragment is detached. Retrying a network error repeats the request that
     * failed, as its requestCode names it.
     */
    @Override
    public void onFailure(MessageError messageError, int requestCode) {
        CommonError commonError = CommonError.fromInt(messageError.getCode());
        if (isAdded()) {
            switch (commonError) {
                case NETWORK_ERROR:
                    Utils.showRetryDialog(getCheckoutActivity(),
                            getCheckoutActivity().getString(R.string.msg_no_internet_connection),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Maps the failed request code back to the action that sent
                                    // it. The cart retry uses the deliveryType at retry time. The
                                    // payment-method retry reruns proceedToCheckout, which
                                    // rebuilds and saves the address again. Other codes close the
                                    // dialog without retrying, and so does the negative button.
                                    switch (requestCode) {
                                        case DeliveryPresenter.REQUEST_MY_CART:
                                            iDeliveryPresenter.getAllMyCartV3(MyApplication.getSessionManager().getToken(), deliveryType == 1 ? "pickup" : "delivery");
                                            break;
                                        case DeliveryPresenter.REQUEST_REMOVE_ITEM:
                                            iDeliveryPresenter.removeNormalItem(pid, MyApplication.getSessionManager().getToken());
                                            break;
                                        case DeliveryPresenter.REQUEST_SHIPPING_FEE:
                                            callingShippingApiAtInitialization();
                                            break;
                                        case DeliveryPresenter.REQUEST_VALID_PAYMENT_METHOD:
                                            proceedToCheckout();
                                            break;
                                    }
                                }
                            }, (dialog, which) -> {
                            });
                    break;
                // Shows the server's message, or the generic error text when that message is
                // empty. A session-expired error opens the login screen without finishing this
                // activity.
                case RESULT_ERROR:
                    Toast.makeText(getCheckoutActivity(),
                            messageError.getMessage().isEmpty() ? getCheckoutActivity().getString(R.string.msg_unexpected_error) : messageError.getMessage(),
                            Toast.LENGTH_LONG).show();
                    break;
                case DATA_ERROR:
                    Toast.makeText(getCheckoutActivity(),
                            getCheckoutActivity().getString(R.string.msg_unexpected_error),
                            Toast.LENGTH_SHORT).show();

                    break;
                case SERVER_ERROR:
                case INTERNAL_SERVER_ERROR:
                    Toast.makeText(getCheckoutActivity(),
                            getCheckoutActivity().getString(R.string.msg_unexpected_sending_request),
                            Toast.LENGTH_SHORT).show();
                    break;
                case SESSION_EXPIRED:
                    Intent intent = new Intent(getCheckoutActivity(), LoginRegisterActivity.class);
                    getCheckoutActivity().startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    }

    @SuppressLint({"NotifyDataSetChanged", "SetTextI18n"})
    @Override
    public void onRemoveNormalItemSuccess() {
        // When the normal item named by pid is found, the first/last group flags are kept correct
        // around it. If the removed row opens a group and the next row has the same inventory
        // priority, the next row becomes first. If it closes a group, the previous row with the
        // same priority becomes last. For example, in [A first, B, C last] with one priority,
        // removing A makes B first. The final row of the list is simply removed.
        if (!isProductRemovingFromInstallment) {
            List<ProductCheckout> checkoutList = mDeliveryObject.getNormalCheckout().arrangeListIncludingLastItemOfGroup(getCheckoutActivity(), deliveryType);
            for (int index = 0; index < checkoutList.size(); index++) {
                if (checkoutList.get(index).getpId().equals(pid)) {
                    if (index != checkoutList.size() - 1) {
                        if(checkoutList.get(index).isFirstItem() && checkoutList.get(index).isLastItem()){
                            checkoutList.remove(index);
                        } else
                        if(checkoutList.get(index).isFirstItem()) {
                            if (checkoutList.get(index).getInventoryPriority().equals(checkoutList.get(index+1).getInventoryPriority())) {
                                checkoutList.get(index+1).setFirstItem(true);
                                checkoutList.remove(index);
                            }
                        }else if(checkoutList.get(index).isLastItem()){
                            if (checkoutList.get(index).getInventoryPriority().equals(checkoutList.get(index-1).getInventoryPriority())) {
                                checkoutList.get(index-1).setLastItem(true);
                                checkoutList.remove(index);
                            }
                        }else {
                            checkoutList.remove(index);
                        }
                    } else {
                        checkoutList.remove(index);
                    }
                    break;
                }
            }
            mDeliveryObject.getNormalCheckout().setProductCheckouts(checkoutList);
            // When rows remain, the list is refreshed collapsed and the totals recomputed. When
            // none remain, the activity returns RESULT_OK and leaves this step. Removal from an
            // installment order finishes the activity instead.
            if (checkoutList.size() > 0) {
                setShowMoreItems(false);
                getCheckoutActivity().setResult(Activity.RESULT_OK);
                calculateOrderSummary();
            } else {
                getCheckoutActivity().setResult(Activity.RESULT_OK);
                getCheckoutActivity().onBackPressed();
            }
        } else {
            getCheckoutActivity().setResult(Activity.RESULT_OK);
            getCheckoutActivity().finish();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onMyCartSuccess() {
        try {
            JSONObject myCartData = new JSONObject(MyApplication.getSessionManager().getMyCartData().trim());
            JSONArray productsJsonArray = myCartData.getJSONArray("items");
            if (productsJsonArray.length() > 0) {
                for (int index = 0; index < productsJsonArray.length(); index++) {
                    int pID = productsJsonArray.getJSONObject(index).getInt(Constants.WishList.ID.toString());
                    if (mDeliveryObject.isInstallmentCheckout()) {
                        if(mDeliveryObject.getInstallmentCheckout().getProductCheckout().getpId().equalsIgnoreCase(String.valueOf(pID))){
                            mDeliveryObject.getInstallmentCheckout().getProductCheckout().setDisplayPrice(productsJsonArray.getJSONObject(index).getDouble("display_price"));
                            mDeliveryObject.getInstallmentCheckout().getProductCheckout().setEstimatedPrice(productsJsonArray.getJSONObject(index).getDouble("estimated_price"));
                            mDeliveryObject.getInstallmentCheckout().getProductCheckout().setDisplayOrp(productsJsonArray.getJSONObject(index).getDouble("display_orp"));
                        }
                    } else {
                        for (int indexProduct=0; indexProduct < mDeliveryObject.getNormalCheckout().getProductCheckouts().size(); indexProduct++) {
                            if (mDeliveryObject.getNormalCheckout().getProductCheckouts().get(indexProduct).getpId().equalsIgnoreCase(String.valueOf(pID))) {
                                mDeliveryObject.getNormalCheckout().getProductCheckouts().get(indexProduct).setDisplayPrice(productsJsonArray.getJSONObject(index).getDouble("display_price"));
                                mDeliveryObject.getNormalCheckout().getProductCheckouts().get(indexProduct).setEstimatedPrice(productsJsonArray.getJSONObject(index).getDouble("estimated_price"));
                                mDeliveryObject.getNormalCheckout().getProductCheckouts().get(indexProduct).setDisplayOrp(productsJsonArray.getJSONObject(index).getDouble("display_orp"));
                            }
                        }
                    }
                }
            }
            initOrderSummaryForNormalItemsOrInstallmentItem();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Stores the new fee parts; duties count only while delivery is checked. Both delivery cards
     * and Next are hidden or disabled first, then each method the response marks "true" (ignoring
     * case) is shown, and either one enables Next. Only the first response may change the default
     * type: both methods on selects delivery without a new request, and a single available method
     * that differs from the current type is selected and the fee is requested again.
     */
    @Override
    public void onGetShippingFeeSuccess(ShippingFee shippingFee) {
        this.shippingFee = shippingFee.getShippingFee();
        this.vat = shippingFee.getVat();
        this.duties = cirShipping.isChecked() ? shippingFee.getDuties() : 0.0;
        calculateOrderSummary();
        try {
            if (mDeliveryObject != null) {
                setShowMoreItems(false);
            }
            cardDelivery.setVisibility(View.GONE);
            cardPickup.setVisibility(View.GONE);
            enableDisableCheckoutButton(false);
            if(shippingFee.getDeliveryOptions() != null){
                if(shippingFee.getDeliveryOptions().getDelievry() != null && shippingFee.getDeliveryOptions().getDelievry().equalsIgnoreCase("true")){
                    enableDisableCheckoutButton(true);
                    cardDelivery.setVisibility(View.VISIBLE);
                    isDeliveryEnable = true;
                }
                if(shippingFee.getDeliveryOptions().getPick_up() != null && shippingFee.getDeliveryOptions().getPick_up().equalsIgnoreCase("true")){
                    enableDisableCheckoutButton(true);
                    cardPickup.setVisibility(View.VISIBLE);
                    isPickupEnable = true;
                }
            }

            if(isPickupEnable && isDeliveryEnable && !shippingApiCallForEnableDeliveyType){
                deliveryType =  0;
                shippingApiCallForEnableDeliveyType = true;
           }else if(isPickupEnable && deliveryType != 1 && !shippingApiCallForEnableDeliveyType){
                deliveryType =  1;
                shippingApiCallForEnableDeliveyType = true;
                callingShippingApiAtInitialization();
            }else if(isDeliveryEnable && deliveryType != 0 && !shippingApiCallForEnableDeliveyType){
                deliveryType =  0;
                shippingApiCallForEnableDeliveyType = true;
                callingShippingApiAtInitialization();
            }

            // Both circles are cleared and then the one matching deliveryType is checked, so
            // exactly one is selected after every response.
            cirShipping.setChecked(false);
            cirPickup.setChecked(false);
            if (deliveryType == 0) {
                cirShipping.setChecked(true);
            } else {
                cirPickup.setChecked(true);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The collapsed view keeps the first four rows of the arranged list and shows the button only
     * when more exist. Six items show four with the button, and four items show all four without
     * it. The list is arranged for the current deliveryType, and the adapter comes from
     * setUpOrderSummary.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void setShowMoreItems(Boolean isShow) {
        List<ProductCheckout> checkoutSortedList = mDeliveryObject.getNormalCheckout().arrangeListIncludingLastItemOfGroup(getCheckoutActivity(), deliveryType);
        ArrayList<ProductCheckout> checkoutArrayList = new ArrayList<>();
        if(isShow){
            checkoutArrayList.addAll(checkoutSortedList);
            tvShowMore.setVisibility(View.GONE);
        }else {
            if(checkoutSortedList.size() > 4){
                for (int index = 0; index < 4; ++index) {
                    checkoutArrayList.add(checkoutSortedList.get(index));
                }
                tvShowMore.setVisibility(View.VISIBLE);
            }else{
                checkoutArrayList.addAll(checkoutSortedList);
                tvShowMore.setVisibility(View.GONE);
            }
        }
        adapter.refresh(checkoutArrayList, deliveryType);
    }

    /**
     * Swaps the background along with the enabled state so a disabled Next also looks disabled.
     */
    private void enableDisableCheckoutButton(boolean isEnable) {
        if (isEnable) {
            button_checkout_next.setEnabled(true);
            button_checkout_next.setBackground(getResources().getDrawable(R.drawable.selector_black_button));
        } else {
            button_checkout_next.setEnabled(false);
            button_checkout_next.setBackground(getResources().getDrawable(R.drawable.button_disable_alpha));
        }
    }

    private void setAllInculsiveText(String allInculsiveText) {
        try {
            tvPriceDetailTvAllInclusive.setText("(" + allInculsiveText + ")");
            tvInstallmentPriceDetailTvAllInclusive.setText("(" + allInculsiveText + ")");
            tvInclusiveCart.setText("(" + allInculsiveText + ")");
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * An empty or missing method list shows a warning and stays on this step. Otherwise
     * deliveryType and the current voucher are written onto the delivery object before it is put
     * into the bundle, so PaymentFragment gets both.
     */
    @Override
    public void onValidDeliveryMethodSuccess(ValidDeliveryMethod validDeliveryMethod) {
        if (validDeliveryMethod == null || validDeliveryMethod.getMethods() == null || validDeliveryMethod.getMethods().isEmpty()) {
            Utils.showConfirmDialog(getCheckoutActivity(), getString(R.string.dialog_warning), getString(R.string.msg_empty_payment_method));
        } else {
            mDeliveryObject.setDeliveryType(deliveryType);
            AdjustUtils.trackAddShippingInfo(mDeliveryObject);
            Bundle bundle = new Bundle();
            mDeliveryObject.setAppliedVoucher(mAppliedVoucher);
            bundle.putSerializable("CHECKOUT_CONTENT", mDeliveryObject);
            bundle.putSerializable("VALID_DELIVERY_METHOD", validDeliveryMethod);
            PaymentFragment paymentFragment = new PaymentFragment();
            paymentFragment.setArguments(bundle);
            getCheckoutActivity().replaceFragment(paymentFragment, false);
        }
    }

    /**
     * Matches every product with every returned entry by id and copies the inventory id, inventory
     * priority and time range. onRemoveNormalItemSuccess compares that priority between
     * neighbouring rows. The list is redrawn collapsed afterwards.
     */
    @Override
    public void onGetExpectedTimeSuccess(ExpectedTimeResponse expectedTimeResponse) {
        for (ProductCheckout check : mDeliveryObject.getNormalCheckout().getProductCheckouts()) {
            for (ExpectedTime time : expectedTimeResponse.getExpectedTimeList()) {
                if (time.getId().equals(check.getpId())) {
                    check.setInventoryId(time.getInventoryId());
                    check.setInventoryPriority(time.getInventoryPriority());
                    check.setExpectedTimeRange(time.getExpectedTimeRange());
                }
            }
        }
        setShowMoreItems(false);
    }

    private void removeItemDialog(final String pid) {
        this.pid = pid;
        final AlertDialog alertDialog = new AlertDialog.Builder(getCheckoutActivity()).create();
        alertDialog.setTitle(getString(R.string.title_shopping_cart_remove));
        alertDialog.setMessage(getString(R.string.msg_shopping_cart_remove));
        alertDialog.setCancelable(false);
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.dialog_ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        iDeliveryPresenter.removeNormalItem(pid, MyApplication.getSessionManager().getToken());
                    }
                });
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.dialog_cancel),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        alertDialog.show();
        TextView alertTextView = alertDialog.getWindow()
                .findViewById(android.R.id.message);
        Typeface typeFace = Typeface.createFromAsset(getCheckoutActivity().getAssets(),
                "ProximaNova-Regular.ttf");
        alertTextView.setTypeface(typeFace, 0);
    }

    /**
     * Sets the title again and logs a tag-manager screen-open event each time the fragment starts.
     */
    @Override
    public void onStart() {
        super.onStart();
        getCheckoutActivity().setTitle(getString(R.string.label_address_title));
        GtmUtils.openScreenEvent(getCheckoutActivity(), "Checkout Delivery");
    }

    /**
     * A country change from the form reprices only normal orders. It updates item prices from the
     * stored cart and then requests expected times and the shipping fee with the new country id.
     * Installment orders are left as they are.
     */
    @Override
    public void onGetCartByChangingSuccess(String countryId, String countrycode, String type) {
        try {
            isUserChangeCountryFromForm = true;
            if(!mDeliveryObject.isInstallmentCheckout()){
                updateProductPriceWithMultiCountryForNormalOrder();
                getExpectedTime(countryId);
                getShippingFee(countryId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies display_price from the stored cart onto products with a matching id, compared as
     * strings. The arranged list is then written back, so the normal checkout keeps the arranged
     * order. An empty cart string leaves everything untouched.
     */
    private void updateProductPriceWithMultiCountryForNormalOrder() throws JSONException {
        String myCartData = MyApplication.getSessionManager().getMyCartData();
        if (!myCartData.isEmpty()) {
            List<ProductCheckout> checkoutSortedList = mDeliveryObject.getNormalCheckout().arrangeListIncludingLastItemOfGroup(getCheckoutActivity(), deliveryType);
            JSONObject myCartObject = new JSONObject(myCartData.trim());
            JSONArray productsJsonArray = myCartObject.getJSONArray("items");
            if (productsJsonArray.length() > 0) {
                for (int i = 0; i < productsJsonArray.length(); i++) {
                    for (int checkOutIndex = 0; checkOutIndex < checkoutSortedList.size(); checkOutIndex++) {
                        if (productsJsonArray.getJSONObject(i).getString(Constants.WishList.ID.toString()).equals(checkoutSortedList.get(checkOutIndex).getpId())) {
                            checkoutSortedList.get(checkOutIndex).setDisplayPrice(productsJsonArray.getJSONObject(i).getDouble("display_price"));
                        }
                    }
                }
            }
            mDeliveryObject.getNormalCheckout().setProductCheckouts(checkoutSortedList);
        }
    }

    @Override
    public void onDestroyView() {
        ViewGroup parent;
        try {
            // A view can have only one parent. Detaching the cached view here lets onCreateView
            // return it again without adding a view that is still attached.
            parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        super.onDestroyView();
    }

    @Override
    public CheckoutActivity getCheckoutActivity() {
        return super.getCheckoutActivity();
    }

    /**
     * Voucher in effect, or null for none. Its value is a numeric string that is parsed at each
     * use, and onValidDeliveryMethodSuccess copies it onto the delivery object.
     */
    private AppliedVoucher mAppliedVoucher = null;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful voucher result is read, so a cancelled result with no data is ignored.
        // A value of 0 means the voucher was removed. Any other value becomes an AppliedVoucher
        // holding only the code and the value; for example, 12.5 is stored as "12.5". A positive
        // value is remembered as the last code in the session, and a negative one clears the
        // voucher.
        if (requestCode == APPLY_VOUCHER && resultCode == Activity.RESULT_OK) {
            double voucherApplied = data.getDoubleExtra("VOUCHER_VALUE", 0);
            String voucherAppliedCode = data.getStringExtra("VOUCHER_CODE");
            if(voucherApplied == 0){
                mAppliedVoucher = null;
                onRemoveAppliedVoucher();
                MyApplication.getSessionManager().setRemovedAppliedVoucherCode(false);
            }else {
                mAppliedVoucher = new AppliedVoucher("", voucherAppliedCode, String.valueOf(voucherApplied), 0, "", "", 0L);
                if (Float.parseFloat(mAppliedVoucher.getValue()) > 0) {
                    MyApplication.getSessionManager().setLastAppliedVoucherCode(mAppliedVoucher.getCode());
                    updateVoucherAppliedUI();
                }else{
                    MyApplication.getSessionManager().setLastAppliedVoucherCode("");
                    onRemoveAppliedVoucher();
                }
                updateListEnableDisbale();
            }
        }
    }

    /**
     * Refreshes whichever price panel the order type shows. An installment order with no
     * installment data is skipped.
     */
    private void updateListEnableDisbale(){
        if(mDeliveryObject !=null) {
            if (mDeliveryObject.isInstallmentCheckout()) {
                if(mDeliveryObject.getInstallmentCheckout() !=null) {
                    updateInstallmentPriceDetailsLayout();
                }
            } else {
                updateNormalPriceDetailsLayout();
            }
        }
    }

    /**
     * Toggles between the "apply voucher" row and the applied-voucher row. Negative values are
     * shown as 0. With layout direction 1 outside "US" the minus sign follows the amount
     * ("10.00-"); otherwise it leads ("-10.00"). setPriceDetailFieldDirection runs last because it
     * aligns fields by the text just set.
     */
    private void updateVoucherAppliedUI(){
        try{
            if(mAppliedVoucher != null){
                applyVoucherLayout.setVisibility(View.GONE);
                appliedVoucherLayout.setVisibility(View.VISIBLE);
                tvVoucherCode.setText(mAppliedVoucher.getCode());
                tvVoucherValue.setText(getString(R.string.label_voucher_applied).replace("{x}",                     AppSettings.currencyFormatNoRound(getCheckoutActivity(), Double.parseDouble(mAppliedVoucher.getValue()) > 0 ? Double.parseDouble(mAppliedVoucher.getValue()) : 0)));
                if (MyApplication.getSessionManager().getLayoutDirection() == 1 && !MyApplication.getSessionManager().getSettingsShippingCountry().equals("US")){
                    tvPriceNoramlVoucherDiscount.setText(AppSettings.currencyFormatNoRoundPriceDetails(getCheckoutActivity(), Double.parseDouble(mAppliedVoucher.getValue()) > 0 ? Double.parseDouble(mAppliedVoucher.getValue()) : 0)+ "-");
                    tvPriceInstallmentVoucherDiscount.setText(AppSettings.currencyFormatNoRoundPriceDetails(getCheckoutActivity(), Double.parseDouble(mAppliedVoucher.getValue()) > 0 ? Double.parseDouble(mAppliedVoucher.getValue()) : 0) + "-");
                }else {
                    tvPriceNoramlVoucherDiscount.setText("-" + AppSettings.currencyFormatNoRoundPriceDetails(getCheckoutActivity(), Double.parseDouble(mAppliedVoucher.getValue()) > 0 ? Double.parseDouble(mAppliedVoucher.getValue()) : 0));
                    tvPriceInstallmentVoucherDiscount.setText("-" + AppSettings.currencyFormatNoRoundPriceDetails(getCheckoutActivity(), Double.parseDouble(mAppliedVoucher.getValue()) > 0 ? Double.parseDouble(mAppliedVoucher.getValue()) : 0));
                }
                tvPriceNoramlVoucherDiscount.setTextColor(getResources().getColor(R.color.green_157f00));
                tvPriceInstallmentVoucherDiscount.setTextColor(getResources().getColor(R.color.green_157f00));
            }else{
                applyVoucherLayout.setVisibility(View.VISIBLE);
                appliedVoucherLayout.setVisibility(View.GONE);
                tvPriceNoramlVoucherDiscount.setText(getResources().getString(R.string.label_apply_voucher));
                tvPriceNoramlVoucherDiscount.setTextColor(getResources().getColor(R.color.red_e11118));
                tvPriceInstallmentVoucherDiscount.setText(getResources().getString(R.string.label_apply_voucher));
                tvPriceInstallmentVoucherDiscount.setTextColor(getResources().getColor(R.color.red_e11118));
            }
            setPriceDetailFieldDirection();
        }catch (NumberFormatException | Resources.NotFoundException e){
            e.printStackTrace();
        }
    }

    @SuppressLint("SetTextI18n")
    private void updateInstallmentPriceDetailsLayout(){
        try{
            // The voucher is converted here but the display price passed to the formatter is not.
            // With conversion rate 1, display price 500 and voucher "50" give a total line of 450.
            double voucherApplied = mAppliedVoucher != null ? AppSettings.currencyConvert(Double.parseDouble(mAppliedVoucher.getValue())) : 0;
            if(mDeliveryObject.getInstallmentCheckout() != null) {
                tvInstallmentPriceDetailSubTotal.setText(AppSettings.currencyFormatForPriceDetials(getCheckoutActivity(), mDeliveryObject.getInstallmentCheckout().getDisplayPrice()));
                installmentPriceDiscountLayout.setVisibility(View.GONE);
                if (mDeliveryObject.getInstallmentCheckout().getSuperSaleDiscount() > 0) {
                    installmentPriceDiscountLayout.setVisibility(View.VISIBLE);
                    if (MyApplication.getSessionManager().getLayoutDirection() == 1 && !MyApplication.getSessionManager().getSettingsShippingCountry().equals("US")) {
                        tvInstallmentPriceDetailDiscount.setText(AppSettings.currencyCodeFormatPriceDetails(getCheckoutActivity(), AppSettings.currencyConvert(mDeliveryObject.getInstallmentCheckout().getSuperSaleDiscount())) + "-");
                    } else {
                        tvInstallmentPriceDetailDiscount.setText("-" + AppSettings.currencyCodeFormatPriceDetails(getCheckoutActivity(), AppSettings.currencyConvert(mDeliveryObject.getInstallmentCheckout().getSuperSaleDiscount())));
                    }
                }
                tvInstallmentPriceDetailTotal.setText(AppSettings.currencyFormatForPriceDetials(getCheckoutActivity(), mDeliveryObject.getInstallmentCheckout().getDisplayPrice() - voucherApplied));
                tvPriceInstallmentAmountToPay.setText(AppSettings.currencyCodeFormatPriceDetails(getCheckoutActivity(), mDeliveryObject.getInstallmentTotalForDeliveryFragment()));

                tvPriceInstallmentBalance.setText(AppSettings.currencyCodeFormatPriceDetails(getCheckoutActivity(), getBalance()));
                tvPriceInstallmentAmountToPaid.setText(AppSettings.currencyCodeFormatPriceDetails(getCheckoutActivity(), mDeliveryObject.getInstallmentTotalForDeliveryFragment()));
                tvTotalBottom.setText(AppSettings.currencyCodeFormatPriceDetails(getCheckoutActivity(), mDeliveryObject.getInstallmentTotalForDeliveryFragment()));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Full payable amount minus the installment amount shown as due now. A total of 450 with 150
     * due gives a balance of 300.
     */
    private double getBalance(){
        double balance = getTotalPayable() - mDeliveryObject.getInstallmentTotalForDeliveryFragment();
        return balance;
    }

    /**
     * The "total" line is the fee-inclusive super-sale price, the discount row appears only for a
     * positive super-sale discount, and both the payable line and the bottom bar show
     * getTotalPayable.
     */
    @SuppressLint("SetTextI18n")
    private void updateNormalPriceDetailsLayout(){
        try{
            tvTotalBottom.setText(AppSettings.currencyCodeFormatPriceDetails(getCheckoutActivity(), getTotalPayable()));
            tvNoramlPriceDetailTotal.setText(AppSettings.currencyCodeFormatPriceDetails(getCheckoutActivity(), getSuperSalePrice()));

            normalPriceDiscountLayout.setVisibility(View.GONE);
            if (mDeliveryObject.getSuperSaleDiscount() > 0) {
                normalPriceDiscountLayout.setVisibility(View.VISIBLE);
                if (MyApplication.getSessionManager().getLayoutDirection() == 1 && !MyApplication.getSessionManager().getSettingsShippingCountry().equals("US")) {
                    tvPriceNormalDiscount.setText(AppSettings.currencyCodeFormatPriceDetails(getCheckoutActivity(), AppSettings.currencyConvert(mDeliveryObject.getSuperSaleDiscount())) + "-");
                } else {
                    tvPriceNormalDiscount.setText("-" + AppSettings.currencyCodeFormatPriceDetails(getCheckoutActivity(), AppSettings.currencyConvert(mDeliveryObject.getSuperSaleDiscount())));
                }
            }
            tvPriceDetailNormalTotalPayable.setText(AppSettings.currencyCodeFormatPriceDetails(getCheckoutActivity(), getTotalPayable()));

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onVoucherSuccess(List<Voucher> vouchers) {

    }

    /**
     * Applies a positive pre-applied voucher and remembers its code. A zero, negative or missing
     * voucher clears both the in-memory voucher and the session code. The active price panel is
     * refreshed in every case.
     */
    @Override
    public void onPreAppliedVoucherSuccess(Voucher voucher) {
        try{
            if(voucher != null) {
                if (voucher.getValue() > 0) {
                    mAppliedVoucher = new AppliedVoucher("", voucher.getCode(), String.valueOf(voucher.getValue()), 0, "", "", 0L);
                    MyApplication.getSessionManager().setLastAppliedVoucherCode(voucher.getCode());
                    updateVoucherAppliedUI();
                }else{
                    mAppliedVoucher = null;
                    MyApplication.getSessionManager().setLastAppliedVoucherCode("");
                    onRemoveAppliedVoucher();
                }
            }else{
                mAppliedVoucher = null;
                MyApplication.getSessionManager().setLastAppliedVoucherCode("");
                onRemoveAppliedVoucher();
            }
            updateListEnableDisbale();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * A positive validated value applies the code; a null code becomes "" on the voucher, while
     * the session receives the code unchanged. A zero or negative value asks for a pre-applied
     * voucher instead, using getTotalPayable, which still subtracts any voucher currently set, as
     * both prices.
     */
    @Override
    public void onValidateVoucherSuccess(double value, String code) {
        try{
            if(value > 0) {
                mAppliedVoucher = new AppliedVoucher("", code == null ? "" : code, String.valueOf(value), 0, "", "", 0L);
                MyApplication.getSessionManager().setLastAppliedVoucherCode(code);
                updateVoucherAppliedUI();
            }else{
                mVoucherPresenter.getPreAppliedVoucher(
                        getCheckoutActivity(),
                        getProductIds(),
                        String.valueOf(getTotalPayable()),
                        String.valueOf(getTotalPayable()),
                        PREAPPLIED_VOUCHER);
            }
            updateListEnableDisbale();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onVoucherFailure(MessageError messageError, int requestCode) {

    }

    /**
     * Builds one flat map with 1-based item keys. Two items give item1_id, item1_name …
     * item2_price, and "quantity" holds the number of lines, not units. Any exception is printed
     * and the event is not sent.
     */
    private void cleverTapCheckoutEvent(){
        try{
            List<ProductCheckout> productCheckouts = mDeliveryObject.getNormalCheckout().getProductCheckouts();
            int numItems = productCheckouts.size();
            HashMap<String, Object> prodViewedAction = new HashMap<String, Object>();
            prodViewedAction.put("url","/");
            prodViewedAction.put("step","address");
            prodViewedAction.put("action","view");
            prodViewedAction.put("pageType","cart");
            for(int i = 1; i <= productCheckouts.size(); i++){
                String cateroryDynamicKey = "item" + i+"_category";
                String priceDynamicKey = "item" + i+"_price";
                String brandDynamicKey = "item" + i+"_brand";
                String nameDynamicKey = "item" + i+"_name";
                String idDynamicKey = "item" + i+"_id";
                ProductCheckout productCheckoutInner = productCheckouts.get(i-1);
                prodViewedAction.put(brandDynamicKey, productCheckoutInner.getpBrandName());
                prodViewedAction.put(cateroryDynamicKey, productCheckoutInner.getCategory());
                prodViewedAction.put(idDynamicKey, productCheckoutInner.getpId());
                prodViewedAction.put(nameDynamicKey, productCheckoutInner.getpName());
                prodViewedAction.put(priceDynamicKey, productCheckoutInner.getDisplayPrice());
            }
            prodViewedAction.put("quantity", numItems);
            MyApplication.getCleverTapInstance().pushEvent("checkout", prodViewedAction);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public void onGetMyAddressSuccess(List<MyAddressItemVo> myAddressVos) {

    }

    /**
     * No message means the address passed and checkout goes on. A "postal_code" error sends the
     * user to edit the address. Any other error opens the verification screen with the suggested
     * data.
     */
    @Override
    public void onVerifiedAddress(VerifyAddressResponse verifyAddressResponse) {
        VerifyAddressResponse.ZipCodeStateData zipCodeStateData = verifyAddressResponse.getMessage();
        if(zipCodeStateData != null){
           if(zipCodeStateData.getErrorType().equalsIgnoreCase("postal_code")) {
               goToProceedAddOrEditCheckoutAddress();
           }else{
               proceedToVerifyAddressFragment(verifyAddressResponse.getMessage());
           }
        }else{
            proceedToCheckout();
        }
    }

    /**
     * Reopens the selected address in the edit form, with isPostalCodeStateWrong set so that form
     * knows why it was opened.
     */
    private void goToProceedAddOrEditCheckoutAddress(){
        Fragment fragment = new AddCheckoutAddressFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("CUSTOMER_ADDRESS", userAddressVo);
        bundle.putString("ADDRESS_TITLE", getString(R.string.title_edit_address));
        bundle.putBoolean("isPostalCodeStateWrong", true);
        fragment.setArguments(bundle);
        getCheckoutActivity().replaceFragment(fragment, false);
    }

    /**
     * Passes the error type, the address id being edited and the suggested data to
     * VerifyAddressFragment.
     */
    private void proceedToVerifyAddressFragment(VerifyAddressResponse.ZipCodeStateData zipCodeStateData){
        Bundle bundle = new Bundle();
        bundle.putString("errorType", zipCodeStateData.getErrorType());
        bundle.putString("editAddressId", userAddressVo.getId());
        bundle.putParcelable("SUGGESTED_ADDRESS", zipCodeStateData);
        Fragment fragment = new VerifyAddressFragment();
        fragment.setArguments(bundle);
        getCheckoutActivity().replaceFragment(fragment, true);
    }

    @Override
    public void onVerifiedPostalCode(boolean isContinueEnable, VerifyPostalCodeResponse verifyPostalCodeResponse) {
        // Any response with "ZERO_RESULTS" or no results sends the user to edit the address.
        // Otherwise only the first result's components are checked.
        if(!verifyPostalCodeResponse.getStatus().equalsIgnoreCase("ZERO_RESULTS") &&
                verifyPostalCodeResponse.getResults() != null && !verifyPostalCodeResponse.getResults().isEmpty()){
            List<AddressComponents> addressComponents = !verifyPostalCodeResponse.getResults().isEmpty() ?
                    verifyPostalCodeResponse.getResults().get(0).getAddressComponents() : new ArrayList<>();
            boolean isAddressNeedToUpdateFromUser = false;
            for(AddressComponents addressComponent : addressComponents){
                // The component typed administrative_area_level_1 sets the address's state code
                // from its short name before the state is compared. A missing state, or one that
                // differs from the long name ignoring case, needs the user's correction. For
                // example, "california" matches "California" and proceeds.
                if(addressComponent.getTypes().contains("administrative_area_level_1")){
                    String stateName = userAddressVo.getState();
                    userAddressVo.setStateCode(addressComponent.getSName());
                    if(stateName == null || stateName.isEmpty() || !stateName.equalsIgnoreCase(addressComponent.getLName())){
                        isAddressNeedToUpdateFromUser = true;
                        break;
                    }
                }
            }
            if(isAddressNeedToUpdateFromUser){
                goToProceedAddOrEditCheckoutAddress();
            }else{
                // An address whose validated flag is "1" skips the full address check. Otherwise
                // verifyAddress runs, and onVerifiedAddress takes its result.
                if(userAddressVo.getAvalaraValidated().equalsIgnoreCase("1")){
                    proceedToCheckout();
                }else {
                    mAddressZipCodePresenter.verifyAddress(getCheckoutActivity(), getAddressForVerification());
                }
            }
        }else{
            goToProceedAddOrEditCheckoutAddress();
        }
    }

    /**
     * Copies the selected address for the address check, including id, phone, dial code, the
     * default flag as 1 or 0, the validated flag, and the state code that onVerifiedPostalCode set
     * just before this call.
     */
    private Address getAddressForVerification() {
        Address addressObject = new Address("",
                userAddressVo.getFirstName(),
                userAddressVo.getLastName(),
                userAddressVo.getStreet(),
                userAddressVo.getCountryId(),
                userAddressVo.getState(),
                userAddressVo.getCity(),
                userAddressVo.getZip());
        addressObject.addressId = userAddressVo.getId();
        addressObject.phone = userAddressVo.getPhone();
        addressObject.dialCode = userAddressVo.getDialCode();
        addressObject.isDefault = (userAddressVo.isDefault() != null && userAddressVo.isDefault().equalsIgnoreCase("1")) ? 1 : 0;
        addressObject.setAvalaraValidated(userAddressVo.getAvalaraValidated());
        addressObject.setState_code(userAddressVo.getStateCode());
        return addressObject;
    }

}
