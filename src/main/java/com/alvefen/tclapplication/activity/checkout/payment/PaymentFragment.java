package com.alvefen.tclapplication.activity.checkout.payment;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.TlcCash.ITlcCashPresenter;
import com.alvefen.tclapplication.activity.TlcCash.ITlcCashView;
import com.alvefen.tclapplication.activity.TlcCash.UserTlcCash;
import com.alvefen.tclapplication.activity.address.StateData;
import com.alvefen.tclapplication.activity.checkout.BaseCheckoutFragment;
import com.alvefen.tclapplication.activity.checkout.checkoutObjects.DeliveryObject;
import com.alvefen.tclapplication.activity.voucher.AppliedVoucher;
import com.alvefen.tclapplication.activity.voucher.VoucherActivity;
import com.alvefen.tclapplication.customs.CustomCreditCardForm;
import com.alvefen.tclapplication.customs.CustomPaymentCircleChecked;
import com.alvefen.tclapplication.customs.CustomPaymentFee;
import com.alvefen.tclapplication.customs.CustomPaymentTlcCashCircleChecked;
import com.alvefen.tclapplication.customs.MesageDialogs.JsAlertDialog;
import com.alvefen.tclapplication.fragment.my_account.my_profile.AddressAndContact.Contact.object.Telephone;
import com.alvefen.tclapplication.fragment.my_account.my_profile.my_addresses.MyAddressItemVo;
import com.alvefen.tclapplication.object.AppSettings;
import com.alvefen.tclapplication.object.checkout.CheckoutAmount;
import com.alvefen.tclapplication.object.checkout.ValidDeliveryMethod;
import com.alvefen.tclapplication.tlc_checkout.Response.CardTokenisationResponse;
import com.alvefen.tclapplication.utility.Utils;
import java.util.ArrayList;
import java.util.List;

public class PaymentFragment extends BaseCheckoutFragment implements IPaymentView, PayfortInstallmentFragment.PayforInstallmentListener, ITlcCashView, CustomBillingAddressForm.OnSpinnerFocusListener {

    private static final int LOAD_PAYFORT = 303;

    @BindView(R.id.layoutPayment) RelativeLayout layoutPayment;
    @BindView(R.id.paymentOptionsLayout) LinearLayout paymentOptionsLayout;
    @BindView(R.id.creditCard) CustomPaymentCircleChecked creditCard;
    @BindView(R.id.buyInInstallments) CustomPaymentCircleChecked buyInInstallments;

    @BindView(R.id.creditCardPaytabs) CustomPaymentCircleChecked creditCardPaytabs;

    @BindView(R.id.payPal) CustomPaymentCircleChecked paypal;
    @BindView(R.id.cashOnDelivery) CustomPaymentCircleChecked cashOnDelivery;
    @BindView(R.id.bankTransfer) CustomPaymentCircleChecked bankTransfer;
    @BindView(R.id.creditCardForm) CustomCreditCardForm creditCardForm;
    @BindView(R.id.checkoutBillingAddressForm) CustomBillingAddressForm checkoutBillingAddressForm;
    @BindView(R.id.shippingFee) CustomPaymentFee customShippingFee;
    @BindView(R.id.subtotalFee) CustomPaymentFee customSubtotalFee;
    @BindView(R.id.dutiesFee) CustomPaymentFee customDutiesFee;
    @BindView(R.id.codFee) CustomPaymentFee customCodFee;
    @BindView(R.id.vatFee) CustomPaymentFee vatFee;
    @BindView(R.id.voucherFee) CustomPaymentFee voucherFee;
    @BindView(R.id.voucher) CustomPaymentFee voucher;

    @BindView(R.id.totalFee) TextView tvTotalFee;
    @BindView(R.id.button_buyNow) Button btnBuyNow;
    @BindView(R.id.layout_edit) RelativeLayout layout_edit;
    @BindView(R.id.installmentPayment) CustomPaymentFee customInstallmentPaymentFee;
    @BindView(R.id.tlcCashLayout) RelativeLayout tlcCashLayout;
    @BindView(R.id.fullTlcCashLayout) ConstraintLayout fullTlcCashLayout;
    @BindView(R.id.tlcCashDetailLayout) ConstraintLayout tlcCashDetailLayout;
    @BindView(R.id.tlcCashDiscount) CustomPaymentFee tlcCashDiscount;
    @BindView(R.id.tlcCashDivider) View tlcCashDivider;

    @BindView(R.id.tvTotalLabel) TextView tvTotalLabel;
    @BindView(R.id.tvAllInclusive) TextView tvAllInclusive;
    @BindView(R.id.tvAddressLine) TextView tvAddressLine;
    @BindView(R.id.tvAddressType) TextView tvAddressType;
    @BindView(R.id.tvUserName) TextView tvUserName;
    @BindView(R.id.ivPriceDetailExpandCollapse) ImageView ivPriceDetailExpandCollapse;
    @BindView(R.id.totalLine) View totalLine;

