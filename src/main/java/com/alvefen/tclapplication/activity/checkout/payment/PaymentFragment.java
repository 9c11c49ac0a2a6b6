/*
 * Runs the payment step of checkout. It reads the delivery data and the list of allowed methods
 * from its arguments, shows price breakdowns for normal and installment orders, and lets the user
 * pick a payment option, a voucher and TLC Cash. Each change of option calls changePaymentMethod,
 * which asks the presenter for fees. onGetShippingFeeSuccess stores those fees in the shared
 * CheckoutAmount, and totalFeeChange redraws every total. Pressing buy runs proceedToBuy, which
 * may first validate the products, then doBuyNow and placeOrder create a temporary order and hand
 * off, by payment method, to PayPal, Payfort, PayTabs, the card tokenisation client, Tamara or a
 * direct checkout. Gateway screens report back through onActivityResult, which builds a
 * CheckoutObject for the presenter's checkout call; success opens the confirmation screen, while
 * failures and cancels are reported through update_transaction, with fields such as tmp_order_id
 * and merchantReference carrying state between these steps.
 */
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
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;
import butterknife.ButterKnife;
import com.google.gson.reflect.TypeToken;
import com.alvefen.tclapplication.activity.TlcCash.TlcCashPresenter;
import com.alvefen.tclapplication.activity.my_purchase.Response.Incomplete.ExchangeRate;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.common.Constants;
import org.json.JSONException;
import org.json.JSONObject;
import android.text.Html;
import android.view.Gravity;
import com.alvefen.tclapplication.activity.checkout.checkoutObjects.ProductCheckout;
import com.alvefen.tclapplication.activity.checkout.delivery.BillingAddress;
import com.alvefen.tclapplication.common.FirebaseConstants;
import com.alvefen.tclapplication.customs.MesageDialogs.DialogPlus.JsDialogLoading;
import com.alvefen.tclapplication.marketing.FirebaseAnalyticsUtils;
import com.alvefen.tclapplication.object.CountryCode;
import java.lang.reflect.Type;
import java.util.Locale;
import android.net.Uri;
import com.alvefen.tclapplication.object.checkout.CreateAvalaraTransactionData;
import com.alvefen.tclapplication.object.checkout.CreateAvalaraTransactionResponse;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.safetynet.SafetyNet;
import com.alvefen.tclapplication.object.checkout.CODCaptchaData;
import com.alvefen.tclapplication.object.checkout.CODOrderData;
import org.json.JSONArray;
import com.alvefen.tclapplication.object.checkout.ShippingFee;
import com.alvefen.tclapplication.utility.Helpers;
import android.os.Handler;
import com.alvefen.tclapplication.marketing.GtmUtils;
import com.alvefen.tclapplication.object.checkout.GatewayProperties;
import com.alvefen.tclapplication.object.checkout.TamaraProperty;
import java.util.Iterator;
import com.alvefen.tclapplication.activity.checkout.delivery.OrderFutureCash;
import com.alvefen.tclapplication.activity.checkout.delivery.OrderTlcCash;
import com.alvefen.tclapplication.object.checkout.CheckoutObject;
import com.alvefen.tclapplication.object.checkout.Data;
import com.alvefen.tclapplication.object.checkout.OrderBilling;
import com.alvefen.tclapplication.object.checkout.OrderDelivery;
import com.alvefen.tclapplication.object.checkout.PaymentConfigCC;
import com.alvefen.tclapplication.object.checkout.Paypal;
import com.alvefen.tclapplication.object.checkout.Product;
import com.alvefen.tclapplication.object.checkout.Voucher;
import com.alvefen.tclapplication.object.checkout.payfort.Payfort;
import com.alvefen.tclapplication.object.checkout.payfort.RequestSignature;
import static com.alvefen.tclapplication.object.AppSettings.amountAccordingToServerFormat;
import static com.alvefen.tclapplication.object.AppSettings.currencyConvertToUSD;
import static com.alvefen.tclapplication.object.AppSettings.currencyConvertToUSDNoRounded;
import static com.alvefen.tclapplication.object.AppSettings.currencyConvertToUSDNoRoundedExchangeRate;
import android.util.Log;
import com.alvefen.tclapplication.object.checkout.payfort.RequestPaymentAPI;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import android.app.Activity;
import android.text.TextUtils;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.alvefen.tclapplication.activity.cart.CartActivity;
import com.alvefen.tclapplication.activity.checkout.confirmation.ConfirmationActivity;
import com.alvefen.tclapplication.activity.checkout.confirmation.SummaryOrderConfirmationObject;
import com.alvefen.tclapplication.activity.my_purchase.Response.Completed.CompletedOrder;
import com.alvefen.tclapplication.activity.my_purchase.fragment.OrderDetail.OrderDetailsActivity;
import com.alvefen.tclapplication.marketing.AdjustUtils;
import android.content.DialogInterface;
import co.aldarix.sdk.PaymentResult;
import co.aldarix.sdk.TamaraPaymentHelper;
import com.google.gson.JsonObject;
import com.paypal.android.sdk.payments.PayPalService;
import com.paypal.android.sdk.payments.PaymentConfirmation;
import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.activity.Login.LoginRegisterActivity;
import com.alvefen.tclapplication.activity.checkout.CheckoutActivity;
import com.alvefen.tclapplication.object.checkout.CreditCard;
import com.alvefen.tclapplication.object.checkout.PayTabs;
import com.alvefen.tclapplication.restapi.Apis;
import com.alvefen.tclapplication.utility.RetrofitUtils;
import com.alvefen.tclapplication.utility.TlcGson;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.alvefen.tclapplication.object.checkout.TamaraCheckout;
import co.aldarix.sdk.TamaraPayment;
import com.android.volley.VolleyError;
import com.alvefen.tclapplication.activity.checkout.Checkout3dSecureActivity;
import com.alvefen.tclapplication.activity.checkout.PayTabsActivity;
import com.alvefen.tclapplication.object.checkout.CheckoutResp;
import com.alvefen.tclapplication.tlc_checkout.CheckoutAPIClient;
import com.alvefen.tclapplication.tlc_checkout.Models.BillingModel;
import com.alvefen.tclapplication.tlc_checkout.Models.PhoneModel;
import com.alvefen.tclapplication.tlc_checkout.Request.CardTokenisationRequest;
import com.alvefen.tclapplication.tlc_checkout.Response.CardTokenisationFail;
import com.alvefen.tclapplication.tlc_checkout.Utils.Environment;
import java.util.Calendar;
import android.content.res.Resources;
import com.alvefen.tclapplication.marketing.CleverTapUtils;
import com.google.android.libraries.places.api.model.Place;
import com.alvefen.tclapplication.activity.address.AddAddressActivity;
import com.alvefen.tclapplication.fragment.SellItem.AddPhoneNumber.CountryDialog;
import com.alvefen.tclapplication.object.checkout.RelevantVoucherObj;
import com.alvefen.tclapplication.utility.AddressUtils;
import java.util.HashMap;

/**
 * Acts as the view for the payment presenter, the TLC Cash presenter, the Payfort installment
 * screen and the billing address form. Results arrive as callbacks on this fragment and are folded
 * into the shared CheckoutAmount and the views.
 */
public class PaymentFragment extends BaseCheckoutFragment implements IPaymentView, PayfortInstallmentFragment.PayforInstallmentListener, ITlcCashView, CustomBillingAddressForm.OnSpinnerFocusListener {

    /**
     * Request code used when LoadPayfortActivity is started with a generated auto-submitting
     * Payfort form. onActivityResult matches it to read the returned Payfort object or error
     * message.
     */
    private static final int LOAD_PAYFORT = 303;

    /**
     * Hidden while getUserTlcCash waits for the TLC Cash reply. onTlcCashSuccess and
     * onTlcCashFailure show it again, so the options do not appear before the redeemable amount is
     * known.
     */
    @BindView(R.id.layoutPayment) RelativeLayout layoutPayment;
    @BindView(R.id.paymentOptionsLayout) LinearLayout paymentOptionsLayout;
    /**
     * In-app card option. It is shown only when the allowed gateway is not "paytabs"; otherwise
     * creditCardPaytabs takes its place and no card form is used.
     */
    @BindView(R.id.creditCard) CustomPaymentCircleChecked creditCard;
    /**
     * Installment option. It still sends paymentMethod "credit_cart", but it is what makes the
     * checkout object carry is_payfort_installments and makes the Payfort requests use PURCHASE
     * with installment fields.
     */
    @BindView(R.id.buyInInstallments) CustomPaymentCircleChecked buyInInstallments;

    /**
     * Card option used when the gateway is "paytabs". Card details are entered on the PayTabs
     * page, so no card form is expanded for it.
     */
    @BindView(R.id.creditCardPaytabs) CustomPaymentCircleChecked creditCardPaytabs;

    @BindView(R.id.payPal) CustomPaymentCircleChecked paypal;
    @BindView(R.id.cashOnDelivery) CustomPaymentCircleChecked cashOnDelivery;
    @BindView(R.id.bankTransfer) CustomPaymentCircleChecked bankTransfer;
    /**
     * Card entry form. Its number, expiry, CVV and holder name fill the Payfort tokenisation form
     * and the CardTokenisationRequest, and the first six digits of the number are sent as cc_key.
     */
    @BindView(R.id.creditCardForm) CustomCreditCardForm creditCardForm;
    /**
     * Separate billing address form, shown only while cbBillingAddress is unchecked. Its validated
     * address becomes the order billing address, and the shipping address is then sent as the
     * delivery address.
     */
    @BindView(R.id.checkoutBillingAddressForm) CustomBillingAddressForm checkoutBillingAddressForm;
    /**
     * Shipping fee row. Besides showing the fee, its text value is read back by
     * show_COD_text_based_on_country and copied into the confirmation summary, so the exact text
     * matters.
     */
    @BindView(R.id.shippingFee) CustomPaymentFee customShippingFee;
    @BindView(R.id.subtotalFee) CustomPaymentFee customSubtotalFee;
    @BindView(R.id.dutiesFee) CustomPaymentFee customDutiesFee;
    @BindView(R.id.codFee) CustomPaymentFee customCodFee;
    @BindView(R.id.vatFee) CustomPaymentFee vatFee;
    @BindView(R.id.voucherFee) CustomPaymentFee voucherFee;
    @BindView(R.id.voucher) CustomPaymentFee voucher;

    /**
     * Headline total. totalFeeChange fills it from the order display price, or from the
     * installment total for orders that do not come from the cart.
     */
    @BindView(R.id.totalFee) TextView tvTotalFee;
    /**
     * Its label is rewritten with the payable amount by totalFeeChange, updateUSSalesTaxLayout and
     * updateNormalPriceDetailsLayout. Option clicks enable it; cash on delivery disables it until
     * processCOD runs.
     */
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

    /**
     * When checked, the selected shipping address doubles as the billing address. When unchecked,
     * the billing form is shown and each checkout object is marked with different delivery "1"
     * plus a delivery address.
     */
    @BindView(R.id.cbBillingAddress) AppCompatCheckBox cbBillingAddress;
    /**
     * Bottom bar holding the pay button. The keyboard listener in onCreateView hides it while the
     * soft keyboard is open and shows it again when the keyboard closes.
     */
    @BindView(R.id.bottomLayout) LinearLayout bottomLayout;
    @BindView(R.id.installmentPaymentMade) CustomPaymentFee installmentPaymentMade;
    @BindView(R.id.totalPandR) CustomPaymentFee totalPandR;
    @BindView(R.id.tvBalanceRemainingFee) CustomPaymentFee tvBalanceRemainingFee;
    @BindView(R.id.extensionFee) CustomPaymentFee extensionFee;
    @BindView(R.id.reduction) CustomPaymentFee reduction;
    /**
     * Custom TLC Cash amount control. Its apply, full-amount and circle callbacks are wired in
     * setTlcCashPaymentOptionClick, and its checked state decides whether
     * updateProductBasedOnTlcCash refreshes the custom amount text.
     */
    @BindView(R.id.btnTlcCashCustomAmount) CustomPaymentTlcCashCircleChecked btnTlcCashCustomAmount;

    /**
     * Master TLC Cash switch. Checking it selects the maximum redeemable amount and moves payment
     * to "TLC_Cash"; unchecking it clears the amount and falls back to the card option.
     */
    @BindView(R.id.cbTlcCash) AppCompatCheckBox cbTlcCash;
    @BindView(R.id.tvMyTlcCash) TextView tvMyTlcCash;
    @BindView(R.id.tvPromoTlcCash) TextView tvPromoTlcCash;
    @BindView(R.id.tvCompleteTlcCashAmount) TextView tvCompleteTlcCashAmount;
    @BindView(R.id.tvCustomTlcCashAmount) TextView tvCustomTlcCashAmount;
    @BindView(R.id.tvChoosePaymentMethod) TextView tvChoosePaymentMethod;
    @BindView(R.id.choosePaymentMethodLine) View choosePaymentMethodLine;

    /**
     * Shown when no voucher is applied and replaced by appliedVoucherLayout once one is.
     * updateVoucherAppliedUI switches between the two.
     */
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
    /**
     * Pay-later Tamara option. Like the three-payment option, it is shown only when the payable
     * amount lies inside the limits from the gateway properties.
     */
    @BindView(R.id.tamara_30_days) CustomPaymentCircleChecked tamara_30_days;
    @BindView(R.id.ll_tamara_without_fees) LinearLayout ll_tamara_without_fees;
    @BindView(R.id.tv_tamara_secure_transaction) TextView tv_tamara_secure_transaction;
    @BindView(R.id.ll_tamara_without_fees_30_days) LinearLayout ll_tamara_without_fees_30_days;
    @BindView(R.id.tv_tamara_secure_transaction_30_days) TextView tv_tamara_secure_transaction_30_days;
    @BindView(R.id.ic_info) ImageView ic_info;
    /**
     * Panel listing the three equal Tamara payments. checkTamaraPaymentType fills and shows it
     * only while the three-payment option is checked; unchecking any option hides it.
     */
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

    /**
     * Device address from Utils.wifiIpAddress, read once in onCreateView and sent as customer_ip
     * in every checkout object and Payfort request.
     */
    private String ipAddress;
    /**
     * Request code for VoucherActivity. onActivityResult uses it to read the chosen voucher value
     * and code back.
     */
    public static final int APPLY_VOUCHER = 102;
    /**
     * Request code handed to the TLC Cash presenter with getUserTlcInfo; the success and failure
     * callbacks receive it back.
     */
    private static final int USER_TLC_CASH = 103;
    /**
     * Activity root whose global layout changes are watched to detect the soft keyboard.
     */
    private LinearLayout layoutRoot;

    /**
     * Empty unless the valid delivery method names a gateway. A value of "paytabs" switches the
     * card option to creditCardPaytabs in both setCreditCardClick and checkAndDisableView.
     */
    private String availableGateway = "";
    private ITlcCashPresenter mTlcCashPresenter;
    private IPaymentPresenter mPaymentPresenter;
    /**
     * Comes from the fragment arguments. It supplies the allowed method names, the gateway and the
     * gateway properties used for the cash on delivery captcha range and the Tamara limits.
     */
    private ValidDeliveryMethod validDeliveryMethod;
    /**
     * Checkout content passed in the arguments. isFromCart separates cart orders from paying an
     * existing order, and isInstallmentCheckout selects the installment figures; almost every
     * method reads it.
     */
    private DeliveryObject mDeliveryObject;
    /**
     * Running totals shared by all price code. Fee, voucher, TLC Cash, tax and VAT setters are
     * called from many callbacks, and the payable and display getters are then read to draw totals
     * and build requests.
     */
    private CheckoutAmount mCheckoutAmount;

    private MyAddressItemVo userAddressVo;
    private MyAddressItemVo userBillingAddress;
    /**
     * Voucher currently applied, or null. Its value is a string parsed as a double in many places;
     * a value of 0 or less is treated as no discount when objects are built.
     */
    private AppliedVoucher mAppliedVoucher = null;
    /**
     * Rebuilt each time a checkout object is built: first from the billing phone, then replaced by
     * the delivery phone when a separate billing address is used. It is passed to the confirmation
     * screen.
     */
    private Telephone mBillingTelephone;
    /**
     * Card token kept from CheckoutAPIClient so the 3-D Secure result (request 100) can attach the
     * same card name and token to the final checkout.
     */
    CardTokenisationResponse mTokenResponse;

    /**
     * Server key for the chosen method, such as "credit_cart", "paypal", "bank_transfer",
     * "cash_on_delivery", "cash_on_location", "tamara" or "TLC_Cash". It is sent in fee requests
     * and checkout objects, and process_checkout_after_call_api_place_order routes on it.
     */
    private String paymentMethod = "credit_cart";
    /**
     * "delivery" for delivery type 0 and "pick_up" otherwise; recomputed in onCreateView and
     * changePaymentMethod.
     */
    private String deliveryMethod = "delivery";
    /**
     * Code from the last voucher validation. A value of "CITIBANK" is removed whenever a non-card
     * option is picked, through onChangeVoucherClick.
     */
    private String voucherCode = "";
    /**
     * merchantReference is a random 19-character string created in getFirstSignature and reused in
     * the second signature, the payment API request and the Payfort object, so all of them must
     * share it. transaction_id comes from the placeOrder reply.
     */
    private String merchantReference, transaction_id;
    private View view;
    /**
     * Fixed pickup address text, the delivery address line built from the selected address, and
     * the customer name (or email when the name is blank) passed to the confirmation screen.
     */
    private String mPickupAddressline;
    private String mDeliveryAddressline;
    private String mBillingProfile;
    /**
     * Temporary order id returned by placeOrder. Every later checkout object and every
     * update_transaction call sends it, so it must be set before any gateway step.
     */
    private String tmp_order_id;

    /**
     * VAT in the stored currency, taken from the installment checkout or from the fee reply;
     * getTotalFee adds it to the total.
     */
    private double vat;
    /**
     * Set when a typed card number triggered a voucher re-check. It changes how a failed voucher
     * reply is handled, so the voucher is not reset as it would be for an ordinary voucher
     * failure.
     */
    private boolean isCitiBankCheck = false;
    /**
     * True when the allowed methods include "Cash On Location", the later entry winning when both
     * cash entries appear. It switches the cash option label and suppresses the extra-fee text.
     */
    private boolean isCOLpayment = false;

    /**
     * Guard against double taps on the pay button. proceedToBuy clears it and resetButtonBuyNow
     * sets it again one second later.
     */
    private boolean isEnableToClickBuyNow = true;
    /**
     * Last keyboard state seen by the layout listener, so the bottom bar is toggled only when the
     * state flips.
     */
    private boolean isVisibleKeyBoard = false;
    private boolean isRemovedVoucherCode = true;
    /**
     * Tracks whether the card form is expanded, so selecting another option collapses it exactly
     * once.
     */
    private boolean isCreditCardFormShowing = false;
    private boolean isShowingOrderSummary = false;
    /**
     * Latest TLC Cash reply. It gives the redeemable total, the future cash rule sent with the
     * order, and the refund and promo amounts shown to the user.
     */
    private UserTlcCash mTlcCashObj;
    /**
     * "max" or "custom", sent with OrderTlcCash so the server knows how the amount was picked.
     */
    private String tlcCashSelectedType = "max";
    /**
     * Requested TLC Cash in USD. It is 0 when TLC Cash is off and -1 while a custom amount has not
     * been applied; any value of 0 or less clears TLC Cash in updateProductBasedOnTlcCash.
     */
    private double tlcCashSelectedAmount = 0.00;
    /**
     * "PAY_BY_INSTALMENTS", "PAY_BY_LATER" or empty. It is put into the Tamara type and return
     * URLs.
     */
    private String tamaraPaymentType = "";
    /**
     * Tamara checkout link kept so that, after a successful Tamara result, its orderId query
     * parameter can be read for the final checkout.
     */
    private String checkoutUrl = "";

    /**
     * reCAPTCHA token for cash on delivery, sent as captcha_token. It is cleared each time the
     * cash option is tapped and on a captcha failure.
     */
    private String captchaToken = "";
    private boolean isRecaptchaDone = false;

    /**
     * US states, loaded once on first demand for the billing form; it feeds the state picker and
     * the state-code lookup.
     */
    private List<StateData> stateDataList = new ArrayList<>();

    /**
     * Drops the applied voucher and redraws the voucher row and both price detail layouts.
     * updateVoucherAppliedUI also sets the stored voucher to -1, meaning no voucher.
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

    /**
     * Opens the all-inclusive explanation for the user's country, built from countryAllInclusive
     * and selectedCountryCode set by updateUserCountry. The positive button only closes the
     * dialog.
     */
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
     * Country flags found by updateUserCountry from the session country list; they select the
     * all-inclusive texts and the US-only behaviour such as sales tax and state lists.
     */
    private int countryAllInclusive;
    private String selectedCountryCode;

