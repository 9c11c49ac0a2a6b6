/*
 * Shows the shopping bag, splitting items into a normal list and a one-item installment list, and
 * hands the chosen set to checkout. Loading runs as a chain: getMyCart asks the presenter for the
 * cart, onSuccess starts getExpectedTime, and onGetExpectedTimeSuccess passes delivery ranges to
 * firstSetupView, which rebuilds the lists from the cart JSON held by the session manager. Both
 * lists, the applied voucher and the installment counting are shared state that the price methods
 * read, so updateListEnableDisbale recomputes totals after each change. A CountDownTimer fed by
 * the session's stored seconds shows the cart's remaining time.
 */
package com.alvefen.tclapplication.activity.cart;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.Login.LoginRegisterActivity;
import com.alvefen.tclapplication.activity.TlcCash.ITlcCashPresenter;
import com.alvefen.tclapplication.activity.TlcCash.ITlcCashView;
import com.alvefen.tclapplication.activity.TlcCash.TlcCashPresenter;
import com.alvefen.tclapplication.activity.TlcCash.UserTlcCash;
import com.alvefen.tclapplication.activity.checkout.CartExpireProgressBar;
import com.alvefen.tclapplication.activity.checkout.CheckoutActivity;
import com.alvefen.tclapplication.activity.checkout.checkoutObjects.DeliveryInstalmentCounting;
import com.alvefen.tclapplication.activity.checkout.checkoutObjects.DeliveryObject;
import com.alvefen.tclapplication.activity.checkout.checkoutObjects.InstallmentCheckout;
import com.alvefen.tclapplication.activity.checkout.checkoutObjects.NormalCheckout;
import com.alvefen.tclapplication.activity.checkout.checkoutObjects.ProductCheckout;
import com.alvefen.tclapplication.activity.checkout.delivery.ExpectedTime.ExpectedTime;
import com.alvefen.tclapplication.activity.checkout.delivery.ExpectedTime.ExpectedTimeResponse;
import com.alvefen.tclapplication.activity.product_detail.NewSPPActivity;
import com.alvefen.tclapplication.activity.voucher.AppliedVoucher;
import com.alvefen.tclapplication.activity.voucher.IVoucherPresenter;
import com.alvefen.tclapplication.activity.voucher.IVoucherView;
import com.alvefen.tclapplication.activity.voucher.Voucher;
import com.alvefen.tclapplication.activity.voucher.VoucherActivity;
import com.alvefen.tclapplication.activity.voucher.VoucherPresenter;
import com.alvefen.tclapplication.application.CartExpireClickListener;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.common.Constants;
import com.alvefen.tclapplication.common.FirebaseConstants;
import com.alvefen.tclapplication.customs.MesageDialogs.DialogPlus.DetailDialog;
import com.alvefen.tclapplication.customs.MesageDialogs.DialogPlus.JsDialogLoading;
import com.alvefen.tclapplication.customs.MesageDialogs.JsAlertDialog;
import com.alvefen.tclapplication.customs.ProductTlcCashDetailDialog;
import com.alvefen.tclapplication.customs.cart_popup.CartExpireDialogBuilder;
import com.alvefen.tclapplication.dialog.MoveFromBagDialog;
import com.alvefen.tclapplication.fragment.my_account.my_profile.my_addresses.MyAddressItemVo;
import com.alvefen.tclapplication.localstorage.DatabaseHelper;
import com.alvefen.tclapplication.localstorage.UserStorage;
import com.alvefen.tclapplication.marketing.CleverTapUtils;
import com.alvefen.tclapplication.marketing.FirebaseAnalyticsUtils;
import com.alvefen.tclapplication.marketing.GtmUtils;
import com.alvefen.tclapplication.object.AppSettings;
import com.alvefen.tclapplication.object.CountryCode;
import com.alvefen.tclapplication.object.MyCart;
import com.alvefen.tclapplication.object.UserAddress;
import com.alvefen.tclapplication.object.product.ProductImage;
import com.alvefen.tclapplication.object.product.SingleProduct;
import com.alvefen.tclapplication.object.wishlist.WishlistResponse;
import com.alvefen.tclapplication.restapi.Apis;
import com.alvefen.tclapplication.utility.Helpers;
import com.alvefen.tclapplication.utility.RetrofitUtils;
import com.alvefen.tclapplication.utility.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CartActivity extends AppCompatActivity implements CartAdapter.OnMyCartClickListener, CartInstallmentAdapter.OnMyInstallmentCartClickListener
        , ICartView, ITlcCashView, IVoucherView {
    /**
     * Static handle set in onCreate; onRemoveSuccess uses it as the Toast context, so it points at
     * the most recently created instance.
     */
    public static Activity cartActivity;

    /**
     * Request code for CheckoutActivity; a RESULT_OK return makes onActivityResult clear both
     * lists and rebuild the view from stored cart data.
     */
    public static final int START_CHECKOUT_PAGE = 100;
    /**
     * Request code for VoucherActivity; its result carries the VOUCHER_VALUE and VOUCHER_CODE
     * extras read in onActivityResult.
     */
    public static final int INTENT_APPLY_VOUCHER = 102;
    /**
     * Passed to the presenter when no addresses are stored locally; onGetMyAddressSuccess does
     * nothing with the reply.
     */
    public static final int GET_ADDRESS = 103;
    /**
     * Request code for validating a voucher code; onVoucherFailure checks for it to fall back to a
     * pre-applied voucher lookup.
     */
    public static final int APPLY_VOUCHER = 104;
    /**
     * Request code for asking which voucher applies on its own; the answer arrives in
     * onPreAppliedVoucherSuccess.
     */
    public static final int PREAPPLIED_VOUCHER = 105;
    private ICartPresenter presenter;
    private CartAdapter adapter;
    private CartInstallmentAdapter installmentAdapter;
    /**
     * Items bought outright; rebuilt in firstSetupView and shrunk or grown as items move to and
     * from the installment list.
     */
    private ArrayList<MyCart> myCartsNormal;
    /**
     * Null until an item is moved to installments, and addItemInInstallment keeps it at no more
     * than one item. A non-empty list means installment mode, in which every normal item is
     * disabled.
     */
    private ArrayList<MyCart> myCartsInstallment;
    /**
     * cloneMyCart is the item whose removal is pending and is read by onRemoveSuccess;
     * insallmentCart is the installment item last reported by its adapter and is used by
     * checkout().
     */
    private MyCart cloneMyCart, insallmentCart;
    /**
     * All-inclusive setting of the selected country, found by updateUserCountry and handed to both
     * adapters and to the inclusive-text helpers.
     */
    private int countryAllInclusive;
    private String selectedCountryCode;
    /**
     * Voucher shown as applied; its value string is parsed as a double wherever totals are
     * computed. Null means no voucher.
     */
    private AppliedVoucher mAppliedVoucher = null;
    /**
     * Last delivery-time answer; checkout copies inventory and delivery ranges from it, and
     * onActivityResult rebuilds the view with it.
     */
    private ExpectedTimeResponse expectedTimeRangeResponse;
    /**
     * Installment figures reported by the installment adapter; while null, the amount due now
     * falls back to a quarter of the item price.
     */
    private DeliveryInstalmentCounting mDeliveryInstalmentCounting;
    /**
     * Tells onRemoveSuccess which adapter to remove cloneMyCart from.
     */
    private boolean isRemovingInstallmentItem = false;

    /**
     * Listens for cart-update broadcasts to restart the timer; registered in onResume and removed
     * in onPause and before checkout.
     */
    private BroadcastReceiver mCartUpdateBroadcastReceiver;
    /**
     * Cleared in onPause; the cart-update receiver acts only while this is true.
     */
    private boolean isActivityVisible = true;

    @BindView(R.id.toolbar_title_step)
    TextView toolbar_title_step;

    @BindView(R.id.toolbar_icon_left)
    ImageView toolbar_icon_left;

    @BindView(R.id.toolbar_action_left)
    RelativeLayout toolbar_action_left;

    @BindView(R.id.layoutNoItem)
    RelativeLayout layoutNoItem;

    @BindView(R.id.layoutItem)
    NestedScrollView layoutItem;

    @BindView(R.id.tvEmptyShoppingCart)
    TextView tvEmptyShoppingCart;

    @BindView(R.id.tvTotal)
    TextView tvTotal;

    @BindView(R.id.tvNumberOfItem)
    TextView tvNumberOfItem;

    @BindView(R.id.tvNormalSubTotalNew)
    TextView tvNormalSubTotalNew;

    @BindView(R.id.tvNormalShipping)
    TextView tvNormalShipping;

    @BindView(R.id.tvFinalPrice)
    TextView tvFinalPrice;

    @BindView(R.id.tvPhoneNo)
    TextView tvPhoneNo;

    @BindView(R.id.tvAllInclusive)
    TextView tvAllInclusive;

    @BindView(R.id.lvMyCartNormal)
    RecyclerView lvMyCartNormal;

    @BindView(R.id.lvMyCartInstallment)
    RecyclerView lvMyCartInstallment;

    @BindView(R.id.tvPriceNoramlVoucherDiscount)
    TextView tvPriceNoramlVoucherDiscount;

    @BindView(R.id.tvPriceDetailNormalTotalPayable)
    TextView tvPriceDetailNormalTotalPayable;

    @BindView(R.id.tvNoramlPriceDetailTotal)
    TextView tvNoramlPriceDetailTotal;

    @BindView(R.id.tvPriceNormalShipping)
    TextView tvPriceNormalShipping;

    @BindView(R.id.tvVoucherCode)
    TextView tvVoucherCode;

    @BindView(R.id.tvVoucherValue)
    TextView tvVoucherValue;

    @BindView(R.id.layoutCheckout)
    LinearLayout layoutCheckout;

    @BindView(R.id.applyVoucherLayout)
    ConstraintLayout applyVoucherLayout;

    @BindView(R.id.appliedVoucherLayout)
    ConstraintLayout appliedVoucherLayout;

    @BindView(R.id.layoutExpired)
    ConstraintLayout layoutExpired;

    @BindView(R.id.rsProgressBar)
    CartExpireProgressBar rsProgressBar;

    @BindView(R.id.tvCartExpirationTime)
    TextView tvCartExpirationTime;

    @BindView(R.id.ivTimer)
    AppCompatImageView ivTimer;

    @BindView(R.id.ivVoucherNext)
    ImageView ivVoucherNext;

    @BindView(R.id.ivApplyVoucherNext)
    ImageView ivApplyVoucherNext;

    @BindView(R.id.ivWishlistNext)
    ImageView ivWishlistNext;

    @BindView(R.id.wishlistLayout)
    ConstraintLayout wishlistLayout;

    @BindView(R.id.normalItemPriceDetail)
    LinearLayout normalItemPriceDetail;

    @BindView(R.id.installmentItemPriceDetail)
    LinearLayout installmentItemPriceDetail;

    @BindView(R.id.tvPriceInstallmentShipping)
    TextView tvPriceInstallmentShipping;

    @BindView(R.id.tvPriceInstallmentVoucherDiscount)
    TextView tvPriceInstallmentVoucherDiscount;

    @BindView(R.id.tvInstallmentPriceDetailSubTotal)
    TextView tvInstallmentPriceDetailSubTotal;

    @BindView(R.id.tvInstallmentPriceDetailDiscount)
    TextView tvInstallmentPriceDetailDiscount;

    @BindView(R.id.tvInstallmentPriceDetailTotal)
    TextView tvInstallmentPriceDetailTotal;

    @BindView(R.id.tvPriceInstallmentAmountToPay)
    TextView tvPriceInstallmentAmountToPay;

    @BindView(R.id.tvPriceInstallmentBalance)
    TextView tvPriceInstallmentBalance;

    @BindView(R.id.tvPriceInstallmentAmountToPaid)
    TextView tvPriceInstallmentAmountToPaid;

    @BindView(R.id.tvInclusiveCart)
    TextView tvInclusiveCart;

    @BindView(R.id.ivPriceDetailExpandCollapse)
    ImageView ivPriceDetailExpandCollapse;

    @BindView(R.id.cartPriceDetailLayout)
    LinearLayout cartPriceDetailLayout;

    @BindView(R.id.normalPriceDiscountLayout)
    LinearLayout normalPriceDiscountLayout;

    @BindView(R.id.tvPriceNormalDiscount)
    TextView tvPriceNormalDiscount;

    @BindView(R.id.normalItemCheckoutLayout)
    LinearLayout normalItemCheckoutLayout;

    @BindView(R.id.tvPriceDetailTvAllInclusive)
    TextView tvPriceDetailTvAllInclusive;

    @BindView(R.id.tvInstallmentPriceDetailTvAllInclusive)
    TextView tvInstallmentPriceDetailTvAllInclusive;

    @BindView(R.id.installmentPriceDiscountLayout)
    LinearLayout installmentPriceDiscountLayout;

    @BindView(R.id.userTlcCashLayout)
    RelativeLayout userTlcCashLayout;

    @BindView(R.id.productTlcCashLayout)
    RelativeLayout productTlcCashLayout;

    @BindView(R.id.tlcCashLogin)
    TextView tlcCashLogin;

    @BindView(R.id.tvUserTlcCashDetail)
    TextView tvUserTlcCashDetail;

    @BindView(R.id.tvProductTlcCashDetail)
    TextView tvProductTlcCashDetail;

    @BindView(R.id.tvUserTlcCashKnowMore)
    TextView tvUserTlcCashKnowMore;

    @BindView(R.id.tvProductTlcCashKnowMore)
    TextView tvProductTlcCashKnowMore;

    /**
     * Request code for TLC cash lookups; it shares its value with APPLY_VOUCHER but goes only to
     * the TLC cash presenter, whose success callback does not check it.
     */
    private static final int USER_TLC_CASH = 104;
    /**
     * Comma-separated product ids of the stored cart, built in getExpectedTime and sent with each
     * TLC cash request.
     */
    private String productsIds = "";
    /**
     * Amount sent with the TLC cash request; set from the stored cart sum, the normal payable
     * after voucher, or the installment amount due now, whichever ran last.
     */
    private double productPrice = 0.0;
    private ProductTlcCashDetailDialog productTlcCashDetailDialog;

    private UserTlcCash mUserTlcCash;
    private ITlcCashPresenter mTlcCashPresenter;
    private IVoucherPresenter mVoucherPresenter;
    /**
     * Chooses the toast in onRemoveSuccess: true after a move to the wishlist, false after a plain
     * removal.
     */
    boolean isAddtoWishlist = false;

    /**
     * Current countdown; expirationTimeCounter replaces the reference, so cancelTimer has to run
     * first or the replaced timer keeps ticking.
     */
    CountDownTimer cTimer = null;
    boolean shouldShow = false;

    /**
     * Seconds until expiry, taken from the cart JSON's cartExpiresIn.
     */
    int second;

    @OnClick(R.id.toolbar_action_left)
    public void back() {
        onBackPressed();
    }

    /**
     * Binds views, creates the cart, TLC cash and voucher presenters, hides every section until
     * data arrives, then starts the country lookup, cart load and wishlist check. Any exception
     * during setup is printed and the screen stays as far as it got.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_cart);
            ButterKnife.bind(this);
            // Both lists sit inside a NestedScrollView, so their own nested scrolling is turned
            // off and the outer view does the scrolling.
            lvMyCartNormal.setLayoutManager(new LinearLayoutManager(this));
            lvMyCartNormal.setNestedScrollingEnabled(false);
            lvMyCartInstallment.setLayoutManager(new LinearLayoutManager(this));
            lvMyCartInstallment.setNestedScrollingEnabled(false);

            Utils.setTypeFace(this, tvEmptyShoppingCart, "ProximaNova-Regular.ttf");

            this.presenter = new CartPresenter(this);
            this.mTlcCashPresenter = new TlcCashPresenter(this);
            this.mVoucherPresenter = new VoucherPresenter(this);
            cartActivity = this;

            // Hides all sections so no stale or empty layout shows before the first cart answer.
            setupInitialEmptyLayout();

            String step_text = String.format(Locale.getDefault(), getString(R.string.step_1_3), "1");

            toolbar_title_step.setVisibility(View.VISIBLE);
            toolbar_title_step.setText(step_text);
            // The country's all-inclusive value and code are passed to the adapters built later in
            // firstSetupView, so they are looked up before the cart request goes out.
            updateUserCountry();
            getMyCart();
            wishlistDataAvailable();
            // In right-to-left layouts the chevrons keep rotation 0 and the back arrow is turned
            // 180 degrees.
            if (MyApplication.getSessionManager().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                ivWishlistNext.setRotation(0);
                ivVoucherNext.setRotation(0);
                ivApplyVoucherNext.setRotation(0);
                toolbar_icon_left.setRotation(180);
            }
            ivPriceDetailExpandCollapse.setVisibility(View.GONE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shows the wishlist link only when the cached wishlist JSON holds at least one entry. An
     * empty cache hides the link and asks the presenter to fetch the wishlist, whose answer lands
     * in onWishlistSuccess or onWishlistFailure. A NullPointerException is printed and leaves
     * visibility as it was.
     */
    private void wishlistDataAvailable() {
        try {

            String list = MyApplication.getSessionManager().getWishlistData();
            if (!list.equals("")) {
                WishlistResponse json = Utils.getGsonManager().fromJson(list, new TypeToken<WishlistResponse>() {
                }.getType());
                int size = json.getWishlists().size();
                if (size > 0) {
                    wishlistLayout.setVisibility(View.VISIBLE);
                } else {
                    wishlistLayout.setVisibility(View.GONE);
                }
            } else {
                wishlistLayout.setVisibility(View.GONE);
                presenter.getWishlist();
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    /**
     * Hides every content section, the empty-bag layout included; firstSetupView or
     * showNoItemLayout later picks the one to show.
     */
    private void setupInitialEmptyLayout() {
        try {
            layoutItem.setVisibility(View.GONE);
            layoutCheckout.setVisibility(View.GONE);
            layoutExpired.setVisibility(View.GONE);
            productTlcCashLayout.setVisibility(View.GONE);
            userTlcCashLayout.setVisibility(View.GONE);
            layoutNoItem.setVisibility(View.GONE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Requests the whole cart with the session token in delivery mode, and also fetches the
     * address list when the local database has none. Errors are printed and the screen keeps its
     * current state.
     */
    private void getMyCart() {
        try {
            presenter.getAllCart(MyApplication.getSessionManager().getToken(),
                    false, "delivery");

            // Null or empty local addresses trigger a server fetch with GET_ADDRESS as request
            // code.
            List<MyAddressItemVo> myAddresses = DatabaseHelper.getInstance(this).getUserAllAddresses();
            if (myAddresses == null || myAddresses.size() == 0) {
                presenter.getUserAddressList(this, GET_ADDRESS);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Looks up the user's selected country in the stored country list JSON and keeps its
     * all-inclusive flag and code. Matching ignores case and stops at the first hit; with no hit
     * both fields keep their previous values.
     */
    private void updateUserCountry() {
        try {
            String country_code = AppSettings.getUserSelectedCountry();
            List<CountryCode> countries = new ArrayList<>();
            String countriesCode = MyApplication.getSessionManager().getCountryCode();
            countries = Utils.getGsonManager().
                    fromJson(countriesCode,
                            new TypeToken<List<CountryCode>>() {
                            }.getType());


            for (CountryCode code : countries) {
                if (code.getCountry_code().equalsIgnoreCase(country_code)) {
                    countryAllInclusive = code.getAll_inclusive();
                    selectedCountryCode = code.getCountry_code();
                    break;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Aligns price-detail amounts to START only for right-to-left layouts whose shipping country
     * is not US; otherwise gravity stays as laid out. Fields that still read the apply-voucher or
     * included label are aligned to END instead, so labels and amounts sit on opposite sides.
     */
    private void setPriceDetailFieldDirection() {
        if (MyApplication.getSessionManager().getLayoutDirection() == ViewCompat.LAYOUT_DIRECTION_RTL && !MyApplication.getSessionManager().getSettingsShippingCountry().equals("US")) {
            tvNoramlPriceDetailTotal.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            tvPriceNormalDiscount.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            tvPriceDetailNormalTotalPayable.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            tvInstallmentPriceDetailSubTotal.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            tvInstallmentPriceDetailDiscount.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            tvInstallmentPriceDetailTotal.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            tvPriceInstallmentAmountToPay.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            tvPriceInstallmentBalance.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            tvPriceInstallmentAmountToPaid.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);

            // The field is compared with the resource text because onRemoveAppliedVoucher writes
            // that label into it when no voucher applies.
            if (!tvPriceNoramlVoucherDiscount.getText().toString().equalsIgnoreCase(getResources().getString(R.string.label_apply_voucher))) {
                tvPriceNoramlVoucherDiscount.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            } else {
                tvPriceNoramlVoucherDiscount.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            }

            if (!tvPriceNormalShipping.getText().toString().equalsIgnoreCase(getString(R.string.text_included))) {
                tvPriceNormalShipping.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            } else {
                tvPriceNormalShipping.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            }

            if (!tvPriceInstallmentVoucherDiscount.getText().toString().equalsIgnoreCase(getResources().getString(R.string.label_apply_voucher))) {
                tvPriceInstallmentVoucherDiscount.setGravity(Gravity.START);
            } else {
                tvPriceInstallmentVoucherDiscount.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            }

            if (!tvPriceInstallmentShipping.getText().toString().equalsIgnoreCase(getString(R.string.text_included))) {
                tvPriceInstallmentShipping.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            } else {
                tvPriceInstallmentShipping.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            }
        }

    }

    /**
     * Rebuilds the normal list from the session's cart JSON, merges in delivery data from the
     * given expected-time answer, then fills counts, totals, timer and voucher state. The
     * installment list and adapter are reset to null, so an installment choice is dropped on each
     * rebuild. An empty items array shows the empty bag and stops the timer. Parse or null errors
     * are printed and leave the screen partly updated.
     */
    private void firstSetupView(ExpectedTimeResponse expectedTimeRangeResponse) {
        try {
            // The cart data has to be JSON with items, cartSubtotal, shippingFee, cartTotal and
            // cartExpiresIn; a missing key throws and the rest of setup is skipped.
            JSONObject json = new JSONObject(MyApplication.getSessionManager().getMyCartData().trim());

            JSONArray jsonArray = json.getJSONArray("items");
            myCartsNormal = new ArrayList<MyCart>();
            myCartsInstallment = null;
            installmentAdapter = null;
            if (MyApplication.getSessionManager().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                cartPriceDetailLayout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            }
            if (jsonArray.length() > 0) {
                setupCartItemAvailableLayout();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.getJSONObject(i);
                    MyCart item = Helpers.getCartItemObj(obj);
                    myCartsNormal.add(item);

                    // Copies inventory id, priority, delivery range and express flag from each
                    // expected-time entry whose id matches the product id, ignoring case. The
                    // merge, sort and grouping passes run after every appended item, so the pass
                    // after the last item decides the final state.
                    for (MyCart cart : myCartsNormal) {
                        for (ExpectedTime expectedTime : expectedTimeRangeResponse.getExpectedTimeList()) {
                            if (expectedTime.getId().equalsIgnoreCase(cart.getpId() + "")) {
                                cart.setInventoryId(expectedTime.getInventoryId());
                                cart.setInventoryPriority(expectedTime.getInventoryPriority());
                                cart.setExpectedTimeRange(expectedTime.getExpectedTimeRange());
                                cart.setExpressLogo(expectedTime.isShow_express_logo());
                            }
                        }
                    }
                    // The grouping passes below compare neighbours only, so they depend on this
                    // ordering keeping items of one inventory priority next to each other.
                    Collections.sort(myCartsNormal);
                    if (myCartsNormal.size() > 0) {

                        for (int i1 = 0; i1 < myCartsNormal.size(); i1++) {
                            if (myCartsNormal.get(i1).getExpectedTimeRange() != null) {
                                // Delivery bounds are epoch seconds held as strings; multiplying
                                // by 1000 gives the milliseconds the formatter needs. A
                                // non-numeric bound throws and aborts setup.
                                myCartsNormal.get(i1).setExpectedTime(getString(R.string.label_estimated_delivery) + " " + Utils.getEstimateDeliveryDateFormat(Long.parseLong(myCartsNormal.get(i1).getExpectedTimeRange().getExpectedDeliveryFrom()) * 1000, "dd MMMM yyyy") + " - " + Utils.getEstimateDeliveryDateFormat(Long.parseLong(myCartsNormal.get(i1).getExpectedTimeRange().getExpectedDeliveryTo()) * 1000, "dd MMMM yyyy"));
                            } else {
                                myCartsNormal.get(i1).setExpectedTime("");
                            }
                            // Forward pass: an item is last in its group when the next item has a
                            // different inventory priority or it ends the list. Example:
                            // priorities A, A, B with deliveryTo 100, 50, 70 gives the second A
                            // the first A's range ending at 100, so the later bound carries to the
                            // group's last item, which is marked last.
                            if (i1 != myCartsNormal.size() - 1) {
                                MyCart cartData1 = myCartsNormal.get(i1);
                                MyCart cartData2 = myCartsNormal.get(i1 + 1);
                                if (cartData1.getInventoryPriority().equals(cartData2.getInventoryPriority())) {
                                    cartData1.setLastItem(false);
                                    // When either item has no expected time range, the next item
                                    // keeps its own range.
                                    if (cartData2.getExpectedTimeRange() != null && cartData1.getExpectedTimeRange() != null && Long.parseLong(cartData2.getExpectedTimeRange().getExpectedDeliveryTo()) < Long.parseLong(cartData1.getExpectedTimeRange().getExpectedDeliveryTo())) {
                                        cartData2.setExpectedTimeRange(cartData1.getExpectedTimeRange());
                                    }
                                } else {
                                    cartData1.setLastItem(true);
                                }

                            } else {
                                myCartsNormal.get(i1).setLastItem(true);
                            }
                        }
                        // Backward pass: an item starts a group when its priority differs from the
                        // item before it; index 0 always starts one.
                        for (int i1 = myCartsNormal.size() - 1; i1 >= 0; i1--) {
                            if (i1 != 0) {
                                MyCart item1 = myCartsNormal.get(i1);
                                MyCart item2 = myCartsNormal.get(i1 - 1);
                                item1.setFirstItem(!item1.getInventoryPriority().equals(item2.getInventoryPriority()));
                            } else {
                                myCartsNormal.get(i1).setFirstItem(true);
                            }
                        }

                        // Items of the same inventory group share one counter
                        int count = 0;
                        for (MyCart groupItem : this.myCartsNormal) {
                            if (groupItem.isFirstItem()) {
                                count += 1;
                            }
                            groupItem.setCounter(count);
                        }
                    }


                    // The inclusive text depends on countryAllInclusive, so it matches the country
                    // only after updateUserCountry has found it.
                    setAllInculsiveText(AppSettings.getAllInclusiveText(this, countryAllInclusive, false));

                }
                String text = getString(R.string.need_any_help);
                // Fills the help text's placeholder with the support number for the shipping
                // country.
                text = String.format(Locale.getDefault(), text, getSupportPhoneNo());
                tvPhoneNo.setText(text);
                lvMyCartInstallment.setVisibility(View.GONE);
                // A new adapter is built on each rebuild so it holds the fresh list; its listener
                // opens the instalment explainer or the no-returns popup.
                if (myCartsNormal != null && !myCartsNormal.isEmpty()) {
                    adapter = new CartAdapter(this, myCartsNormal, countryAllInclusive, selectedCountryCode, this,
                            new CartAdapter.OnShowBuyInstallmentDetailListener() {
                        @Override
                        public void onShowBuyInstalmentDetail() {
                            Utils.hideKeyBoard(CartActivity.this);
                            DetailDialog.show(CartActivity.this, true, R.layout.dialog_buy_instalment_deltail);
                        }

                        @Override
                        public void showNoReturnDetail() {
                            Utils.showPopUp(CartActivity.this, getString(R.string.dialog_close), getString(R.string.msg_no_returns));
                        }
                    });

                    lvMyCartNormal.setVisibility(View.VISIBLE);
                    lvMyCartNormal.setAdapter(adapter);
                } else {
                    lvMyCartNormal.setVisibility(View.GONE);
                }
            } else {
                // No items: show the empty bag and stop the countdown so it cannot expire an empty
                // cart.
                showNoItemLayout();
                if (cTimer != null) {
                    cTimer.cancel();
                }
            }

            if (adapter != null) adapter.refresh();

            String text = getString(R.string.label_item_currently_in_bag);

            // The count is normal items plus installment items, written into the template's {num}
            // placeholder.
            tvNumberOfItem.setText(text.replace("{num}", String.valueOf(adapter.getNormalCartSize() + ((installmentAdapter != null) ? installmentAdapter.getInstallmentCartSize() : 0))));
            tvNormalSubTotalNew.setText(AppSettings.currencyFormat(this, json.getDouble("cartSubtotal")));
            // A fee of zero or less shows the included label, which setPriceDetailFieldDirection
            // later aligns differently from amounts.
            if (json.getDouble("shippingFee") > 0) {
                updateShippingFeeText(AppSettings.currencyFormatNoRoundPriceDetails(this, json.getDouble("shippingFee")));
            } else {
                updateShippingFeeText(getString(R.string.text_included));
            }

            tvFinalPrice.setText(AppSettings.currencyFormat(this, json.getDouble("cartTotal")));

            // A positive expiry restarts the countdown from the server value: it is saved to the
            // session, the old timer cancelled, a new one built from the saved seconds and
            // started. Example: cartExpiresIn 900 starts the display at 15:00. Zero or less shows
            // 00:00 and stops any timer.
            if (json.getInt("cartExpiresIn") > 0) {
                second = json.getInt("cartExpiresIn");
                MyApplication.getSessionManager().setTimeCountdownCart(second, this.getClass().getSimpleName());
                // Records when the countdown was last reset.
                MyApplication.getSessionManager().setLastItemAddedToCartTime(Calendar.getInstance().getTimeInMillis());
                cancelTimer();
                expirationTimeCounter();
                startTimer();
            } else {
                tvCartExpirationTime.setText("00:00");
                if (cTimer != null) {
                    cTimer.cancel();
                }
            }

            // Runs after the lists are rebuilt because the voucher path chosen depends on which
            // list has items.
            getOrValidateVoucher();
            updateListEnableDisbale(false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Decides how the voucher is refreshed. Installment mode asks for the pre-applied voucher of
     * the single installment item, sending its displayOrp as both subtotal and total. Otherwise a
     * saved last-applied code is revalidated against the normal items; both code branches send the
     * same request. With no saved code, a set removed-code flag asks for a pre-applied voucher,
     * and a clear flag drops the voucher and resets the flag.
     */
    private void getOrValidateVoucher() {
        if (myCartsInstallment != null && myCartsInstallment.size() > 0) {
            mVoucherPresenter.getPreAppliedVoucher(CartActivity.this, String.valueOf(myCartsInstallment.get(0).getpId()),
                    String.valueOf(myCartsInstallment.get(0).getDisplayOrp()),
                    String.valueOf(myCartsInstallment.get(0).getDisplayOrp()),
                    PREAPPLIED_VOUCHER);
        } else {
            // Ids and sums come from the normal list here, since the installment list is empty or
            // null.
            ProductBasicDetailVo productBasicDetailVo = getProductIds();
            if (mAppliedVoucher != null && !MyApplication.getSessionManager().getLastAppliedVoucherCode().isEmpty()
                    && !MyApplication.getSessionManager().getLastAppliedVoucherCode().equalsIgnoreCase(mAppliedVoucher.getCode())) {
                mVoucherPresenter.validateVoucherCode(CartActivity.this,
                        MyApplication.getSessionManager().getLastAppliedVoucherCode(),
                        productBasicDetailVo.getProductIds(),
                        productBasicDetailVo.getSubTotalValue().toString(),
                        productBasicDetailVo.getTotalValue().toString(),
                        APPLY_VOUCHER
                );
            } else if (!MyApplication.getSessionManager().getLastAppliedVoucherCode().isEmpty()) {
                mVoucherPresenter.validateVoucherCode(CartActivity.this,
                        MyApplication.getSessionManager().getLastAppliedVoucherCode(),
                        productBasicDetailVo.getProductIds(),
                        productBasicDetailVo.getSubTotalValue().toString(),
                        productBasicDetailVo.getTotalValue().toString(),
                        APPLY_VOUCHER
                );
            } else {
                if (MyApplication.getSessionManager().getRemovedAppliedCode()) {
                    mVoucherPresenter.getPreAppliedVoucher(CartActivity.this,
                            productBasicDetailVo.getProductIds(),
                            productBasicDetailVo.getSubTotalValue().toString(),
                            productBasicDetailVo.getTotalValue().toString(),
                            PREAPPLIED_VOUCHER);
                } else {
                    // onRemoveAppliedVoucher resets the discount labels and asks for TLC cash
                    // again; totals are recomputed right after.
                    mAppliedVoucher = null;
                    onRemoveAppliedVoucher();
                    updateListEnableDisbale(false);
                    MyApplication.getSessionManager().setRemovedAppliedVoucherCode(false);
                }
            }
        }

    }

    /**
     * Writes the same text to the bag label and, wrapped in brackets, to the three price-detail
     * labels.
     */
    private void setAllInculsiveText(String allInclusive) {
        try {
            tvInclusiveCart.setText(allInclusive);
            tvPriceDetailTvAllInclusive.setText("(" + allInclusive + ")");
            tvInstallmentPriceDetailTvAllInclusive.setText("(" + allInclusive + ")");
            tvAllInclusive.setText("(" + allInclusive + ")");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shows list, checkout bar, timer and voucher entry, starting in the apply-voucher state until
     * a voucher callback switches it.
     */
    private void setupCartItemAvailableLayout() {
        try {
            layoutItem.setVisibility(View.VISIBLE);
            layoutCheckout.setVisibility(View.VISIBLE);
            layoutNoItem.setVisibility(View.GONE);
            layoutExpired.setVisibility(View.VISIBLE);
            applyVoucherLayout.setVisibility(View.VISIBLE);
            appliedVoucherLayout.setVisibility(View.GONE);
            cartPriceDetailLayout.setVisibility(View.VISIBLE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @OnClick(R.id.tvInclusiveCart)
    public void showAllInclusiveInfo() {
        showPriceInclusiveDetailDialog();
    }

    /**
     * Opens a confirm dialog with the all-inclusive title and details for the selected country;
     * its positive listener is empty.
     */
    private void showPriceInclusiveDetailDialog() {
        Utils.showConfirmDialog(this,
                AppSettings.getAllInclusiveText(this, countryAllInclusive, true),
                AppSettings.getAllInclusiveDetailsText(this, countryAllInclusive, selectedCountryCode), new JsAlertDialog.OnSetPositiveListener() {
                    @Override
                    public void setPositive() {
                    }
                });
    }

    @OnClick(R.id.tvPriceDetailTvAllInclusive)
    public void showAllInclusiveInfo1() {
        showPriceInclusiveDetailDialog();
    }

    @OnClick(R.id.tvInstallmentPriceDetailTvAllInclusive)
    public void showAllInclusiveInfo2() {
        showPriceInclusiveDetailDialog();
    }

    /**
     * Closes an open product page and this screen, then sends the home-page broadcast action
     * through LocalBroadcastManager for whatever receiver handles it.
     */
    @OnClick(R.id.tvStartShopping)
    public void startShopping() {

        if (NewSPPActivity.activity != null) {
            NewSPPActivity.activity.finish();
        }
        finish();
        Intent i = new Intent("com.alvefen.BROADCAST_HOME_PAGE");

        LocalBroadcastManager.getInstance(this).sendBroadcast(i);
    }

    /**
     * Drops the voucher and its saved code, switches back to the apply-voucher row and writes the
     * apply label in red into both discount fields. It then asks for TLC cash again with no
     * voucher code. Totals are not recomputed here; callers follow with updateListEnableDisbale.
     */
    public void onRemoveAppliedVoucher() {
        try {
            mAppliedVoucher = null;
            MyApplication.getSessionManager().setLastAppliedVoucherCode("");

            applyVoucherLayout.setVisibility(View.VISIBLE);
            appliedVoucherLayout.setVisibility(View.GONE);
            double normalTotal = 0.0;
            if (myCartsNormal != null) {
                for (int i = 0; i < myCartsNormal.size(); i++) {
                    normalTotal += myCartsNormal.get(i).getDisplayPrice();
                }
            }
            tvPriceNoramlVoucherDiscount.setText(getResources().getString(R.string.label_apply_voucher));
            tvPriceNoramlVoucherDiscount.setTextColor(getResources().getColor(R.color.red_e11118));


            tvPriceInstallmentVoucherDiscount.setText(getResources().getString(R.string.label_apply_voucher));
            tvPriceInstallmentVoucherDiscount.setTextColor(getResources().getColor(R.color.red_e11118));

            getUserTlcCash();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes an open product page and this screen, then sends the wishlist broadcast action;
     * errors are printed.
     */
    @OnClick(R.id.wishlistLayout)
    public void goToWishlist() {
        try {
            if (NewSPPActivity.activity != null) {
                NewSPPActivity.activity.finish();
            }
            finish();

            Intent i = new Intent("com.alvefen.BROADCAST_WISHLIST");
            LocalBroadcastManager.getInstance(this).sendBroadcast(i);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Opens VoucherActivity with product ids, subtotal, total and the current code, empty when
     * none; the chosen voucher returns through onActivityResult under INTENT_APPLY_VOUCHER.
     */
    @OnClick({R.id.applyVoucherLayout, R.id.layoutApplyVoucher, R.id.ivVoucherNext, R.id.ivApplyVoucherNext})
    public void goToApplyVoucher() {
        try {
            Intent intent = new Intent(CartActivity.this, VoucherActivity.class);
            ProductBasicDetailVo productBasicDetailVo = getProductIds();
            intent.putExtra("PAGE_VALUE", "cart");
            intent.putExtra("product_ids", productBasicDetailVo.getProductIds());
            intent.putExtra("VOUCHER_CODE", mAppliedVoucher != null ? mAppliedVoucher.getCode() : "");
            intent.putExtra("PRODUCT_SUB_TOTAL", String.valueOf(productBasicDetailVo.getSubTotalValue()));
            intent.putExtra("PRODUCT_TOTAL_AMOUNT", String.valueOf(productBasicDetailVo.getTotalValue()));
            startActivityForResult(intent, INTENT_APPLY_VOUCHER);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Gathers ids and amounts sent with voucher requests. Installment mode uses only the first
     * installment item; otherwise display prices are summed and ids joined by commas. Example: ids
     * 11 and 12 priced 100 and 50 give "11,12" with total and subtotal both 150. An empty normal
     * list gives empty ids and zero sums; an exception is printed and the object is returned
     * before its setters ran.
     */
    private ProductBasicDetailVo getProductIds() {
        ProductBasicDetailVo productBasicDetailVo = null;
        try {
            productBasicDetailVo = new ProductBasicDetailVo();
            double total = 0.0, subTotal = 0.0;
            String productIds = "";
            if (myCartsInstallment != null && myCartsInstallment.size() > 0) {
                total = myCartsInstallment.get(0).getDisplayPrice();
                subTotal = myCartsInstallment.get(0).getDisplayPrice();
                productIds = String.valueOf(myCartsInstallment.get(0).getpId());
            } else {
                if (myCartsNormal.size() > 0) {
                    for (MyCart cart : myCartsNormal) {
                        total += cart.getDisplayPrice();
                        subTotal += cart.getDisplayPrice();
                        if (productIds.isEmpty()) {
                            productIds = cart.getpId() + "";
                        } else {
                            productIds += "," + cart.getpId();
                        }
                    }
                }
            }

            productBasicDetailVo.setTotalValue(total);
            productBasicDetailVo.setSubTotalValue(subTotal);
            productBasicDetailVo.setProductIds(productIds);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return productBasicDetailVo;
    }

    /**
     * Offers remove or move-to-wishlist for a normal item. Remove logs analytics and calls the
     * presenter; move shows a loader, marks the item in the adapter and starts the wishlist call.
     * The removal target and flag are set as soon as the dialog opens, before either choice, and
     * totals are refreshed, which also cancels any loader.
     */
    @Override
    public void OnRemoveCartItemListener(MyCart myCart) {

        try {
            Dialog dialog = new MoveFromBagDialog(this, new MoveFromBagDialog.OnMoveFromBagListener() {
                @Override
                public void onRemove() {
                    FirebaseAnalyticsUtils.cartRemoveItem("USD", String.valueOf(myCart.getpId()), myCart.getDisplayPrice());
                    isAddtoWishlist = false;
                    // The result returns through onRemoveSuccess, which reads cloneMyCart and
                    // isRemovingInstallmentItem set below.
                    presenter.removeProductFromCart(myCart.getpId() + "", MyApplication.getSessionManager().getToken());
                    GtmUtils.removeFromCart(CartActivity.this, getStringObjectMap(myCart));
                }

                @Override
                public void onMoveToWishlist() {
                    FirebaseAnalyticsUtils.cartMoveToWishlist(String.valueOf(myCart.getpId()));
                    FirebaseAnalyticsUtils.cartRemoveItem("USD", String.valueOf(myCart.getpId()), myCart.getDisplayPrice());
                    cleverTapProductEvent(myCart);
                    JsDialogLoading.show(CartActivity.this);
                    isRemovingInstallmentItem = false;
                    isAddtoWishlist = true;
                    adapter.updateCartWishlist(myCart);
                    doAManageItemToWishList(myCart, String.valueOf(new UserStorage(CartActivity.this).getLoggedUser().getId()), myCart.getpId() + "", MyApplication.getSessionManager().getToken());
                }
            });
            // Clears the window's default background so only the dialog's own layout is drawn.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();

            isRemovingInstallmentItem = false;
            cloneMyCart = myCart;
            updateListEnableDisbale(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Recomputes price details from the lists and voucher. Installment mode disables every normal
     * item and shows the installment panel with the amount due now: the adapter's reported total,
     * or before any report a quarter of the price, so 1000 gives 250. Normal mode enables items
     * and shows list total, super-sale discount and payable. Example: items 800 (ORP 1000,
     * discount 200) and 300 with voucher 100 give 1300, 200 and 1000. isDismis true also cancels
     * the loader.
     */
    private void updateListEnableDisbale(boolean isDismis) {
        try {
            double voucherValue = 0.0;
            double subtotal = 0.0;
            // A voucher value that is not a number throws NumberFormatException, caught below,
            // leaving the labels unchanged.
            if (mAppliedVoucher != null)
                voucherValue = Double.parseDouble(mAppliedVoucher.getValue());


            if (myCartsInstallment != null && myCartsInstallment.size() > 0) {
                normalItemPriceDetail.setVisibility(View.GONE);
                installmentItemPriceDetail.setVisibility(View.VISIBLE);
                for (MyCart cart : myCartsNormal) {
                    cart.setEnable(false);
                }
                double installmentTotal = myCartsInstallment.get(0).getDisplayPrice() * 0.25;
                if (mDeliveryInstalmentCounting != null) {
                    installmentTotal = mDeliveryInstalmentCounting.getInstallmentTotal();
                }
                updateInstallmentPriceDetailsLayout(myCartsInstallment.get(0), voucherValue, installmentTotal);
                adapter.refresh();
                if (installmentAdapter != null) installmentAdapter.refresh();
            } else {
                normalItemPriceDetail.setVisibility(View.VISIBLE);
                installmentItemPriceDetail.setVisibility(View.GONE);
                double totalNormalPrice = 0, totalNormalOrp = 0, superSaleDiscount = 0.0;
                for (MyCart cart : myCartsNormal) {
                    cart.setEnable(true);
                    totalNormalPrice += cart.getDisplayPrice();
                    // Only super-sale items with a positive discount add their ORP to the list
                    // total; other items add their display price.
                    if (cart.isSuperSaleItem() && cart.getSuperSaleDiscount() > 0) {
                        totalNormalOrp += cart.getDisplayOrp();
                        superSaleDiscount += cart.getSuperSaleDiscount();
                    } else {
                        totalNormalOrp += cart.getDisplayPrice();
                    }
                }
                subtotal = totalNormalPrice - voucherValue;
                productPrice = subtotal;
                tvTotal.setText(AppSettings.currencyFormatForPriceDetials(this, subtotal));
                tvNoramlPriceDetailTotal.setText(AppSettings.currencyFormatForPriceDetials(this, totalNormalOrp));
                normalPriceDiscountLayout.setVisibility(View.GONE);
                if (superSaleDiscount > 0) {
                    normalPriceDiscountLayout.setVisibility(View.VISIBLE);
                    // In right-to-left non-US layouts the minus sign follows the amount.
                    if (MyApplication.getSessionManager().getLayoutDirection() == ViewCompat.LAYOUT_DIRECTION_RTL && !MyApplication.getSessionManager().getSettingsShippingCountry().equals("US")) {
                        tvPriceNormalDiscount.setText(AppSettings.currencyFormatForPriceDetials(this, superSaleDiscount) + "-");
                    } else {
                        tvPriceNormalDiscount.setText("-" + AppSettings.currencyFormatForPriceDetials(this, superSaleDiscount));
                    }
                }
                tvPriceDetailNormalTotalPayable.setText(AppSettings.currencyFormatForPriceDetials(this, subtotal));
                adapter.refresh();
            }
            setPriceDetailFieldDirection();
            if (isDismis)
                JsDialogLoading.cancel();
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
        }
    }

    // Builds the product passed to the GTM remove-from-cart event
    private SingleProduct getStringObjectMap(MyCart myCart) {
        SingleProduct product = new SingleProduct();
        product.setName(myCart.getpName());
        product.setId(myCart.getpId());
        product.setDisplayPrice(myCart.getDisplayPrice());
        product.setBrandName(myCart.getBrandName());
        return product;
    }

    /**
     * Moves a normal item to installments. The confirm dialog appears only while the installment
     * list is null; once it exists, even empty, the move happens without asking.
     */
    @Override
    public void OnBuyNormalInstallmentListener(MyCart myCart, int position) {
        try {
            if (myCartsInstallment != null) {
                addItemInInstallment(myCart, position);
            } else {
                showInstallmentDialog(myCart, position);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same move-to-wishlist path as the bag dialog, started from the item row; the loader stays
     * until the wishlist or cart-removal call ends.
     */
    @Override
    public void OnMoveItemToWishlist(MyCart myCart) {
        try {
            FirebaseAnalyticsUtils.cartMoveToWishlist(String.valueOf(myCart.getpId()));
            FirebaseAnalyticsUtils.cartRemoveItem("USD", String.valueOf(myCart.getpId()), myCart.getDisplayPrice());
            cleverTapProductEvent(myCart);
            JsDialogLoading.show(this);
            isRemovingInstallmentItem = false;
            isAddtoWishlist = true;
            adapter.updateCartWishlist(myCart);
            doAManageItemToWishList(myCart, String.valueOf(new UserStorage(CartActivity.this).getLoggedUser().getId()), myCart.getpId() + "", MyApplication.getSessionManager().getToken());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Opens the product page with a SingleProduct built from cart fields; only the main image is
     * passed, and fields the cart does not hold are filled with zeros, false or null.
     */
    @Override
    public void OnSppItemClick(MyCart myCart) {
        try {
            Bundle bundle = new Bundle();
            List<ProductImage> productImageList = new ArrayList<>();
            if (myCart.getpImageUrl() != null && !myCart.getpImageUrl().isEmpty()) {
                productImageList.add(new ProductImage(myCart.getpImageUrl(), ""));
            }
            SingleProduct item = new SingleProduct(myCart.getpId(), myCart.getpName(), myCart.getBrandName(), null, myCart.getCategoryLevelOneId(), myCart.getCategoryLevelTwoId(), myCart.getCategoryLevelThreeId(), productImageList, myCart.getpConditionId(), myCart.getStatus(), myCart.getProductSizeId(), myCart.isInWishlist(), myCart.getPromoted_voucher_code(), 0.0, 0.0, 0.0, false, 0.0, null, null, myCart.getDisplayPrice(), myCart.getDisplayOrp(), myCart.getProductSize(), myCart.getPayAndReserveAmount(), myCart.isHasPayAndReserve(), 0L, 0.0, null, null, null);
            bundle.putSerializable("SINGLE_PRODUCT_SERIALIZABLE", item);
            Intent im = new Intent(this, NewSPPActivity.class);
            im.putExtra("MULTIPLE_PRODUCT_INTENT", bundle);
            startActivity(im);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Adds the product to the wishlist through Retrofit; the body holds the product id, and the
     * language value is ar for right-to-left layouts, else en. Only an OK status code goes on to
     * remove the item from the cart; any other code or a failure just closes the loader, so the
     * item stays in the bag.
     */
    private void doAManageItemToWishList(final MyCart myCart, String userId, String productId, String token) {
        try {
            Apis apis = RetrofitUtils.retrofit().create(Apis.class);
            JsonObject jsonObject = this.parseProductId(productId);
            apis.addItemToWishListV3(userId, token,
                    Utils.authenticate(jsonObject.toString(), MyApplication.getSessionManager().getToken()),
                    MyApplication.getSessionManager().getLayoutDirection() == ViewCompat.LAYOUT_DIRECTION_RTL ? "ar" : "en",
                    MyApplication.getSessionManager().getCurrentUserCountryCode(), jsonObject).
                    enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                            if ((response.code() == CommonError.OK.getValue())) {
                                remove_because_of_moveing_to_wishlist(myCart);
                            } else {
                                JsDialogLoading.cancel();
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                            Log.e("dismissProgress5", "Called");
                            JsDialogLoading.cancel();

                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Removes the item from the cart after it reached the wishlist. Any server response reloads
     * the whole cart and broadcasts the product id; only a transport failure stops here and closes
     * the loader.
     */
    private void remove_because_of_moveing_to_wishlist(final MyCart myCart) {
        try {
            this.cloneMyCart = myCart;
            RetrofitUtils.retrofitV3().create(Apis.class).
                    removeItemFromCartV3(
                            MyApplication.getSessionManager().getLayoutDirection() == ViewCompat.LAYOUT_DIRECTION_RTL ? "ar" : "en",
                            MyApplication.getSessionManager().getSettingsShippingCountry(),
                            myCart.getpId() + "", MyApplication.getSessionManager().getToken()).
                    enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                            // The cart is reloaded whatever the status code, so the view follows
                            // the server state even when removal was refused.
                            presenter.getAllCart(MyApplication.getSessionManager().getToken(), true, "delivery");
                            sendBroadcastUpdateWishlist(myCart.getpId() + "");

                        }

                        @Override
                        public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                            Log.e("dismissProgress6", "Called");

                            JsDialogLoading.cancel();
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Broadcasts the product id under the wishlist-removal action, keyed by the Constants.MPP
     * product-id name.
     */
    private void sendBroadcastUpdateWishlist(String productId) {
        try {
            Intent i = new Intent("com.alvefen.fragment.REMOVE_WISH_LIST_MPP");
            i.putExtra(Constants.MPP.PRODUCT_ID.toString(), productId);
            LocalBroadcastManager.getInstance(this).sendBroadcast(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps the id in a JSON object under the product-id key sent to the wishlist call.
     */
    private JsonObject parseProductId(String productId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty(Constants.MultipleProduct.PRODUCT_ID.toString(), productId);
        return jsonObject;
    }

    /**
     * Marks the pending removal as an installment one, opens the confirm dialog, and refreshes
     * totals at once, which also cancels a shown loader.
     */
    @Override
    public void onRemoveInstallmentCartItemListener(MyCart myCart) {
        try {
            isRemovingInstallmentItem = true;
            this.cloneMyCart = myCart;
            removeItemDialog(myCart);
            updateListEnableDisbale(true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Starts checkout for the installment item with the counting passed by the adapter. Timer and
     * receiver stop first so neither fires while checkout is open. The amount sent is the
     * installment total minus the installments already made: 250 with 100 made sends 150. Delivery
     * data comes from expectedTimeRangeResponse, which has to be set by then.
     */
    @Override
    public void onCheckoutInstallmentListener(MyCart myCart, DeliveryInstalmentCounting deliveryInstalmentCounting) {
        try {
            cancelTimer();
            unRegisterCartUpdateReceiver();
            FirebaseAnalyticsUtils.cartBeginCheckout("USD",
                    "1", myCart.getDisplayPrice());
            InstallmentCheckout installmentCheckout = new InstallmentCheckout();
            installmentCheckout.setProductCheckout(new ProductCheckout(
                    myCart.getpId() + "",
                    myCart.getpName(),
                    myCart.getBrandName(),
                    myCart.getpImageUrl(),
                    myCart.getpConditionId() + "",
                    myCart.getpActivateSchedule(),
                    myCart.getIsCCPPOnly(),
                    myCart.getQuantity(),
                    myCart.getInstallments(),
                    myCart.getProductSize(),
                    myCart.getIsNoReturn().equals("true"),
                    isSuperSaleItem(myCart),
                    myCart.getDisplayPrice(),
                    myCart.getDisplayOrp(),
                    myCart.getEstimatePrice(), Helpers.getCategoryFromLevels(myCart), myCart.isExpressLogo()));
            // Matching ignores case; with no matching id the checkout carries no inventory or
            // delivery data.
            for (ExpectedTime expectedTime : expectedTimeRangeResponse.getExpectedTimeList()) {
                if (expectedTime.getId().equalsIgnoreCase(myCart.getpId() + "")) {
                    installmentCheckout.getProductCheckout().setInventoryId(expectedTime.getInventoryId());
                    installmentCheckout.getProductCheckout().setInventoryPriority(expectedTime.getInventoryPriority());
                    installmentCheckout.getProductCheckout().setExpectedTimeRange(expectedTime.getExpectedTimeRange());
                    installmentCheckout.getProductCheckout().setExpressLogo(expectedTime.isShow_express_logo());
                }
            }

            installmentCheckout.setFromCart(true);
            if (myCart.isSuperSaleItem() && myCart.getSuperSaleDiscount() > 0) {
                installmentCheckout.setSuperSaleDiscount(myCart.getSuperSaleDiscount());
            }
            DeliveryObject deliveryObject = new DeliveryObject();
            deliveryObject.setInstallmentCheckout(installmentCheckout);
            deliveryObject.setIsInstallmentCheckout(true);
            deliveryObject.getInstallmentCheckout().setBalanceRemaining(deliveryInstalmentCounting.getBalanceRemaining());
            deliveryObject.getInstallmentCheckout().setInstallmentTotal((deliveryInstalmentCounting.getInstallmentTotal() - deliveryInstalmentCounting.getInstallmentMade()));
            deliveryObject.setAppliedVoucher(mAppliedVoucher);
            startActivityForResult(new Intent(this, CheckoutActivity.class).
                    putExtra("CHECKOUT_CONTENT", deliveryObject), START_CHECKOUT_PAGE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Keeps the adapter's latest installment figures and item, then redraws the installment price
     * panel; checkout() later reads both fields.
     */
    @Override
    public void onCheckoutInstallmentValueUpdateListener(MyCart iCart, DeliveryInstalmentCounting deliveryInstalmentCounting) {
        mDeliveryInstalmentCounting = deliveryInstalmentCounting;
        insallmentCart = iCart;
        double voucherValue = 0.0;
        if (mAppliedVoucher != null)
            voucherValue = Double.parseDouble(mAppliedVoucher.getValue());
        updateInstallmentPriceDetailsLayout(insallmentCart, voucherValue, mDeliveryInstalmentCounting.getInstallmentTotal());
    }

    @Override
    public void OnCheckoutInInstallment(MyCart myCart) {

    }

    /**
     * Returns the installment item to the normal list with its installments field reset to false.
     * It goes back to its remembered index while the list has an index at position, otherwise to
     * the end. The installment list stays non-null but empty, so later moves skip the confirm
     * dialog.
     */
    @Override
    public void onUnBuyInstallmentListener(MyCart myCart, int position) {
        try {
            if (myCartsNormal != null && myCartsInstallment != null) {
                myCartsInstallment.clear();
                myCart.setInstallments("false");
                if (myCartsNormal.size() - 1 >= position) {
                    myCartsNormal.add(myCart.getPositionWhenRemoved(), myCart);
                } else {
                    myCartsNormal.add(myCart);
                }
            }
            // Voucher and layout are refreshed after the move so totals switch back to normal
            // mode.
            getOrValidateVoucher();
            setupInstallmentLayout();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Moves the installment item to the wishlist; the cart removal that follows a successful add
     * reloads the whole cart.
     */
    @Override
    public void onMoveInstallmentItemToWishlist(MyCart myCart) {
        try {
            JsDialogLoading.show(this);
            isRemovingInstallmentItem = true;
            isAddtoWishlist = true;
            installmentAdapter.updateCartWishlist(myCart);
            doAManageItemToWishList(myCart, String.valueOf(new UserStorage(CartActivity.this).getLoggedUser().getId()), myCart.getpId() + "", MyApplication.getSessionManager().getToken());
            updateListEnableDisbale(true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onBuyInstallmentInfoListener(MyCart myCart) {
    }

    /**
     * Maps a presenter error to feedback: a popup for no network, short toasts for data and server
     * errors, the server's message for result errors, and the login screen for an expired session.
     * Nothing is shown once the activity is finishing, and other codes are ignored.
     */
    @Override
    public void onFailure(MessageError e) {
        try {
            Log.e("dismissProgress", "onFailure Called");
            JsDialogLoading.cancel();
            CommonError error = CommonError.fromInt(e.getCode());
            if (!isFinishing()) {
                switch (error) {
                    case NETWORK_ERROR:
                        Utils.showPopUp(this, getString(R.string.dialog_close), getString(R.string.msg_no_internet_connection));
                        break;
                    case DATA_ERROR:
                        Toast.makeText(CartActivity.this, getString(R.string.msg_unexpected_error), Toast.LENGTH_SHORT).show();
                        break;
                    case SERVER_ERROR:
                    case INTERNAL_SERVER_ERROR:
                        Toast.makeText(CartActivity.this, getString(R.string.msg_unexpected_sending_request), Toast.LENGTH_SHORT).show();
                        break;
                    case RESULT_ERROR:
                        Toast.makeText(CartActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                        break;
                    case SESSION_EXPIRED:
                        startActivity(new Intent(CartActivity.this, LoginRegisterActivity.class));
                        break;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Starts the delivery-time lookup with analytics on; setup continues in
     * onGetExpectedTimeSuccess.
     */
    @Override
    public void onSuccess() {
        getExpectedTime(true);
    }

    @Override
    public void onGetMyAddressSuccess(List<MyAddressItemVo> addressItems) {

    }

    /**
     * Removes cloneMyCart from the adapter that owns it, then checks what is left. A normal
     * removal that leaves only installment items hides the normal checkout block; no items in
     * either list shows the empty bag and stops the timer. Delivery times are then requested again
     * with analytics off, which rebuilds the view, and a toast reports removal or move to
     * wishlist.
     */
    @Override
    public void onRemoveSuccess() {
        try {
            if (isRemovingInstallmentItem) {
                if (myCartsInstallment != null && myCartsInstallment.size() > 0) {
                    installmentAdapter.removeItem(cloneMyCart);
                    if ((adapter == null || (adapter.getMyCarts() != null && adapter.getMyCarts().size() == 0)) && installmentAdapter.getMyCarts().size() == 0) {
                        showNoItemLayout();
                        if (cTimer != null) {
                            cTimer.cancel();
                        }
                    }
                }
            } else {
                if (myCartsNormal != null && myCartsNormal.size() > 0) {
                    adapter.removeItem(cloneMyCart);
                    if (adapter != null && adapter.getMyCarts() != null && installmentAdapter != null && installmentAdapter.getMyCarts() != null && adapter.getMyCarts().size() == 0 && installmentAdapter.getMyCarts().size() > 0) {
                        normalItemCheckoutLayout.setVisibility(View.GONE);
                    } else if (adapter.getMyCarts() == null || (adapter.getMyCarts().size() == 0 && (installmentAdapter == null || (installmentAdapter.getMyCarts() != null && installmentAdapter.getMyCarts().size() == 0)))) {
                        showNoItemLayout();
                        if (cTimer != null) {
                            cTimer.cancel();
                        }
                    }
                }
            }
            getExpectedTime(false);
            // Using cartActivity as context shows the toast through the most recently created
            // instance.
            Toast.makeText(cartActivity, isAddtoWishlist ? getString(R.string.item_added_to_wishlist) : getString(R.string.item_removed_successful), Toast.LENGTH_SHORT).show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Revalidates the shown voucher against current ids and sums; nothing happens when no voucher
     * is applied.
     */
    private void validateAppliedVoucherCode() {
        if (mAppliedVoucher != null) {
            ProductBasicDetailVo productBasicDetailVo = getProductIds();
            mVoucherPresenter.validateVoucherCode(CartActivity.this,
                    mAppliedVoucher.getCode(),
                    productBasicDetailVo.getProductIds(),
                    productBasicDetailVo.getSubTotalValue().toString(),
                    productBasicDetailVo.getTotalValue().toString(),
                    APPLY_VOUCHER
            );
        }
    }

    /**
     * Refreshes count, totals, shipping and countdown from the stored cart JSON without rebuilding
     * the lists. Empty stored data only stops the timer.
     */
    private void updateGeneralTotalNumber() {
        try {
            if (!MyApplication.getSessionManager().getMyCartData().trim().isEmpty()) {
                JSONObject json = new JSONObject(MyApplication.getSessionManager().getMyCartData().trim());


                String text = getString(R.string.label_item_currently_in_bag);

                tvNumberOfItem.setText(text.replace("{num}", String.valueOf(adapter.getNormalCartSize() + ((installmentAdapter != null) ? installmentAdapter.getInstallmentCartSize() : 0))));
                tvNormalSubTotalNew.setText(AppSettings.currencyFormat(this, json.getDouble("cartSubtotal")));
                if (json.getDouble("shippingFee") > 0) {
                    updateShippingFeeText(AppSettings.currencyFormatNoRoundPriceDetails(this, json.getDouble("shippingFee")));
                } else {
                    updateShippingFeeText(getString(R.string.text_included));
                }

                tvFinalPrice.setText(AppSettings.currencyFormat(this, json.getDouble("cartTotal")));


                if (json.getInt("cartExpiresIn") > 0) {
                    second = json.getInt("cartExpiresIn");
                    MyApplication.getSessionManager().setTimeCountdownCart(second, this.getClass().getSimpleName());
                    MyApplication.getSessionManager().setLastItemAddedToCartTime(Calendar.getInstance().getTimeInMillis());
                    cancelTimer();

                    Log.e("TimeCounter", "CartActivity - 2");
                    expirationTimeCounter();
                    startTimer();
                } else {
                    tvCartExpirationTime.setText("00:00");
                    if (cTimer != null) {
                        cTimer.cancel();
                    }
                }
            } else {
                if (cTimer != null) {
                    cTimer.cancel();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();

        }
    }

    /**
     * Keeps the three shipping labels in step; setPriceDetailFieldDirection reads two of them to
     * choose alignment.
     */
    private void updateShippingFeeText(String shippingFeeText) {
        tvNormalShipping.setText(shippingFeeText);
        tvPriceNormalShipping.setText(shippingFeeText);
        tvPriceInstallmentShipping.setText(shippingFeeText);
    }

    /**
     * Keeps the answer for checkout and later rebuilds, then rebuilds the bag with it.
     */
    @Override
    public void onGetExpectedTimeSuccess(ExpectedTimeResponse expectedTimeRangeResponse) {
        this.expectedTimeRangeResponse = expectedTimeRangeResponse;
        firstSetupView(expectedTimeRangeResponse);
    }

    @Override
    public void showProgress() {
        Log.e("showProgress", "Called");
        JsDialogLoading.show(this);
    }

    @Override
    public void dismissProgress() {
        Log.e("dismissProgress", "Called");
        JsDialogLoading.cancel();
    }

    @Override
    public void onWishlistFailure() {
        wishlistLayout.setVisibility(View.GONE);
    }

    /**
     * Re-reads the cached wishlist and shows the link only when it holds entries, the same rule
     * wishlistDataAvailable applies.
     */
    @Override
    public void onWishlistSuccess() {
        String list = MyApplication.getSessionManager().getWishlistData();
        if (!list.equals("")) {
            WishlistResponse json = Utils.getGsonManager().fromJson(list,
                    new TypeToken<WishlistResponse>() {
                    }.getType());
            int size = json.getWishlists().size();
            if (size > 0) {
                wishlistLayout.setVisibility(View.VISIBLE);
            } else {
                wishlistLayout.setVisibility(View.GONE);
            }
        } else {
            wishlistLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Asks the user to confirm the installment choice; only the positive action moves the item.
     */
    private void showInstallmentDialog(final MyCart myCart, final int position) {


        Utils.showConfirmDialog(this,
                getString(R.string.the_luxury_closet),
                getString(R.string.msg_installments), new JsAlertDialog.OnSetPositiveListener() {
                    @Override
                    public void setPositive() {
                        addItemInInstallment(myCart, position);
                    }
                });
    }

    /**
     * Moves the item at position to the installment list, which holds at most one item; any item
     * already there goes back to its remembered index, capped at the list size. Example: normal
     * [a, b, c], moving b gives [a, c] and installment [b], b remembering 1; moving c next gives
     * normal [a, b] and installment [c]. The scroll then jumps to the top and the layout is
     * rebuilt.
     */
    private void addItemInInstallment(MyCart myCart, int position) {

        if (myCartsNormal != null) {
            // Removing first means remembered indexes refer to the list without the moved item.
            myCartsNormal.remove(position);
            if (myCartsInstallment == null) {
                myCartsInstallment = new ArrayList<>();
            } else if (myCartsInstallment.size() > 0) {
                for (MyCart cart : myCartsInstallment) {
                    // Math.min keeps the insert index within bounds when the list has shrunk since
                    // the item left.
                    myCartsNormal.add(Math.min(cart.getPositionWhenRemoved(), myCartsNormal.size()), cart);
                }
            }
            myCart.setPositionWhenRemoved(position);
            myCartsInstallment.clear();
            myCartsInstallment.add(0, myCart);
        }
        getOrValidateVoucher();
        layoutItem.fullScroll(View.FOCUS_UP);
        setupInstallmentLayout();
    }

    /**
     * Fills the installment panel: subtotal is the item price, total is price minus voucher, and
     * balance is that total minus the due-now amount after
     * AppSettings.currencyConvertToUSDNoRounded. Example with price 1000, voucher 100 and due-now
     * 250, if the conversion returns 250: total 900, balance 650. The due-now amount also becomes
     * productPrice and the bottom total.
     */
    private void updateInstallmentPriceDetailsLayout(MyCart iCart1, Double voucher, double installmentTotal) {
        try {

            tvInstallmentPriceDetailSubTotal.setText(AppSettings.currencyFormatForPriceDetials(this, iCart1.getDisplayPrice()));
            installmentPriceDiscountLayout.setVisibility(View.GONE);
            if (iCart1.isSuperSaleItem() && iCart1.getSuperSaleDiscount() > 0) {
                installmentPriceDiscountLayout.setVisibility(View.VISIBLE);
                if (MyApplication.getSessionManager().getLayoutDirection() == ViewCompat.LAYOUT_DIRECTION_RTL &&
                        !MyApplication.getSessionManager().getSettingsShippingCountry().equals("US")) {
                    tvInstallmentPriceDetailDiscount.setText(AppSettings.currencyFormatForPriceDetials(this, iCart1.getSuperSaleDiscount()) + "-");
                } else {
                    tvInstallmentPriceDetailDiscount.setText("-" + AppSettings.currencyFormatForPriceDetials(this, iCart1.getSuperSaleDiscount()));
                }
            }

            double priceToBeTakenFromCard = AppSettings.currencyConvertToUSDNoRounded(installmentTotal);
            double subTotal = iCart1.getDisplayPrice() - voucher;

            tvInstallmentPriceDetailTotal.setText(AppSettings.currencyFormatForPriceDetials(this, subTotal));
            tvPriceInstallmentAmountToPay.setText(AppSettings.currencyCodeFormatPriceDetails(this, installmentTotal));
            tvPriceInstallmentBalance.setText(AppSettings.currencyFormatForPriceDetials(this, subTotal - priceToBeTakenFromCard));
            tvPriceInstallmentAmountToPaid.setText(AppSettings.currencyCodeFormatPriceDetails(this, installmentTotal));
            productPrice = installmentTotal;
            tvTotal.setText(AppSettings.currencyCodeFormatPriceDetails(this, installmentTotal));

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Rebuilds both adapters after a list change. Normal group starts are recomputed and counters
     * begin at the installment list size, so one installment item with normal priorities A, B
     * gives counters 2 and 3. myCartsInstallment has to be non-null and installmentAdapter built
     * at some point, since both are used without checks.
     */
    private void setupInstallmentLayout() {
        lvMyCartInstallment.setVisibility(View.VISIBLE);
        // Hides the TLC cash blocks in installment mode before totals are refreshed.
        updateUserTlcCashLayout();
        updateListEnableDisbale(true);

        if (myCartsInstallment.size() > 0) {
            installmentAdapter = new CartInstallmentAdapter(this, myCartsInstallment, countryAllInclusive, selectedCountryCode, this,
                    new CartInstallmentAdapter.OnShowBuyInstalmentDetailListener() {
                @Override
                public void showBuyInstalmentDetail() {
                    Utils.hideKeyBoard(CartActivity.this);
                    DetailDialog.show(CartActivity.this, true, R.layout.dialog_buy_instalment_deltail);
                }

                @Override
                public void showNoReturnDetail() {
                    Utils.showPopUp(CartActivity.this, getString(R.string.dialog_close), getString(R.string.msg_no_returns));
                }
            });

            lvMyCartInstallment.setAdapter(installmentAdapter);
        }
        for (int i = myCartsNormal.size() - 1; i >= 0; i--) {
            if (i != 0) {
                MyCart item1 = myCartsNormal.get(i);
                MyCart item2 = myCartsNormal.get(i - 1);
                item1.setFirstItem(!item1.getInventoryPriority().equals(item2.getInventoryPriority()));
            } else {
                myCartsNormal.get(i).setFirstItem(true);
            }
        }
        int count = myCartsInstallment.size();
        for (MyCart item : this.myCartsNormal) {
            if (item.isFirstItem()) {
                count += 1;
            }
            item.setCounter(count);
        }
        adapter = new CartAdapter(CartActivity.this, myCartsNormal, countryAllInclusive, selectedCountryCode, CartActivity.this,
                new CartAdapter.OnShowBuyInstallmentDetailListener() {
            @Override
            public void onShowBuyInstalmentDetail() {
                Utils.hideKeyBoard(CartActivity.this);
                DetailDialog.show(CartActivity.this, true, R.layout.dialog_buy_instalment_deltail);
            }

            @Override
            public void showNoReturnDetail() {
                Utils.showPopUp(CartActivity.this, getString(R.string.dialog_close), getString(R.string.msg_no_returns));
            }
        });
        lvMyCartNormal.setAdapter(adapter);
        if (myCartsNormal.size() == 0) {
            lvMyCartNormal.setVisibility(View.GONE);
        } else {
            lvMyCartNormal.setVisibility(View.VISIBLE);
        }
        // Refresh runs on the adapter last built; when the installment list is empty that is the
        // previous one.
        installmentAdapter.refresh();
    }

    /**
     * Confirm dialog for removing the installment item; OK logs analytics and calls the presenter,
     * Cancel does nothing, and setCancelable(false) blocks back and outside taps.
     */
    private void removeItemDialog(final MyCart myCart) {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle(getString(R.string.title_shopping_cart_remove));
        alertDialog.setMessage(getString(R.string.msg_shopping_cart_remove));
        alertDialog.setCancelable(false);
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.dialog_ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        FirebaseAnalyticsUtils.cartRemoveItem("USD", String.valueOf(myCart.getpId()), myCart.getDisplayPrice());
                        isAddtoWishlist = false;
                        presenter.removeProductFromCart(myCart.getpId() + "", MyApplication.getSessionManager().getToken());
                    }
                });
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.dialog_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialog.show();
        ((TextView) alertDialog.getWindow().findViewById(android.R.id.message)).setTypeface(Typeface.createFromAsset(getAssets(), "ProximaNova-Regular.ttf"), Typeface.NORMAL);
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    /**
     * Sends the CleverTap event, then checks out the installment item when one exists, else all
     * normal items. The installment path needs insallmentCart and mDeliveryInstalmentCounting from
     * the adapter's value callback.
     */
    @OnClick(R.id.layoutCheckout)
    public void checkout() {
        cleverTapCheckoutEvent();
        if (myCartsInstallment != null && !myCartsInstallment.isEmpty()) {
            checkoutForInstallmentItem(insallmentCart);
        } else {
            checkoutForNormalItem(this.expectedTimeRangeResponse);
        }
    }

    /**
     * Same payload as onCheckoutInstallmentListener, but reads the stored counting instead of one
     * passed in.
     */
    private void checkoutForInstallmentItem(MyCart myCart) {
        cancelTimer();
        unRegisterCartUpdateReceiver();
        FirebaseAnalyticsUtils.cartBeginCheckout("USD",
                "1", myCart.getDisplayPrice());
        InstallmentCheckout installmentCheckout = new InstallmentCheckout();
        installmentCheckout.setProductCheckout(new ProductCheckout(
                myCart.getpId() + "",
                myCart.getpName(),
                myCart.getBrandName(),
                myCart.getpImageUrl(),
                myCart.getpConditionId() + "",
                myCart.getpActivateSchedule(),
                myCart.getIsCCPPOnly(),
                myCart.getQuantity(),
                myCart.getInstallments(),
                myCart.getProductSize(),
                myCart.getIsNoReturn().equals("true"), isSuperSaleItem(myCart), myCart.getDisplayPrice(),
                myCart.getDisplayOrp(),
                myCart.getEstimatePrice(), Helpers.getCategoryFromLevels(myCart), myCart.isExpressLogo()));
        for (ExpectedTime expectedTime : expectedTimeRangeResponse.getExpectedTimeList()) {
            if (expectedTime.getId().equalsIgnoreCase(myCart.getpId() + "")) {
                installmentCheckout.getProductCheckout().setInventoryId(expectedTime.getInventoryId());
                installmentCheckout.getProductCheckout().setInventoryPriority(expectedTime.getInventoryPriority());
                installmentCheckout.getProductCheckout().setExpectedTimeRange(expectedTime.getExpectedTimeRange());
                installmentCheckout.getProductCheckout().setExpressLogo(expectedTime.isShow_express_logo());
            }
        }
        installmentCheckout.setFromCart(true);

        if (myCart.isSuperSaleItem() && myCart.getSuperSaleDiscount() > 0) {
            installmentCheckout.setSuperSaleDiscount(myCart.getSuperSaleDiscount());
        }
        DeliveryObject deliveryObject = new DeliveryObject();
        deliveryObject.setInstallmentCheckout(installmentCheckout);
        deliveryObject.setIsInstallmentCheckout(true);
        // Sends the installment total minus installments already made, as in
        // onCheckoutInstallmentListener.
        deliveryObject.getInstallmentCheckout().setBalanceRemaining(mDeliveryInstalmentCounting.getBalanceRemaining());
        deliveryObject.getInstallmentCheckout().setInstallmentTotal((mDeliveryInstalmentCounting.getInstallmentTotal() - mDeliveryInstalmentCounting.getInstallmentMade()));
        deliveryObject.setAppliedVoucher(mAppliedVoucher);
        startActivityForResult(new Intent(this, CheckoutActivity.class).
                putExtra("CHECKOUT_CONTENT", deliveryObject), START_CHECKOUT_PAGE);
    }

    /**
     * True only for a non-null super-sale item with a positive discount; the result is passed to
     * each ProductCheckout.
     */
    private boolean isSuperSaleItem(MyCart myCart) {
        if (myCart != null && myCart.isSuperSaleItem() && myCart.getSuperSaleDiscount() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Builds one ProductCheckout per normal item, copies delivery data by exact id match, logs
     * count and sum, sorts, and starts checkout with the applied voucher. An empty list still
     * opens checkout, with no products.
     */
    private void checkoutForNormalItem(ExpectedTimeResponse expectedTimeRangeResponse) {
        cancelTimer();
        unRegisterCartUpdateReceiver();
        NormalCheckout normalCheckout = new NormalCheckout();
        List<ProductCheckout> productCheckouts = new ArrayList<>();
        double normalTotal = 0.0;
        if (myCartsNormal.size() > 0) {
            for (MyCart myCart : myCartsNormal) {
                normalTotal += myCart.getDisplayPrice();
                ProductCheckout productCheckout = new ProductCheckout(
                        myCart.getpId() + "",
                        myCart.getpName(),
                        myCart.getBrandName(),
                        myCart.getpImageUrl(),
                        myCart.getpConditionId() + "",
                        myCart.getpActivateSchedule(),
                        myCart.getIsCCPPOnly(),
                        myCart.getQuantity(),
                        myCart.getInstallments(),
                        myCart.getProductSize(),
                        myCart.getIsNoReturn().equals("true"), isSuperSaleItem(myCart), myCart.getDisplayPrice(),
                        myCart.getDisplayOrp(),
                        myCart.getEstimatePrice(), Helpers.getCategoryFromLevels(myCart), myCart.isExpressLogo());
                productCheckouts.add(productCheckout);

            }
            for (ProductCheckout productCheckout : productCheckouts) {
                for (ExpectedTime expectedTime : expectedTimeRangeResponse.getExpectedTimeList()) {
                    // Exact, case-sensitive id comparison, unlike the installment path.
                    if (expectedTime.getId().equals(productCheckout.getpId())) {
                        productCheckout.setInventoryId(expectedTime.getInventoryId());
                        productCheckout.setInventoryPriority(expectedTime.getInventoryPriority());
                        productCheckout.setExpectedTimeRange(expectedTime.getExpectedTimeRange());
                        productCheckout.setExpressLogo(expectedTime.isShow_express_logo());
                    }
                }
            }
        }

        FirebaseAnalyticsUtils.cartBeginCheckout("USD", String.valueOf(productCheckouts.size()), normalTotal);
        // Sorted after analytics, so the event's count and sum do not depend on order.
        Collections.sort(productCheckouts);
        normalCheckout.setProductCheckouts(productCheckouts);
        DeliveryObject deliveryObject = new DeliveryObject();
        deliveryObject.setNormalCheckout(normalCheckout);
        deliveryObject.setIsInstallmentCheckout(false);
        deliveryObject.setAppliedVoucher(mAppliedVoucher);
        startActivityForResult(new Intent(this, CheckoutActivity.class).
                putExtra("CHECKOUT_CONTENT", deliveryObject), START_CHECKOUT_PAGE);
    }


    /**
     * After a completed checkout both lists are cleared and the view rebuilt from stored cart data
     * and the last delivery answer. A voucher result of 0 removes the voucher and clears the
     * removed-code flag; any other value becomes the applied voucher, its code saved for later
     * revalidation. Cancelled returns and other codes change nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == START_CHECKOUT_PAGE) {
            if (resultCode == RESULT_OK) {
                if (myCartsNormal != null && !myCartsNormal.isEmpty()) {
                    myCartsNormal.clear();
                }
                if (myCartsInstallment != null && !myCartsInstallment.isEmpty()) {
                    myCartsInstallment = null;
                }
                firstSetupView(this.expectedTimeRangeResponse);
            }
        } else if (requestCode == INTENT_APPLY_VOUCHER) {
            if (resultCode == RESULT_OK) {

                // A missing VOUCHER_VALUE extra reads as 0 and is handled as removal.
                double voucherValue = data.getDoubleExtra("VOUCHER_VALUE", 0d);
                String code = data.getStringExtra("VOUCHER_CODE");
                if (voucherValue == 0) {
                    mAppliedVoucher = null;
                    onRemoveAppliedVoucher();
                    updateListEnableDisbale(false);
                    MyApplication.getSessionManager().setRemovedAppliedVoucherCode(false);

                } else {
                    // Only code and value are known here, so the remaining fields get empty
                    // strings or zeros.
                    mAppliedVoucher = new AppliedVoucher("", code, String.valueOf(voucherValue), 0, "", "", 0);
                    Toast.makeText(CartActivity.this,
                            getString(R.string.msg_applied_voucher).replace("{amount}",
                                    AppSettings.currencyFormatNoRound(this, Double.parseDouble(mAppliedVoucher.getValue()) > 0 ? Double.parseDouble(mAppliedVoucher.getValue()) : 0.0)),
                            Toast.LENGTH_SHORT).show();
                    MyApplication.getSessionManager().setLastAppliedVoucherCode(code);
                    updateVoucherAppliedUI();
                    updateListEnableDisbale(true);
                }
            }
        }
    }

    /**
     * Switches to the applied-voucher row, fills code and amount, and writes the discount in green
     * into both panels with the minus placed for the layout direction. A negative value shows as
     * 0. Ends by asking for TLC cash with the new code.
     */
    private void updateVoucherAppliedUI() {
        try {
            applyVoucherLayout.setVisibility(View.GONE);
            appliedVoucherLayout.setVisibility(View.VISIBLE);
            tvVoucherCode.setText(mAppliedVoucher.getCode());
            tvVoucherValue.setText(getString(R.string.label_voucher_applied).replace("{x}",  AppSettings.currencyFormatNoRound(this, Double.parseDouble(mAppliedVoucher.getValue()) > 0 ? Double.parseDouble(mAppliedVoucher.getValue()) : 0.0)));

            if (MyApplication.getSessionManager().getLayoutDirection() == ViewCompat.LAYOUT_DIRECTION_RTL && !MyApplication.getSessionManager().getSettingsShippingCountry().equals("US")) {
                tvPriceNoramlVoucherDiscount.setText(AppSettings.currencyFormatNoRoundPriceDetails(this, Double.parseDouble(mAppliedVoucher.getValue()) > 0 ? Double.parseDouble(mAppliedVoucher.getValue()) : 0.0) + "-");
                tvPriceInstallmentVoucherDiscount.setText(AppSettings.currencyFormatNoRoundPriceDetails(this, Double.parseDouble(mAppliedVoucher.getValue()) > 0 ? Double.parseDouble(mAppliedVoucher.getValue()) : 0.0) + "-");

            } else {
                tvPriceNoramlVoucherDiscount.setText("-" + AppSettings.currencyFormatNoRoundPriceDetails(this, Double.parseDouble(mAppliedVoucher.getValue()) > 0 ? Double.parseDouble(mAppliedVoucher.getValue()) : 0.0));
                tvPriceInstallmentVoucherDiscount.setText("-" + AppSettings.currencyFormatNoRoundPriceDetails(this, Double.parseDouble(mAppliedVoucher.getValue()) > 0 ? Double.parseDouble(mAppliedVoucher.getValue()) : 0.0));
            }

            tvPriceNoramlVoucherDiscount.setTextColor(getResources().getColor(R.color.green_157f00));
            tvPriceInstallmentVoucherDiscount.setTextColor(getResources().getColor(R.color.green_157f00));

            getUserTlcCash();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests TLC cash for productsIds and productPrice as last set, with the applied code or
     * null; productsIds stays empty until getExpectedTime has run.
     */
    private void getUserTlcCash() {
        mTlcCashPresenter.getUserTlcInfo(this, productsIds, String.valueOf(productPrice), MyApplication.getSessionManager().getToken(), mAppliedVoucher == null ? null : mAppliedVoucher.getCode(), USER_TLC_CASH, true);
    }


    /**
     * Starts the delivery-time lookup for every product in the stored cart. Ids are joined with
     * commas and the trailing one dropped, so ids 5 and 9 give "5,9"; their summed price becomes
     * productPrice, the voucher is revalidated, a country id resolved and the presenter called.
     * Empty data or no items closes the loader and shows the empty bag. With isSetTotalValues true
     * and items present, a view-cart event is logged, with a null value when the sum is 0.
     */
    private void getExpectedTime(boolean isSetTotalValues) {
        try {
            int totalitem = 0;
            double subTotal = 0.0;
            if (!MyApplication.getSessionManager().getMyCartData().trim().isEmpty()) {
                JSONObject json = new JSONObject(MyApplication.getSessionManager().getMyCartData().trim());
                JSONArray jsonArray = json.getJSONArray("items");
                totalitem = jsonArray.length();
                if (jsonArray.length() > 0) {

                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Each item needs the id and display-price keys; a missing one throws and
                        // aborts the lookup.
                        builder.append(jsonArray.getJSONObject(i).getString(Constants.WishList.ID.toString()));
                        builder.append(",");
                        subTotal += jsonArray.getJSONObject(i).getDouble(Constants.Cart.DISPLAY_PRICE.toString());
                    }

                    productPrice = subTotal;

                    if (builder.length() > 0)
                        productsIds = builder.substring(0, builder.length() - 1);

                    // Revalidation uses the lists from the previous rebuild, since the new
                    // delivery answer has not arrived yet.
                    validateAppliedVoucherCode();

                    String country_id = "";
                    // Without multi-country mode the first saved address decides the country, then
                    // the device country; with it, the shipping-country setting decides.
                    if (!MyApplication.getSessionManager().isAllowMultiCountry()) {
                        List<UserAddress> addressList = Utils.getGsonManager().fromJson(MyApplication.getUserStorage().getLoggedUser().getAddress(),
                                new TypeToken<List<UserAddress>>() {
                                }.getType());
                        if (addressList != null && addressList.size() > 0) {
                            country_id = addressList.get(0).getCountryId();
                        } else {

                            // No saved address: resolve the id from the device country
                            try {
                                String code = Utils.getUserCountry(this);
                                JSONArray countries = new JSONArray(MyApplication.getSessionManager().getCountryCode());
                                for (int i = 0; i < countries.length(); i++) {
                                    if (countries.getJSONObject(i).getString(Constants.CountryCode.COUNTRY_CODE.toString()).equalsIgnoreCase(code)) {
                                        country_id = countries.getJSONObject(i).getString(Constants.CountryCode.ID.toString());
                                        break;
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }


                    } else {
                        country_id = Helpers.getCountryIdByCountryCode(MyApplication.getSessionManager().getSettingsShippingCountry());
                    }

                    if (country_id == null || country_id.equals("")) {
                        // A fixed default id is used when no country could be resolved, so the
                        // request always carries one.
                        country_id = "225";
                    }
                    // The answer returns through onGetExpectedTimeSuccess, which rebuilds the bag.
                    presenter.getExpectedTime(productsIds, country_id, MyApplication.getSessionManager().getToken());
                } else {
                    JsDialogLoading.cancel();
                    showNoItemLayout();
                }
            } else {
                JsDialogLoading.cancel();
                showNoItemLayout();
            }
            if (isSetTotalValues) {

                if (totalitem > 0)
                    FirebaseAnalyticsUtils.viewCart("USD", String.valueOf(totalitem), subTotal > 0 ? subTotal : null);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shows only the empty-bag layout; callers stop the countdown separately.
     */
    private void showNoItemLayout() {
        layoutItem.setVisibility(View.GONE);
        layoutCheckout.setVisibility(View.GONE);
        layoutNoItem.setVisibility(View.VISIBLE);
        layoutExpired.setVisibility(View.GONE);
    }

    /**
     * Stops the timer, lets the presenter release its view, and drops adapters and lists.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            cancelTimer();
            presenter.onDestroyed();
            adapter = null;
            installmentAdapter = null;
            myCartsNormal = null;
            myCartsInstallment = null;
            cloneMyCart = null;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Logs the cart screen view to GTM and Firebase each time the screen starts.
     */
    @Override
    public void onStart() {
        super.onStart();
        GtmUtils.openScreenEvent(this, "My Cart");
        FirebaseAnalyticsUtils.viewScreenEvent(FirebaseConstants.Parameter.CART.toString(), null, null, null);
    }

    /**
     * With a countdown saved in the session, the timer is rebuilt from it and the voucher
     * revalidated when either list has items; a zero countdown reloads the cart. The receiver is
     * registered on every resume, after the visibility flag is set.
     */
    @Override
    public void onResume() {
        super.onResume();
        isActivityVisible = true;
        cancelTimer();
        // The saved value is updated on every tick, so it reflects time spent on other screens.
        if (MyApplication.getSessionManager().getTimeCountdownCart() > 0) {
            expirationTimeCounter();
            startTimer();
            if (myCartsInstallment != null && myCartsInstallment.size() > 0) {
                getOrValidateVoucher();
            } else if (myCartsNormal != null && myCartsNormal.size() > 0) {
                getOrValidateVoucher();
            }
        } else {
            getMyCart();
        }
        registerCartUpdateBroadcastReceiver();
    }

    /**
     * Replaces any earlier receiver so at most one is registered. While the screen is visible the
     * receiver rebuilds the timer from the session's seconds and unregisters itself, so further
     * broadcasts are ignored until the next onResume.
     */
    public void registerCartUpdateBroadcastReceiver() {
        // Register for the particular broadcast based on ACTION string
        IntentFilter filter = new IntentFilter();
        // Intent Action
        filter.addAction("com.alvefen.BROADCAST_CART_UPDATE");
        if (mCartUpdateBroadcastReceiver != null) {
            try {
                LocalBroadcastManager.getInstance(this).unregisterReceiver(mCartUpdateBroadcastReceiver);
                mCartUpdateBroadcastReceiver = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mCartUpdateBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Restart the cart timer once, then stop listening
                if (isActivityVisible) {
                    cancelTimer();
                    Log.e("TimeCounter", "CartActivity - 4");
                    expirationTimeCounter();
                    startTimer();
                    if (mCartUpdateBroadcastReceiver != null) {
                        try {
                            unRegisterCartUpdateReceiver();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        };

        LocalBroadcastManager.getInstance(this).registerReceiver(mCartUpdateBroadcastReceiver, filter);
    }

    /**
     * Removes the receiver and forgets it; registerCartUpdateBroadcastReceiver creates a fresh
     * one.
     */
    private void unRegisterCartUpdateReceiver() {
        // Unregister the broadcast receiver
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mCartUpdateBroadcastReceiver);
        this.mCartUpdateBroadcastReceiver = null;
    }

    // The stored countdown is in seconds; progress is scaled to at least 1200 seconds
    private void expirationTimeCounter() {
        // A stored 0 skips building a timer.
        final long millisInFuture = MyApplication.getSessionManager().getTimeCountdownCart();
        // Example: a 600-second countdown uses base 1200 and starts at 50 percent; 1500 seconds
        // uses base 1500 and starts at 100.
        final int totalTime = (int) Math.max(millisInFuture, 1200L);
        if (millisInFuture != 0) {
            // Seconds become milliseconds for CountDownTimer, ticking once a second.
            cTimer = new CountDownTimer(millisInFuture * 1000, 1000L) {
                public void onTick(long mills) {
                    long remainingSeconds = mills / 1000;
                    // Each tick saves the remaining seconds so onResume and the receiver can
                    // rebuild the timer from them.
                    MyApplication.getSessionManager().setTimeCountdownCart(remainingSeconds, this.getClass().getSimpleName());

                    int progress = (int) Math.abs(100L * remainingSeconds / totalTime);
                    rsProgressBar.setProgress(progress);
                    int minutes = (int) remainingSeconds / 60;
                    int seconds = (int) remainingSeconds % 60;
                    // Text, colour and reminder update only while the app is in the foreground;
                    // progress and saved seconds update on every tick.
                    if (!MyApplication.getSessionManager().isAppInBackground()) {
                        shouldShow = false;
                        String minText = String.format(Locale.US, "%02d", minutes);
                        String secoText = String.format(Locale.US, "%02d", seconds);
                        if (MyApplication.getSessionManager().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                            // Right-to-left layouts write seconds first so the display reads
                            // minutes then seconds from the right.
                            tvCartExpirationTime.setText(secoText + ":" + minText);
                        } else {
                            tvCartExpirationTime.setText(minText + ":" + secoText);
                        }
                        // Under two minutes, and only if the cart was never extended and reminders
                        // are not turned off, the extend popup opens; it cancels this timer, so it
                        // does not reopen on every tick.
                        if (minutes < 2
                                && MyApplication.getSessionManager().getCartExtended() == 0
                                && !MyApplication.getSessionManager().getUserDontWantToShowReminder()) {
                            showExtendCartTimerPopup();
                        }

                        // Ten minutes or more uses the progress colour, two to nine dark orange,
                        // under two red.
                        if (minutes >= 10) {
                            setCartTimerColor(R.color.bid_progress);
                        } else if (minutes >= 2) {
                            setCartTimerColor(R.color.dark_orange);
                        } else {
                            setCartTimerColor(R.color.red_e11118);
                        }

                    }
                }

                // On expiry in the foreground the stored cart is cleared, the countdown zeroed,
                // the reminder preference reset and the empty bag shown; in the background nothing
                // changes.
                public void onFinish() {
                    if (!MyApplication.getSessionManager().isAppInBackground()) {
                        MyApplication.getSessionManager().setMyCartData("");
                        MyApplication.getSessionManager().setTimeCountdownCart(0, this.getClass().getSimpleName());
                        MyApplication.getSessionManager().setUserDontWantToShowReminder(false);
                        showNoItemLayout();
                    }
                }
            };
        }

    }

    /**
     * Applies one colour resource to the time text, timer icon and progress bar.
     */
    private void setCartTimerColor(int color) {
        int color_ = ContextCompat.getColor(this, color);
        tvCartExpirationTime.setTextColor(color_);
        ivTimer.setColorFilter(color_);
        rsProgressBar.setProgressColor(color_);

    }

    /**
     * Stops the countdown and shows the expiry dialog. Closing the reminder rebuilds the timer
     * from the saved seconds and continues; closing the expired dialog finishes the screen.
     */
    private void showExtendCartTimerPopup() {
        if (cTimer != null) {
            cTimer.cancel();
        }
        CartExpireDialogBuilder builder = new CartExpireDialogBuilder(this, 1, "OPEN_FROM_CHECKOUT", new CartExpireClickListener() {
            @Override
            public void onCartExpireReminderDialogCloseClick() {
                cancelTimer();
                expirationTimeCounter();
                startTimer();
            }

            @Override
            public void onCartExpiredDialogCloseClick() {
                finish();
            }
        });
        builder.build().show();
    }

    /**
     * Tolerates a null timer.
     */
    private void cancelTimer() {
        if (cTimer != null) {
            cTimer.cancel();
        }
    }

    /**
     * Starts only the timer object currently held; a null timer is skipped.
     */
    private void startTimer() {
        if (cTimer != null) {
            cTimer.start();
        }
    }

    /**
     * Opens the dialer with the support number for the shipping country; ACTION_DIAL leaves the
     * call to the user.
     */
    @OnClick({R.id.callUs})
    public void callUs() {
        try {
            String phoneNo = getSupportPhoneNo().trim();
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNo, null));
            startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a fixed chat address with ACTION_VIEW; if no app handles it the exception is printed.
     */
    @OnClick({R.id.whatsapp})
    public void whatsapp() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/15555550100"));
            startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the shipping country's id to a phone-number string resource; unknown ids get the common
     * number.
     */
    private String getSupportPhoneNo() {
        String phoneNo;
        switch (Helpers.getCountryIdByCountryCode(MyApplication.getSessionManager().getSettingsShippingCountry())) {
            case "225":
                phoneNo = getString(R.string.uae_phone_number);
                break;
            case "226":
                phoneNo = getString(R.string.uk_phone_number);
                break;
            case "187":
                phoneNo = getString(R.string.sa_phone_number);
                break;
            case "1":
                phoneNo = getString(R.string.usa_phone_number);
                break;
            case "116":
                phoneNo = getString(R.string.kw_phone_number);
                break;
            default:
                phoneNo = getString(R.string.common_phone_number);
                break;
        }
        return phoneNo;
    }

//--------------------------
// TLC Cash Data
//--------------------------

    @Override
    public void onTlcCashSuccess(UserTlcCash tlcCash, int requestCode) {
        // Stores the TLC cash answer and redraws both blocks; the request code is not checked.
        try {
            mUserTlcCash = tlcCash;
            updateUserTlcCashLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows TLC cash messages only outside installment mode. Logged-out users see the login
     * prompt. With redeemable cash the usable amount is the smaller of balance and subtotal minus
     * voucher, falling back to the full balance when that is zero or less: balance 500, subtotal
     * 300 and voucher 50 give 250. Future cash above zero shows the earn message; with both
     * amounts positive only the product know-more link stays.
     */
    private void updateUserTlcCashLayout() {
        try {
            if (myCartsInstallment != null && myCartsInstallment.size() > 0) {
                productTlcCashLayout.setVisibility(View.GONE);
                userTlcCashLayout.setVisibility(View.GONE);
            } else {
                if (!MyApplication.getSessionManager().hasUserLogin()) {
                    userTlcCashLayout.setVisibility(View.VISIBLE);
                    tlcCashLogin.setVisibility(View.VISIBLE);
                    tvUserTlcCashKnowMore.setVisibility(View.GONE);
                } else if (mUserTlcCash != null) {
                    tlcCashLogin.setVisibility(View.GONE);
                    if (mUserTlcCash.getTotalRedeemable() > 0.0) {
                        userTlcCashLayout.setVisibility(View.VISIBLE);
                        tvUserTlcCashKnowMore.setVisibility(View.VISIBLE);
                        String str = getString(R.string.use_title);
                        String tlcCash = getString(R.string.use_tlc_cash_title);
                        double voucherValue = 0.0;
                        if (mAppliedVoucher != null)
                            voucherValue = Double.parseDouble(mAppliedVoucher.getValue());

                        double subTotal = 0.0;
                        if (myCartsInstallment != null && myCartsInstallment.size() > 0) {
                            for (MyCart cart : myCartsInstallment) {
                                subTotal += cart.getDisplayPrice();
                            }
                        } else {
                            if (myCartsNormal != null) {
                                for (MyCart cart : myCartsNormal) {
                                    subTotal += cart.getDisplayPrice();
                                }
                            }
                        }

                        double balanceAmount = mUserTlcCash.getTotalRedeemable();
                        double finalAmount = subTotal - voucherValue;

                        double cashAmount = Math.min(balanceAmount, finalAmount);
                        // Example: voucher 400 on a 300 subtotal makes the minimum negative, so
                        // the full balance is shown.
                        cashAmount = cashAmount > 0.0 ? cashAmount : mUserTlcCash.getTotalRedeemable();
                        String tlcCashAmt = AppSettings.currencyFormat(this, cashAmount);
                        String upToTlcCash = str + " " + tlcCash + " " + getString(R.string.up_to) + " " + tlcCashAmt + " " + getString(R.string.on_this_order_text);
                        SpannableStringBuilder string = new SpannableStringBuilder(upToTlcCash);
                        // Bold spans cover the cash title and the amount; offsets are string
                        // lengths, so the parts must stay joined by single spaces exactly as built
                        // above.
                        string.setSpan(new StyleSpan(Typeface.BOLD), str.length(), (str + " " + tlcCash).length(), 0);
                        string.setSpan(new StyleSpan(Typeface.BOLD), (str + " " + tlcCash + " " + getString(R.string.up_to) + " ").length(), (str + " " + tlcCash + " " + getString(R.string.up_to) + " " + tlcCashAmt).length(), 0);
                        tvUserTlcCashDetail.setText(string);
                    } else {
                        userTlcCashLayout.setVisibility(View.GONE);
                        tvUserTlcCashKnowMore.setVisibility(View.VISIBLE);
                    }
                }


                // A null future-cash object hides the earn block.
                if (mUserTlcCash != null && mUserTlcCash.getFutureCash() != null) {
                    productTlcCashLayout.setVisibility(View.GONE);
                    if (mUserTlcCash.getFutureCash().getAmount() > 0.0) {
                        productTlcCashLayout.setVisibility(View.VISIBLE);
                        String youWillEarn = getString(R.string.you_will_title);
                        String tlcCash = getString(R.string.earn_tlc_cash_title);
                        String youWillWorth = getString(R.string.worth);
                        String tlcCashAmt = AppSettings.currencyFormat(this, mUserTlcCash.getFutureCash().getAmount());
                        String upToTlcCash = youWillEarn + " " + tlcCash + " " + youWillWorth + " " + tlcCashAmt + " " + getString(R.string.on_this_order_text);
                        SpannableStringBuilder string = new SpannableStringBuilder(upToTlcCash);
                        string.setSpan(new StyleSpan(Typeface.BOLD), (youWillEarn + " ").length(), (youWillEarn + " " + tlcCash).length(), 0);
                        string.setSpan(new StyleSpan(Typeface.BOLD), (youWillEarn + " " + tlcCash + " " + youWillWorth + " ").length(),
                                (youWillEarn + " " + tlcCash + " " + youWillWorth + " " + tlcCashAmt).length(), 0);
                        tvProductTlcCashDetail.setText(string);
                    }
                } else {
                    productTlcCashLayout.setVisibility(View.GONE);
                }
                if (mUserTlcCash != null && mUserTlcCash.getTotalRedeemable() > 0.0 && mUserTlcCash.getFutureCash().getAmount() > 0.0) {
                    tvUserTlcCashKnowMore.setVisibility(View.GONE);
                    tvProductTlcCashKnowMore.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Any TLC cash error hides both blocks.
     */
    @Override
    public void onTlcCashFailure(MessageError messageError, int reqCode) {

        productTlcCashLayout.setVisibility(View.GONE);
        userTlcCashLayout.setVisibility(View.GONE);
    }

    /**
     * Both know-more links reuse one dialog, created on first use.
     */
    @OnClick(R.id.tvProductTlcCashKnowMore)
    public void productTlcCashKnowMore() {
        try {
            if (productTlcCashDetailDialog == null)
                productTlcCashDetailDialog = new ProductTlcCashDetailDialog(this);
            productTlcCashDetailDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.tvUserTlcCashKnowMore)
    public void userTlcCashKnowMore() {
        try {
            if (productTlcCashDetailDialog == null)
                productTlcCashDetailDialog = new ProductTlcCashDetailDialog(this);
            productTlcCashDetailDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onVoucherSuccess(List<Voucher> voucher) {

    }

    /**
     * A failed validation falls back to asking for a pre-applied voucher; other failures only
     * refresh totals and cancel the loader.
     */
    @Override
    public void onVoucherFailure(MessageError messageError, int reqCode) {
        if (reqCode == APPLY_VOUCHER) {
            ProductBasicDetailVo productBasicDetailVo = getProductIds();
            mVoucherPresenter.getPreAppliedVoucher(CartActivity.this,
                    productBasicDetailVo.getProductIds(),
                    productBasicDetailVo.getSubTotalValue().toString(),
                    productBasicDetailVo.getTotalValue().toString(),
                    PREAPPLIED_VOUCHER);
        } else {
            updateListEnableDisbale(true);
        }
    }

    /**
     * A positive value applies and saves the validated code; zero or less asks for a pre-applied
     * voucher while the old voucher stays until that answer arrives. Totals are recomputed either
     * way.
     */
    @Override
    public void onValidateVoucherSuccess(double voucherValue, String code) {
        try {
            if (voucherValue > 0.0) {
                mAppliedVoucher = new AppliedVoucher("", code, String.valueOf(voucherValue), 0, "", "", 0);
                MyApplication.getSessionManager().setLastAppliedVoucherCode(code);
                updateVoucherAppliedUI();
            } else {
                ProductBasicDetailVo productBasicDetailVo = getProductIds();
                mVoucherPresenter.getPreAppliedVoucher(CartActivity.this,
                        productBasicDetailVo.getProductIds(),
                        productBasicDetailVo.getSubTotalValue().toString(),
                        productBasicDetailVo.getTotalValue().toString(),
                        PREAPPLIED_VOUCHER);
            }
            updateListEnableDisbale(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the saved code first, so a pre-applied voucher is not revalidated as a user-entered
     * one on the next refresh. A positive value is applied; a null voucher or zero value removes
     * any voucher. Totals are recomputed either way.
     */
    @Override
    public void onPreAppliedVoucherSuccess(Voucher voucher) {
        try {
            MyApplication.getSessionManager().setLastAppliedVoucherCode("");
            if (voucher != null) {
                if (voucher.getValue() > 0.0) {
                    mAppliedVoucher = new AppliedVoucher("", voucher.getCode(), String.valueOf(voucher.getValue()), 0, "", "", 0);
                    updateVoucherAppliedUI();
                } else {
                    mAppliedVoucher = null;
                    onRemoveAppliedVoucher();
                }
            } else {
                mAppliedVoucher = null;
                onRemoveAppliedVoucher();
            }
            updateListEnableDisbale(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the screen hidden and removes the receiver; the countdown itself keeps running.
     */
    @Override
    public void onPause() {
        super.onPause();
        isActivityVisible = false;
        unRegisterCartUpdateReceiver();
    }

    /**
     * Sends a CleverTap product lookup tagged addToWishlist for the item's id.
     */
    private void cleverTapProductEvent(MyCart myCart) {
        try {
            CleverTapUtils.Companion.getProductDataById("addToWishlist", myCart.getpId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a CleverTap checkout event with item1_ to itemN_ keys for brand, category, id, name
     * and price of each normal item, numbered from 1, plus a quantity that is the normal item
     * count or 1 when the list is empty.
     */
    private void cleverTapCheckoutEvent() {
        try {
            int quantity = 1;

            if (myCartsNormal != null && !myCartsNormal.isEmpty()) {
                quantity = myCartsNormal.size();
            }

            HashMap<String, Object> event = new HashMap<>();
            event.put("url", "/");
            event.put("step", "cart");
            event.put("action", "view");
            event.put("pageType", "cart");

            for (int i = 1; i <= myCartsNormal.size(); i++) {
                String item_ins = "item";
                String category = item_ins + i + "_category";
                String price = item_ins + i + "_price";
                String brand = item_ins + i + "_brand";
                String name = item_ins + i + "_name";
                String id = item_ins + i + "_id";

                MyCart items = myCartsNormal.get(i - 1);
                event.put(brand, items.getBrandName());
                event.put(category, Helpers.getCategoryFromLevels(items));
                event.put(id, items.getpId());
                event.put(name, items.getpName());
                event.put(price, items.getDisplayPrice());
            }

            event.put("quantity", quantity);


            // Send the checkout event to CleverTap
            MyApplication.getCleverTapInstance().pushEvent("checkout", event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void OnBuyNormalInstallmentInfoListener(MyCart myCart) {

    }
}