    @BindView(R.id.cbBillingAddress) AppCompatCheckBox cbBillingAddress;
    @BindView(R.id.bottomLayout) LinearLayout bottomLayout;
    @BindView(R.id.installmentPaymentMade) CustomPaymentFee installmentPaymentMade;
    @BindView(R.id.totalPandR) CustomPaymentFee totalPandR;
    @BindView(R.id.tvBalanceRemainingFee) CustomPaymentFee tvBalanceRemainingFee;
    @BindView(R.id.extensionFee) CustomPaymentFee extensionFee;
    @BindView(R.id.reduction) CustomPaymentFee reduction;
    @BindView(R.id.btnTlcCashCustomAmount) CustomPaymentTlcCashCircleChecked btnTlcCashCustomAmount;

    @BindView(R.id.cbTlcCash) AppCompatCheckBox cbTlcCash;
    @BindView(R.id.tvMyTlcCash) TextView tvMyTlcCash;
    @BindView(R.id.tvPromoTlcCash) TextView tvPromoTlcCash;
    @BindView(R.id.tvCompleteTlcCashAmount) TextView tvCompleteTlcCashAmount;
    @BindView(R.id.tvCustomTlcCashAmount) TextView tvCustomTlcCashAmount;
    @BindView(R.id.tvChoosePaymentMethod) TextView tvChoosePaymentMethod;
    @BindView(R.id.choosePaymentMethodLine) View choosePaymentMethodLine;

    @BindView(R.id.applyVoucherLayout) ConstraintLayout applyVoucherLayout;
    @BindView(R.id.appliedVoucherLayout) ConstraintLayout appliedVoucherLayout;

    //Installment
    @BindView(R.id.card_price_details) CardView card_price_details;
    @BindView(R.id.installmentItemPriceDetail) LinearLayout installmentItemPriceDetail;
    @BindView(R.id.tvInstallmentPriceDetailTvAllInclusive) TextView tvInstallmentPriceDetailTvAllInclusive;
    @BindView(R.id.tvInstallmentPriceDetailSubTotal) TextView tvInstallmentPriceDetailSubTotal;
    @BindView(R.id.tvInstallmentPriceDetailTotal) TextView tvInstallmentPriceDetailTotal;
    @BindView(R.id.tvPriceInstallmentUSSalesTax) TextView tvPriceInstallmentUSSalesTax;
    @BindView(R.id.priceSalesTaxLayout) LinearLayout priceSalesTaxLayout;
    @BindView(R.id.normalPriceDiscountLayout) LinearLayout normalPriceDiscountLayout;
    @BindView(R.id.tvNoramlPriceDetailTotal) TextView tvNoramlPriceDetailTotal;
    @BindView(R.id.tvPriceUSSalesTax) TextView tvPriceUSSalesTax;
    @BindView(R.id.priceNormalTlcCashLayout) LinearLayout priceNormalTlcCashLayout;
    @BindView(R.id.tvPriceNoramlTlcCash) TextView tvPriceNoramlTlcCash;
    @BindView(R.id.priceNormalCodfeeLayout) LinearLayout priceNormalCodfeeLayout;
    @BindView(R.id.tvPriceNormalCodFee) TextView tvPriceNormalCodFee;
    @BindView(R.id.tvPriceDetailNormalTotalPayable) TextView tvPriceDetailNormalTotalPayable;
    @BindView(R.id.tvPriceNoramlVoucherDiscount) TextView tvPriceNoramlVoucherDiscount;
    @BindView(R.id.normalItemPriceDetail) LinearLayout normalItemPriceDetail;
    @BindView(R.id.tvPriceNormalShipping) TextView tvPriceNormalShipping;
    @BindView(R.id.tvPriceNormalDiscount) TextView tvPriceNormalDiscount;
    @BindView(R.id.tvPriceDetailTvAllInclusive) TextView tvPriceDetailTvAllInclusive;

    //Price detail installment for Normal flow
    @BindView(R.id.installmentPriceDiscountLayout) LinearLayout installmentPriceDiscountLayout;
    @BindView(R.id.tvInstallmentPriceDetailDiscount) TextView tvInstallmentPriceDetailDiscount;
    @BindView(R.id.tvPriceInstallmentAmountToPaid) TextView tvPriceInstallmentAmountToPaid;
    @BindView(R.id.priceInstallmentCodfeeLayout) LinearLayout priceInstallmentCodfeeLayout;
    @BindView(R.id.tvPriceInstallmentCodFee) TextView tvPriceInstallmentCodFee;
    @BindView(R.id.tvPriceInstallmentAmountToPay) TextView tvPriceInstallmentAmountToPay;
    @BindView(R.id.tvPriceInstallmentShipping) TextView tvPriceInstallmentShipping;
    @BindView(R.id.tvPriceInstallmentBalance) TextView tvPriceInstallmentBalance;
    @BindView(R.id.tvPriceInstallmentVoucherDiscount) TextView tvPriceInstallmentVoucherDiscount;
    @BindView(R.id.tvPriceInstallmentTlcCash) TextView tvPriceInstallmentTlcCash;
    @BindView(R.id.tvUsSalesTitle) TextView tvUsSalesTitle;
    @BindView(R.id.tvPriceInstallmentUSSalesTaxTitle) TextView tvPriceInstallmentUSSalesTaxTitle;