    /**
     * Opens VoucherActivity with the product ids and any current code. The display price is passed
     * as both the subtotal and the total, and the result comes back under APPLY_VOUCHER.
     */
    @OnClick({R.id.applyVoucherLayout, R.id.layoutTotalAmount, R.id.ivApplyVoucherNext, R.id.ivVoucherNext})
    public void goToApplyVoucher() {
        try {
            Intent intent = new Intent(getCheckoutActivity(), VoucherActivity.class);
            String productIds = getProductIds();

            intent.putExtra("PAGE_VALUE", "payment_info");
            intent.putExtra("product_ids", productIds);
            intent.putExtra("VOUCHER_CODE", mAppliedVoucher != null ? mAppliedVoucher.getCode() : "");
            intent.putExtra("PRODUCT_SUB_TOTAL", String.valueOf(mDeliveryObject.getDisplayPrice()));
            intent.putExtra("PRODUCT_TOTAL_AMOUNT", String.valueOf(mDeliveryObject.getDisplayPrice()));
            startActivityForResult(intent, APPLY_VOUCHER);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Toggles the price details card and swaps the plus and minus icon to match its new state.
     */
    @OnClick({R.id.layoutPriceDetails})
    public void viewPriceDeatil() {
        try {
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
     * Joins the product ids with commas, for example ids 12 and 34 give "12,34". An empty list, or
     * a failure while reading, yields an empty string.
     */
    private String getProductIds() {
        String productIds = "";
        try {
            for (String productId : mDeliveryObject.getProductIds()) {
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

    /**
     * Total in display currency: converted display price plus converted VAT minus the converted
     * voucher. With a rate of 2, price 100, VAT 5 and voucher 10 give 200 + 10 - 20 = 190. An
     * unparsable voucher value counts as zero.
     */
    private double getTotalFee(){
        double total;
        total = AppSettings.currencyConvert(mDeliveryObject.getDisplayPrice());
        double voucherValue = 0.0;

        try {
            voucherValue = AppSettings.currencyConvert(mAppliedVoucher != null ? Double.parseDouble(mAppliedVoucher.getValue()) : 0.00);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return total + AppSettings.currencyConvert(vat) - voucherValue;
    }


    /**
     * Payment step of checkout: payment options, fees, vouchers and TLC Cash.
     */


















    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached in the field, so returning to this fragment reuses it and
        // skips the whole setup below. onDestroyView detaches it from its old parent to allow
        // this.
        try {
            if (view == null) {
                view = inflater.inflate(R.layout.fragment_payment, container, false);
                ButterKnife.bind(this, view);

                MyApplication.doProfileSignified();
                // Must run before anything that reads selectedCountryCode, such as the billing
                // form toggle and totalFeeChange.
                updateUserCountry();

                // Price details start expanded with the minus icon, matching the toggle in
                // viewPriceDeatil.
                Utils.expand(card_price_details);
                ivPriceDetailExpandCollapse.setVisibility(View.VISIBLE);
                ivPriceDetailExpandCollapse.setImageResource(R.drawable.ic_minus);


                // The billing form starts hidden; passing false also skips the US state request.
                showCheckoutBillingAddressForm(false);
                checkoutBillingAddressForm.setSpinnerFocusListener(this);
                checkoutBillingAddressForm.setUserCurrentCountryData();

                // Both presenters are created before the arguments are read, because the code that
                // follows already calls them.
                mPaymentPresenter = new PaymentPresenter(this);
                mTlcCashPresenter = new TlcCashPresenter(this);

                Bundle data = getArguments();
                if (data != null) {
                    validDeliveryMethod = (ValidDeliveryMethod) data.getSerializable("VALID_DELIVERY_METHOD");
                    mDeliveryObject = (DeliveryObject) data.getSerializable("CHECKOUT_CONTENT");
                    mAppliedVoucher = mDeliveryObject.getAppliedVoucher();
                    if (mDeliveryObject != null) {
                        // Subtotal choice: cart orders use the normal checkout display price when
                        // there is one, and the installment price otherwise (the multi-country
                        // setting only changes which normal price is read). Non-cart orders use
                        // the installment price only when that order is multi-country.
                        if (mDeliveryObject.isFromCart()) {
                            if (MyApplication.getSessionManager().isAllowMultiCountry()) {
                                if (mDeliveryObject.getNormalCheckout() != null) {
                                    customSubtotalFee.setFeeValue(AppSettings.currencyFormat(getCheckoutActivity(), mDeliveryObject.getNormalCheckout().getDisplayPrice()));
                                } else {
                                    customSubtotalFee.setFeeValue(AppSettings.currencyFormat(getCheckoutActivity(), mDeliveryObject.getInstallmentCheckout().getDisplayPrice()));
                                }
                            } else {
                                if (mDeliveryObject.getNormalCheckout() != null) {
                                    customSubtotalFee.setFeeValue(AppSettings.currencyFormat(getCheckoutActivity(), mDeliveryObject.getDisplayPrice()));
                                } else {
                                    customSubtotalFee.setFeeValue(AppSettings.currencyFormat(getCheckoutActivity(), mDeliveryObject.getInstallmentCheckout().getDisplayPrice()));
                                }
                            }
                        } else {
                            if (mDeliveryObject.getInstallmentCheckout() != null && mDeliveryObject.getInstallmentCheckout().isMultiCountry()) {
                                customSubtotalFee.setFeeValue(AppSettings.currencyFormat(getCheckoutActivity(), mDeliveryObject.getInstallmentCheckout().getDisplayPrice()));
                            } else {
                                customSubtotalFee.setFeeValue(AppSettings.currencyFormat(getCheckoutActivity(), mDeliveryObject.getDisplayPrice()));
                            }
                        }

                        // Seeds the shared totals from the delivery object; the installment branch
                        // below then replaces most of them with the values of the existing order.
                        mCheckoutAmount = new CheckoutAmount(getCheckoutActivity());
                        mCheckoutAmount.setDisplayPrice(mDeliveryObject.getDisplayPrice());
                        mCheckoutAmount.setSuperSalePrice(mDeliveryObject.getSuperSalePrice());
                        mCheckoutAmount.setSubtotalVAT(mDeliveryObject.getDisplayPrice());
                        mCheckoutAmount.setSubtotalMultiCountry(mDeliveryObject.getDisplayPrice());
                        mCheckoutAmount.setCountryDelivery(mDeliveryObject.getCountryCode());
                        mCheckoutAmount.setSuperSaleDiscount(mDeliveryObject.getSuperSaleDiscount());
                        if (mAppliedVoucher != null) {
                            mCheckoutAmount.setVoucher(Double.parseDouble(mAppliedVoucher.getValue()));
                        }

                        if (mDeliveryObject.isInstallmentCheckout()) {
                            mCheckoutAmount.setSuperSaleDiscount(mDeliveryObject.getInstallmentCheckout().getSuperSaleDiscount());
                            mCheckoutAmount.setSubtotalMultiCountry(mDeliveryObject.getInstallmentCheckout().getDisplayPrice());
                            mCheckoutAmount.setFirstCODCharge(mDeliveryObject.getInstallmentCheckout().isFirstCODCharged());
                            mCheckoutAmount.setCODPaymentMethod(mDeliveryObject.getInstallmentCheckout().isCODPaymentMethod());
                            // Shipping and COD fee are stored together as one shipping figure for
                            // installment orders.
                            mCheckoutAmount.setShippingFee(mDeliveryObject.getInstallmentCheckout().getShippingFee() + mDeliveryObject.getInstallmentCheckout().getCodFee());
                            mCheckoutAmount.setDuties(mDeliveryObject.getInstallmentCheckout().getDutiesFee());
                            mCheckoutAmount.setVoucher(mDeliveryObject.getInstallmentCheckout().getVoucher());
                            mCheckoutAmount.setReduction(mDeliveryObject.getInstallmentCheckout().getReduction());
                            mCheckoutAmount.setTax(mDeliveryObject.getInstallmentCheckout().getTax());
                            mCheckoutAmount.setVat(mDeliveryObject.getInstallmentCheckout().getVat());
                            mCheckoutAmount.setInstallment(mDeliveryObject.getInstallmentTotalForPaymentFragment());
                            mCheckoutAmount.setInstallmentCheckout(mDeliveryObject.isInstallmentCheckout());
                            mCheckoutAmount.setInstallmentPaymentMade(mDeliveryObject.getInstallmentCheckout().getInstallmentMade());
                            mCheckoutAmount.setExtensionFee(mDeliveryObject.getInstallmentCheckout().getExtensionFee());
                            mCheckoutAmount.setVoucherApplyFromFirstPay(true);
                            mCheckoutAmount.setExchangeRateList(mDeliveryObject.getInstallmentCheckout().getExchangeRateList());
                            // The voucher row appears only for installment orders not from the
                            // cart that already have a voucher. When both shipping and voucher are
                            // zero, it shows the free-shipping text instead of an amount.
                            if (mCheckoutAmount.getVoucher() >= 0 && mDeliveryObject.getInstallmentCheckout().isVoucherApplied() && !mDeliveryObject.isFromCart()) {
                                voucher.setVisibility(View.VISIBLE);
                                if (mDeliveryObject.getInstallmentCheckout().getShippingFee() == 0 &&
                                        mDeliveryObject.getInstallmentCheckout().getVoucher() == 0) {
                                    voucher.setFeeValue(getResources().getString(R.string.text_free_shipping));
                                } else {
                                    if (mDeliveryObject.isFromCart()) {
                                        voucher.setFeeValue("(-) ".concat(AppSettings.currencyFormat(
                                                getCheckoutActivity(), mCheckoutAmount.getVoucher())));
                                    } else {
                                        voucher.setFeeValue("(-) ".concat(AppSettings.currencyFormatExchangeRate(
                                                getCheckoutActivity(), mCheckoutAmount.getVoucher(), mDeliveryObject.getInstallmentCheckout().getExchangeRateList())));
                                    }
                                }
                            } else {
                                voucher.setVisibility(View.GONE);
                            }

                            // Reduction row shown only when the reduction is positive, formatted
                            // with the order's own exchange rates for orders not from the cart.
                            if (mCheckoutAmount.getReduction() > 0) {
                                reduction.setVisibility(View.VISIBLE);
                                if (mDeliveryObject.isFromCart()) {
                                    reduction.setFeeValue("(-) ".concat(AppSettings.currencyFormat(
                                            getCheckoutActivity(), mCheckoutAmount.getReduction())));
                                } else {
                                    reduction.setFeeValue("(-) ".concat(AppSettings.currencyFormatExchangeRate(
                                            getCheckoutActivity(), mCheckoutAmount.getReduction(), mDeliveryObject.getInstallmentCheckout().getExchangeRateList())));
                                }
                            } else {
                                reduction.setVisibility(View.GONE);
                            }

                            // Copies a positive installment VAT into the vat field used by
                            // getTotalFee and shows it; otherwise the VAT row stays hidden.
                            if (mCheckoutAmount.getVat() > 0) {
                                vat = mCheckoutAmount.getVat();
                                vatFee.setVisibility(View.VISIBLE);
                                if (mDeliveryObject.isFromCart()) {
                                    vatFee.setFeeValue(AppSettings.currencyFormat(
                                            getCheckoutActivity(), vat));
                                } else {
                                    vatFee.setFeeValue(AppSettings.currencyFormatExchangeRate(
                                            getCheckoutActivity(), vat, mDeliveryObject.getInstallmentCheckout().getExchangeRateList()));
                                }
                            } else {
                                vatFee.setVisibility(View.GONE);
                            }
                            if (mDeliveryObject.getInstallmentCheckout().getExchangeRateList() != null && mDeliveryObject.getInstallmentCheckout().getExchangeRateList().size() > 0) {
                                mCheckoutAmount.setExchangeRateList(mDeliveryObject.getInstallmentCheckout().getExchangeRateList());
                            }

                        }
                        // Fallback rates: without rates from the order, the session currency list
                        // JSON is parsed from its CURRENCIES array. A JSON error leaves the list
                        // null.
                        if (mCheckoutAmount.getExchangeRateList() == null) {
                            JSONObject currencyListJSob = null;
                            try {
                                currencyListJSob = new JSONObject(MyApplication.getSessionManager().getCurrencyList());
                                List<ExchangeRate> currencyList = Utils.getGsonManager().fromJson(
                                        currencyListJSob.getJSONArray(Constants.Currency.CURRENCIES.toString()).toString(),
                                        new TypeToken<List<ExchangeRate>>() {
                                        }.getType());
                                mCheckoutAmount.setExchangeRateList(currencyList);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        // Totals are drawn first, then relevant vouchers are requested with the
                        // cart total and the unrounded USD total formatted to two decimals.
                        totalFeeChange();
                        double shoppingCartTotalCheckout;
                        // With multi-country enabled the cart total is the multi-country subtotal;
                        // otherwise it is the display price.
                        if (MyApplication.getSessionManager().isAllowMultiCountry()) {
                            shoppingCartTotalCheckout = mCheckoutAmount.getSubtotalMultiCountry();
                        } else {
                            shoppingCartTotalCheckout = mCheckoutAmount.getDisplayPrice();
                        }
                        mPaymentPresenter.getRelevantVoucher(mDeliveryObject.getCountryId(),
                                getCheckoutActivity().convertProductIdsToArrayString(mDeliveryObject.getProductIds()),
                                String.valueOf(shoppingCartTotalCheckout),
                                String.format("%.2f", mCheckoutAmount.getTotalAmountNoRoundInUSD()));
                    }
                }

                // Without a delivery object nothing more can be set up, so the bare view is
                // returned.
                if (mDeliveryObject == null) {
                    return view;
                }
                if (mDeliveryObject.getDeliveryType() == 0) {
                    deliveryMethod = "delivery";
                } else {
                    deliveryMethod = "pick_up";
                }

                // Voucher UI first, then the price layouts, then the all-inclusive labels;
                // updateVoucherAppliedUI also triggers the TLC Cash request.
                updateVoucherAppliedUI();
                updateListEnableDisbale();
                String allInclusiveText = AppSettings.getAllInclusiveText(getCheckoutActivity(), countryAllInclusive, false);
                setAllInculsiveText(allInclusiveText);
                layoutRoot = getCheckoutActivity().getLayoutRoot();

                // Keyboard detection: the height hidden below the visible frame is compared with
                // 15 percent of the root height. For a 2000 px root and a visible bottom at 1200,
                // 800 > 300, so the bottom bar is hidden.
                layoutRoot.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
                    Rect r = new Rect();
                    layoutRoot.getWindowVisibleDisplayFrame(r);
                    int screenHeight = layoutRoot.getRootView().getHeight();

                    // r.bottom is the position above soft keypad or device button.
                    // if keypad is shown, the r.bottom is smaller than that before.
                    int keypadHeight = screenHeight - r.bottom;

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

                // Card form callbacks: help toasts, hiding the keyboard on expiry fields, and a
                // card-number hook that lets the server re-price vouchers by card.
                creditCardForm.setSpinnerFocusListener(new CustomCreditCardForm.OnSpinnerFocusListener() {

                    @Override
                    public void OnFinishField(boolean result) {
                    }

                    @Override
                    public void OnIcCardNumberClicked() {
                        Toast toast = Toast.makeText(getCheckoutActivity(), getCheckoutActivity().getString(R.string.msg_card_number), Toast.LENGTH_SHORT);
                        toast.show();
                    }

                    @Override
                    public void OnCardNumberCitiBankCheck(String cardNo) {

                        // Only cart orders with no super-sale item re-check vouchers by card. The
                        // voucher type is reset to 0 and the voucher is re-applied with an empty
                        // code plus the card number; "payfort_installments" is sent when
                        // installments are chosen.
                        if (mDeliveryObject != null && (mDeliveryObject.isFromCart() && if_it_supersale_item_hide_voucher_field())) {
                            if (cardNo != null) {
                                isCitiBankCheck = true;
                                mCheckoutAmount.setVoucherType(0);
                                mPaymentPresenter.applyVoucherCode(String.valueOf(MyApplication.getUserStorage().getLoggedUser().getId()),
                                        MyApplication.getSessionManager().getToken(), "",
                                        mDeliveryObject.getCountryId(),
                                        getCheckoutActivity().convertProductIdsToArrayString(mDeliveryObject.getProductIds()),
                                        String.format("%.2f", mCheckoutAmount.getTotalAmountNoRoundInUSD()),
                                        String.format("%.2f", mCheckoutAmount.getTotalAmountNoRoundInUSD()),
                                        buyInInstallments.isChecked() ? "payfort_installments" : paymentMethod,
                                        deliveryMethod.equals("pickup") ? "pick up" : deliveryMethod,
                                        cardNo, (mDeliveryObject.isInstallmentCheckout() && mCheckoutAmount.getOrderDisplayPrice() > 0 ?
                                                String.valueOf(mCheckoutAmount.getOrderDisplayPrice()) : "0"),
                                        isCitiBankCheck);
                            }
                        } else {
                            isCitiBankCheck = false;
                        }
                    }

                    @Override
                    public void OnExpiryMMFocus() {
                        Utils.hideKeyBoard(getCheckoutActivity());
                    }

                    @Override
                    public void OnExpiryYYFocus() {
                        Utils.hideKeyBoard(getCheckoutActivity());
                    }

                    @Override
                    public void OnCvvHelpClicked() {
                        Toast toast = Toast.makeText(getCheckoutActivity(), getString(R.string.description_cvv), Toast.LENGTH_SHORT);
                        toast.show();
                    }
                });

                // The card form starts collapsed; setCreditCardClick expands it again when the
                // in-app card becomes the default option.
                Utils.collapse(creditCardForm);
                // Listeners must be set before checkAndDisableView, because it fires circleClick
                // on the default option and relies on those listeners to select it.
                setBuyInInstallmentsClick();
                setPaypalClick();
                setBankTransferClick();

                // Tamara logo chosen by layout direction, with the right-to-left drawable for RTL
                // layouts.
                int tamaraLogoID = R.drawable.tamarapaymentlogoen;
                if (MyApplication.getSessionManager().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                    tamaraLogoID = R.drawable.tamarapaymentlogoar;
                }
                iv_tamara_payment_logo_tamara.setImageResource(tamaraLogoID);
                iv_tamara_payment_logo_30_days.setImageResource(tamaraLogoID);

                setTamaraClick();
                setTamara30DaysClick();
                setCashOnDelivery();
                setCreditCardClick();
                // getBillingProfile fills userAddressVo and the address lines that
                // setupOrderSummaryList then displays, so this order is needed.
                checkAndDisableView();
                getBillingProfile();
                setupOrderSummaryList();
                ipAddress = Utils.wifiIpAddress(getCheckoutActivity());

                tlcCashLayout.setVisibility(View.GONE);
                // Checking TLC Cash selects the maximum amount and moves the method to "TLC_Cash"
                // with a fee request; unchecking clears the amount and the TLC Cash views.
                // Afterwards all gateways are unchecked and the card option is re-selected only
                // when TLC Cash is off, with the card form shown.
                cbTlcCash.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (isChecked) {
                        selectTlcCashMaximum();
                        paymentMethod = "TLC_Cash";
                        changePaymentMethod();
                    } else {
                        tlcCashSelectedAmount = 0.0;
                        mCheckoutAmount.setTlcCash(-1.0);
                        btnTlcCashCustomAmount.setVisibility(View.GONE);
                        fullTlcCashLayout.setVisibility(View.GONE);
                        tlcCashDivider.setVisibility(View.GONE);
                        updateProductBasedOnTlcCash();
                        totalFeeChange();
                    }
                    uncheckAllPaymentGateway();
                    if (isChecked) {
                        creditCard.unChecked();
                    } else {
                        creditCard.setChecked();
                    }
                    creditCardForm.setVisibility(View.VISIBLE);
                    creditCard.setVisibility(View.VISIBLE);
                    Utils.expand(creditCardForm);
                    isCreditCardFormShowing = true;
                });

                tlcCashDetailLayout.setVisibility(View.GONE);

                setTlcCashPaymentOptionClick();

                // An unchecked box means a separate billing address, so the form is shown.
                cbBillingAddress.setOnCheckedChangeListener((buttonView, isChecked) ->
                        showCheckoutBillingAddressForm(!isChecked));

                // The voucher arrows point forward in each direction: unrotated for RTL and turned
                // 180 degrees otherwise.
                if (MyApplication.getSessionManager().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                    ivVoucherNext.setRotation(0);
                    ivApplyVoucherNext.setRotation(0);
                } else {
                    ivVoucherNext.setRotation(180);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return view;
    }




    private void checkedAndUnCheckedTLCCash(boolean isChecked) {
        if (isChecked) {
            selectTlcCashMaximum();
        } else {
            tlcCashSelectedAmount = 0.0;
            mCheckoutAmount.setTlcCash(-1);
            btnTlcCashCustomAmount.setVisibility(View.GONE);
            fullTlcCashLayout.setVisibility(View.GONE);
            tlcCashDivider.setVisibility(View.GONE);
            updateProductBasedOnTlcCash();
            totalFeeChange();
        }
    }

    /**
     * Shows or hides the billing form. US states are fetched the first time the form opens for a
     * US user; later opens reuse stateDataList.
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
     * Right-to-left layouts outside the US start-align the price amounts. Rows still showing the
     * "apply voucher" or "included" label are end-aligned, so only real amounts move.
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
     * Picks the full redeemable amount (kept at its old value when no TLC Cash reply has arrived),
     * shows the full-amount layout, hides the custom control, then re-caps TLC Cash and redraws
     * totals.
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
     * Bold HTML name for the summary; a missing part is treated as empty. First name "A" with no
     * last name gives "<b>A </b>", and both blank give an empty string.
     */
    private String getCustomerName(MyAddressItemVo userAddress) {
        String customerName = "";
        try {
            String firstname = userAddress.getFirstName() != null ? userAddress.getFirstName() : "";
            String lastName = userAddress.getLastName() != null ? userAddress.getLastName() : "";
            String name = firstname.concat(" ").concat(lastName);
            if (!name.trim().equals("")) {
                customerName = "<b>" + firstname.concat(" ").concat(lastName) + "</b>";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return customerName;
    }

    /**
     * One-line address: street, city and state, with the zip appended only when present. No zip
     * gives "Street, City, State".
     */
    private String getCustomerShippingAddress(MyAddressItemVo userAddress) {
        return userAddress.getStreet() + ", " + userAddress.getCity() + ", " + userAddress.getState()
                + (userAddress.getZip() != null && !userAddress.getZip().equalsIgnoreCase("") ? ", " + userAddress.getZip() : "");
    }

    /**
     * Finds the user's selected country in the session country list by case-insensitive code and
     * keeps its all-inclusive flag and code. A parse failure leaves both unset.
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

    /**
     * Wires the custom TLC Cash controls. Tapping the custom text or circle switches to "custom"
     * with -1, meaning no amount yet, which removes TLC Cash until an amount is applied.
     */
    private void setTlcCashPaymentOptionClick() {
        try {
            tvCustomTlcCashAmount.setOnClickListener(view -> {
                tlcCashSelectedType = "custom";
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
                        // The typed amount is in display currency, so it is compared with the
                        // converted redeemable total and stored in USD. With a rate of 2 and 50
                        // redeemable, up to 100 is accepted and 80 is stored as 40.
                        if (Double.parseDouble(amount) <= AppSettings.currencyConvert(mTlcCashObj.getTotalRedeemable())) {

                            // A loading dialog opens here; updateProductBasedOnTlcCash closes it
                            // after re-capping.
                            JsDialogLoading.show(getCheckoutActivity());
                            Utils.hideKeyBoard(getCheckoutActivity());
                            tlcCashSelectedType = "custom";
                            tlcCashSelectedAmount = AppSettings.currencyConvertToUSD(Double.parseDouble(amount));
                            updateProductBasedOnTlcCash();
                            totalFeeChange();
                        } else {
                            // An amount above the redeemable total shows the insufficient-amount
                            // message on the control and leaves the current TLC Cash unchanged.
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

    /**
     * Fills the order summary header. Installment orders wrap their single product as first and
     * last item; normal orders arrange their own list. Pickup shows the fixed pickup text,
     * delivery the HTML address line, and the edit control is hidden for orders not from the cart.
     */
    private void setupOrderSummaryList() {
        try {
            if (getArguments() != null) {
                List<ProductCheckout> checkoutProductList = new ArrayList<>();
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
                // For pick-up orders the fixed pickup place is shown as plain text. For delivery,
                // the HTML address line is parsed instead.
                tvAddressLine.setText(deliveryMethod.equals("pick_up") ? mPickupAddressline : Html.fromHtml(mDeliveryAddressline));
                tvAddressType.setText(deliveryMethod.equals("pick_up") ? getString(R.string.label_pickup_address) : getString(R.string.label_shipping_address));
                tvUserName.setVisibility(deliveryMethod.equals("pick_up") ? View.GONE : View.VISIBLE);

                if (!mDeliveryObject.isFromCart()) {
                    layout_edit.setVisibility(View.INVISIBLE);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Removes the voucher (stored as -1), re-caps TLC Cash, redraws totals, clears the code and
     * asks for fees again without a voucher.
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
            // Marks the activity as being on the payment step with delivery done, and shows step
            // "3" in the toolbar.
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
     * Builds the confirmation name from the session shipping address, falling back to its email
     * when the name is blank. It also builds the delivery line from the activity's selected
     * address, hiding the name and address views when there is none.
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















    /**
     * Central redraw after any change to the totals. It switches the labels and detail layouts
     * between installment and normal mode, shows TLC Cash, installment, balance and duties rows,
     * then re-checks Tamara and, for US delivery, re-runs sales tax.
     */
    private void totalFeeChange() {
        try {
            if (mDeliveryObject.isInstallmentCheckout()) {
                tvTotalLabel.setText(getString(R.string.amount_to_be_paid));
                tvAllInclusive.setVisibility(View.GONE);
                ic_info.setVisibility(View.GONE);
                normalItemPriceDetail.setVisibility(View.GONE);
                installmentItemPriceDetail.setVisibility(View.VISIBLE);
            } else {
                tvTotalLabel.setText(getString(R.string.label_final_price));
                tvAllInclusive.setVisibility(View.VISIBLE);
                ic_info.setVisibility(View.VISIBLE);
                normalItemPriceDetail.setVisibility(View.VISIBLE);
                installmentItemPriceDetail.setVisibility(View.GONE);
            }
            tvAllInclusive.setText("(" + AppSettings.getAllInclusiveText(getCheckoutActivity(), countryAllInclusive, false) + ")");
            tvTotalFee.setText(AppSettings.currencyCodeFormat(getCheckoutActivity(), mCheckoutAmount.getOrderDisplayPrice()));
            btnBuyNow.setText(getString(R.string.pay) + " " + AppSettings.currencyCodeFormatPriceDetails(getCheckoutActivity(), mCheckoutAmount.getPayableAmount()));
            tlcCashDiscount.setVisibility(View.GONE);
            // The TLC Cash discount row appears only for a positive stored TLC Cash; -1 or 0 keeps
            // it hidden.
            if (mCheckoutAmount.getTlcCash() > 0) {

                tlcCashDiscount.setVisibility(View.VISIBLE);
                tlcCashDiscount.setFeeValue(mCheckoutAmount.getTlcCash() > 0 ? "(-) " + AppSettings.currencyFormatNoRound(getCheckoutActivity(), mCheckoutAmount.getTlcCash()) : "");
            }
            if (mDeliveryObject.isInstallmentCheckout()) {
                if (mDeliveryObject.getInstallmentCheckout().getExtensionFee() > 0) {
                    extensionFee.setVisibility(View.VISIBLE);
                    if(mDeliveryObject.isFromCart()){
                        extensionFee.setFeeValue(AppSettings.currencyFormatNoRound(getCheckoutActivity(), mDeliveryObject.getInstallmentCheckout().getExtensionFee()));
                    }else{
                        extensionFee.setFeeValue(AppSettings.currencyFormatNoRoundExchangeRate(getCheckoutActivity(), mDeliveryObject.getInstallmentCheckout().getExtensionFee(),mDeliveryObject.getInstallmentCheckout().getExchangeRateList()));
                    }
                } else {
                    extensionFee.setVisibility(View.GONE);
                }
                totalLine.setVisibility(View.VISIBLE);
                totalPandR.setVisibility(View.VISIBLE);
                tvBalanceRemainingFee.setVisibility(View.GONE);

                // Cart installment orders never pay in full here. Balance is computed by
                // CheckoutAmount, and the row appears only when its USD text is not "0".
                if (mDeliveryObject.isFromCart()) {
                    mCheckoutAmount.setPayFull(false);

                    tvTotalFee.setText(AppSettings.currencyCodeFormat(getCheckoutActivity(), mCheckoutAmount.getOrderDisplayPrice()));
                    customInstallmentPaymentFee.setFeeValue(AppSettings.currencyCodeFormat(getCheckoutActivity(), mCheckoutAmount.getInstallment()));

                    totalPandR.setFeeValue(AppSettings.currencyCodeFormat(getCheckoutActivity(), mCheckoutAmount.getTotalForPAndROrder()));
                    double balanceRemaining = mCheckoutAmount.getBalanceRemaining(MyApplication.getSessionManager().isAllowMultiCountry(),true);
                    if (!AppSettings.currencyUsdFormat(balanceRemaining).equalsIgnoreCase("0"))
                        tvBalanceRemainingFee.setVisibility(View.VISIBLE);
                    tvBalanceRemainingFee.setFeeValue(AppSettings.currencyCodeFormat(getCheckoutActivity(), balanceRemaining));
                    btnBuyNow.setText(getString(R.string.pay) + " " + AppSettings.currencyCodeFormatPriceDetails(getCheckoutActivity(), mCheckoutAmount.getPayableAmount()));

                } else {
                    tvTotalFee.setText(AppSettings.currencyCodeFormat(getCheckoutActivity(), mDeliveryObject.getInstallmentCheckout().getInstallmentTotal()));
                    customInstallmentPaymentFee.setFeeValue(AppSettings.currencyCodeFormat(getCheckoutActivity(), mDeliveryObject.getInstallmentCheckout().getInstallmentTotal()));
                    totalPandR.setFeeValue(AppSettings.currencyFormatExchangeRate(getCheckoutActivity(), mDeliveryObject.getInstallmentCheckout().getTotalForPAndROrder(),mDeliveryObject.getInstallmentCheckout().getExchangeRateList()));
                    double balanceRemaining = mDeliveryObject.getInstallmentCheckout().getBalanceRemaining();
                    // For existing orders, full payment means no balance left. That flag becomes
                    // is_last_installment in the checkout objects, and a negative balance is shown
                    // as zero.
                    mCheckoutAmount.setPayFull(balanceRemaining <= 0 ? true : false);
                    if (!AppSettings.currencyUsdFormat(balanceRemaining).equalsIgnoreCase("0"))
                        tvBalanceRemainingFee.setVisibility(View.VISIBLE);
                    tvBalanceRemainingFee.setFeeValue(AppSettings.currencyCodeFormat(getCheckoutActivity(), balanceRemaining <= 0 ? 0 : balanceRemaining));
                    btnBuyNow.setText(getString(R.string.pay) + " " + AppSettings.currencyCodeFormatPriceDetails(getCheckoutActivity(),mDeliveryObject.getInstallmentCheckout().getInstallmentTotal())) ;
                }

                updateInstallmentPriceDetailsLayout();
            } else {
                totalLine.setVisibility(View.GONE);
                totalPandR.setVisibility(View.GONE);
                updateNormalPriceDetailsLayout();

            }
            // Duties are written here only when multi-country is off; otherwise the fee reply sets
            // the duties row.
            if (!MyApplication.getSessionManager().isAllowMultiCountry()) {
                if(!mDeliveryObject.isFromCart() && mDeliveryObject.isInstallmentCheckout()){
                    customDutiesFee.setFeeValue(AppSettings.currencyFormatNoRoundExchangeRate(getCheckoutActivity(), mCheckoutAmount.getDuties(),mDeliveryObject.getInstallmentCheckout().getExchangeRateList()));
                }else{
                    customDutiesFee.setFeeValue(AppSettings.currencyFormatNoRound(getCheckoutActivity(), mCheckoutAmount.getDuties()));
                }
            }

            // Tamara eligibility depends on the payable amount, so it is re-checked after every
            // change to the totals.
            checkTamaraPaymentType();


            // US delivery orders request sales tax again whenever the totals change; pickup orders
            // never do.
            if(selectedCountryCode.equalsIgnoreCase("US") && mDeliveryObject.getDeliveryType() == 0){
                createAvalaraTransactionAPI();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears tax and the transaction id before the request, so a failed call leaves no stale tax
     * in the totals.
     */
    private void createAvalaraTransactionAPI(){
        mCheckoutAmount.setTax(0.0);
        mCheckoutAmount.setAvalaraId(0);
        mPaymentPresenter.createAvalaraTransaction(getCheckoutObject(),MyApplication.getSessionManager().getToken());
    }

    /**
     * On a "success" message the sales tax, transaction id and message in the current language are
     * taken from the data; otherwise the tax stays zero. Either way the tax is stored and the tax
     * rows redrawn.
     */
    @Override
    public void onCreateAvalaraTransactionSuccess(CreateAvalaraTransactionResponse createAvalaraTransactionResponse) {
        double salesTax = 0;
        int avalaraId = 0;
        if(createAvalaraTransactionResponse.getMessage().equalsIgnoreCase("success")){
            CreateAvalaraTransactionData data = createAvalaraTransactionResponse.getData();
            if(data != null){
                salesTax = data.getSalesTax();
                avalaraId = data.getId();
                String msg = "";
                // Layout direction 0 is left-to-right, so the English message is used; any other
                // direction uses the Arabic one.
                if(MyApplication.getSessionManager().getLayoutDirection() == 0){
                    msg = data.getMessage();
                }else{
                    msg = data.getMessageAr();
                }

                if (mDeliveryObject.isInstallmentCheckout()) {
                    tvPriceInstallmentUSSalesTaxTitle.setText(msg);
                }else{
                    tvUsSalesTitle.setText(msg);
                }
            }
        }
        mCheckoutAmount.setTax(salesTax);
        mCheckoutAmount.setAvalaraId(avalaraId);
        updateUSSalesTaxLayout(salesTax);
    }

    /**
     * Shows the sales tax row only for a positive tax and refreshes the pay label. For installment
     * orders not from the cart, the label is then replaced with the installment total.
     */
    private void updateUSSalesTaxLayout(Double salesTax){
        priceSalesTaxLayout.setVisibility(salesTax > 0 ?View.VISIBLE:View.GONE );
        String strSalesTax =  AppSettings.currencyFormatNoRound(getCheckoutActivity(),salesTax);
        String payableAmount = AppSettings.currencyCodeFormatPriceDetails(getCheckoutActivity(),mCheckoutAmount.getPayableAmount());
        String pay = getCheckoutActivity().getString(R.string.pay) + " " + payableAmount;
        btnBuyNow.setText(pay);
        if (mDeliveryObject.isInstallmentCheckout()) {

            tvPriceInstallmentUSSalesTax.setText(strSalesTax);
            if (mDeliveryObject.isFromCart()) {
                double installmentTotal = mDeliveryObject.getInstallmentTotalForDeliveryFragment();
                tvPriceInstallmentAmountToPay.setText(AppSettings.currencyCodeFormatPriceDetails(getCheckoutActivity(), installmentTotal));
            } else {
                double installmentTotal = mDeliveryObject.getInstallmentCheckout().getInstallmentTotal();
                tvPriceInstallmentAmountToPay.setText(AppSettings.currencyCodeFormatPriceDetails(getCheckoutActivity(), installmentTotal));
                String installmentPayableAmount = getCheckoutActivity().getString(R.string.pay) + " " + AppSettings.currencyCodeFormatPriceDetails(getCheckoutActivity(), installmentTotal);
               btnBuyNow.setText(installmentPayableAmount) ;
            }

        } else {
            tvPriceUSSalesTax.setText(strSalesTax);
            tvPriceDetailNormalTotalPayable.setText(payableAmount);
        }
        updatePaymentMethodVisiblity();
    }

    /**
     * Shared option pattern: selecting enables pay, unchecks every gateway, checks this one,
     * collapses the card form, sets the method, drops a "CITIBANK" voucher and asks for fees.
     * Deselecting only clears all options.
     */
    private void setPaypalClick() {
        try {
            paypal.setOnCircleClickListener(
                    new CustomPaymentCircleChecked.OnCircleClickListener() {
                        @Override
                        public void onClick(boolean checked) {
                            super.onClick(checked);
                            if (checked) {
                                btnBuyNow.setEnabled(true);
                                uncheckAllPaymentGateway();
                                paypal.setChecked();
                                if (isCreditCardFormShowing) {
                                    Utils.collapse(creditCardForm);
                                    isCreditCardFormShowing = false;
                                }
                                paymentMethod = "paypal";
                                if (voucherCode.equals("CITIBANK")) {
                                    onChangeVoucherClick();
                                }
                                changePaymentMethod();
                            } else {
                                unFocusAll();
                            }

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Installments keep paymentMethod "credit_cart"; the checked installment option is what later
     * adds is_payfort_installments and changes the Payfort command.
     */
    private void setBuyInInstallmentsClick() {
        try {
            buyInInstallments.setOnCircleClickListener(
                    new CustomPaymentCircleChecked.OnCircleClickListener() {
                        @Override
                        public void onClick(boolean checked) {
                            super.onClick(checked);
                            if (checked) {
                                btnBuyNow.setEnabled(true);
                                uncheckAllPaymentGateway();
                                buyInInstallments.setChecked();
                                if (isCreditCardFormShowing) {
                                    Utils.collapse(creditCardForm);
                                    isCreditCardFormShowing = false;
                                }
                                paymentMethod = "credit_cart";
                                if (voucherCode.equals("CITIBANK")) {
                                    onChangeVoucherClick();
                                }
                                changePaymentMethod();
                            } else {
                                unFocusAll();
                            }

                        }

                        @Override
                        public void onLearnMoreClicked() {
                            super.onLearnMoreClicked();
                            try {
                                // Opens the installment plan page in a browser; a missing handler
                                // is caught so the tap does nothing.
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://store.example/site/payfort-installment-plan"));
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void setBankTransferClick() {
        try {
            bankTransfer.setOnCircleClickListener(
                    new CustomPaymentCircleChecked.OnCircleClickListener() {
                        @Override
                        public void onClick(boolean checked) {
                            super.onClick(checked);
                            if (checked) {
                                btnBuyNow.setEnabled(true);
                                uncheckAllPaymentGateway();
                                bankTransfer.setChecked();
                                if (isCreditCardFormShowing) {
                                    Utils.collapse(creditCardForm);
                                    isCreditCardFormShowing = false;
                                }
                                paymentMethod = "bank_transfer";
                                if (voucherCode.equals("CITIBANK")) {
                                    onChangeVoucherClick();
                                }
                                changePaymentMethod();
                            } else {
                                unFocusAll();
                            }

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Selecting Tamara sets the three-payment type; checkTamaraPaymentType, called after the fee
     * reply, then fills the split amounts. Unlike the other options, no "CITIBANK" voucher check
     * is done here.
     */
    private void setTamaraClick() {
        try {
            tamara.setOnCircleClickListener(
                    new CustomPaymentCircleChecked.OnCircleClickListener() {
                        @Override
                        public void onClick(boolean checked) {
                            super.onClick(checked);
                            if (checked) {
                                btnBuyNow.setEnabled(true);
                                uncheckAllPaymentGateway();
                                if (isCreditCardFormShowing) {
                                    Utils.collapse(creditCardForm);
                                    isCreditCardFormShowing = false;
                                }
                                tamara.setChecked();
                                tamara.showHideChequeMsg(View.GONE);
                                tamara.setPaymentDescription("");
                                tamaraPaymentType = "PAY_BY_INSTALMENTS";
                                paymentMethod = "tamara";
                                changePaymentMethod();
                                FirebaseAnalyticsUtils.makeAnOffer(FirebaseConstants.Event.TAMARA_SELECTED_INSTALLMENT.toString());
                            } else {
                                unFocusAll();
                            }

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Same as the three-payment option but with the pay-later type and its own analytics event.
     */
    private void setTamara30DaysClick() {
        try {
            tamara_30_days.setOnCircleClickListener(
                    new CustomPaymentCircleChecked.OnCircleClickListener() {
                        @Override
                        public void onClick(boolean checked) {
                            super.onClick(checked);
                            if (checked) {
                                btnBuyNow.setEnabled(true);
                                uncheckAllPaymentGateway();
                                if (isCreditCardFormShowing) {
                                    Utils.collapse(creditCardForm);
                                    isCreditCardFormShowing = false;
                                }
                                tamara_30_days.setChecked();
                                tamara_30_days.showHideChequeMsg(View.GONE);
                                tamara_30_days.setPaymentDescription("");
                                tamaraPaymentType = "PAY_BY_LATER";
                                paymentMethod = "tamara";
                                changePaymentMethod();
                                FirebaseAnalyticsUtils.makeAnOffer(FirebaseConstants.Event.TAMARA_SELECTED_LATER.toString());
                            } else {
                                unFocusAll();
                            }

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }









    /**
     * Tapping cash on delivery resets the captcha state and disables pay, and leaves the option
     * unchecked until processCOD selects it. A captcha is asked only when the configuration
     * enables it and the payable amount lies in its range.
     */
    private void setCashOnDelivery() {
        try {

            cashOnDelivery.setOnCircleClickListener(new CustomPaymentCircleChecked.OnCircleClickListener() {
                @Override
                public void onClick(boolean isUnCheckPosibility) {
                    super.onClick(isUnCheckPosibility);
                    isRecaptchaDone = false;
                    captchaToken = "";
                    btnBuyNow.setEnabled(false);
                    if (isUnCheckPosibility) {
                        cashOnDelivery.unChecked();

                        // With no valid delivery method nothing happens, so the option stays
                        // unchecked and pay stays disabled.
                        if (validDeliveryMethod!=null){
                            CODOrderData codOrderData = validDeliveryMethod.getGateway_properties().getCod();

                            if (codOrderData!=null){
                                CODCaptchaData captchaData = codOrderData.getCaptcha();

                                if (captchaData!=null && captchaData.isCaptcha()){
                                    // Limits are converted to display currency before comparing.
                                    // With a rate of 2, limits 100 to 1000 become 200 to 2000, so
                                    // a payable 500 needs the captcha.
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
                        unFocusAll();
                    }
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns the first recaptcha_site_key found in the stored card configuration array; with no
     * configuration, no such key or bad JSON, the built-in default is returned.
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
     * Runs a reCAPTCHA check with the configured key. A non-empty token is kept and cash on
     * delivery is selected; a failure clears the token, leaving the option unselected and pay
     * disabled.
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
     * Completes the cash selection: enables pay, checks only this option and collapses the card
     * form. Delivery type 1 sends "cash_on_location", any other type "cash_on_delivery".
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

        if (mDeliveryObject.getDeliveryType() == 1){
            paymentMethod = "cash_on_location";
        }else {
            paymentMethod = "cash_on_delivery";
        }

        if(voucherCode.equals("CITIBANK")) {
            onChangeVoucherClick();
        }
        changePaymentMethod();
    }

    /**
     * Wires and pre-selects the card option. With the "paytabs" gateway the PayTabs option is used
     * with no form; otherwise the in-app form is expanded. Either way "credit_cart" is set and
     * fees are requested.
     */
    private void setCreditCardClick() {
        try {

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
     * Clears every option's check and hides the Tamara detail panels of unchecked options; the
     * caller then checks the option it wants.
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
     * Like uncheckAllPaymentGateway but also clears card form error highlighting and hides visible
     * Tamara panels; used when an option is deselected.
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
     * Requests fees for the current method, delivery method and voucher. The order id is sent only
     * for orders not from the cart, and a bad voucher value stops the request through the
     * NumberFormatException catch.
     */
    private void changePaymentMethod() {
        try {
            final String token = MyApplication.getSessionManager().getToken();

            if (mDeliveryObject.getDeliveryType() == 0) {
                deliveryMethod = "delivery";
            } else {
                deliveryMethod = "pick_up";
            }


            // The voucher value goes as a number; no voucher sends 0.0.
            mPaymentPresenter.getShippingFee(token, !mDeliveryObject.isFromCart() ? String.valueOf(mDeliveryObject.getInstallmentCheckout().getOrderId()) : "",
                    getCheckoutActivity().convertProductIdsToArrayString(mDeliveryObject.getProductIds()), mDeliveryObject.getCountryId(),
                    paymentMethod, deliveryMethod, voucherCode, mAppliedVoucher !=null?Double.parseDouble(mAppliedVoucher.getValue()):0.0);

            // Checkout analytics are sent on each method change, after the fee request has been
            // queued.
            cleverTapCheckoutEvent();


        }catch (NumberFormatException n){
            n.printStackTrace();
        }
    }


























    /**
     * Applies a fee reply. The COD fee is reset first so leaving cash on delivery removes it; then
     * the shipping, COD, duties and VAT rows are chosen by order source, multi-country and
     * country, and totals are redrawn at the end.
     */
    @Override
    public void onGetShippingFeeSuccess(ShippingFee fee) {


        try {

            if(mDeliveryObject.getInstallmentCheckout() != null)
                mDeliveryObject.getInstallmentCheckout().setCodFee(0.0);
            else
                mCheckoutAmount.setCodFee(0.0);

            mCheckoutAmount.setFirstCODCharge(fee.getFirstCodCharged());
            mCheckoutAmount.setPaymentMethodFocusing(paymentMethod);

            if (mDeliveryObject.isFromCart()) {
                mCheckoutAmount.setSubtotalVAT(mCheckoutAmount.getDisplayPrice() + fee.getVat());
            }


            // The fee is cast to int, so a fee below one unit counts as zero; for example 0.5
            // takes the zero-shipping path.
            if ((int) fee.getShippingFee() == 0) {

                if (mDeliveryObject != null) {

                    if(!mDeliveryObject.isFromCart()) {

                        // For existing orders a voucher worth zero marks free shipping.
                        // Multi-country orders then show "included", and others show a zero
                        // amount.
                        if (mDeliveryObject.getInstallmentCheckout().isVoucherApplied() && mDeliveryObject.getInstallmentCheckout().getVoucher() == 0) {

                            if (mDeliveryObject.getInstallmentCheckout().isMultiCountry()) {

                                if (fee.getCodFee() != 0 && paymentMethod.equals("cash_on_delivery")) {

                                    customCodFee.setVisibility(View.VISIBLE);

                                    customCodFee.setFeeValue(AppSettings.currencyFormatNoRoundExchangeRate(getCheckoutActivity(), fee.getCodFee(), mDeliveryObject.getInstallmentCheckout().getExchangeRateList()));
                                } else {
                                    customCodFee.setVisibility(View.GONE);
                                }


                                customShippingFee.setFeeValue(getCheckoutActivity().getString(R.string.text_included));
                                tvPriceNormalShipping.setText(getCheckoutActivity().getString(R.string.text_included));
                                tvPriceInstallmentShipping.setText(getCheckoutActivity().getString(R.string.text_included));

                            } else {

                                customCodFee.setVisibility(View.GONE);
                                customShippingFee.setFeeValue(AppSettings.currencyFormat(getCheckoutActivity(), 0.0));
                                tvPriceNormalShipping.setText(AppSettings.currencyFormatForPriceDetials(getCheckoutActivity(), 0.0));
                                tvPriceInstallmentShipping.setText(AppSettings.currencyFormatForPriceDetials(getCheckoutActivity(), 0.0));

                            }


                        }

                        else if (mDeliveryObject.getInstallmentCheckout().isMultiCountry()) {

                            if (fee.getCodFee() != 0 && paymentMethod.equals("cash_on_delivery")) {

                                customCodFee.setVisibility(View.VISIBLE);

                                customCodFee.setFeeValue(AppSettings.currencyFormatNoRoundExchangeRate(getCheckoutActivity(), fee.getCodFee(), mDeliveryObject.getInstallmentCheckout().getExchangeRateList()));

                                customCodFee.visibleBottomLine(true);

                            } else {
                                customCodFee.setVisibility(View.GONE);

                            }



                            customShippingFee.setFeeValue(getCheckoutActivity().getString(R.string.text_included));
                            tvPriceNormalShipping.setText(getCheckoutActivity().getString(R.string.text_included));
                            tvPriceInstallmentShipping.setText(getCheckoutActivity().getString(R.string.text_included));

                        } else {

                            customCodFee.setVisibility(View.GONE);

                            // Delivery type 0 with no fee shows "included"; pickup shows a zero
                            // amount.
                            if (mDeliveryObject.getDeliveryType() == 0) {

                                customShippingFee.setFeeValue(getCheckoutActivity().getString(R.string.text_included));
                                tvPriceNormalShipping.setText(getCheckoutActivity().getString(R.string.text_included));
                                tvPriceInstallmentShipping.setText(getCheckoutActivity().getString(R.string.text_included));
                            } else {
                                customShippingFee.setFeeValue(AppSettings.currencyFormat(getCheckoutActivity(), 0.0));
                                tvPriceNormalShipping.setText(AppSettings.currencyFormatForPriceDetials(getCheckoutActivity(), 0.0));
                                tvPriceInstallmentShipping.setText(AppSettings.currencyFormatForPriceDetials(getCheckoutActivity(), 0.0));
                            }

                        }
                    }
                    else {
                        customShippingFee.setFeeValue(getCheckoutActivity().getString(R.string.text_included));
                        tvPriceNormalShipping.setText(getCheckoutActivity().getString(R.string.text_included));
                        tvPriceInstallmentShipping.setText(getCheckoutActivity().getString(R.string.text_included));


                        if (fee.getCodFee() != 0 && paymentMethod.equals("cash_on_delivery")) {
                            customCodFee.setVisibility(View.VISIBLE);
                            customCodFee.setFeeValue(AppSettings.currencyFormatNoRound(getCheckoutActivity(), fee.getCodFee()));
                        }
                        else {
                            customCodFee.setVisibility(View.GONE);

                        }
                    }
                } else {
                    customShippingFee.setFeeValue(AppSettings.currencyFormat(getCheckoutActivity(), 0.0));
                    tvPriceNormalShipping.setText(AppSettings.currencyFormatForPriceDetials(getCheckoutActivity(), 0.0));
                    tvPriceInstallmentShipping.setText(AppSettings.currencyFormatForPriceDetials(getCheckoutActivity(), 0.0));
                }
            } else {


                if (mDeliveryObject.isFromCart()) {
                    customShippingFee.setFeeValue(AppSettings.currencyFormatNoRound(getCheckoutActivity(), fee.getShippingFee()));
                    tvPriceNormalShipping.setText(AppSettings.currencyFormatForPriceDetials(getCheckoutActivity(), fee.getShippingFee()));
                    tvPriceInstallmentShipping.setText(AppSettings.currencyFormatForPriceDetials(getCheckoutActivity(), fee.getShippingFee()));

                } else {
                    customShippingFee.setFeeValue(AppSettings.currencyFormatNoRoundExchangeRate(getCheckoutActivity(), fee.getShippingFee(), mDeliveryObject.getInstallmentCheckout().getExchangeRateList()));
                    tvPriceNormalShipping.setText(AppSettings.currencyFormatNoRoundExchangeRate(getCheckoutActivity(), fee.getShippingFee(), mDeliveryObject.getInstallmentCheckout().getExchangeRateList()));
                    tvPriceInstallmentShipping.setText(AppSettings.currencyFormatNoRoundExchangeRate(getCheckoutActivity(), fee.getShippingFee(), mDeliveryObject.getInstallmentCheckout().getExchangeRateList()));
                }
            }

            if (mDeliveryObject != null) {

                if (mDeliveryObject.isInstallmentCheckout()) {

                    mCheckoutAmount.setInstallment(mDeliveryObject.getInstallmentTotalForPaymentFragment());
                    customShippingFee.visibleBottomLine(true);
                }

                // Storage rule: multi-country installment orders paying cash keep the COD fee on
                // the installment checkout. Otherwise a positive COD fee with cash sets the COD
                // fee, and any other case stores the shipping fee.
                if (mDeliveryObject.getInstallmentCheckout() != null && mDeliveryObject.getInstallmentCheckout().isMultiCountry() && paymentMethod.equals("cash_on_delivery"))
                    mDeliveryObject.getInstallmentCheckout().setCodFee(fee.getCodFee());

                else {
                    if (fee.getCodFee() > 0 && paymentMethod.equals("cash_on_delivery")) {
                        mCheckoutAmount.setCodFee(fee.getCodFee());

                    } else {
                        mCheckoutAmount.setShippingFee(fee.getShippingFee());
                    }
                }

                mCheckoutAmount.setDuties(fee.getDuties());

                // VAT from the fee reply is used only for cart orders; existing orders keep the
                // VAT they were created with.
                if (mDeliveryObject != null && mDeliveryObject.isFromCart()) {
                    mCheckoutAmount.setVat(fee.getVat());

                    setVAT(fee.getVat());
                }

                if (!mDeliveryObject.isFromCart()) {
                    if (mDeliveryObject.getInstallmentCheckout() != null && mDeliveryObject.getInstallmentCheckout().isMultiCountry()) {

                        String country_id = "";

                        if (mDeliveryObject.getInstallmentCheckout().getOrderDelivery() != null)
                            country_id = String.valueOf(mDeliveryObject.getInstallmentCheckout().getOrderDelivery().getCountryId());
                        else if (mDeliveryObject.getInstallmentCheckout().getOrderBilling() != null)
                            country_id = String.valueOf(mDeliveryObject.getInstallmentCheckout().getOrderBilling().getCountryId());

                        String countryCode = Helpers.getCountryCodeByCountryID(country_id);

                        // For these countries the duties row is shown with the "inclusive" label
                        // and the shipping row gets a divider; any other code hides duties.
                        switch (countryCode) {
                            case "SA":
                            case "KW":
                            case "BH":
                            case "OM":


                                customDutiesFee.setVisibility(View.VISIBLE);
                                customShippingFee.visibleBottomLine(true);
                                customDutiesFee.visibleBottomLine(mDeliveryObject.isInstallmentCheckout());
                                break;

                            default:
                                customDutiesFee.visibleBottomLine(false);
                                customDutiesFee.setVisibility(View.GONE);

                        }

                        customDutiesFee.setFeeValue(getCheckoutActivity().getString(R.string.label_inclusive));


                    } else {

                        // Single-country orders not from the cart show duties only when the fee
                        // reply has some, formatted unrounded.
                        if (fee.getDuties() > 0) {
                            customDutiesFee.setVisibility(View.VISIBLE);
                            customShippingFee.visibleBottomLine(true);
                            customDutiesFee.visibleBottomLine(mDeliveryObject.isInstallmentCheckout());
                        } else {
                            customDutiesFee.setVisibility(View.GONE);
                            customShippingFee.visibleBottomLine(mDeliveryObject.isInstallmentCheckout());

                        }

                        customDutiesFee.setFeeValue(AppSettings.currencyFormatNoRound(getCheckoutActivity(), mCheckoutAmount.getDuties()));
                    }
                } else {
                    customDutiesFee.setFeeValue(getCheckoutActivity().getString(R.string.label_inclusive));

                    switch (mDeliveryObject.getCountryCode()){
                        case "SA":
                        case "KW":
                        case "BH":
                        case "OM":

                            customDutiesFee.setVisibility(View.VISIBLE);
                            customShippingFee.visibleBottomLine(true);

                            customDutiesFee.visibleBottomLine(mDeliveryObject.isInstallmentCheckout());
                            break;

                        default:
                            customDutiesFee.setVisibility(View.GONE);
                    }

                }
            }



            // Dividers under shipping and COD rows when a COD fee applies to cash on delivery.
            if(fee.getCodFee() > 0 && paymentMethod.equals("cash_on_delivery")){
                customShippingFee.visibleBottomLine(true);
                customCodFee.visibleBottomLine(true);
            }

            try {

                // COD description uses the shipping address country when billing matches shipping,
                // otherwise the billing country, with the unrounded COD fee as the extra-fee text.
                show_COD_text_based_on_country((cbBillingAddress.isChecked()? MyApplication.getSessionManager().getShippingAddress() : MyApplication.getSessionManager().getBillingAddress()).getCountryCode() , AppSettings.currencyFormatNoRound(getCheckoutActivity() , fee.getCodFee()));

                boolean isCOL = isCOLpayment;

                if(isCOL)
                    checkDeliveryCountry(isCOL);


            }catch (Exception e){
                e.printStackTrace();
            }


            // Redraw runs last so the totals include the fees just stored.
            totalFeeChange();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.buyNow)
    public void buyNow() {
        proceedToBuy();
    }



    /**
     * Pay flow: the billing address must be valid (or the same as shipping), then a one-second tap
     * guard applies. Nothing to pay goes straight to doBuyNow. Otherwise an option must be
     * checked; cart orders validate their products first and continue in onProductsAvailable.
     */
    private void proceedToBuy() {
        try {
            Utils.hideKeyBoard(getCheckoutActivity());

            if (cbBillingAddress.isChecked() || (!cbBillingAddress.isChecked() && checkoutBillingAddressForm.checkErrorEditText())) {

                if (isEnableToClickBuyNow) {
                    isEnableToClickBuyNow= false;

                    if (mCheckoutAmount.getPayableAmount() <= 0) {
                        doBuyNow();
                    }

                    else if (buyInInstallments.isChecked() || creditCard.isChecked() || creditCardPaytabs.isChecked() || paypal.isChecked()
                            || bankTransfer.isChecked() || cashOnDelivery.isChecked() || tamara.isChecked() || tamara_30_days.isChecked()) {

                        if (creditCardPaytabs.isChecked()) {

                            if (!mDeliveryObject.isFromCart()) {
                                doBuyNow();

                            } else {
                                mPaymentPresenter.productsValidation(getCheckoutActivity().convertProductIdsToArrayString(mDeliveryObject.getProductIds()), MyApplication.getSessionManager().getToken());
                            }
                        } else if (creditCard.isChecked()) {

                            // The card needs all fields filled and no field errors before going
                            // on; incomplete fields show the required-fields message.
                            if (creditCardForm.checkFinishField()) {
                                if (creditCardForm.checkErrorEditText()) {

                                    if (!mDeliveryObject.isFromCart()) {
                                        doBuyNow();

                                    } else {

                                        mPaymentPresenter.productsValidation(getCheckoutActivity().convertProductIdsToArrayString(mDeliveryObject.getProductIds()), MyApplication.getSessionManager().getToken());
                                    }
                                }
                            } else {
                                creditCardForm.setErrorMessage(getCheckoutActivity().getString(R.string.msg_pls_complete_required_fields));
                            }
                        } else if (buyInInstallments.isChecked()) {
                            doBuyNow();
                        } else if (tamara.isChecked() || tamara_30_days.isChecked()) {
                            if (!mDeliveryObject.isFromCart()) {
                                doBuyNow();

                            } else {
                                mPaymentPresenter.productsValidation(getCheckoutActivity().convertProductIdsToArrayString(mDeliveryObject.getProductIds()), MyApplication.getSessionManager().getToken());
                            }
                        } else if (paymentMethod.equals("paypal")&& !MyApplication.getSessionManager().getCurrencySettings().equals("USD")) {

                            // PayPal in a non-USD currency asks for consent with the USD amount. A
                            // payable 200 that converts to 53.33 reads "... $53.33", or "...
                            // 53.33$" in right-to-left layouts; declining reports "cancelled".
                            double price = AppSettings.currencyConvertToUSDExchangeRate(mCheckoutAmount.getPayableAmount(), mCheckoutAmount.getExchangeRateList());
                            String message = getString(R.string.msg_checkout_currency_message) + " $" + String.format("%.2f", price);
                            // Right-to-left layouts put the dollar sign after the amount
                            if (MyApplication.getSessionManager().getLayoutDirection() == 1)
                                message = getString(R.string.msg_checkout_currency_message) + " " + String.format("%.2f", price) + "$";

                            Utils.showDialog(getCheckoutActivity(), message, (dialog, which) -> {
                                if (!mDeliveryObject.isFromCart()) {
                                    doBuyNow();

                                } else {
                                    mPaymentPresenter.productsValidation(getCheckoutActivity().convertProductIdsToArrayString(mDeliveryObject.getProductIds()), MyApplication.getSessionManager().getToken());
                                }
                            }, (dialog, which) -> {
                                dialog.cancel();
                                update_transaction("cancelled", "");
                            });

                        } else {
                            if (!mDeliveryObject.isFromCart()) {
                                doBuyNow();

                            } else {
                                mPaymentPresenter.productsValidation(getCheckoutActivity().convertProductIdsToArrayString(mDeliveryObject.getProductIds()), MyApplication.getSessionManager().getToken());
                            }
                        }
                    } else {
                        Toast.makeText(getCheckoutActivity(), getCheckoutActivity().getString(R.string.msg_select_payment_method), Toast.LENGTH_SHORT).show();

                    }
                // The tap guard is re-armed after every path, including the toast for no method,
                // so a failed attempt can be retried.
                resetButtonBuyNow();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
           resetButtonBuyNow();
        }

    }







    /**
     * Places the order, then sends analytics. A payable amount of exactly zero is sent as
     * "bank_transfer". Installment analytics fire only for a first installment, while normal
     * orders sum the display prices of their products.
     */
    private void doBuyNow() {

        try {

            if (mCheckoutAmount.getPayableAmount() == 0)
                paymentMethod = "bank_transfer";
            placeOrder();

            if (mDeliveryObject.isInstallmentCheckout()) {
                if (mDeliveryObject.getInstallmentCheckout().isFirstInstallment())
                    FirebaseAnalyticsUtils.checkoutAddPaymentInfo("USD",  "1",
                            mDeliveryObject.getInstallmentCheckout().getDisplayPrice(), paymentMethod, buyInInstallments.isChecked(), String.valueOf(mCheckoutAmount.getTlcCash() > 0 ? true : false), isVoucherCodeApplied());
            } else {
                double totalprice = 0;
                for (ProductCheckout product : mDeliveryObject.getNormalCheckout().getProductCheckouts())
                    totalprice += Double.parseDouble(product.getDisplayPrice());

                FirebaseAnalyticsUtils.checkoutAddPaymentInfo("USD", String.valueOf(mDeliveryObject.getNormalCheckout().getProductCheckouts().size()), totalprice, paymentMethod, buyInInstallments.isChecked(), String.valueOf(mCheckoutAmount.getTlcCash() > 0 ? true : false), isVoucherCodeApplied());
            }
            GtmUtils.checkoutStep(getCheckoutActivity(), "Payment Method", paymentMethod, "Step 2 - " + paymentMethod, voucherCode, mDeliveryObject);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Re-arms the pay button one second later, so taps in that window are ignored.
     */
    private void resetButtonBuyNow() {
        try {
            new Handler().postDelayed(() -> isEnableToClickBuyNow = true, 1000);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @OnClick(R.id.tvTermsAndConditions)
    public void showTermsAndConditions() {
        startActivity(new Intent(getCheckoutActivity(), TermAndConditionActivity.class));
    }

    /**
     * True when no product is a super-sale item, which is when card-based voucher checks run. An
     * empty normal product list, no checkout data or any error gives false.
     */
    private boolean if_it_supersale_item_hide_voucher_field() {
        try {
            if (mDeliveryObject.getNormalCheckout() != null) {
                List<ProductCheckout> names = mDeliveryObject.getNormalCheckout().getProductCheckouts();
                if (names != null && names.size() > 0) {
                    for (ProductCheckout product : names) {
                        if (product.isSuperSaleItem()) {
                            return false;
                        }
                    }
                    return true;
                }
            } else if (mDeliveryObject.getInstallmentCheckout() != null) {
                return !mDeliveryObject.getInstallmentCheckout().getProductCheckout().isSuperSaleItem();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }


    /**
     * Sets the installment rows and shows only the allowed methods. The first allowed method is
     * then clicked as the default so its listener selects it and requests fees.
     */
    private void checkAndDisableView() {
        try {

            if (!mDeliveryObject.isFromCart()) {
                installmentPaymentMade.setVisibility(View.VISIBLE);
                if (mDeliveryObject.getInstallmentCheckout() != null)
                    installmentPaymentMade.setFeeValue(AppSettings.currencyFormatExchangeRate(getCheckoutActivity(), mDeliveryObject.getInstallmentCheckout().getInstallmentMade(), mDeliveryObject.getInstallmentCheckout().getExchangeRateList()));
            } else {
                installmentPaymentMade.setVisibility(View.GONE);
            }

            if (mDeliveryObject.isInstallmentCheckout()) {
                customInstallmentPaymentFee.setVisibility(View.VISIBLE);
                tvBalanceRemainingFee.setVisibility(View.GONE);
                customInstallmentPaymentFee.setFeeValue(AppSettings.currencyCodeFormat(getCheckoutActivity(), mCheckoutAmount.getInstallment()));
                // Balance uses multi-country rules for cart installment orders or multi-country
                // existing orders; a negative balance is shown as zero.
                boolean isMultiCountry = mDeliveryObject.isFromCart() && mDeliveryObject.isInstallmentCheckout()
                        || (mDeliveryObject.getInstallmentCheckout() != null && mDeliveryObject.getInstallmentCheckout().isMultiCountry());
                double balanceRemaining = mCheckoutAmount.getBalanceRemaining(MyApplication.getSessionManager().isAllowMultiCountry(), isMultiCountry);
                if (!AppSettings.currencyUsdFormat(balanceRemaining).equalsIgnoreCase("0"))
                    tvBalanceRemainingFee.setVisibility(View.VISIBLE);
                tvBalanceRemainingFee.setFeeValue(AppSettings.currencyCodeFormat(getCheckoutActivity(), balanceRemaining <= 0 ? 0.0 : balanceRemaining));
            } else {
                customInstallmentPaymentFee.setVisibility(View.GONE);
                tvBalanceRemainingFee.setVisibility(View.GONE);
            }


            if (validDeliveryMethod != null) {
                List<String> paymentMethods = validDeliveryMethod.getMethods();
                if (paymentMethods != null && paymentMethods.size() > 0) {

                    //region check what payment method we have
                    for (String payment : paymentMethods) {
                        switch (payment) {
                            case "Paypal":
                                paypal.setVisibility(View.VISIBLE);
                                break;
                            case "Bank Transfer":
                                bankTransfer.setVisibility(View.VISIBLE);
                            break;
                            case "Credit Card":
                                if (availableGateway.equalsIgnoreCase("paytabs")){
                                    creditCardForm.setVisibility(View.GONE);
                                    creditCard.setVisibility(View.GONE);
                                    creditCardPaytabs.setVisibility(View.VISIBLE);
                                }else {
                                    creditCardForm.setVisibility(View.VISIBLE);
                                    creditCard.setVisibility(View.VISIBLE);
                                    creditCardPaytabs.setVisibility(View.GONE);
                                }

                                break;
                            case "Buy In Installments":
                                // Listing installments also sets paymentMethod, which a later
                                // default click may replace.
                                paymentMethod = "buy_in_installments";
                                buyInInstallments.setVisibility(View.VISIBLE);
                                buyInInstallments.setRightTextForInstallmentPayfort(getString(R.string.hyperlink_learn_more));
                                break;
                            case "Cash On Delivery":
                                cashOnDelivery.setVisibility(View.VISIBLE);
                                checkDeliveryCountry(false);
                                isCOLpayment = false;
                                break;
                            case "Cash On Location":
                                cashOnDelivery.setVisibility(View.VISIBLE);
                                checkDeliveryCountry(true);
                                isCOLpayment = true;
                                break;
                            case "Tamara":
                                checkTamaraPaymentType();
                                break;
                        }
                    }
                    //endregion

                    String defaultPayment = paymentMethods.get(0);
                    switch (defaultPayment) {
                        case "Cash On Delivery":
                            paymentMethod = "cash_on_delivery";
                            cashOnDelivery.circleClick();
                            break;
                        case "Cash On Location":
                            paymentMethod = "cash_on_location";
                            cashOnDelivery.circleClick();
                            break;
                        case "Credit Card":
                            paymentMethod = "credit_cart";
                            creditCard.circleClick();
                            break;
                        case "Paypal":
                            paymentMethod = "paypal";
                            paypal.circleClick();
                            break;
                        case "Buy In Installments":
                            paymentMethod = "buy_in_installments";
                            buyInInstallments.circleClick();
                            break;
                        case "Bank Transfer":
                            paymentMethod = "bank_transfer";
                            bankTransfer.circleClick();
                            break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Rebuilds the Tamara options, doing nothing while cash on delivery is checked. Everything is
     * hidden and the type cleared, then each plan is shown when the payable amount lies in its
     * limits, and a checked option restores its type.
     */
    private void checkTamaraPaymentType() {

        //region check if cod is checked
        if (cashOnDelivery.isChecked()) return;
        //endregion
        //region check tamara availability
        tamara.setVisibility(View.GONE);
        ll_tamara_without_fees.setVisibility(View.GONE);
        clTamaraPayment.setVisibility(View.GONE);
        tv_tamara_secure_transaction.setVisibility(View.GONE);
        tamara_30_days.setVisibility(View.GONE);
        tv_tamara_secure_transaction_30_days.setVisibility(View.GONE);
        ll_tamara_without_fees_30_days.setVisibility(View.GONE);
        tamaraPaymentType = "";
        //endregion
        GatewayProperties gateway_properties = validDeliveryMethod.getGateway_properties();
        ArrayList<TamaraProperty> listTamara;
        if (gateway_properties.getTamara() != null && !gateway_properties.getTamara().isEmpty()){
            listTamara = gateway_properties.getTamara();
        }else{
            listTamara = null;
        }

        if (listTamara == null) return;
        for (TamaraProperty property: listTamara) {
            if (property.getName().equalsIgnoreCase("PAY_BY_INSTALMENTS")){
                double amount = mCheckoutAmount.getPayableAmount();
                if (amount >= property.getMin_limit().getAmount() && amount <= property.getMax_limit().getAmount()){
                    tamara.setVisibility(View.VISIBLE);
                    tamara.setPaymentName(getString(R.string.split_into_3_payments));
                    ll_tamara_without_fees.setVisibility(View.VISIBLE);
                    if (tamara.isChecked()){
                        tv_tamara_secure_transaction.setVisibility(View.VISIBLE);
                        clTamaraPayment.setVisibility(View.VISIBLE);
                        // The three-payment split divides the payable amount evenly; 300 shows 100
                        // for now, one month and two months.
                        double totalAmount = mCheckoutAmount.getPayableAmount() / 3;
                        String installmentValue = getString(R.string.tamara_split_amount).replace("{x}", AppSettings.getPriceDetailsFormat(totalAmount));
                        tv_tamara_pay_now_value.setText(installmentValue);
                        tv_tamara_one_month_value.setText(installmentValue);
                        tv_tamara_two_month_value.setText(installmentValue);
                        tamaraPaymentType = "PAY_BY_INSTALMENTS";
                    }
                }
                continue;
            }
            if (property.getName().equalsIgnoreCase("PAY_BY_LATER")){
                double amount = mCheckoutAmount.getPayableAmount();
                if (amount >= property.getMin_limit().getAmount() && amount <= property.getMax_limit().getAmount()){
                    tamara_30_days.setVisibility(View.VISIBLE);
                    ll_tamara_without_fees_30_days.setVisibility(View.VISIBLE);
                    tamara_30_days.setPaymentName(getString(R.string.buy_now_tamara));
                    if (tamara_30_days.isChecked()){
                        tv_tamara_secure_transaction_30_days.setVisibility(View.VISIBLE);
                        tamaraPaymentType = "PAY_BY_LATER";
                    }

                }
            }
        }
    }

    /**
     * Labels the cash option: "Cash On Location" gets its own name and description, while delivery
     * gets the delivery name and a country-based description.
     */
    private void checkDeliveryCountry(boolean isLocationSpeaking) {

        try {

            if (isLocationSpeaking) {
                cashOnDelivery.setPaymentName(getString(R.string.label_cash_on_location));
                cashOnDelivery.setPaymentDescription(getString(R.string.description_cash_on_delivery));
            } else {
                cashOnDelivery.setPaymentName(getString(R.string.payment_cash_on_delivery));

                show_COD_text_based_on_country((cbBillingAddress.isChecked() ? MyApplication.getSessionManager().getShippingAddress() : MyApplication.getSessionManager().getBillingAddress()).getCountryCode(), "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sets the cash description by country code, with "OM" and "QT" sharing one text. For "AE",
     * %nb is replaced with the passed fee (multi-country) or the shipping row text. Unless cash on
     * location applies, an extra-fee note follows, skipped when the fee is empty, zero or
     * "unknown".
     */
    private void show_COD_text_based_on_country(String countryCode, String deliveryFees) {
        try {
            String description = "";
            switch (countryCode) {
                case "BH":
                    description = getString(R.string.description_bahrain);
                    cashOnDelivery.setPaymentDescription(description);
                    break;
                case "OM":
                case "QT":
                    description = getString(R.string.description_qatar);
                    cashOnDelivery.setPaymentDescription(description);
                    break;
                case "KW":
                    description = getString(R.string.description_kuwait);
                    cashOnDelivery.setPaymentDescription(description);
                    break;
                case "AE":
                    try {
                        description = getString(R.string.description_united_arab_emirates);
                        description = MyApplication.getSessionManager().isAllowMultiCountry() || (mDeliveryObject.getInstallmentCheckout() != null && mDeliveryObject.getInstallmentCheckout().isMultiCountry()) ?
                                description.replace("%nb", deliveryFees) : description.replace("%nb", customShippingFee.getValue());
                        cashOnDelivery.setPaymentDescription(description);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case "SA":
                    description = getString(R.string.description_saudi_arabia);
                    cashOnDelivery.setPaymentDescription(description);
                    break;
            }

            if (!isCOLpayment) {
                if (MyApplication.getSessionManager().isAllowMultiCountry() || (mDeliveryObject.getInstallmentCheckout() != null && mDeliveryObject.getInstallmentCheckout().isMultiCountry())) {
                    if (deliveryFees.isEmpty() || deliveryFees.equalsIgnoreCase(AppSettings.currencyFormat(getCheckoutActivity(), 0.0)))
                        return;
                    cashOnDelivery.setRightTextForCOD("(" + getString(R.string.cod_extra) + " " + deliveryFees + ")");
                } else {
                    if (customShippingFee.getValue().toLowerCase().equals("unknown")
                            || customShippingFee.getValue().toLowerCase().equals(AppSettings.currencyFormat(getCheckoutActivity(), 0.0)))
                        return;
                    cashOnDelivery.setRightTextForCOD("(+" + customShippingFee.getValue() + ")");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }







    /**
     * Final checkout: builds the checkout object with the chosen billing source, attaches any
     * PayPal or Payfort result and calls the presenter. An invalid billing form sends nothing.
     */
    private void doCheckout(Paypal paypal, Payfort payfort, boolean is3DSecureCheckout) {
        try {
            if (cbBillingAddress.isChecked()) {
                userBillingAddress = getCheckoutActivity().selectedAddress;
                CheckoutObject object = getCheckoutObject();
                if (object == null) {
                    return;
                }
                if (paypal != null) {
                    object.setPaypal(paypal);
                }
                if (payfort != null) {
                    object.setPayfort(payfort);
                }
                mPaymentPresenter.checkout(getCheckoutActivity(), object, MyApplication.getSessionManager().getToken(), is3DSecureCheckout);

            } else {
                if (checkoutBillingAddressForm.checkErrorEditText()) {
                    userBillingAddress = checkoutBillingAddressForm.getBillingAddress();
                    CheckoutObject object = getCheckoutObject();
                    if (object == null) {
                        return;
                    }
                    if (paypal != null) {
                        object.setPaypal(paypal);
                    }
                    if (payfort != null) {
                        object.setPayfort(payfort);
                    }
                    mPaymentPresenter.checkout(getCheckoutActivity(), object, MyApplication.getSessionManager().getToken(), is3DSecureCheckout);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the order request from the totals: product ids, duties, VAT (omitted for
     * multi-country), installment amounts in USD server format, method, tax, ids from placeOrder,
     * captcha token, billing and delivery addresses, voucher, future cash and TLC Cash. It returns
     * null when the billing address is invalid.
     */
    public CheckoutObject getCheckoutObject() {


        CheckoutObject object = null;
        try {
            Product product = new Product();
            product.setId(mDeliveryObject.getProductIds());

            Data data = new Data();
            data.setProduct(product);
            data.setDutyAmount(String.valueOf(mCheckoutAmount.getDuties()));


            boolean spotOrder = mDeliveryObject.isFromCart();


            if (spotOrder) {
                if (!MyApplication.getSessionManager().isAllowMultiCountry()) {
                    data.setVat(String.valueOf(mCheckoutAmount.getVat()));
                }
            } else {
                if (mDeliveryObject.getInstallmentCheckout() == null || !mDeliveryObject.getInstallmentCheckout().isMultiCountry()) {
                    data.setVat(String.valueOf(mCheckoutAmount.getVat()));
                }

            }


            if (buyInInstallments.getVisibility() == View.VISIBLE && buyInInstallments.isChecked()) {
                data.setIs_payfort_installments("1");
            }

            // Installment orders with something to pay send the payable amount, converted to USD
            // unless the session currency is USD, and mark the last installment when fully paid;
            // otherwise the unrounded USD total is sent.
            if (mDeliveryObject.isInstallmentCheckout() && mCheckoutAmount.getPayableAmount() > 0) {
                data.setIs_last_installment(mCheckoutAmount.isPayFull());

                if (MyApplication.getSessionManager().getCurrencySettings().equals("USD")) {
                    data.setTotalAmount(amountAccordingToServerFormat(mCheckoutAmount.getPayableAmount()));
                    data.setInstallmentPayment(String.valueOf(mCheckoutAmount.getPayableAmount()));
                } else {

                    if (mDeliveryObject.isFromCart()) {
                        data.setTotalAmount(amountAccordingToServerFormat(currencyConvertToUSDNoRounded(mCheckoutAmount.getOrderDisplayPrice())));
                        data.setInstallmentPayment(amountAccordingToServerFormat(currencyConvertToUSDNoRounded(mCheckoutAmount.getOrderDisplayPrice())));
                    } else {
                        data.setTotalAmount(amountAccordingToServerFormat(currencyConvertToUSDNoRoundedExchangeRate(mCheckoutAmount.getOrderDisplayPrice(), mDeliveryObject.getInstallmentCheckout().getExchangeRateList())));
                        data.setInstallmentPayment(amountAccordingToServerFormat(currencyConvertToUSDNoRoundedExchangeRate(mCheckoutAmount.getOrderDisplayPrice(), mDeliveryObject.getInstallmentCheckout().getExchangeRateList())));
                    }
                }

                if (mDeliveryObject.getInstallmentCheckout().getOrderId() != 0) {
                    data.setOrderId(String.valueOf(mDeliveryObject.getInstallmentCheckout().getOrderId()));
                }
            } else {
                data.setTotalAmount(amountAccordingToServerFormat(mCheckoutAmount.getTotalAmountNoRoundInUSD()));
            }

            data.setCurrency(MyApplication.getSessionManager().getCurrencySettings());
            data.setDeliveryMethod(deliveryMethod);
            data.setPaymentMethod(paymentMethod);


            data.setTax(String.valueOf(mCheckoutAmount.getTax()));
            data.setAvalaraId(String.valueOf(mCheckoutAmount.getAvalaraId()));
            data.setSuper_fast_delivery(mDeliveryObject.getProductIdsSuperFastDelivery());
            data.setAppVersion(Utils.getAppVersion(getCheckoutActivity()));

            data.setCountryCode(MyApplication.getSessionManager().isAllowMultiCountry() ? MyApplication.getSessionManager().getSettingsShippingCountry() : MyApplication.getSessionManager().getCurrentUserCountryCode());
            data.setTransaction_id(transaction_id);
            data.setTmp_order_id(tmp_order_id);
            data.setCustomer_ip(ipAddress);
            data.setCaptcha_token(captchaToken);
            object = new CheckoutObject();
            OrderBilling billing = getOrderBillingAddress();
            if (billing == null) {
                return null;
            }
            // "0" marks billing as the delivery address; a separate billing form sets "1" and adds
            // the session shipping address as the delivery.
            billing.setDifferentDelivery("0");
            mBillingTelephone = new Telephone();
            mBillingTelephone.setPhone(billing.getPhone());
            mBillingTelephone.setDialCode(billing.getDialCode());
            if (!cbBillingAddress.isChecked()) {
                billing.setDifferentDelivery("1");
                OrderDelivery delivery = getOrderDeliveryAdrress();

                mBillingTelephone = new Telephone();
                mBillingTelephone.setPhone(delivery.getPhone());
                mBillingTelephone.setDialCode(delivery.getDialCode());

                object.setOrderDelivery(delivery);
            }


            object.setOrderBilling(billing);
            object.setData(data);

            // Only a voucher worth more than zero is attached.
            if (mAppliedVoucher != null && Double.parseDouble(mAppliedVoucher.getValue()) > 0) {
                object.setVoucher(getVoucherObject());
            }

            if (mTlcCashObj != null && mTlcCashObj.getFutureCash() != null) {
                object.setFutureCash(new OrderFutureCash(mTlcCashObj.getFutureCash().getRuleId(), amountAccordingToServerFormat(mTlcCashObj.getFutureCash().getAmount())));
            }

            if (mCheckoutAmount.getTlcCash() > 0) {
                object.setTlcCash(new OrderTlcCash(tlcCashSelectedType, amountAccordingToServerFormat(mCheckoutAmount.getTlcCash())));
            }

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Billing source: the selected address when the box is checked, else the form's address if it
     * validates; an invalid form returns null. The email always comes from the logged-in user.
     */
    private OrderBilling getOrderBillingAddress() {
        OrderBilling billing = null;
        try {
            if (cbBillingAddress.isChecked()) {
                userBillingAddress = getCheckoutActivity().selectedAddress;
            } else {
                if (checkoutBillingAddressForm.checkErrorEditText()) {
                    userBillingAddress = checkoutBillingAddressForm.getBillingAddress();
                } else {
                    return null;
                }
            }

            billing = new OrderBilling();
            billing.setFirstname(userBillingAddress.getFirstName());
            billing.setLastname(userBillingAddress.getLastName());
            billing.setCountryId(userBillingAddress.getCountryId());
            billing.setAddress(userBillingAddress.getStreet());
            billing.setStateProvince(userBillingAddress.getState());
            billing.setCity(userBillingAddress.getCity());
            billing.setPostcode(userBillingAddress.getZip());
            billing.setEmail(MyApplication.getUserStorage().getLoggedUser().getEmail());
            billing.setDialCode(userBillingAddress.getDialCode());
            billing.setPhone(userBillingAddress.getPhone());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return billing;
    }

    /**
     * Same as getCheckoutObject but gated on the order display price. It adds the card's first six
     * digits and the return and cancel URLs that Checkout3dSecureActivity watches; no captcha
     * token is set.
     */
    public CheckoutObject get3dSecureCheckoutObject() {
        CheckoutObject object = null;
        try {
            Product product = new Product();
            product.setId(mDeliveryObject.getProductIds());

            Data data = new Data();
            data.setProduct(product);
            data.setDutyAmount(String.valueOf(mCheckoutAmount.getDuties()));


            boolean spotOrder = mDeliveryObject.isFromCart();


            if (spotOrder) {
                if (!MyApplication.getSessionManager().isAllowMultiCountry()) {
                    data.setVat(String.valueOf(mCheckoutAmount.getVat()));
                }
            } else {
                if (mDeliveryObject.getInstallmentCheckout() == null || !mDeliveryObject.getInstallmentCheckout().isMultiCountry()) {
                    data.setVat(String.valueOf(mCheckoutAmount.getVat()));
                }

            }

            if (buyInInstallments.getVisibility() == View.VISIBLE && buyInInstallments.isChecked()) {
                data.setIs_payfort_installments("1");
            }

            if (mDeliveryObject.isInstallmentCheckout() && mCheckoutAmount.getOrderDisplayPrice() > 0) {
                data.setIs_last_installment(mCheckoutAmount.isPayFull());

                if (MyApplication.getSessionManager().getCurrencySettings().equals("USD")) {
                    data.setTotalAmount(amountAccordingToServerFormat(mCheckoutAmount.getOrderDisplayPrice()));
                    data.setInstallmentPayment(amountAccordingToServerFormat(mCheckoutAmount.getOrderDisplayPrice()));
                } else {

                    if (mDeliveryObject.isFromCart()) {
                        data.setTotalAmount(amountAccordingToServerFormat(currencyConvertToUSDNoRounded(mCheckoutAmount.getOrderDisplayPrice())));
                        data.setInstallmentPayment(amountAccordingToServerFormat(currencyConvertToUSDNoRounded(mCheckoutAmount.getOrderDisplayPrice())));
                    } else {
                        data.setTotalAmount(amountAccordingToServerFormat(currencyConvertToUSDNoRoundedExchangeRate(mCheckoutAmount.getOrderDisplayPrice(), mDeliveryObject.getInstallmentCheckout().getExchangeRateList())));
                        data.setInstallmentPayment(amountAccordingToServerFormat(currencyConvertToUSDNoRoundedExchangeRate(mCheckoutAmount.getOrderDisplayPrice(), mDeliveryObject.getInstallmentCheckout().getExchangeRateList())));
                    }


                }

                if (mDeliveryObject.getInstallmentCheckout().getOrderId() != 0) {
                    data.setOrderId(String.valueOf(mDeliveryObject.getInstallmentCheckout().getOrderId()));
                }
            } else {
                data.setTotalAmount(amountAccordingToServerFormat(mCheckoutAmount.getTotalAmountNoRoundInUSD()));
            }
            data.setCurrency(MyApplication.getSessionManager().getCurrencySettings());
            data.setDeliveryMethod(deliveryMethod);
            data.setPaymentMethod(paymentMethod);


            data.setTax(String.valueOf(mCheckoutAmount.getTax()));
            data.setAvalaraId(String.valueOf(mCheckoutAmount.getAvalaraId()));
            data.setCc_key(creditCardForm.getCardNumber().substring(0, 6));
            data.setTransaction_id(transaction_id);
            data.setTmp_order_id(tmp_order_id);
            data.setCustomer_ip(ipAddress);
            data.setSuper_fast_delivery(mDeliveryObject.getProductIdsSuperFastDelivery());
            data.setAppVersion(Utils.getAppVersion(getCheckoutActivity()));
            data.setCountryCode(MyApplication.getSessionManager().isAllowMultiCountry() ? MyApplication.getSessionManager().getSettingsShippingCountry() : MyApplication.getSessionManager().getCurrentUserCountryCode());
            data.setReturn_url("http://www.shop.example/checkout/confirm?success=true&checkoutPG=true");
            data.setCancel_url("http://www.shop.example/checkout/confirm?success=false&checkoutPG=true");

            object = new CheckoutObject();

            OrderBilling billing = getOrderBillingAddress();
            if (billing == null) {
                return null;
            }
            billing.setDifferentDelivery("0");
            mBillingTelephone = new Telephone();
            mBillingTelephone.setPhone(billing.getPhone());
            mBillingTelephone.setDialCode(billing.getDialCode());
            if (!cbBillingAddress.isChecked()) {
                billing.setDifferentDelivery("1");
                OrderDelivery delivery = getOrderDeliveryAdrress();

                mBillingTelephone = new Telephone();
                mBillingTelephone.setPhone(delivery.getPhone());
                mBillingTelephone.setDialCode(delivery.getDialCode());

                object.setOrderDelivery(delivery);
            }


            object.setOrderBilling(billing);
            object.setData(data);

            if (mAppliedVoucher != null && Double.parseDouble(mAppliedVoucher.getValue()) > 0) {

                object.setVoucher(getVoucherObject());
            }

            if (mTlcCashObj != null && mTlcCashObj.getFutureCash() != null) {
                object.setFutureCash(new OrderFutureCash(mTlcCashObj.getFutureCash().getRuleId(), amountAccordingToServerFormat(mTlcCashObj.getFutureCash().getAmount())));
            }
            if (mCheckoutAmount.getTlcCash() > 0) {
                object.setTlcCash(new OrderTlcCash(tlcCashSelectedType, amountAccordingToServerFormat(mCheckoutAmount.getTlcCash())));
            }

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Wraps the applied voucher's value and code for the request; a failure returns whatever was
     * built, or null.
     */
    private Voucher getVoucherObject() {
        Voucher voucher = null;

        try {
            voucher = new Voucher();
            voucher.setAmount(mAppliedVoucher.getValue());
            voucher.setCode(mAppliedVoucher.getCode());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return voucher;
    }


    /**
     * Starts Payfort: creates a new merchant reference and asks the presenter for a signature.
     * Installments ask for a PURCHASE in minor units (150.00 becomes 15000), in session currency
     * or converted USD; a plain card asks for TOKENIZATION. The reply returns to
     * onGetSignatureSuccess as the first signature.
     */
    private void getFirstSignature(boolean isSessionCurrency, double total) {
        try {
            JsDialogLoading.show(getCheckoutActivity());
            RequestSignature body = new RequestSignature();
            PaymentConfigCC configurationCC = get_payment_configuration_CC_from_session_manager();

            body.setLanguage(getLanguage());
            merchantReference = Utils.randomString(19);
            body.setMerchantReference(merchantReference);

            body.setReturnUrl(Constants.getReturnURL());
            body.setAccessCode(configurationCC.getPayfortAccessCode());
            body.setMerchantIdentifier(configurationCC.getPayfortMerchantIdentifier());

            if (buyInInstallments.isChecked()) {
                if (isSessionCurrency) {
                    body.setCurrency(MyApplication.getSessionManager().getCurrencySettings());
                    body.setAmount(String.valueOf((int) (total * 100)));
                } else {
                    body.setCurrency("USD");
                    body.setAmount(String.valueOf(Math.round(currencyConvertToUSD(total) * 100)));
                }

                body.setInstallment("STANDALONE");
                body.setCommand("PURCHASE");

                body.setCustomerEmail(MyApplication.getSessionManager().getBillingAddress().getEmail());
                body.setOrderDescription("Order for luxury assets by installments");
            } else {
                body.setServiceCommand("TOKENIZATION");
            }

            mPaymentPresenter.getSignature(MyApplication.getSessionManager().getToken(), body, true, isSessionCurrency, total);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Payment step of the checkout flow.
     */



    /**
     * Either requests a signature for the payment (isSignatureRequest) or sends the signed
     * payment request to the PayFort API.
     */
    private void getSecondSignature(boolean useSessionCurrency, String tokenName, String planCode, String issueCode, String signature, boolean isSignatureRequest) {
        // Builds the request for the second stage with the token name and billing details. It is
        // sent either for signing or, together with the signature, straight to the Payfort payment
        // API.
        try {
            PaymentConfigCC paymentConfigCC = get_payment_configuration_CC_from_session_manager();
            BillingAddress billingAddress = MyApplication.getSessionManager().getBillingAddress();
            RequestSignature requestSignature = new RequestSignature();
            requestSignature.setTokenName(tokenName);
            requestSignature.setOrderDescription("Order for luxury assets");
            if (useSessionCurrency) {
                requestSignature.setCurrency(MyApplication.getSessionManager().getCurrencySettings());
                requestSignature.setAmount(String.valueOf(Math.round(mCheckoutAmount.getOrderDisplayPrice()) * 100L));

            } else {
                requestSignature.setCurrency("USD");
                requestSignature.setAmount(String.valueOf(Math.round(AppSettings.currencyConvertToUSD(mCheckoutAmount.getOrderDisplayPrice()) * 100.0)));
            }
            requestSignature.setReturnUrl(Constants.getReturnURL());
            requestSignature.setCustomerEmail(billingAddress.getEmail());
            requestSignature.setEci("ECOMMERCE");
            // Plain card payments authorise without a 3-D Secure check; installments purchase with
            // the plan and issuer codes.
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
            // Signing needs a token name; without one only a toast is shown. The signed reply
            // comes back to onGetSignatureSuccess as a second signature.
            if (isSignatureRequest) {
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
                requestPaymentAPI.setAccessCode(paymentConfigCC.getPayfortAccessCode());
                requestPaymentAPI.setSignature(signature);
                requestPaymentAPI.setMerchantIdentifier(paymentConfigCC.getPayfortMerchantIdentifier());
                mPaymentPresenter.getPayFortInformation(paymentConfigCC.getPayfortPaymentApi(), requestPaymentAPI);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Layout direction 1 (right-to-left) gives "ar"; anything else gives "en".
     */
    private String getLanguage() {
        return MyApplication.getSessionManager().getLayoutDirection() == 1 ? "ar" : "en";
    }

    /**
     * Collects the Payfort access code, merchant id, payment page and payment API from the stored
     * configuration array; a key in a later object overrides an earlier one. Empty or bad JSON
     * yields an empty config.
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

    /**
     * Applies a voucher reply. Type 2 stores the value (or 0) and shows free shipping when it is
     * zero. Type 0 is a fixed amount, type 1 a percentage. A value of -1 removes the voucher. Fees
     * are requested again in every case.
     */
    @Override
    public void onValidateVoucherSuccess(int type, double voucherNumber, String voucherCode) {
        try {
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
                            // Percentage vouchers are worked out in display currency, rounded,
                            // then stored in USD. With a display subtotal of 250 and 10 percent,
                            // 25 is converted back to USD before storing.
                            int discountAmountFromPercent = (int) Math.round(AppSettings.currencyConvert(MyApplication.getSessionManager().isAllowMultiCountry() ? mCheckoutAmount.getSubtotalMultiCountry() : mCheckoutAmount.getDisplayPrice()) * voucherNumber / 100);
                            // voucher is stored in USD
                            mCheckoutAmount.setVoucher(AppSettings.currencyConvertToUSD(discountAmountFromPercent));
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
                // A failed card re-check also resets the flag so the removed voucher stays
                // removed; the visible result is the same.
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
            changePaymentMethod();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onCountryUSStateListSuccess(List<StateData> stateList) {
        this.stateDataList = stateList;
    }

    private List<String> getUSCountryState() {
        List<String> list = new ArrayList<>();
        for (StateData stateData : stateDataList) {
            list.add(stateData.getName());
        }
        return list;
    }

    /**
     * Keeps the VAT for getTotalFee and shows the row only for a positive VAT when VAT display is
     * enabled in the session.
     */
    private void setVAT(double vat) {
        try {
            this.vat = vat;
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
    /**
     * Handles the Payfort payment API reply. Status "02" with a "success" message, or status "14"
     * with a parsed object, goes to checkout; any other status shows a failure on the card form.
     */
    @Override
    public void onGetPayFortSuccess(String payfort) {
        try {
            JSONObject jsonObject = new JSONObject(payfort);
            if (jsonObject.has("status")) {
                switch (jsonObject.getString("status")) {
                    case "02":
                        Log.e("jsonObject", "status 02");
                        if (jsonObject.has("response_message") && jsonObject.getString("response_message").toLowerCase().equals("success")) {
                            doCheckout(null, getPayFortObject(payfort), true);
                        } else {
                            Toast.makeText(getCheckoutActivity(), getString(R.string.msg_checkout_fail), Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case "14":
                        Payfort payfort1 = getPayFortObject(payfort);
                        if (payfort1 != null) {
                            doCheckout(null, payfort1, true);
                        } else {
                            Toast.makeText(getCheckoutActivity(), getString(R.string.msg_checkout_fail), Toast.LENGTH_SHORT).show();
                        }
                        break;
                    default:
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
     * Builds the Payfort object for checkout from the stored credentials, the current merchant
     * reference, the fort_id and the URL-decoded full reply. Empty configuration or bad JSON
     * returns null.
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

    /**
     * Product validation passed, so the order is placed now.
     */
    @Override
    public void onProductsAvailable() {
        doBuyNow();
    }

    @Override
    public void onProductsHasSold() {
        Toast.makeText(getCheckoutActivity(), getString(R.string.msg_product_has_sold), Toast.LENGTH_SHORT).show();
    }




    /**
     * After a successful order it builds the price summary from the texts on screen, closes the
     * cart and order detail screens, sends analytics and the "payment_success" update, then opens
     * the confirmation screen and finishes checkout.
     */
    @Override
    public void onCheckoutSuccess(final String thankYouMessage, final String orderNumber, final String orderId, final boolean isQualifiedForSignUpDiscount, CompletedOrder completedOrder) {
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
            // COD fee and super-sale discount default to empty and are filled only when they
            // apply.
            model.setCodFee("");
            model.setSuperSaleDiscount("");
            if (mDeliveryObject.isInstallmentCheckout() && mDeliveryObject.getInstallmentCheckout().getSuperSaleDiscount()>0){
                model.setSuperSaleDiscount(tvInstallmentPriceDetailDiscount.getText().toString());
            }else if (mCheckoutAmount.getSuperSaleDiscount()>0){
                model.setSuperSaleDiscount(tvPriceNormalDiscount.getText().toString());
            }
            model.setTotal_sales_tax(completedOrder != null ? String.valueOf(completedOrder.getTotalSalesTax()) : "0");
            model.setSalesTitle(tvUsSalesTitle.getText().toString());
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
                model.setVoucher(Double.parseDouble(mAppliedVoucher.getValue()) > 0 ? tvPriceNoramlVoucherDiscount.getText().toString().trim() : "");
            }
            model.setTlcCashRedeem("");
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
            intent.putExtra("BUNDLE_ADDRESS_LINE", ( deliveryMethod.equals("pick_up") ? mPickupAddressline : mDeliveryAddressline));
            if (mDeliveryObject.isInstallmentCheckout()) {
                // Purchase type 1 for an installment order whose pay-full flag is 0, and 2 for any
                // other order.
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
            if (mDeliveryObject.isInstallmentCheckout()) {
                if (mDeliveryObject.getInstallmentCheckout().isFirstInstallment()) {
                    itemPrice = mDeliveryObject.getInstallmentCheckout().getDisplayPrice();
                    FirebaseAnalyticsUtils.checkoutPurchase("USD", "1", orderNumber, itemPrice);
                }
            } else {
                for (ProductCheckout pc : mDeliveryObject.getNormalCheckout().getProductCheckouts())
                    itemPrice += Double.parseDouble(pc.getDisplayPrice());
                FirebaseAnalyticsUtils.checkoutPurchase("USD", String.valueOf(completedOrder.getOrderProduct().size()), orderNumber, itemPrice);
            }
            try {
                if (MyApplication.getSessionManager().isNewUser())
                    AdjustUtils.firstTimePayment(orderNumber);
                AdjustUtils.checkout(itemPrice, mDeliveryObject, orderNumber);
                GtmUtils.checkoutSuccess(getCheckoutActivity(), mDeliveryObject, orderId, orderNumber);
                cleverTapChargedEvent(completedOrder);
                update_transaction("payment_success", "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            JsDialogLoading.cancel();
            getCheckoutActivity().startActivity(intent);
            getCheckoutActivity().finish();
        } catch (NumberFormatException e) {
            e.printStackTrace();
            JsDialogLoading.cancel();
        }
    }

    /**
     * First-signature replies build a hidden HTML form that posts itself to the Payfort page
     * inside LoadPayfortActivity: a hosted installment purchase, or a tokenisation carrying the
     * card fields. Second-signature replies send the signed request to the payment API.
     */
    @Override
    public void onGetSignatureSuccess(String jsonString, String first, String second, String third, boolean intervalSignature, boolean isNeedConvertCurrency, double newAmount) {
        try {
            PaymentConfigCC config = get_payment_configuration_CC_from_session_manager();
            if (intervalSignature) {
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
                    // Every placeholder in the template is replaced once with its value before the
                    // form is loaded.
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
                                // isNeedConvertCurrency carries the session-currency choice from
                                // getFirstSignature: true keeps the session currency, false uses
                                // USD.
                                if (isNeedConvertCurrency) {
                                    html = html.replace("AMOUNT", String.valueOf((int) (newAmount * 100)));
                                } else {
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
                    startActivityForResult(payfort, LOAD_PAYFORT);
                } else {
                    // Tokenisation form: the card fields are posted so that Payfort returns a
                    // token, which the second signature stage then uses.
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
                    startActivityForResult(payfort, LOAD_PAYFORT);
                }
            } else {
                JsDialogLoading.cancel();
                // A second signature goes on to the payment API request, reusing the token name,
                // plan and issuer codes passed back with it.
                getSecondSignature(isNeedConvertCurrency, first, second, third, jsonString, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void on_check_payfort_order_success(String response) {
        // Continues the Payfort flow with the reply of the order check.
        process_payfort_checkout_after_checking( response );
    }

    /**
     * Chooses the Payfort currency: when the selected currency is in the supported list, it pays
     * in session currency; otherwise the user is asked to pay the USD equivalent. An exchangeRate
     * local holds that USD amount.
     */
    private void process_payfort_checkout_after_checking( String model ) {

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
            // A missing or empty selected currency skips the supported-currency check and goes
            // straight to the USD confirmation.
            String selectedCurrency = "";
            if( jsonObject.has("selected_currency")
                    && jsonObject.getString("selected_currency") != null
                    && ! jsonObject.getString("selected_currency").isEmpty() ) {
                    selectedCurrency = jsonObject.getString("selected_currency");
            }

            if( jsonObject.has("supported_currencies")
                    && jsonObject.getJSONArray("supported_currencies") != null
                    && ! selectedCurrency.isEmpty() ) {
                //get supported currencies from response
                List<String> supportedCurrencies = Utils.getGsonManager()
                        .fromJson(jsonObject.getJSONArray("supported_currencies").toString(), new TypeToken<List<String>>() {
                }.getType());
                boolean isSupported = false;
                for( String currency : supportedCurrencies ) {
                    // Currency codes are compared ignoring case, and the first match starts the
                    // session-currency flow.
                    if( currency.toLowerCase().equals(selectedCurrency.toLowerCase()) ) {
                        //currency is supported, checkout with current currency
                        getFirstSignature(true, jsonObject.getDouble("total"));
                        isSupported = true;
                        break;
                    }
                }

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


    /**
     * Asks for consent to pay in USD, showing the amount to two decimals (dollar sign last in
     * right-to-left layouts). Accepting starts Payfort with the server total converted to USD;
     * declining reports "cancelled".
     */
    private void get_payfort_signature_for_no_supporting_currency(double amount, double paypalAmount) {
        try {
            String msg = getString(R.string.msg_checkout_currency_message ) + " $" + String.format("%.2f", amount);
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
    @OnClick({R.id.btnChangeNested, R.id.btnChange})
    public void editAddress() {
        // Going back returns to the delivery step to change the address.
        getCheckoutActivity().onBackPressed();
    }

    /**
     * Handles presenter errors only while attached. Network errors offer a retry chosen by key: 1
     * clears the voucher, 2 requests fees again, 3 retries buying. Result errors reset the voucher
     * or report checkout and signature failures.
     */
    @Override
    public void onApiFailure(MessageError error, int key) {
        try {
            CommonError commonError = CommonError.fromInt(error.getCode());
            if (isAdded()) {
                switch (commonError) {
                    case NETWORK_ERROR:
                        Utils.showRetryDialog(getCheckoutActivity(), getCheckoutActivity().getString(R.string.msg_no_internet_connection), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (key) {
                                    case 1:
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
                                // A failed checkout with nothing to pay gets the invalid-amount
                                // message instead of the general failure.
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

    /**
     * Routes gateway results by request code: 110 PayTabs, LOAD_PAYFORT, 210 PayPal web, 100 card
     * 3-D Secure, APPLY_VOUCHER, then Tamara or SDK results. Result 11 continues to checkout, 13
     * is reported as failed and 12 as cancelled.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if (requestCode == 110) {
                if (resultCode == 11) {
                    // The PayTabs reference comes from the redirect URL's payment_reference
                    // parameter.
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
            } else if (requestCode == LOAD_PAYFORT) {
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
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
                    // The PayPal web return gives token and PayerID, which are added to a PayPal
                    // checkout object together with the stored session UUID.
                    CheckoutObject checkoutObject = getPaypalObject();
                    if (checkoutObject == null) return;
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
                    // Reuses the card token kept from tokenisation, adding the 3-D Secure result
                    // taken from the redirect URL.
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

                    // A non-empty cko-session-id is sent in preference to the cko-payment-token.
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
            } else if (requestCode == APPLY_VOUCHER) {
                if (resultCode == Activity.RESULT_OK) {
                    double voucher = data.getDoubleExtra("VOUCHER_VALUE", 0);
                    String code = data.getStringExtra("VOUCHER_CODE");
                    // A zero voucher from the picker means removal, so the stored voucher codes in
                    // the session are cleared too.
                    if (voucher == 0) {
                        onRemoveAppliedVoucher();
                        MyApplication.getSessionManager().setRemovedAppliedVoucherCode(false);
                        MyApplication.getSessionManager().setLastAppliedVoucherCode("");
                        return;
                    }
                    // Only the code and value of the picked voucher are known here; the other
                    // fields are left empty.
                    mAppliedVoucher = new AppliedVoucher("", code, String.valueOf(voucher), 0, "", "", 0L);
                    if (Float.parseFloat(mAppliedVoucher.getValue()) > 0) {
                        MyApplication.getSessionManager().setLastAppliedVoucherCode(mAppliedVoucher.getCode());
                        updateVoucherAppliedUI();
                    } else {
                        MyApplication.getSessionManager().setLastAppliedVoucherCode("");
                        onRemoveAppliedVoucher();
                    }

                    updateListEnableDisbale();
                }
            } else {
                if (TamaraPaymentHelper.Companion.shouldHandleActivityResult(requestCode, resultCode, data)) {
                    PaymentResult paymentResult = TamaraPaymentHelper.Companion.getData(data);
                    if (paymentResult != null) {
                        // Tamara status 100 is handled as failure and 102 as cancel; 101 takes the
                        // orderId from the saved checkout link and sends the final checkout.
                        if (100 == paymentResult.getStatus()) {
                            JsDialogLoading.cancel();
                            Utils.showToast(getCheckoutActivity(), getString(R.string.transcation_failed));
                            update_transaction("failed", "Tamara Payment failed");

                        } else if (102 == paymentResult.getStatus()) {
                            JsDialogLoading.cancel();
                            Utils.showToast(getCheckoutActivity(), getString(R.string.transcation_failed));
                            update_transaction("canceled", "Tamara Payment Canceled");

                        } else if (101 == paymentResult.getStatus()) {
                            Uri checkoutLink = Uri.parse(checkoutUrl);
                            String orderId =    checkoutLink.getQueryParameter("orderId");
                            CheckoutObject checkoutObject = getTamaraObject(orderId);
                            mPaymentPresenter.checkout(getCheckoutActivity(), checkoutObject,MyApplication.getSessionManager().getToken(), false);
                        }


                    }
                } else if (resultCode == Activity.RESULT_OK) {
                    // Other successful results: any code except 221 is read as a PayPal SDK
                    // confirmation, while 221 carries a Payfort object or error message.
                    if (requestCode != 221) {
                        PaymentConfirmation confirm = data.getParcelableExtra("com.paypal.android.sdk.paymentConfirmation");
                        if (confirm != null) {
                            try {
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
        // Restores the payment title and sends the screen event each time the fragment starts.
        getCheckoutActivity().setTitle(getString(R.string.payment));
        GtmUtils.openScreenEvent(getCheckoutActivity(), "Checkout Payment");

    }

    /**
     * Stops the PayPal service and detaches the cached view from its parent, so onCreateView can
     * return the same view later.
     */
    @Override
    public void onDestroyView() {
        try {
            getCheckoutActivity().stopService(new Intent(getCheckoutActivity(), PayPalService.class));
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null)
                parent.removeView(view);
        }catch (Exception e) {e.printStackTrace();}
        super.onDestroyView();
    }
    /**
     * Creates the temporary order. The checkout object is posted with a signature from
     * Utils.authenticate; the reply gives tmp_order_id and transaction_id, then the payment step
     * is chosen by method. Any error shows a toast and closes the loading dialog.
     */
    private void placeOrder() {
        try {
            CheckoutObject checkoutObject = getCheckoutObject();
            if (checkoutObject == null) return;
            checkoutObject.setPaypal(null);
            checkoutObject.setPayfort(null);
            // Only in-app card payments send cc_key, the first six digits of the card number.
            if (checkoutObject.getData().getPaymentMethod().equals("credit_cart") && !buyInInstallments.isChecked() && !creditCardPaytabs.isChecked()) {
                checkoutObject.getData().setCc_key(creditCardForm.getCardNumber().substring(0, 6));
            }
            JsDialogLoading.show(getCheckoutActivity());
            Apis apiService =  RetrofitUtils.retrofitV3().create(Apis.class);
            String lang = MyApplication.getSessionManager().getLayoutDirection() == 1 ? "ar" : "en";
            String data = Utils.authenticate(TlcGson.gson().toJson(checkoutObject),MyApplication.getSessionManager().getToken());
            Call<JsonObject> call = apiService.placeOrderV3(MyApplication.getSessionManager().getSettingsShippingCountry(), lang, checkoutObject,  data,MyApplication.getSessionManager().getToken());
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    try {
                        if (response.code() == CommonError.OK.getValue()) {
                            JSONObject jObjError = new JSONObject(response.body().toString());
                            if (jObjError.has("data") && jObjError.getJSONObject("data") != null) {
                                tmp_order_id = jObjError.getJSONObject("data").getJSONObject("temp_order_info").getString("tmp_order_id");
                                transaction_id = jObjError.getJSONObject("data").getJSONObject("temp_order_info").getString("transaction_id");
                                // The optional payment section is passed on as gateway data for
                                // the card and Payfort steps.
                                String signature_response = jObjError.getJSONObject("data").has("payment") ? jObjError.getJSONObject("data").getJSONObject("payment").toString().trim() : "";
                                PaymentFragment.this.process_checkout_after_call_api_place_order(checkoutObject.getData().getPaymentMethod(), signature_response, tmp_order_id);
                            } else {
                                Toast.makeText(getCheckoutActivity(), getString(R.string.msg_unexpected_error), Toast.LENGTH_SHORT).show();
                                JsDialogLoading.cancel();
                            }
                        } else {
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



    /**
     * Continues by method after the temporary order: PayPal opens its web flow unless the USD
     * amount is zero, bank transfer and cash go straight to checkout, Tamara starts its flow, and
     * card uses installments, zero-amount checkout or the gateway named in the reply.
     */
    private void process_checkout_after_call_api_place_order(String paymentMethod, String gatewayResponse, String response_temp_data) {
        try {
            switch (paymentMethod) {
                case "paypal":
                    if (AppSettings.currencyConvertToUSDNoRounded(mCheckoutAmount.getPayableAmount()) == 0.0) {
                        doCheckout(null, null, false);
                    } else {
                        startPaypalcheckoutProcess();
                    }
                    break;
                case "bank_transfer":
                case "cash_on_delivery":
                case "cash_on_location":
                    doCheckout(null, null, false);
                    break;
                case "tamara":
                    startTamaraCheckoutProcess();
                    break;
                case "credit_cart":
                    try {
                        if (buyInInstallments.isChecked()) {
                            process_payfort_checkout_after_checking(gatewayResponse);
                        } else {
                            if (mCheckoutAmount.getPayableAmount() == 0) {
                                doCheckout(null, null, false);
                            } else {
                                if (gatewayResponse != null && !gatewayResponse.isEmpty()) {
                                    JSONObject mResponse = new JSONObject(gatewayResponse);
                                    String gateway_type = "";
                                    if (mResponse.has("gateway")) {
                                        gateway_type = mResponse.getString("gateway");
                                    }
                                    // An empty gateway name in the reply does nothing further;
                                    // "payfort" and "paytabs" pick those flows, and any other name
                                    // uses the card tokenisation client.
                                    if (!gateway_type.isEmpty()) {
                                        if (gateway_type.equals("payfort")) {
                                            process_payfort_checkout_after_checking(gatewayResponse);
                                        } else if (gateway_type.equalsIgnoreCase("paytabs")) {
                                            start_paytabs_checkout_process();
                                        } else {
                                            setupCheckoutCom();
                                        }
                                    }
                                } else {
                                    Utils.showToast(getCheckoutActivity(), getString(R.string.something_went_wrong));
                                    JsDialogLoading.cancel();
                                }

                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts PayTabs with request code 110; a null object, from an invalid billing form, starts
     * nothing.
     */
    private void start_paytabs_checkout_process() {
        try {
            CheckoutObject paytabsObject = getPaytabsObject();
            if (paytabsObject != null) {
                mPaymentPresenter.startPayment(paytabsObject, MyApplication.getSessionManager().getToken(), 110);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Starts the PayPal web flow with request code 210, whose result arrives with that code.
     */
    private void startPaypalcheckoutProcess() {
        try {
            CheckoutObject paypalObject = getPaypalObject();
            if (paypalObject != null) {
                mPaymentPresenter.startPayment(paypalObject, MyApplication.getSessionManager().getToken(), 210);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts Tamara with payment type 211; the result is handled by the Tamara helper branch in
     * onActivityResult.
     */
    private void startTamaraCheckoutProcess() {
        try {
            CheckoutObject tamaraObject = getTamaraObject(null);
            mPaymentPresenter.startPayment(tamaraObject, MyApplication.getSessionManager().getToken(), 211);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the Tamara request: method "credit_cart", tax "0" and VAT always included, with
     * return URLs tagged with the Tamara type. paymentId is null when starting and the orderId
     * from the checkout link when finishing.
     */
    private CheckoutObject getTamaraObject(String paymentId) {
        CheckoutObject checkoutObject = null;
        try {
            Product product = new Product();
            product.setId(mDeliveryObject.getProductIds());
            Data d = new Data();
            d.setProduct(product);
            d.setDutyAmount(String.valueOf(mCheckoutAmount.getDuties()));
            d.setVat(String.valueOf(mCheckoutAmount.getVat()));
            if (mDeliveryObject.isInstallmentCheckout() && mCheckoutAmount.getOrderDisplayPrice() > 0) {
                d.setIs_last_installment(mCheckoutAmount.isPayFull());
                if (MyApplication.getSessionManager().getCurrencySettings().equals("USD")) {
                    d.setTotalAmount(AppSettings.amountAccordingToServerFormat(mCheckoutAmount.getOrderDisplayPrice()));
                    d.setInstallmentPayment(AppSettings.amountAccordingToServerFormat(mCheckoutAmount.getOrderDisplayPrice()));
                } else {
                    if (mDeliveryObject.isFromCart()) {
                        d.setTotalAmount(AppSettings.amountAccordingToServerFormat(AppSettings.currencyConvertToUSDNoRounded(mCheckoutAmount.getOrderDisplayPrice())));
                        d.setInstallmentPayment(AppSettings.amountAccordingToServerFormat(AppSettings.currencyConvertToUSDNoRounded(mCheckoutAmount.getOrderDisplayPrice())));
                    } else {
                        d.setTotalAmount(AppSettings.amountAccordingToServerFormat(AppSettings.currencyConvertToUSDNoRoundedExchangeRate(mCheckoutAmount.getOrderDisplayPrice(), mDeliveryObject.getInstallmentCheckout().getExchangeRateList())));
                        d.setInstallmentPayment(AppSettings.amountAccordingToServerFormat(AppSettings.currencyConvertToUSDNoRoundedExchangeRate(mCheckoutAmount.getOrderDisplayPrice(), mDeliveryObject.getInstallmentCheckout().getExchangeRateList())));
                    }
                }
                if (mDeliveryObject.getInstallmentCheckout().getOrderId() != 0) {
                    d.setOrderId(String.valueOf(mDeliveryObject.getInstallmentCheckout().getOrderId()));
                }
            } else {
                d.setTotalAmount(AppSettings.amountAccordingToServerFormat(mCheckoutAmount.getTotalAmountNoRoundInUSD()));
            }

            d.setCurrency(MyApplication.getSessionManager().getCurrencySettings());
            d.setDeliveryMethod(deliveryMethod);
            d.setPaymentMethod("credit_cart");
            d.setTax("0");
            d.setSuper_fast_delivery(mDeliveryObject.getProductIdsSuperFastDelivery());
            d.setAppVersion(Utils.getAppVersion(getCheckoutActivity()));
            d.setCountryCode((MyApplication.getSessionManager().isAllowMultiCountry()) ? MyApplication.getSessionManager().getSettingsShippingCountry() : MyApplication.getSessionManager().getCurrentUserCountryCode());
            d.setTransaction_id(transaction_id);
            d.setTmp_order_id(tmp_order_id);
            d.setCustomer_ip(ipAddress);
            checkoutObject = new CheckoutObject();
            OrderBilling orderBilling = getOrderBillingAddress();
            orderBilling.setDifferentDelivery("0");
            mBillingTelephone = new Telephone();
            mBillingTelephone.setPhone(orderBilling.getPhone());
            mBillingTelephone.setDialCode(orderBilling.getDialCode());
            if (!cbBillingAddress.isChecked()) {
                orderBilling.setDifferentDelivery("1");
                OrderDelivery orderDelivery = getOrderDeliveryAdrress();
                mBillingTelephone = new Telephone();
                mBillingTelephone.setPhone(orderDelivery.getPhone());
                mBillingTelephone.setDialCode(orderDelivery.getDialCode());
                checkoutObject.setOrderDelivery(orderDelivery);
            }
            checkoutObject.setOrderBilling(orderBilling);
            checkoutObject.setData(d);

            //Assign Parms for Tamara
            String success_url = "https://store.example/?success=true&checkoutTamara=true&type=" + tamaraPaymentType;
            String cancel_url = "https://store.example/?success=cancel&checkoutTamara=true&type=" + tamaraPaymentType;
            String failure_url = "https://store.example/?success=failure&checkoutTamara=true&type=" + tamaraPaymentType;


            Voucher voucherObj = new Voucher();
            if (mAppliedVoucher != null && Double.parseDouble(mAppliedVoucher.getValue()) > 0) {
                voucherObj.setAmount(mAppliedVoucher.getValue());
                voucherObj.setCode(mAppliedVoucher.getCode());
                checkoutObject.setVoucher(voucherObj);
            }


            if (mTlcCashObj != null) {
                if (mTlcCashObj.getFutureCash() != null) {
                    checkoutObject.setFutureCash(new OrderFutureCash(mTlcCashObj.getFutureCash().getRuleId(), AppSettings.amountAccordingToServerFormat(mTlcCashObj.getFutureCash().getAmount())));
                }
            }

            if (mCheckoutAmount.getTlcCash() > 0)
                checkoutObject.setTlcCash(new OrderTlcCash(tlcCashSelectedType, AppSettings.amountAccordingToServerFormat(mCheckoutAmount.getTlcCash())));
            TamaraCheckout tamaraCheckout = new TamaraCheckout();
            tamaraCheckout.setType(tamaraPaymentType);
            tamaraCheckout.setSuccess_url(success_url);
            tamaraCheckout.setFailure_url(failure_url);
            tamaraCheckout.setCancel_url(cancel_url);
            tamaraCheckout.setPaymentId(paymentId);
            checkoutObject.setTamaraCheckout(tamaraCheckout);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return checkoutObject;
    }

    /**
     * Builds the PayTabs request like getCheckoutObject but gated on the order display price,
     * adding the PayTabs return URL that PayTabsActivity watches.
     */
    public CheckoutObject getPaytabsObject() {
        CheckoutObject checkoutObject = null;
        try {
            Voucher voucherObj = new Voucher();
            Product product = new Product();
            product.setId(mDeliveryObject.getProductIds());
            Data d = new Data();
            d.setProduct(product);

            d.setDutyAmount(String.valueOf(mCheckoutAmount.getDuties()));
            if (mDeliveryObject.isFromCart()) {
                if (!MyApplication.getSessionManager().isAllowMultiCountry())
                    d.setVat(String.valueOf(mCheckoutAmount.getVat()));
            } else {
                if (mDeliveryObject.getInstallmentCheckout() == null || mDeliveryObject.getInstallmentCheckout().isMultiCountry() == false) {
                    d.setVat(String.valueOf(mCheckoutAmount.getVat()));
                }
            }

            if (buyInInstallments.getVisibility() == View.VISIBLE && buyInInstallments.isChecked()) {
                d.setIs_payfort_installments("1");
            }
            if (mDeliveryObject.isInstallmentCheckout() && mCheckoutAmount.getOrderDisplayPrice() > 0) {
                d.setIs_last_installment(mCheckoutAmount.isPayFull());
                if (MyApplication.getSessionManager().getCurrencySettings().equals("USD")) {
                    d.setTotalAmount(AppSettings.amountAccordingToServerFormat(mCheckoutAmount.getOrderDisplayPrice()));
                    d.setInstallmentPayment(AppSettings.amountAccordingToServerFormat(mCheckoutAmount.getOrderDisplayPrice()));
                } else {
                    if (mDeliveryObject.isFromCart()) {
                        d.setTotalAmount(AppSettings.amountAccordingToServerFormat(AppSettings.currencyConvertToUSDNoRounded(mCheckoutAmount.getOrderDisplayPrice())));
                        d.setInstallmentPayment(AppSettings.amountAccordingToServerFormat(AppSettings.currencyConvertToUSDNoRounded(mCheckoutAmount.getOrderDisplayPrice())));
                    } else {
                        d.setTotalAmount(AppSettings.amountAccordingToServerFormat(AppSettings.currencyConvertToUSDNoRoundedExchangeRate(mCheckoutAmount.getOrderDisplayPrice(), mDeliveryObject.getInstallmentCheckout().getExchangeRateList())));
                        d.setInstallmentPayment(AppSettings.amountAccordingToServerFormat(AppSettings.currencyConvertToUSDNoRoundedExchangeRate(mCheckoutAmount.getOrderDisplayPrice(), mDeliveryObject.getInstallmentCheckout().getExchangeRateList())));
                    }
                }
                if (mDeliveryObject.getInstallmentCheckout().getOrderId() != 0) {
                    d.setOrderId(String.valueOf(mDeliveryObject.getInstallmentCheckout().getOrderId()));
                }

            } else {
                d.setTotalAmount(AppSettings.amountAccordingToServerFormat(mCheckoutAmount.getTotalAmountNoRoundInUSD()));
            }

            d.setCurrency(MyApplication.getSessionManager().getCurrencySettings());
            d.setDeliveryMethod(deliveryMethod);
            d.setPaymentMethod(paymentMethod);
            d.setTax(String.valueOf(mCheckoutAmount.getTax()));
            d.setAvalaraId(String.valueOf(mCheckoutAmount.getAvalaraId()));
            d.setSuper_fast_delivery(mDeliveryObject.getProductIdsSuperFastDelivery());
            d.setAppVersion(Utils.getAppVersion(getCheckoutActivity()));
            d.setCountryCode((MyApplication.getSessionManager().isAllowMultiCountry()) ? MyApplication.getSessionManager().getSettingsShippingCountry() : MyApplication.getSessionManager().getCurrentUserCountryCode());
            d.setTransaction_id(transaction_id);
            d.setTmp_order_id(tmp_order_id);
            d.setCustomer_ip(ipAddress);
            checkoutObject = new CheckoutObject();
            OrderBilling orderBilling = getOrderBillingAddress();
            if (orderBilling == null) {
                return null;
            }
            orderBilling.setDifferentDelivery("0");
            mBillingTelephone = new Telephone();
            mBillingTelephone.setPhone(orderBilling.getPhone());
            mBillingTelephone.setDialCode(orderBilling.getDialCode());
            if (!cbBillingAddress.isChecked()) {
                orderBilling.setDifferentDelivery("1");
                OrderDelivery orderDelivery = getOrderDeliveryAdrress();
                mBillingTelephone = new Telephone();
                mBillingTelephone.setPhone(orderDelivery.getPhone());
                mBillingTelephone.setDialCode(orderDelivery.getDialCode());
                checkoutObject.setOrderDelivery(orderDelivery);
            }
            checkoutObject.setOrderBilling(orderBilling);
            checkoutObject.setData(d);

            PayTabs paytabsObj = new PayTabs();
            paytabsObj.setReturnUrl("https://store.example/checkout/confirm");
            checkoutObject.setPaytabs(paytabsObj);

            if (mAppliedVoucher != null && Double.parseDouble(mAppliedVoucher.getValue()) > 0) {
                voucherObj.setAmount(mAppliedVoucher.getValue());
                voucherObj.setCode(mAppliedVoucher.getCode());
                checkoutObject.setVoucher(voucherObj);
            }


            if (mTlcCashObj != null) {
                if (mTlcCashObj.getFutureCash() != null) {
                    checkoutObject.setFutureCash(new OrderFutureCash(mTlcCashObj.getFutureCash().getRuleId(), AppSettings.amountAccordingToServerFormat(mTlcCashObj.getFutureCash().getAmount())));
                }
            }

            if (mCheckoutAmount.getTlcCash() > 0)
                checkoutObject.setTlcCash(new OrderTlcCash(tlcCashSelectedType, AppSettings.amountAccordingToServerFormat(mCheckoutAmount.getTlcCash())));

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return checkoutObject;
    }























    /**
     * Builds the PayPal web request with PayPal return and cancel URLs; Checkout3dSecureActivity
     * reads the "token" parameter from them.
     */
    public CheckoutObject getPaypalObject() {
        CheckoutObject mCheckoutObject = null;
        try {
            Voucher mVoucher = new Voucher();
            Product mProduct = new Product();
            mProduct.setId(mDeliveryObject.getProductIds());

            Data mData = new Data();
            mData.setProduct(mProduct);
            mData.setDutyAmount(String.valueOf(mCheckoutAmount.getDuties()));

            if (mDeliveryObject.isFromCart()) {
                if (!MyApplication.getSessionManager().isAllowMultiCountry())
                    mData.setVat(String.valueOf(mCheckoutAmount.getVat()));
            } else {
                if (mDeliveryObject.getInstallmentCheckout() == null || !mDeliveryObject.getInstallmentCheckout().isMultiCountry())
                    mData.setVat(String.valueOf(mCheckoutAmount.getVat()));
            }

            if (buyInInstallments.getVisibility() == View.VISIBLE && buyInInstallments.isChecked()) {
                mData.setIs_payfort_installments("1");
            }

            if (mDeliveryObject.isInstallmentCheckout() && mCheckoutAmount.getOrderDisplayPrice() > 0) {
                mData.setIs_last_installment(mCheckoutAmount.isPayFull());
                if (MyApplication.getSessionManager().getCurrencySettings().equals("USD")) {
                    mData.setTotalAmount(AppSettings.amountAccordingToServerFormat(mCheckoutAmount.getOrderDisplayPrice()));
                    mData.setInstallmentPayment(AppSettings.amountAccordingToServerFormat(mCheckoutAmount.getOrderDisplayPrice()));
                } else {
                    if (mDeliveryObject.isFromCart()) {
                        mData.setTotalAmount(AppSettings.amountAccordingToServerFormat(AppSettings.currencyConvertToUSDNoRounded(mCheckoutAmount.getOrderDisplayPrice())));
                        mData.setInstallmentPayment(AppSettings.amountAccordingToServerFormat(AppSettings.currencyConvertToUSDNoRounded(mCheckoutAmount.getOrderDisplayPrice())));
                    } else {
                        mData.setTotalAmount(AppSettings.amountAccordingToServerFormat(AppSettings.currencyConvertToUSDNoRoundedExchangeRate(mCheckoutAmount.getOrderDisplayPrice(), mDeliveryObject.getInstallmentCheckout().getExchangeRateList())));
                        mData.setInstallmentPayment(AppSettings.amountAccordingToServerFormat(AppSettings.currencyConvertToUSDNoRoundedExchangeRate(mCheckoutAmount.getOrderDisplayPrice(), mDeliveryObject.getInstallmentCheckout().getExchangeRateList())));
                    }
                }

                if (mDeliveryObject.getInstallmentCheckout().getOrderId() != 0)
                    mData.setOrderId(String.valueOf(mDeliveryObject.getInstallmentCheckout().getOrderId()));
            } else {
                mData.setTotalAmount(AppSettings.amountAccordingToServerFormat(mCheckoutAmount.getTotalAmountNoRoundInUSD()));
            }
            mData.setCurrency(MyApplication.getSessionManager().getCurrencySettings());
            mData.setDeliveryMethod(deliveryMethod);
            mData.setPaymentMethod(paymentMethod);
            mData.setTax(String.valueOf(mCheckoutAmount.getTax()));
            mData.setAvalaraId(String.valueOf(mCheckoutAmount.getAvalaraId()));
            mData.setSuper_fast_delivery(mDeliveryObject.getProductIdsSuperFastDelivery());
            mData.setAppVersion(Utils.getAppVersion(getCheckoutActivity()));
            mData.setCountryCode(MyApplication.getSessionManager().isAllowMultiCountry() ? MyApplication.getSessionManager().getSettingsShippingCountry() : MyApplication.getSessionManager().getCurrentUserCountryCode());
            mData.setTransaction_id(transaction_id);
            mData.setTmp_order_id(tmp_order_id);
            mData.setCustomer_ip(ipAddress);

            String baseLink = "http://www.shop.example/";

            mData.setReturn_url(baseLink + "paypal/confirm?success=true");
            mData.setCancel_url(baseLink + "paypal/confirm?success=false");

            mCheckoutObject = new CheckoutObject();

            OrderBilling mBillingAddress = getOrderBillingAddress();
            if (mBillingAddress == null) return null;

            mBillingAddress.setDifferentDelivery("0");
            mBillingTelephone = new Telephone();
            mBillingTelephone.setPhone(mBillingAddress.getPhone());
            mBillingTelephone.setDialCode(mBillingAddress.getDialCode());

            if (!cbBillingAddress.isChecked()) {

                mBillingAddress.setDifferentDelivery("1");

                OrderDelivery mDeliveryAddress = getOrderDeliveryAdrress();

                mBillingTelephone = new Telephone();
                mBillingTelephone.setPhone(mDeliveryAddress.getPhone());
                mBillingTelephone.setDialCode(mDeliveryAddress.getDialCode());

                mCheckoutObject.setOrderDelivery(mDeliveryAddress);
            }
            mCheckoutObject.setOrderBilling(mBillingAddress);
            mCheckoutObject.setData(mData);

            if (mAppliedVoucher != null && Double.parseDouble(mAppliedVoucher.getValue()) > 0) {
                mVoucher.setAmount(mAppliedVoucher.getValue());
                mVoucher.setCode(mAppliedVoucher.getCode());
                mCheckoutObject.setVoucher(mVoucher);
            }

            if (mTlcCashObj != null && mTlcCashObj.getFutureCash() != null) {
                mCheckoutObject.setFutureCash(new OrderFutureCash(mTlcCashObj.getFutureCash().getRuleId(), AppSettings.amountAccordingToServerFormat(mTlcCashObj.getFutureCash().getAmount())));
            }

            if (mCheckoutAmount.getTlcCash() > 0) {
                mCheckoutObject.setTlcCash(new OrderTlcCash(tlcCashSelectedType, AppSettings.amountAccordingToServerFormat(mCheckoutAmount.getTlcCash())));
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return mCheckoutObject;
    }

    /**
     * Delivery address taken from the session shipping address; it is used only when billing
     * differs.
     */
    private OrderDelivery getOrderDeliveryAdrress() {
        OrderDelivery mDeliveryAddress = null;
        try {
            BillingAddress mBillingAddress = MyApplication.getSessionManager().getShippingAddress();

            mDeliveryAddress = new OrderDelivery();
            mDeliveryAddress.setFirstname(mBillingAddress.getFirstName());
            mDeliveryAddress.setLastname(mBillingAddress.getLastName());
            mDeliveryAddress.setCountryId(mBillingAddress.getCountryId());
            mDeliveryAddress.setAddress(mBillingAddress.getAddress());
            mDeliveryAddress.setStateProvince(mBillingAddress.getState());
            mDeliveryAddress.setCity(mBillingAddress.getCity());
            mDeliveryAddress.setPostcode(mBillingAddress.getPostcode());
            mDeliveryAddress.setEmail(mBillingAddress.getEmail());
            mDeliveryAddress.setDialCode(mBillingAddress.getDialCode());
            mDeliveryAddress.setPhone(mBillingAddress.getPhoneNumber());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mDeliveryAddress;
    }

    /**
     * Card tokenisation: sends the card fields and the session billing address to
     * CheckoutAPIClient. On a token it keeps the response, builds the 3-D Secure object and starts
     * payment with type 100; errors show on the card form and are reported as failed.
     */
    private void setupCheckoutCom() {
        try {
            CheckoutAPIClient.OnTokenGenerated listener = new CheckoutAPIClient.OnTokenGenerated() {
                @Override
                public void onTokenGenerated(CardTokenisationResponse response) {
                    mTokenResponse = response;
                    CreditCard mCreditCard = new CreditCard();
                    mCreditCard.setCardName(response.getName());
                    mCreditCard.setToken(response.getToken());

                    CheckoutObject mCheckoutObject = get3dSecureCheckoutObject();
                    if (mCheckoutObject == null) return;

                    mCheckoutObject.setCheckout(mCreditCard);

                    mPaymentPresenter.startPayment(mCheckoutObject, MyApplication.getSessionManager().getToken(), 100);
                }

                @Override
                public void onError(CardTokenisationFail fail) {
                    creditCardForm.setErrorMessage(getString(R.string.msg_checkout_fail));
                    update_transaction("failed", fail.getErrorType());

                    JsDialogLoading.cancel();
                }

                @Override
                public void onNetworkError(VolleyError error) {
                    creditCardForm.setErrorMessage(getString(R.string.cannot_reach_server));
                    update_transaction("failed", error.getMessage());

                    JsDialogLoading.cancel();
                }
            };

            // The public key comes from the session, with the built-in default when the session
            // has none.
            String mKey = MyApplication.getSessionManager().getCheckoutV2PublicKey();
            if (mKey.isEmpty())
                mKey = "YOUR_CHECKOUT_PUBLIC_KEY";

            CheckoutAPIClient checkoutAPIClient = new CheckoutAPIClient(getCheckoutActivity(), mKey, Environment.LIVE);

            checkoutAPIClient.setTokenListener(listener);

            BillingAddress mBillingAddress = MyApplication.getSessionManager().getBillingAddress();

            BillingModel billingModel = new BillingModel(mBillingAddress.getAddress(), mBillingAddress.getAddress(),
                    mBillingAddress.getPostcode(), mBillingAddress.getCountryCode(), mBillingAddress.getCity(), mBillingAddress.getState());
            PhoneModel phoneModel = new PhoneModel(mBillingAddress.getPhoneNumber());

            String cardNumber = creditCardForm.getCardNumber();
            String name = creditCardForm.getCardName();
            String expMonth = creditCardForm.getMonth();
            String expYear = creditCardForm.getYear();
            String Cvv = creditCardForm.getCVV();

            CardTokenisationRequest cardTokenisationRequest =
                    new CardTokenisationRequest(cardNumber, name, expMonth, expYear, Cvv, billingModel, phoneModel);

            checkoutAPIClient.generateToken(cardTokenisationRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every started payment refreshes the cart first and continues only after that call succeeds.
     */
    @Override
    public void onStartPaymentSuccess(CheckoutResp response, CheckoutObject mCheckoutObject, int paymentType) {
        getAllMyCartV3(response, mCheckoutObject, paymentType);
    }

    /**
     * Refreshes the cart: stores the cart data, its extended flag and a positive expiry countdown,
     * restarts the cart timer, then opens the payment page. A non-OK reply or a failure only
     * closes the loading dialog, so the payment does not continue.
     */
    private void getAllMyCartV3(CheckoutResp response, CheckoutObject mCheckoutObject, int paymentType) {
        JsDialogLoading.show(getCheckoutActivity());
        Call<JsonObject> objectCall = RetrofitUtils.retrofitV3().create(Apis.class).getAllItemInCartV3(MyApplication.getSessionManager().getLayoutDirection() == 1 ? "ar" : "en", MyApplication.getSessionManager().isAllowMultiCountry() ? MyApplication.getSessionManager().getSettingsShippingCountry() : MyApplication.getSessionManager().getCurrentUserCountryCode(), MyApplication.getSessionManager().getToken(), "delivery");

        objectCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> objectResponse) {

                try {
                    int status = objectResponse.code();
                    if (status == CommonError.OK.getValue()) {
                        JsonObject responseJsonObject = objectResponse.body();
                        try {
                            if (responseJsonObject.getAsJsonObject("data") != null) {
                                MyApplication.getSessionManager().setMyCartData(responseJsonObject.getAsJsonObject("data").toString());

                                JSONObject cartData = new JSONObject(MyApplication.getSessionManager().getMyCartData().trim());

                                if (cartData.has("cartExtended")) {
                                    MyApplication.getSessionManager().setCartExtended(cartData.getInt("cartExtended"));
                                } else
                                    MyApplication.getSessionManager().setCartExtended(0);

                                if (cartData.has("cartExpiresIn") && cartData.getInt("cartExpiresIn") > 0) {
                                    MyApplication.getSessionManager().setTimeCountdownCart(cartData.getInt("cartExpiresIn"), getClass().getSimpleName());
                                    MyApplication.getSessionManager().setLastItemAddedToCartTime(Calendar.getInstance().getTimeInMillis());

                                }
                            }
                            getCheckoutActivity().startCartTimer();
                            JsDialogLoading.cancel();
                            onStartPaymentSuccessMethod(response, mCheckoutObject, paymentType);
                        } catch (Exception e) {
                            e.printStackTrace();

                            JsDialogLoading.cancel();
                        }
                    } else if (status == CommonError.SESSION_EXPIRED.getValue()) {
                        MessageError error = new MessageError();
                        error.setCode(CommonError.SESSION_EXPIRED.getValue());
                        JsDialogLoading.cancel();
                    } else {
                        MessageError error = new MessageError();
                        error.setCode(CommonError.RESULT_ERROR.getValue());
                        JsDialogLoading.cancel();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    JsDialogLoading.cancel();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                JsDialogLoading.cancel();
                try {

                    t.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Opens the gateway page once the billing address is valid: 110 opens PayTabs, 211 starts
     * Tamara and saves its link, any other type opens the 3-D Secure page. An empty redirect URL
     * shows the server message instead.
     */
    private void onStartPaymentSuccessMethod(CheckoutResp response, CheckoutObject mCheckoutObject, int paymentType) {
        try {

            if (cbBillingAddress.isChecked())
                userBillingAddress = getCheckoutActivity().selectedAddress;
            else {
                if (checkoutBillingAddressForm.checkErrorEditText())
                    userBillingAddress = checkoutBillingAddressForm.getBillingAddress();
                else return;
            }

            if (userBillingAddress == null) return;

            String redirectUrl = response.getRedirectUrl();
            String message = "";
            if (response.getMessage() != null && !response.getMessage().isEmpty()) message = response.getMessage();
            // 110 opens PayTabs, 211 starts Tamara, any other type opens the 3-D Secure page
            switch (paymentType) {
                case 110:
                    if (!redirectUrl.isEmpty()) {
                        Intent intent = new Intent(getCheckoutActivity(), PayTabsActivity.class);
                        intent.putExtra("RedirectUrl", redirectUrl);
                        intent.putExtra("ReturnUrl", mCheckoutObject.getPaytabs().getReturnUrl());
                        startActivityForResult(intent, 110);
                    } else
                        Utils.showToast(getCheckoutActivity(), message);
                    break;
                case 211: {
                    FirebaseAnalyticsUtils.makeAnOffer((tamara.isChecked() ? FirebaseConstants.Event.TAMARA_PAY_LATER : FirebaseConstants.Event.TAMARA_PAY_INSTALLMENT).toString());
                    checkoutUrl = redirectUrl;
                    TamaraPayment.Companion.startPayment(this, redirectUrl, mCheckoutObject.getTamaraCheckout().getSuccess_url(), mCheckoutObject.getTamaraCheckout().getFailure_url(), mCheckoutObject.getTamaraCheckout().getCancel_url());
                    break;
                }
                default:
                    if (!redirectUrl.isEmpty()) {
                        Intent intent = new Intent(getCheckoutActivity(), Checkout3dSecureActivity.class);
                        intent.putExtra("RedirectUrl", redirectUrl);
                        intent.putExtra("ReturnUrl", mCheckoutObject.getData().getReturn_url());
                        intent.putExtra("CancelUrl", mCheckoutObject.getData().getCancel_url());
                        // PayPal (210) returns a "token" parameter; the card flow returns
                        // "cko-payment-token".
                        intent.putExtra("Success_KEY", paymentType == 210 ? "token" : "cko-payment-token");
                        startActivityForResult(intent, paymentType);
                    } else
                        Utils.showToast(getCheckoutActivity(), message);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }






















    // region ---- Transactions Update Api handling methods ----

    private void update_transaction(String status, String response) {
        // Reports a payment status for the temporary order. The request is signed and
        // fire-and-forget, so its reply is ignored; every status except "payment_success" also
        // sends a failure analytics event.
        try {

            Apis apis = RetrofitUtils.retrofitV3().create(Apis.class);

            String language = MyApplication.getSessionManager().getLayoutDirection() == 1 ? "ar" : "en";


            //call update transaction api
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("tmp_order_id", tmp_order_id);
            jsonObject.addProperty("transaction_id", transaction_id);
            jsonObject.addProperty("status", status);
            jsonObject.addProperty("Response", response);

            String strObject = jsonObject.toString().trim();
            String signature = Utils.authenticate(strObject, MyApplication.getSessionManager().getToken());

            Call<JsonObject> call_update_transaction = apis.updateTransactionV3(
                    MyApplication.getSessionManager().getSettingsShippingCountry(),
                    language,
                    jsonObject,
                    signature,
                    MyApplication.getSessionManager().getToken());
            call_update_transaction.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {

                }
            });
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
        // A successful installment result completes checkout with the Payfort object; a null
        // object shows the failure toast.
        try {
            if (payfort != null) {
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
        // Closes the loading dialog and, when a message is given, shows it and reports the
        // failure.
        try {
            JsDialogLoading.cancel();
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
        // TLC Cash is requested only when enabled in the session and only for normal orders; the
        // payment layout stays hidden until the reply. Otherwise the layout is shown at once.
        if(MyApplication.getSessionManager().getTlcCashEnable() == 1 && !mDeliveryObject.isInstallmentCheckout()) {
            layoutPayment.setVisibility(View.GONE);
            mTlcCashPresenter.getUserTlcInfo(
                    getCheckoutActivity(),
                    getCheckoutActivity().convertProductIdsToArrayString(mDeliveryObject.getProductIds()),
                    getCheckoutActivity().convertProductIdsToArrayString(mDeliveryObject.getProductDisplayPrices()),
                     MyApplication.getSessionManager().getToken(),
                    mAppliedVoucher == null ? null : mAppliedVoucher.getCode(),
                    USER_TLC_CASH,
                    true);
        }else{
            layoutPayment.setVisibility(View.VISIBLE);
        }
    }

   // region ---- TlcCash Callback Methods ----

    @Override
    public void onTlcCashSuccess(UserTlcCash tlcCashObj, int requestCode) {
        // Keeps the TLC Cash reply. With something to redeem it selects the maximum and shows the
        // section; otherwise TLC Cash is cleared. The refund and promo balances are shown only
        // when positive.
        try {

            mTlcCashObj = tlcCashObj;

            layoutPayment.setVisibility(View.VISIBLE);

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

            // The amount is re-capped and totals redrawn before selectTlcCashMaximum runs the same
            // steps again with the maximum.
            updateProductBasedOnTlcCash();
            totalFeeChange();
            selectTlcCashMaximum();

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

            // On failure TLC Cash is dropped and every payment section is shown again.
            tlcCashLayout.setVisibility(View.GONE);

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
        // Redraws the installment details only when installment data exists, otherwise the normal
        // details, including when there is no delivery object.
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

    /**
     * Syncs the voucher UI and totals with mAppliedVoucher, storing -1 when there is none. Payment
     * options are hidden when nothing is left to pay, TLC Cash is re-applied, and the TLC Cash
     * info is requested again.
     */
    private void updateVoucherAppliedUI() {

        try {
            if (mAppliedVoucher != null) {
                mCheckoutAmount.setVoucher(Double.parseDouble(mAppliedVoucher.getValue()));
                applyVoucherLayout.setVisibility(View.GONE);
                appliedVoucherLayout.setVisibility(View.VISIBLE);
                tvVoucherCode.setText(mAppliedVoucher.getCode());
                tvVoucherValue.setText(getString(R.string.label_voucher_applied)
                        .replace("{x}", AppSettings.currencyFormatNoRound(getCheckoutActivity(),
                                Double.parseDouble(mAppliedVoucher.getValue()) > 0 ? Double.parseDouble(mAppliedVoucher.getValue()) : 0)));


                // Right-to-left layouts outside the US place the minus sign after the amount,
                // giving "20-" instead of "-20".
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
                mCheckoutAmount.setVoucher(-1);
                applyVoucherLayout.setVisibility(View.VISIBLE);
                appliedVoucherLayout.setVisibility(View.GONE);
                tvPriceNoramlVoucherDiscount.setText(getResources().getString(R.string.label_apply_voucher));
                tvPriceNoramlVoucherDiscount.setTextColor(getResources().getColor(R.color.red_e11118));

                tvPriceInstallmentVoucherDiscount.setText(getResources().getString(R.string.label_apply_voucher));
                tvPriceInstallmentVoucherDiscount.setTextColor(getResources().getColor(R.color.red_e11118));
            }

            if (mCheckoutAmount.getPayableAmount() > 0) {
                paymentOptionsLayout.setVisibility(View.VISIBLE);
                tvChoosePaymentMethod.setVisibility(View.VISIBLE);
                choosePaymentMethodLine.setVisibility(View.VISIBLE);
            } else {
                paymentOptionsLayout.setVisibility(View.GONE);
                tvChoosePaymentMethod.setVisibility(View.GONE);
                choosePaymentMethodLine.setVisibility(View.GONE);
            }
            if (cbTlcCash.isChecked()) {
                selectTlcCashMaximum();
            } else {
                updateProductBasedOnTlcCash();
                totalFeeChange();
            }
            getUserTlcCash();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * Payment options are visible only while a positive amount remains; TLC Cash or a voucher
     * covering everything hides them.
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

    /**
     * Shows at most the smaller of the converted redeemable TLC Cash and the eligible amount. With
     * a rate of 2, 50 redeemable becomes 100, and an eligible 80 shows 80; zero hides the section.
     */
    private void updateTlcCashAvailableValue() {
        if (mTlcCashObj != null) {
            double tlc_cash_allowed = AppSettings.currencyConvert(mTlcCashObj.getTotalRedeemable() > 0 ? mTlcCashObj.getTotalRedeemable() : 0);
            if (tlc_cash_allowed > mCheckoutAmount.getEligableTlcCashAmount()) {
                tlc_cash_allowed = mCheckoutAmount.getEligableTlcCashAmount();
            }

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

    /**
     * Caps TLC Cash so that voucher plus TLC Cash never exceeds the display price. Price 100,
     * voucher 30 and TLC 90 give min(70, 90) = 70; without a voucher it is min(TLC, price). Zero
     * or negative removes TLC Cash.
     */
    private void updateProductBasedOnTlcCash() {
        try {
            if (tlcCashSelectedAmount > 0) {
                if (mCheckoutAmount.getVoucher() > 0) {
                    if ((tlcCashSelectedAmount + mCheckoutAmount.getVoucher()) >= mCheckoutAmount.getDisplayPrice()) {
                        double remaningValue = mCheckoutAmount.getDisplayPrice() - mCheckoutAmount.getVoucher();
                        mCheckoutAmount.setTlcCash(Math.min(remaningValue, tlcCashSelectedAmount));
                    } else {
                        mCheckoutAmount.setTlcCash(tlcCashSelectedAmount);
                    }
                } else {
                    mCheckoutAmount.setTlcCash(Math.min(tlcCashSelectedAmount, mCheckoutAmount.getDisplayPrice()));
                }
            } else {
                mCheckoutAmount.setTlcCash(-1);
                paymentOptionsLayout.setVisibility(View.VISIBLE);
                tvChoosePaymentMethod.setVisibility(View.VISIBLE);
                choosePaymentMethodLine.setVisibility(View.VISIBLE);
            }

            updatePaymentMethodVisiblity();

            // When the custom amount is active its field is refilled with the capped amount in
            // display currency and marked applied; the loading dialog from applying is then
            // closed.
            if (btnTlcCashCustomAmount.isChecked()) {
                updateTlcCashAvailableValue();
                double remaining_tlc_cash = AppSettings.currencyConvert(mCheckoutAmount.getTlcCash() > 0 ? mCheckoutAmount.getTlcCash() : 0);
                btnTlcCashCustomAmount.setCustomEditTextAmount(remaining_tlc_cash > 0 ? String.valueOf(remaining_tlc_cash): "");
                if(mCheckoutAmount.getTlcCash() > 0) {
                    btnTlcCashCustomAmount.tlcCashApplied(true, null);
                }
            }
            JsDialogLoading.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



























    /**
     * Fills the installment price details. Cart orders show subtotal, discount, total less the
     * local tlcCashAmount (filled from the converted voucher), amount to pay, balance and COD fee;
     * existing orders show their installment total and balance. A non-positive balance marks full
     * payment.
     */
    private void updateInstallmentPriceDetailsLayout() {
        try {
            double tlcCashAmount = mAppliedVoucher != null ? AppSettings.currencyConvert(Double.parseDouble(mAppliedVoucher.getValue())) : 0;

            if (mDeliveryObject.isFromCart()) {

                tvInstallmentPriceDetailSubTotal.setText(AppSettings.currencyFormatForPriceDetials(getCheckoutActivity(), mDeliveryObject.getInstallmentCheckout().getDisplayPrice()));
                installmentPriceDiscountLayout.setVisibility(View.GONE);
                if (mDeliveryObject.getInstallmentCheckout().getSuperSaleDiscount() > 0) {
                    installmentPriceDiscountLayout.setVisibility(View.VISIBLE);

                    if (MyApplication.getSessionManager().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL && !MyApplication.getSessionManager().getSettingsShippingCountry().equals("US")) {
                        tvInstallmentPriceDetailDiscount.setText(AppSettings.currencyFormatForPriceDetials(getCheckoutActivity(), mDeliveryObject.getInstallmentCheckout().getSuperSaleDiscount()) + "-");
                    } else {
                        tvInstallmentPriceDetailDiscount.setText("-" + AppSettings.currencyFormatForPriceDetials(getCheckoutActivity(), mDeliveryObject.getInstallmentCheckout().getSuperSaleDiscount()));
                    }
                }

                tvInstallmentPriceDetailTotal.setText(AppSettings.currencyFormatForPriceDetials(getCheckoutActivity(), (mDeliveryObject.getInstallmentCheckout().getDisplayPrice() - tlcCashAmount)));
                tvPriceInstallmentAmountToPay.setText(AppSettings.currencyCodeFormatPriceDetails(getCheckoutActivity(), mDeliveryObject.getInstallmentTotalForDeliveryFragment()));
                tvPriceInstallmentBalance.setText(AppSettings.currencyCodeFormatPriceDetails(getCheckoutActivity(), getBalance()));
                tvPriceInstallmentAmountToPaid.setText(AppSettings.currencyCodeFormatPriceDetails(getCheckoutActivity(), mDeliveryObject.getInstallmentTotalForDeliveryFragment()));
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
                mCheckoutAmount.setPayFull(mDeliveryObject.getInstallmentCheckout().getBalanceRemaining() <= 0);
                if (!AppSettings.currencyUsdFormat(mDeliveryObject.getInstallmentCheckout().getBalanceRemaining()).equalsIgnoreCase("0"))
                    tvPriceInstallmentBalance.setVisibility(View.VISIBLE);
                tvPriceInstallmentBalance.setText(AppSettings.currencyCodeFormatPriceDetails(getCheckoutActivity(), mDeliveryObject.getInstallmentCheckout().getBalanceRemaining() <= 0 ? 0 : mDeliveryObject.getInstallmentCheckout().getBalanceRemaining()));
            }
            updateTlcCashAvailableValue();

            setPriceDetailFieldDirection();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Remaining balance for cart installment orders: getTotalFee minus the amount paid now.
     */
    private double getBalance() {
        return getTotalFee() - mDeliveryObject.getInstallmentTotalForDeliveryFragment();

    }


    /**
     * Fills the normal price details: total, TLC Cash, COD fee and discount rows shown only for
     * positive values, the payable amount, and the pay label.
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
            priceNormalTlcCashLayout.setVisibility(mCheckoutAmount.getTlcCashAmount() > 0 ? View.VISIBLE : View.GONE);
            priceNormalCodfeeLayout.setVisibility(mCheckoutAmount.getCodFee() > 0 ? View.VISIBLE : View.GONE);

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
        // Clears the old state code first so it is empty unless a state is picked; a pick sets
        // both the name and the code looked up from stateDataList.
        checkoutBillingAddressForm.selectedStateCode = "";
        try {
            Utils.hideKeyBoard(getCheckoutActivity());

            CountryDialog.show(getCheckoutActivity(), getString(R.string.title_select_state), currentState, getUSCountryState(), new CountryDialog.OnSelectCityListener() {
                @Override
                public void onSelectedCity(String selectedState) {
                    checkoutBillingAddressForm.setState(selectedState);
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
     * Registered as a field so it exists before the fragment starts. A successful place search
     * fills and locks address, city, postcode and state and shows the edit note; any other result
     * marks the address as typed by hand.
     */
    private final ActivityResultLauncher<Intent> getResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        checkoutBillingAddressForm.tvEditAddressNote.setVisibility(View.GONE);
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            boolean isSuccess = result.getData().getBooleanExtra("isSuccess", false);
            checkoutBillingAddressForm.isEditForManually = !isSuccess;

            if (isSuccess) {
                Place place = result.getData().getParcelableExtra("place");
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
        // The billing form's add-address action opens the address search through getResult.
        onStartUSAddAddress();
    }

    @Override
    public void onBuyFromBillingAddress() {
        // Buying from the billing form runs the same path as the pay button.
        buyNow();
    }

    private void onStartUSAddAddress() {
        Utils.hideKeyBoard(getActivity());
        getResult.launch(new Intent(getContext(), AddAddressActivity.class));
    }

    /**
     * Writes the all-inclusive text, wrapped in parentheses, to the three labels that show it.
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
     * Returns "true" or "false" as text for analytics; an empty code counts as not applied.
     */
    public String isVoucherCodeApplied() {
        return (mAppliedVoucher != null && !mAppliedVoucher.getCode().isEmpty()) ? "true" : "false";
    }

    /**
     * Sends the purchase charge event with order totals and one item map for each normal checkout
     * product.
     */
    private void cleverTapChargedEvent(CompletedOrder orderObject) {
        try {
            HashMap<String, Object> chargeDetails = new HashMap<String, Object>();
            chargeDetails.put("action", "purchase");
            chargeDetails.put("id", orderObject.getId());
            // The coupon value is the delivery object's applied voucher, or an empty string when
            // there is none.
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
     * Sends the checkout event with numbered item keys: two products give item1_* and item2_*. The
     * quantity is the product count, and the current payment method is included.
     */
    private void cleverTapCheckoutEvent() {
        try {
            List<ProductCheckout> productsCheckout = mDeliveryObject.getNormalCheckout().getProductCheckouts();
            int totalQuantity = productsCheckout.size();

            HashMap<String, Object> map = new HashMap<>();
            map.put("url", "/");
            map.put("step", "payment");
            map.put("action", "select");
            map.put("pageType", "payment");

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
            map.put("payment", paymentMethod);

            MyApplication.getCleverTapInstance().pushEvent("checkout", map);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