    //Tamara
    @BindView(R.id.tamara) CustomPaymentCircleChecked tamara;
    @BindView(R.id.tamara_30_days) CustomPaymentCircleChecked tamara_30_days;
    @BindView(R.id.ll_tamara_without_fees) LinearLayout ll_tamara_without_fees;
    @BindView(R.id.tv_tamara_secure_transaction) TextView tv_tamara_secure_transaction;
    @BindView(R.id.ll_tamara_without_fees_30_days) LinearLayout ll_tamara_without_fees_30_days;
    @BindView(R.id.tv_tamara_secure_transaction_30_days) TextView tv_tamara_secure_transaction_30_days;
    @BindView(R.id.ic_info) ImageView ic_info;
    @BindView(R.id.clTamaraPayment) ConstraintLayout clTamaraPayment;
    @BindView(R.id.iv_tamara_payment_logo_30_days) ImageView iv_tamara_payment_logo_30_days;
    @BindView(R.id.iv_tamara_payment_logo_tamara) ImageView iv_tamara_payment_logo_tamara;
    @BindView(R.id.tv_tamara_pay_now_value) TextView tv_tamara_pay_now_value;
    @BindView(R.id.tv_tamara_two_month_value) TextView tv_tamara_two_month_value;
    @BindView(R.id.tv_tamara_one_month_value) TextView tv_tamara_one_month_value;

    @BindView(R.id.ivApplyVoucherNext) ImageView ivApplyVoucherNext;
    @BindView(R.id.ivVoucherNext) ImageView ivVoucherNext;
    @BindView(R.id.tvVoucherCode) TextView tvVoucherCode;
    @BindView(R.id.tvVoucherValue) TextView tvVoucherValue;

    private String ipAddress;
    /**
     * Request code for the voucher screen; it must stay distinct from the TLC cash and Payfort
     * request codes in this class.
     */
    public static final int APPLY_VOUCHER = 102;
    private static final int USER_TLC_CASH = 103;
    private LinearLayout layoutRoot;

    private String availableGateway = "";
    private ITlcCashPresenter mTlcCashPresenter;
    private IPaymentPresenter mPaymentPresenter;
    private ValidDeliveryMethod validDeliveryMethod;
    private DeliveryObject mDeliveryObject;
    private CheckoutAmount mCheckoutAmount;

    private MyAddressItemVo userAddressVo;
    private MyAddressItemVo userBillingAddress;
    /**
     * Null means no voucher applied; the total, the voucher screen extras and the price details
     * all test for it.
     */
    private AppliedVoucher mAppliedVoucher = null;
    private Telephone mBillingTelephone;
    CardTokenisationResponse mTokenResponse;

    /**
     * Payment method starts as credit card until the user picks another option.
     */
    private String paymentMethod = "credit_cart";
    private String deliveryMethod = "delivery";
    private String voucherCode = "";
    private String merchantReference, transaction_id;
    private View view;
    private String mPickupAddressline;
    private String mDeliveryAddressline;
    private String mBillingProfile;
    private String tmp_order_id;

    private double vat;
    private boolean isCitiBankCheck = false;
    private boolean isCOLpayment = false;

    /**
     * Starts true so the Buy Now button can be tapped on first display.
     */
    private boolean isEnableToClickBuyNow = true;
    private boolean isVisibleKeyBoard = false;
    /**
     * Starts true because no voucher is applied when the fragment opens, matching mAppliedVoucher
     * being null.
     */
    private boolean isRemovedVoucherCode = true;
    private boolean isCreditCardFormShowing = false;
    private boolean isShowingOrderSummary = false;
    private UserTlcCash mTlcCashObj;
    /**
     * TLC cash selection starts at "max" with an amount of zero; the amount field matters only for
     * the other selection type.
     */
    private String tlcCashSelectedType = "max";
    private double tlcCashSelectedAmount = 0.00;
    private String tamaraPaymentType = "";
    private String checkoutUrl = "";

    private String captchaToken = "";
    private boolean isRecaptchaDone = false;

    private List<StateData> stateDataList = new ArrayList<>();

    /**
     * Clearing the voucher must be followed by refreshing the voucher row and both price detail
     * layouts, otherwise the installment and normal breakdowns keep showing the old discount.
     */
    public void onRemoveAppliedVoucher() {
        mAppliedVoucher = null;
        updateVoucherAppliedUI();
        updateInstallmentPriceDetailsLayout();//updating installment price details layout...
        updateNormalPriceDetailsLayout();
    }

    @OnClick(R.id.hideTlcCashDetails)
    public void hideTlcCashDetail() {
        tlcCashDetailLayout.setVisibility(View.GONE);
    }

    @OnClick(R.id.tlcCashDetail)
    public void showTlcCashDetail() {
        tlcCashDetailLayout.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.ivPriceDetailNext, R.id.layoutAllInclusive, R.id.tvAllInclusive})
    public void showAllInclusiveInfo() {
        Utils.showConfirmDialog(
                getCheckoutActivity(),
                AppSettings.getAllInclusiveText(getCheckoutActivity(), countryAllInclusive, true),
                AppSettings.getAllInclusiveDetailsText(getCheckoutActivity(), countryAllInclusive, selectedCountryCode),
                new JsAlertDialog.OnSetPositiveListener() {
                    @Override
                    public void setPositive() {

                    }
                }
        );
    }

    /**
     * Used by the all inclusive dialog; if it is never set, the dialog gets this field's Java
     * default of zero and the country code is null.
     */
    private int countryAllInclusive;
    private String selectedCountryCode;

    @OnClick({R.id.applyVoucherLayout, R.id.layoutTotalAmount, R.id.ivApplyVoucherNext, R.id.ivVoucherNext})
    public void goToApplyVoucher() {
        try {
            Intent intent = new Intent(getCheckoutActivity(), VoucherActivity.class);
            String productIds = getProductIds();

            intent.putExtra("PAGE_VALUE", "payment_info");
            intent.putExtra("product_ids", productIds);
            // An empty code is passed when no voucher is applied, so the voucher screen always
            // receives this extra.
            intent.putExtra("VOUCHER_CODE", mAppliedVoucher != null ? mAppliedVoucher.getCode() : "");
            // Subtotal and total amount both carry the same display price, not a total that
            // already includes VAT or a discount.
            intent.putExtra("PRODUCT_SUB_TOTAL", String.valueOf(mDeliveryObject.getDisplayPrice()));
            intent.putExtra("PRODUCT_TOTAL_AMOUNT", String.valueOf(mDeliveryObject.getDisplayPrice()));
            // The result comes back under APPLY_VOUCHER, which is public so other classes can
            // match the same request code.
            startActivityForResult(intent, APPLY_VOUCHER);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.layoutPriceDetails})
    public void viewPriceDeatil() {
        try {
            // Visibility is read before the animation starts, so a second tap during an animation
            // acts on the state at that moment.
            if (card_price_details.getVisibility() == View.VISIBLE) {
                ivPriceDetailExpandCollapse.setImageResource(R.drawable.ic_plus);
                Utils.collapse(card_price_details);
            } else {
                ivPriceDetailExpandCollapse.setImageResource(R.drawable.ic_minus);
                Utils.expand(card_price_details);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Joins the delivery object's product ids into one comma separated string, for example ids 12,
     * 34 and 56 give "12,34,56". An empty list, or any failure while reading the ids, returns
     * whatever was built so far, possibly an empty string.
     */
    private String getProductIds() {
        String productIds = "";
        try {
            for (String productId : mDeliveryObject.getProductIds()) {
                // The comma goes only between ids, never before the first or after the last.
                if (productIds.isEmpty()) {
                    productIds += productId;
                } else {
                    productIds += "," + productId;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return productIds;
    }

    private double getTotalFee(){
        double total;
        // The delivery object must be set before this is called; a null here throws, since only
        // the voucher parse is guarded.
        total = AppSettings.currencyConvert(mDeliveryObject.getDisplayPrice());
        double voucherValue = 0.0;

        try {
            // A voucher whose value does not parse as a number is treated as zero discount instead
            // of aborting the total, so the total then shows without the voucher.
            voucherValue = AppSettings.currencyConvert(mAppliedVoucher != null ? Double.parseDouble(mAppliedVoucher.getValue()) : 0.00);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // Total is converted display price plus converted VAT minus converted voucher value, each
        // converted separately. For example a display price of 100, VAT of 5 and a voucher of 20
        // give 85 before conversion. Nothing clamps the result, so a voucher larger than price
        // plus VAT yields a negative total.
        return total + AppSettings.currencyConvert(vat) - voucherValue;
    }

    /**
     * Registered at construction time, since activity result launchers must be registered before
     * the fragment is created.
     */
    private final ActivityResultLauncher<Intent> getResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> _lambda$new$9(result));
}
