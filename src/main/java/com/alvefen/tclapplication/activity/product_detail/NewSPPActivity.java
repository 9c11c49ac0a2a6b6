/*
 * Shows one product and lets the user act on it: add to bag, buy now, make an offer, wishlist,
 * share and get stock alerts. A product passed in the launch bundle is drawn at once and then
 * refreshed quietly; a bare product id is fetched in the foreground with a loading dialog when
 * onResume runs. Presenters report back through the view callbacks with an operation tag, and
 * onSuccess uses that tag to choose which views to redraw. Actions that need a login register a
 * one-shot local "NL_BROADCAST" receiver, set isStartNewLogin so onResume skips its refetch, and
 * open the login screen; the NL_ACTION code that comes back picks the follow-up action.
 * mSingleProduct, GET_PRODUCT_ID, GET_PRODUCT_TYPE and the cart JSON cached in the session manager
 * are the state that most methods share.
 */
package com.alvefen.tclapplication.activity.product_detail;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.Account.AboutUsActivity;
import com.alvefen.tclapplication.activity.BaseActivity;
import com.alvefen.tclapplication.activity.Login.LoginRegisterActivity;
import com.alvefen.tclapplication.activity.Main.HomeActivity;
import com.alvefen.tclapplication.activity.MultipleProduct.IMultipleProductPresenter;
import com.alvefen.tclapplication.activity.MultipleProduct.IMultipleProductView;
import com.alvefen.tclapplication.activity.MultipleProduct.MultipleProductPresenter;
import com.alvefen.tclapplication.activity.TlcCash.ITlcCashPresenter;
import com.alvefen.tclapplication.activity.TlcCash.ITlcCashView;
import com.alvefen.tclapplication.activity.TlcCash.TlcCashPresenter;
import com.alvefen.tclapplication.activity.TlcCash.UserTlcCash;
import com.alvefen.tclapplication.activity.WheelOfFortune.FortuneWheelActivity;
import com.alvefen.tclapplication.activity.cart.CartActivity;
import com.alvefen.tclapplication.activity.checkout.CheckoutActivity;
import com.alvefen.tclapplication.activity.checkout.checkoutObjects.DeliveryObject;
import com.alvefen.tclapplication.activity.checkout.checkoutObjects.NormalCheckout;
import com.alvefen.tclapplication.activity.checkout.checkoutObjects.ProductCheckout;
import com.alvefen.tclapplication.activity.checkout.delivery.ExpectedTime.ExpectedTime;
import com.alvefen.tclapplication.activity.checkout.delivery.ExpectedTime.ExpectedTimeRange;
import com.alvefen.tclapplication.activity.checkout.delivery.ExpectedTime.ExpectedTimeResponse;
import com.alvefen.tclapplication.activity.checkout.payment.TermAndConditionActivity;
import com.alvefen.tclapplication.activity.checkout.payment.WebviewActivity;
import com.alvefen.tclapplication.activity.games.GamesWebviewActivity;
import com.alvefen.tclapplication.activity.product_detail.Detail.ShippingPayment.IShippingPaymentPresenter;
import com.alvefen.tclapplication.activity.product_detail.Detail.ShippingPayment.IShippingPaymentView;
import com.alvefen.tclapplication.activity.product_detail.Detail.ShippingPayment.Object.ShippingPayment;
import com.alvefen.tclapplication.activity.product_detail.Detail.ShippingPayment.Object.TimeRange;
import com.alvefen.tclapplication.activity.product_detail.Detail.ShippingPayment.ShippingPaymentPresenter;
import com.alvefen.tclapplication.activity.product_detail.Detail.Sizing.ProductSizingActivity;
import com.alvefen.tclapplication.activity.product_detail.nyp.INypListener;
import com.alvefen.tclapplication.activity.product_detail.nyp.INypPresenter;
import com.alvefen.tclapplication.activity.product_detail.nyp.INypView;
import com.alvefen.tclapplication.activity.product_detail.nyp.NypCompleteDialog;
import com.alvefen.tclapplication.activity.product_detail.nyp.NypDialog;
import com.alvefen.tclapplication.activity.product_detail.nyp.NypGuideVo;
import com.alvefen.tclapplication.activity.product_detail.nyp.NypPresenter;
import com.alvefen.tclapplication.activity.product_detail.nyp.NypRangeResponseVo;
import com.alvefen.tclapplication.activity.product_detail.nyp_tnc.NypGuideDialog;
import com.alvefen.tclapplication.activity.url_browser.UrlBrowserActivity;
import com.alvefen.tclapplication.adapters.ProductImageAdapter;
import com.alvefen.tclapplication.adapters.RecentlyViewedAdapter;
import com.alvefen.tclapplication.adapters.SimilarProductsAdapter;
import com.alvefen.tclapplication.adapters.StepSlideAdapter;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.common.Constants;
import com.alvefen.tclapplication.common.FirebaseConstants;
import com.alvefen.tclapplication.customs.CustomCartCount;
import com.alvefen.tclapplication.customs.CustomToolbar;
import com.alvefen.tclapplication.customs.MesageDialogs.DialogPlus.CustomDialog;
import com.alvefen.tclapplication.customs.MesageDialogs.DialogPlus.JsDialogLoading;
import com.alvefen.tclapplication.customs.MesageDialogs.DialogPlus.SppScenarioDialog;
import com.alvefen.tclapplication.customs.MesageDialogs.JsAlertDialog;
import com.alvefen.tclapplication.customs.ProductTlcCashDetailDialog;
import com.alvefen.tclapplication.customs.RecyclerViewWithHeader.BaseRecyclerViewAdapter;
import com.alvefen.tclapplication.fragment.HomeShop.Object.PromoBars;
import com.alvefen.tclapplication.fragment.notify_me.INotifyMePresenter;
import com.alvefen.tclapplication.fragment.notify_me.INotifyMeView;
import com.alvefen.tclapplication.fragment.notify_me.NotifyMePresenter;
import com.alvefen.tclapplication.fragment.notify_me.NotifyMeRequest;
import com.alvefen.tclapplication.marketing.AdjustUtils;
import com.alvefen.tclapplication.marketing.CleverTapUtils;
import com.alvefen.tclapplication.marketing.FirebaseAnalyticsUtils;
import com.alvefen.tclapplication.marketing.GtmUtils;
import com.alvefen.tclapplication.object.AppSettings;
import com.alvefen.tclapplication.object.CountryCode;
import com.alvefen.tclapplication.object.HomeLandingBannerVo;
import com.alvefen.tclapplication.object.MultipleProduct.MultipleProduct;
import com.alvefen.tclapplication.object.MultipleProduct.MultipleProductResponse;
import com.alvefen.tclapplication.object.ShopHomePoster;
import com.alvefen.tclapplication.object.product.ProductImage;
import com.alvefen.tclapplication.object.product.ProductInformation;
import com.alvefen.tclapplication.object.product.ProductPromotedVouchers;
import com.alvefen.tclapplication.object.product.ShowWarranty;
import com.alvefen.tclapplication.object.product.SingleProduct;
import com.alvefen.tclapplication.object.product.SppGameBannerVo;
import com.alvefen.tclapplication.object.product.SppHalfBack;
import com.alvefen.tclapplication.object.tamara.ModelBox;
import com.alvefen.tclapplication.object.tamara.ModelBoxData;
import com.alvefen.tclapplication.object.tamara.TamaraInitData;
import com.alvefen.tclapplication.object.tamara.TamaraInitDataResponse;
import com.alvefen.tclapplication.restapi.Apis;
import com.alvefen.tclapplication.utility.Helpers;
import com.alvefen.tclapplication.utility.RetrofitUtils;
import com.alvefen.tclapplication.utility.TlcGson;
import com.alvefen.tclapplication.utility.Utils;

import java.lang.reflect.Type;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is the view for six presenters and the listener for the image slider, the step
 * dots, the toolbar, the image download thread and the offer and halfback dialogs. Every one of
 * these callbacks ends up updating the same fields and views.
 */
public class NewSPPActivity extends BaseActivity implements IProductDetailView, SppScenarioDialog.OnSppScenarioHyperLinkClickListener, StepSlideAdapter.OnStepClickListener, DownloadThread.OnDoneLoadImageListener, CustomToolbar.OnActionLeftClickListener, CustomToolbar.OnActionRightClickListener, IMultipleProductView, ProductImageAdapter.OnImageClickListener, IShippingPaymentView, ITlcCashView, INotifyMeView, SppHalfbackKnowMoreDialog.OnSppHalfbackKnowMoreClickListener, INypView, INypListener {
    /**
     * Operation tags. The two product-detail tags go to the presenter as the product type and come
     * back as OPERATION_TAG in onSuccess and onFailure. Background refreshes skip error feedback,
     * while foreground fetches show it.
     */
    public static final int GET_PRODUCT_DETAIL_ON_BACKGROUND = 101;
    public static final int GET_PRODUCT_DETAIL_ON_FOREGROUND = 102;
    /**
     * Tag for the add-to-cart request. onFailure treats it like a foreground fetch, so add-to-cart
     * errors reach the user.
     */
    public static final int ADD_PRODUCT_TO_CART = 103;
    private static final int USER_TLC_CASH = 104;
    /**
     * Cart add types passed to the presenter. addToCart saves the chosen one in mAddToCartType so
     * the post-login 777 path adds with the same type.
     */
    public static final int BUY_NORMAL = 0;
    public static final int BUY_IN_INSTALLMENTS = 1;
    /**
     * Tags for the offer presenter. Only MAKE_OFFER_GUIDE_ (110) opens the guide dialog in
     * onNypGuideSuccess; MAKE_OFFER_GUIDE (107) only caches the guide.
     */
    public static final int MAKE_OFFER_RANGE = 106;
    public static final int MAKE_OFFER_GUIDE = 107;
    public static final int SUBMIT_BUYER_OFFER = 108;
    public static final int MAKE_OFFER_GUIDE_ = 110;
    /**
     * Bundle keys for the two flags kept across recreation in onSaveInstanceState.
     */
    public static final String IS_ADD_TO_CART = "IS_ADD_TO_CART";
    private static final String IS_START_NEW_LOGIN = "IS_START_NEW_LOGIN";
    /**
     * Keys OnImageClick uses to pass the image list and the selected position to the preview
     * screen.
     */
    public static final String LIST_PRODUCT_IMAGE_SERIALIZABLE = "LIST_PRODUCT_IMAGE_SERIALIZABLE";
    public static final String LIST_PRODUCT_IMAGE_INTENT = "LIST_PRODUCT_IMAGE_INTENT";

    @BindView(R.id.cartCount)
    CustomCartCount customCartCount;

    @BindView(R.id.productImage)
    ImageView productImage;

    /**
     * Price views handed together to Helpers.setProductPrice. That helper decides their text and
     * visibility; this class then reads tvEstPrice's visibility to align inclusiveLayout.
     */
    @BindView(R.id.displayPriceLayout)
    RelativeLayout displayPriceLayout;
    @BindView(R.id.tvEstPrice)
    TextView tvEstPrice;
    @BindView(R.id.tvDisplayOrp)
    TextView tvDisplayOrp;
    @BindView(R.id.tvDisplayOrpPercentage)
    TextView tvDisplayOrpPercentage;
    @BindView(R.id.displayPriceLayout1)
    RelativeLayout displayPriceLayout1;
    @BindView(R.id.tvDisplayOrp1)
    TextView tvDisplayOrp1;
    @BindView(R.id.tvDisplayOrpPercentage1)
    TextView tvDisplayOrpPercentage1;
    @BindView(R.id.productBrand)
    TextView tvProductBrand;
    @BindView(R.id.product_name)
    TextView tvProductName;
    @BindView(R.id.tvDisplayPrice)
    TextView tvDisplayPrice;
    @BindView(R.id.inclusiveLayout)
    RelativeLayout inclusiveLayout;
    @BindView(R.id.tvAllInclusive)
    TextView tvAllInclusive;
    @BindView(R.id.tvCountry)
    TextView tvCountry;

    /**
     * Cash reward views. onTlcCashSuccess and onTlcCashFailure switch them on and off; onCreate
     * hides both layouts until a result arrives.
     */
    @BindView(R.id.productTlcCashLayout)
    RelativeLayout productTlcCashLayout;
    @BindView(R.id.tvProductTlcCashDetail)
    TextView tvProductTlcCashDetail;
    @BindView(R.id.tvProductTlcCashKnowMore)
    TextView tvProductTlcCashKnowMore;
    @BindView(R.id.userTlcCashLayout)
    RelativeLayout userTlcCashLayout;
    @BindView(R.id.tvUserTlcCashDetail)
    TextView tvUserTlcCashDetail;
    @BindView(R.id.tlcCashLogin)
    TextView tlcCashLogin;
    @BindView(R.id.tvUserTlcCashKnowMore)
    TextView tvUserTlcCashKnowMore;

    @BindView(R.id.btnBack)
    ImageView btnBack;

    @BindView(R.id.sppScenario)
    TextView tvSppScenario;

    @BindView(R.id.sellWithUsLayout)
    ConstraintLayout sellWithUsLayout;

    /**
     * Views for the instalment payment panel. getTamaraPaymentInitData fills them.
     */
    @BindView(R.id.iv_tamara_know_more)
    ImageView iv_tamara_know_more;
    @BindView(R.id.button_verified)
    RelativeLayout button_verified;
    @BindView(R.id.tamaraPaymentLayout)
    ConstraintLayout tamaraPaymentLayout;
    /**
     * First data entry flagged is_show from the last successful payment-panel fetch. It stays null
     * until then, so openTamaraKnowMoreDialog does nothing before the first fetch succeeds.
     */
    private TamaraInitData mTamaraInitData;

    @BindView(R.id.tv_title_split_1)
    TextView tv_title_split_1;
    @BindView(R.id.tv_title_split_2)
    TextView tv_title_split_2;

    /**
     * Promotion banners, loaded by showProductTopBanner and showProductGameBanner. Their click
     * handlers read the cached sppBanner and sppGameBanner.
     */
    @BindView(R.id.ivBanner)
    ImageView ivBanner;
    @BindView(R.id.ivGameBanner)
    ImageView ivGameBanner;
    @BindView(R.id.brandNewLayout)
    RelativeLayout brandNewLayout;
    @BindView(R.id.ivBrandNewArrow)
    ImageView ivBrandNewArrow;
    @BindView(R.id.tvBrandNew)
    TextView tvBrandNew;
    /**
     * Hidden by showProductStatus for art-category products, along with the sell and verified
     * blocks.
     */
    @BindView(R.id.layoutConditionAuthentic)
    LinearLayout layoutConditionAuthentic;
    @BindView(R.id.iv_express_logo)
    ImageView iv_express_logo;

    private IMultipleProductPresenter mMultipleProductPresenter;
    /**
     * Carousel product whose wishlist add is waiting on a login. The recently-viewed login
     * receiver reads it to finish the add.
     */
    private MultipleProduct mMultipleProduct;
    /**
     * One-shot receivers. Each one is replaced when registered again and unregisters itself after
     * it handles a broadcast.
     */
    private BroadcastReceiver mNewLoginReceiver;
    private BroadcastReceiver mCartCountBroadcastReceiver;
    private INypPresenter mMakeOfferPresenter;
    /**
     * Cached offer guide. While it is null, onMakeOfferKnowMore fetches it first;
     * showMakeOfferDialog prefetches it silently.
     */
    private NypGuideVo mNypGuide = null;

    @BindView(R.id.rcCountOnUs)
    RecyclerView rcPropositions;
    @BindView(R.id.layoutProductMessage)
    RelativeLayout layoutProductMessage;
    @BindView(R.id.layoutProposition)
    LinearLayout layoutProposition;

    /**
     * Delegates to onBackPressed so the toolbar arrow and the system back key both return the
     * current product to the caller.
     */
    @OnClick(R.id.btnBack)
    public void back() {
        this.onBackPressed();
    }

    /**
     * Ends the screen with result code 444 and the current product under "SppItem", so the caller
     * can update its copy, for example the wishlist state. It calls finish() directly instead of
     * super, so the fragment back stack built by replaceFragment is never popped here.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("SppItem",mSingleProduct);
        setResult(444,intent);
        finish();
    }

    /**
     * Starts HomeActivity with an empty poster and the search broadcast action. It also sends the
     * same action as a local broadcast so a home screen that is already running can open search,
     * then closes this screen.
     */
    @OnClick(R.id.imgSearch)
    public void search() {
        ShopHomePoster data = new ShopHomePoster();
        data.setTarget_value("");
        data.setTarget_name("");
        data.setTitle("");
        final Intent mIntent = new Intent(this, HomeActivity.class);
        mIntent.putExtra("HOME_SHOP_DATA", data);
        mIntent.putExtra("BroadCastAction", "com.alvefen.BROADCAST_HOME_SEARCH");
        startActivity(mIntent);
        finish();
        Intent intent = new Intent("com.alvefen.BROADCAST_HOME_SEARCH");
        intent.putExtra("HOME_SHOP_DATA", data);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        finish();
    }

    /**
     * Sends the local sell-items broadcast and closes this screen. This screen opens nothing
     * itself for selling.
     */
    @OnClick(R.id.sellWithUsLayout)
    public void sellWithUs() {
        FirebaseAnalyticsUtils.sellSpp();
        final String BROADCAST_SELL_ITEMS = "com.alvefen.BROADCAST_SELL_ITEMS";
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(BROADCAST_SELL_ITEMS));
        finish();
    }

    /**
     * The dialog is built lazily on the first tap and then reused. Its know-more content and
     * voucher code come from whatever product was loaded at that first tap, and later refreshes do
     * not rebuild it.
     */
    @OnClick(R.id.tvHalfbackKnowMore)
    public void halfbackKnowMore() {
        if (mSpphalfbackKnowMoreDialog == null) {
            mSpphalfbackKnowMoreDialog = new SppHalfbackKnowMoreDialog(this, mSingleProduct.getHalfback().getKnowMore(), this, mSingleProduct.getHalfback().getCode());
        }
        mSpphalfbackKnowMoreDialog.show();
    }

    /**
     * Static references set to the newest instance in onCreate. activity is used as the Context
     * for toasts and for the cart-updated broadcast, so it points at the most recently created
     * product screen.
     */
    public static Activity activity;
    public static Activity sppActivity;

    /**
     * String form of the product id. It is used in every request and in the case-insensitive
     * comparisons with cart items and carousel items.
     */
    private String GET_PRODUCT_ID;
    private String productDisplayPrice;
    /**
     * Collection deeplink taken from a carousel item at launch. onSuccess copies it onto each
     * refreshed product so wishlist and cart tracking keep it.
     */
    public String productCollectionSource = "";
    /**
     * Whether the next onResume fetch shows a loading dialog. It is true only for id-only launches
     * and is cleared after the first fetch.
     */
    private boolean shouldShowDialog = false;
    /**
     * True while a login started here is pending. onResume then skips its refetch; onFailure and
     * onAddToCartSuccess clear it.
     */
    private boolean isStartNewLogin = false;

    /**
     * The order matters: views are bound before anything touches them, presenters exist before any
     * fetch, and optional sections are hidden until their data arrives.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spp);
        ButterKnife.bind(this);

        activity = this;

        mProductDetailPresenter = new ProductDetailPresenter(this);
        mMultipleProductPresenter = new MultipleProductPresenter(this);
        mShippingPaymentPresenter = new ShippingPaymentPresenter(this);
        mSaveAlertMePresenter = new NotifyMePresenter(this);
        mTlcCashPresenter = new TlcCashPresenter(this);
        mMakeOfferPresenter = new NypPresenter(this, this);

        // Every optional block starts hidden. Each one becomes visible only when its own request
        // returns usable data.
        layoutRecentlyViewed.setVisibility(View.GONE);
        layoutSimilarProducts.setVisibility(View.GONE);
        userTlcCashLayout.setVisibility(View.GONE);
        productTlcCashLayout.setVisibility(View.GONE);
        layoutHalfback.setVisibility(View.GONE);
        tamaraPaymentLayout.setVisibility(View.GONE);

        sppActivity = this;

        layout_how_make_offer_work.setVisibility(View.GONE);

        // There are two launch modes. With a bundle, the product is built locally, drawn at once
        // and later refreshed in the background without a dialog. With only a "product_id" extra,
        // nothing is drawn here and the first onResume fetches in the foreground with a dialog.
        if (getIntent() != null) {
            Bundle bundle = getIntent().getBundleExtra("MULTIPLE_PRODUCT_INTENT");
            if (bundle != null) {
                MultipleProduct multipleProduct = (MultipleProduct) bundle.getSerializable("MULTIPLE_PRODUCT_SERIALIZABLE");
                if (multipleProduct != null) {
                    // The carousel item is turned into a SingleProduct field by field so it can be
                    // drawn before any request. The server copy replaces it in onSuccess.
                    mSingleProduct = new SingleProduct(multipleProduct.getId(),
                            multipleProduct.getName(),
                            multipleProduct.getBrandName(),
                            multipleProduct.getProduct_info(),
                            multipleProduct.getCategory_level_one_id(),
                            multipleProduct.getCategory_level_two_id(),
                            multipleProduct.getCategory_level_three_id(),
                            multipleProduct.getPrice_original(),
                            multipleProduct.getPrice_original_vat(),
                            multipleProduct.getPrice_tlc(),
                            multipleProduct.getPrice_tlc_vat(),
                            multipleProduct.getProductImages(),
                            multipleProduct.getCondition_id(),
                            multipleProduct.getStatus(),
                            multipleProduct.getProduct_size_id(),
                            multipleProduct.is_in_wishlist(),
                            multipleProduct.getPromoted_voucher_code(),
                            multipleProduct.getPromoted_voucher_amount(),
                            multipleProduct.getPromoted_voucher_amount_vat(),
                            multipleProduct.getPromoted_voucher_amount_multi_country(),
                            multipleProduct.isPriceReductionFollowed(),
                            multipleProduct.getPrice_original_vat_full(),
                            multipleProduct.getPrice_tlc_vat_full(),
                            multipleProduct.getPromoted_voucher_amount_vat_full(),
                            multipleProduct.getPrice_original_multi_country(),
                            multipleProduct.getPrice_tlc_multi_country(),
                            multipleProduct.getPrice_tlc_super_sale(),
                            multipleProduct.getPrice_tlc_vat_super_sale(),
                            multipleProduct.getSuper_sale_percentage(),
                            multipleProduct.getSsid(),
                            multipleProduct.getDisplayPrice(),
                            multipleProduct.getDisplayOrp(),multipleProduct.getProduct_size(),
                            multipleProduct.getPayAndReserveAmount(),multipleProduct.getCartExpire(),
                            multipleProduct.getEstimatedPrice(),multipleProduct.getPercentage(),
                            multipleProduct.getPromoted_voucher_type(),multipleProduct.getLuxyWatermark());
                } else {
                    // This fallback reads a serialized SingleProduct. If that is also absent,
                    // mSingleProduct stays null and GET_PRODUCT_ID is never set.
                    mSingleProduct = (SingleProduct) bundle.getSerializable("SINGLE_PRODUCT_SERIALIZABLE");
                }
                // Only the carousel path carries a collection deeplink. When it is set,
                // mSingleProduct was just built from that same item, so it is not null here.
                if (multipleProduct!=null && multipleProduct.getCollectionDeeplink()!=null){
                    productCollectionSource = multipleProduct.getCollectionDeeplink();
                    mSingleProduct.setCollectionDeeplink(productCollectionSource);
                }
                if (mSingleProduct != null) {
                    this.GET_PRODUCT_ID = String.valueOf(mSingleProduct.getId());
                    this.productDisplayPrice = String.valueOf(mSingleProduct.getDisplayPrice());
                    showProductDetail(mSingleProduct);
                    // A locally drawn product is refreshed with the background tag, which redraws
                    // status, images and banners but not the first-image placeholder.
                    GET_PRODUCT_TYPE = GET_PRODUCT_DETAIL_ON_BACKGROUND;
                    shouldShowDialog = false;
                }

            } else {
                GET_PRODUCT_ID = getIntent().getStringExtra("product_id");
                GET_PRODUCT_TYPE = GET_PRODUCT_DETAIL_ON_FOREGROUND;
                shouldShowDialog = true;
            }
        }

        // countOnUs answers through onGetPropositionSuccess or onGetPropositionFailed.
        // checkShipToCountry must run before onResume so that countryID is ready for the shipping
        // and checkout requests.
        mProductDetailPresenter.countOnUs();
        checkShipToCountry(getCountries());
        setupRecentlyViewList();

        // Layout direction 1 is the right-to-left layout; the same check picks "ar" as the request
        // language everywhere. The back arrow is turned to point the other way.
        if (MyApplication.getSessionManager().getLayoutDirection() == 1) {
            btnBack.setRotation(180);
        }
    }

    @BindView(R.id.rcRecentlyView)
    RecyclerView rcRecentlyView;

    @BindView(R.id.rcSimilarProducts)
    RecyclerView rcSimilarProducts;

    @BindView(R.id.layoutRecentlyViewed)
    RelativeLayout layoutRecentlyViewed;

    @BindView(R.id.layoutSimilarProducts)
    RelativeLayout layoutSimilarProducts;

    private RecentlyViewedAdapter recentlyViewedAdapter;
    private SimilarProductsAdapter similarProductsAdapter;
    private BroadcastReceiver mRecentlyViewedNewLoginReceiver;
    /**
     * isBuyNow makes onAddToCartSuccess continue straight to checkout. isClickAddToCart records
     * that "add to bag" was pressed, so a later buy-now skips adding again.
     */
    boolean isBuyNow = false;
    boolean isClickAddToCart = false;
    /**
     * Builds both horizontal carousels and starts their requests. Item change animations are
     * turned off (duration 0) so wishlist heart updates redraw without a fade. A logged-out user's
     * current product id is stored in the local recently-viewed list before that list is sent to
     * the server.
     */
    private void setupRecentlyViewList() {
        try {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
            rcRecentlyView.setLayoutManager(linearLayoutManager);

            LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
            rcSimilarProducts.setLayoutManager(linearLayoutManager2);

            rcSimilarProducts.getItemAnimator().setChangeDuration(0);
            rcRecentlyView.getItemAnimator().setChangeDuration(0);

            // Carousel callbacks share the wishlist helpers below. A tap closes this screen and
            // opens a new instance for the tapped item; analytics gets a 1-based position, so the
            // first card reports 1.
            recentlyViewedAdapter = new RecentlyViewedAdapter(this, new RecentlyViewedAdapter.OnProductClickListener() {
                @Override
                public void OnAddWishList(MultipleProduct multipleProduct) {
                    onAddWishList(multipleProduct);
                }

                @Override
                public void OnRemoveWishList(MultipleProduct multipleProduct) {
                    onRemoveWishlist(multipleProduct);
                }

                @Override
                public void OnItemClicked(int position, MultipleProduct multipleProduct) {
                    FirebaseAnalyticsUtils.sppWidgetSelect(FirebaseConstants.ParameterValue.RECENTLY_VIEWED.toString(), String.valueOf(multipleProduct.getId()), position + 1);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("MULTIPLE_PRODUCT_SERIALIZABLE", multipleProduct);
                    Intent intent = new Intent(NewSPPActivity.this, NewSPPActivity.class);
                    intent.putExtra("MULTIPLE_PRODUCT_INTENT", bundle);
                    finish();
                    startActivity(intent);
                }
            });
            rcRecentlyView.setAdapter(recentlyViewedAdapter);

            similarProductsAdapter = new SimilarProductsAdapter(this, new SimilarProductsAdapter.OnProductClickListener() {
                @Override
                public void OnAddWishList(MultipleProduct multipleProduct) {
                    onAddWishList(multipleProduct);
                }

                @Override
                public void OnRemoveWishList(MultipleProduct multipleProduct) {
                    onRemoveWishlist(multipleProduct);
                }

                @Override
                public void OnItemClicked(int position, MultipleProduct multipleProduct) {
                    FirebaseAnalyticsUtils.sppWidgetSelect(FirebaseConstants.ParameterValue.SIMILAR_PRODUCTS.toString(), String.valueOf(multipleProduct.getId()), position + 1);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("MULTIPLE_PRODUCT_SERIALIZABLE", multipleProduct);
                    Intent intent = new Intent(NewSPPActivity.this, NewSPPActivity.class);
                    intent.putExtra("MULTIPLE_PRODUCT_INTENT", bundle);
                    finish();
                    startActivity(intent);
                }
            });
            rcSimilarProducts.setAdapter(similarProductsAdapter);

            if (MyApplication.getUserStorage().isLoggedIn()) {
                get_recently_view_for_logged_in_users();
            } else {
                MyApplication.getSessionManager().setRecentlyViewList(GET_PRODUCT_ID);
                get_recently_view_for_non_logged_in_users();
            }

            // Similar products are requested for every user; only the recently-viewed request
            // depends on the login state.
            getSimilarProducts();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Optimistic removal: the toast appears before the request, and the presenter's answer only
     * resets the click guard. It reads the logged-in user's id, and the surrounding catch absorbs
     * a failure there.
     */
    private void onRemoveWishlist(MultipleProduct multipleProduct) {
        try {
            Toast.makeText(getActivity(), getActivity().getString(R.string.removed_from_wishlist), Toast.LENGTH_SHORT).show();
            mMultipleProductPresenter.removeItemToWishList(getActivity(), String.valueOf(MyApplication.getUserStorage().getLoggedUser().getId()), String.valueOf(multipleProduct.getId()), MyApplication.getSessionManager().getToken());
            GtmUtils.removeProductFromWishList(getActivity(), String.valueOf(multipleProduct.getId()), "Remove from Wishlist from MPP");
            cleverTapProductEvent("removeFromWishlist");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The item is saved first so the login receiver can finish the add. When logged out, the
     * receiver is registered before login opens with NL_ACTION 4343; when hasUserLogin is false,
     * IS_LOGIN 0 is added. The wishlist tracking call runs in both branches.
     */
    private void onAddWishList(MultipleProduct multipleProduct) {
        try {
            this.mMultipleProduct = multipleProduct;
            if (MyApplication.getSessionManager().isUserLogin()) {
                FirebaseAnalyticsUtils.mppWishlist(String.valueOf(multipleProduct.getId()));
                cleverTapProductEvent("addToWishlist");
                Toast.makeText(getActivity(), getActivity().getString(R.string.added_to_wishlist), Toast.LENGTH_SHORT).show();
                String collectionDeeplink = (mSingleProduct.getCollectionDeeplink()!=null) ? mSingleProduct.getCollectionDeeplink() : "";
                mMultipleProductPresenter.addItemToWishList(getActivity(), String.valueOf(MyApplication.getUserStorage().getLoggedUser().getId()), String.valueOf(multipleProduct.getId()),collectionDeeplink , MyApplication.getSessionManager().getToken());
            } else {
                registerRecentlyViewedLoginReceiver();
                if (MyApplication.getSessionManager().hasUserLogin()) {
                    Intent intent = new Intent(getActivity(), LoginRegisterActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("NL_ACTION", 4343);
                    startActivity(intent);
                } else {
                    Intent mIntent = new Intent(getActivity(), LoginRegisterActivity.class);
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    mIntent.putExtra("NL_ACTION", 4343);
                    mIntent.putExtra("IS_LOGIN", 0);
                    getActivity().startActivity(mIntent);
                }
            }
            GtmUtils.addProductToWishList(getActivity(), String.valueOf(multipleProduct.getId()), "Add to Wishlist from MPP");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the language picked from the layout direction and the ship-to country: the settings
     * country when multi-country is allowed, otherwise the user's country code. The locally stored
     * id list is also sent. The "data" object is parsed into a MultipleProductResponse.
     */
    private void get_recently_view_for_non_logged_in_users() {
        Apis apiService = RetrofitUtils.retrofitV3().create(Apis.class);

        String language = MyApplication.getSessionManager().getLayoutDirection() == 1 ? "ar" : "en";
        String shipToCountry = MyApplication.getSessionManager().getCurrentUserCountryCode();

        if (MyApplication.getSessionManager().isAllowMultiCountry()) {
            shipToCountry = MyApplication.getSessionManager().getSettingsShippingCountry();
        }

        Call<JsonObject> resultCall = apiService.get_recently_view_for_non_logged_in_users(language,
                shipToCountry,
                MyApplication.getSessionManager().getToken(),
                MyApplication.getSessionManager().getRecentlyViewList());

        resultCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    if ((response.code() == CommonError.OK.getValue()) && (response.body() != null)) {
                        JsonObject jsonObject = response.body().getAsJsonObject("data");
                        String result = jsonObject.toString();
                        MultipleProductResponse multipleProductResponse = TlcGson.gson().fromJson(result, new TypeToken<MultipleProductResponse>() {
                        }.getType());

                        // The current product is filtered out before display. The section is shown
                        // only if something is left; the impression call still gets the unfiltered
                        // list.
                        recentlyViewedAdapter.addData(removeCurrentItemFromList(multipleProductResponse.getMultipleProducts()));

                        if (!recentlyViewedAdapter.getData().isEmpty()) {
                            layoutRecentlyViewed.setVisibility(View.VISIBLE);
                            FirebaseAnalyticsUtils.sppWidgetView(FirebaseConstants.ParameterValue.RECENTLY_VIEWED.toString());
                        }

                        GtmUtils.SPPRecentlyViewImpression(NewSPPActivity.this, multipleProductResponse.getMultipleProducts());

                    } else {
                        layoutRecentlyViewed.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    // A parse error hides the section, the same as a non-OK code or a failed call.
                    layoutRecentlyViewed.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                layoutRecentlyViewed.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Same flow as the logged-out variant, but the server identifies the user by token alone and
     * "data" is a bare array of products. A null body throws inside the try and hides the section.
     */
    private void get_recently_view_for_logged_in_users() {

        Apis apiService = RetrofitUtils.retrofitV3().create(Apis.class);

        String languageWS = MyApplication.getSessionManager().getLayoutDirection() == 1 ? "ar" : "en";
        String shipToCountry = MyApplication.getSessionManager().getCurrentUserCountryCode();

        if (MyApplication.getSessionManager().isAllowMultiCountry()) {
            shipToCountry = MyApplication.getSessionManager().getSettingsShippingCountry();
        }

        Call<JsonObject> resultCall = apiService.get_recently_view_for_logged_in_users(languageWS,
                shipToCountry,
                MyApplication.getSessionManager().getToken());
        resultCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    if (response.code() == CommonError.OK.getValue()) {
                        JsonArray jsonArray = response.body().getAsJsonArray("data");
                        String result = jsonArray.toString();
                        List<MultipleProduct> multipleProductList = TlcGson.gson().fromJson(result, new TypeToken<List<MultipleProduct>>() {
                        }.getType());

                        recentlyViewedAdapter.addData(removeCurrentItemFromList(multipleProductList));

                        if (!recentlyViewedAdapter.getData().isEmpty()) {
                            layoutRecentlyViewed.setVisibility(View.VISIBLE);
                            FirebaseAnalyticsUtils.sppWidgetView(FirebaseConstants.ParameterValue.RECENTLY_VIEWED.toString());
                        }

                        GtmUtils.SPPRecentlyViewImpression(NewSPPActivity.this, multipleProductList);

                    } else {
                        layoutRecentlyViewed.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    layoutRecentlyViewed.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                layoutRecentlyViewed.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Requests products similar to GET_PRODUCT_ID with the same language and country rules as the
     * carousels. The adapter and the analytics id list both use the list without the current
     * product; an empty result leaves the section hidden.
     */
    private void getSimilarProducts() {

        Apis apis = RetrofitUtils.retrofitV3().create(Apis.class);

        String languageWS = MyApplication.getSessionManager().getLayoutDirection() == 1 ? "ar" : "en";
        String shipToCountry = MyApplication.getSessionManager().getCurrentUserCountryCode();

        if (MyApplication.getSessionManager().isAllowMultiCountry()) {
            shipToCountry = MyApplication.getSessionManager().getSettingsShippingCountry();
        }

        Call<JsonObject> call = apis.getSimilarProducts(languageWS,
                shipToCountry,
                MyApplication.getSessionManager().getToken(),
                GET_PRODUCT_ID,
                "1"
        );
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    if (response.code() == CommonError.OK.getValue()) {

                        JsonArray jsonArray = response.body().getAsJsonArray("data");
                        String result = jsonArray.toString();
                        List<MultipleProduct> multipleProductList = TlcGson.gson().fromJson(result, new TypeToken<List<MultipleProduct>>() {
                        }.getType());

                        similarProductsAdapter.addData(removeCurrentItemFromList(multipleProductList));

                        if (!similarProductsAdapter.getData().isEmpty()) {
                            layoutSimilarProducts.setVisibility(View.VISIBLE);
                            FirebaseAnalyticsUtils.sppWidgetView(FirebaseConstants.ParameterValue.SIMILAR_PRODUCTS.toString());
                        }

                        CleverTapUtils.Companion.viewWidget("similarProducts", getSimilarProductIds(removeCurrentItemFromList(multipleProductList)));

                    } else {
                        layoutSimilarProducts.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    layoutSimilarProducts.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                layoutSimilarProducts.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Joins product ids with commas for widget analytics. For example ids 12 and 40 give "12,40",
     * and an empty list gives "".
     */
    private String getSimilarProductIds(List<MultipleProduct> multipleProducts) {
        List<Integer> productIds = new ArrayList<>();
        for (MultipleProduct multipleProduct : multipleProducts) {
            productIds.add(multipleProduct.getId());
        }
        String csv = TextUtils.join(",", productIds);
        return csv;
    }

    /**
     * Returns a new list, leaving the input unchanged, and drops every item whose id matches
     * GET_PRODUCT_ID, compared as case-insensitive strings. GET_PRODUCT_ID must be set before this
     * runs.
     */
    private List<MultipleProduct> removeCurrentItemFromList(List<MultipleProduct> multipleProductList) {
        List<MultipleProduct> updatedList = new ArrayList<>();
        for (MultipleProduct item : multipleProductList) {
            if (!GET_PRODUCT_ID.equalsIgnoreCase(String.valueOf(item.getId()))) {
                updatedList.add(item);
            }
        }
        return updatedList;
    }

    /**
     * countryID stays "" until checkShipToCountry finds a match. The result arrives in
     * onGetShippingPaymentDetailSuccess.
     */
    private void getShippingAndPaymentDetail() {
        try {
            mShippingPaymentPresenter.getShippingPaymentDetail(getActivity(), GET_PRODUCT_ID, countryID);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts the code on the clipboard as plain text and confirms with a toast. The halfback dialog
     * triggers it through onClickToCopyCodeListener.
     */
    private void clickToCopyCode(String codeName) {
        ClipboardManager clipboard = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", codeName);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(this, getResources().getString(R.string.code_copied_successfully_msg), Toast.LENGTH_SHORT).show();
    }


    /**
     * Only the two flags are kept. The product itself is fetched again by onResume after
     * recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putBoolean(IS_ADD_TO_CART, this.ADD_TO_CART);
        savedInstanceState.putBoolean(IS_START_NEW_LOGIN, this.isStartNewLogin);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(IS_ADD_TO_CART)) {
                this.ADD_TO_CART = savedInstanceState.getBoolean(IS_ADD_TO_CART);
            }
            if (savedInstanceState.containsKey(IS_START_NEW_LOGIN)) {
                this.isStartNewLogin = savedInstanceState.getBoolean(IS_START_NEW_LOGIN);
            }
        }
    }

    /**
     * The cart needs a login. When logged out, the receiver is registered and login opens with
     * NL_ACTION 1117 or 1010; the receiver's switch has a case only for 1010, which opens the
     * cart, and any code unregisters it.
     */
    @OnClick(R.id.cartLayout)
    public void onCartClick() {
        FirebaseAnalyticsUtils.cartOpenEvent();
        if (MyApplication.getSessionManager().isUserLogin()) {
            startActivity(new Intent(this, CartActivity.class));
        } else {
            registerNewLoginReceiver();
            if (MyApplication.getSessionManager().hasUserLogin()) {
                startActivity(new Intent(this, LoginRegisterActivity.class).putExtra("NL_ACTION", 1117));
            } else {
                Intent intent = new Intent(this, LoginRegisterActivity.class);
                intent.putExtra("NL_ACTION", 1010);
                intent.putExtra("IS_LOGIN", 0);
                startActivity(intent);
            }
        }
    }

    /**
     * Title and details come from countryAllInclusive and selectedCountryCode, which
     * checkShipToCountry sets. The positive callback is empty, so the button only closes the
     * dialog.
     */
    @OnClick(R.id.info)
    public void onInfo() {
        Utils.showConfirmDialog(this, AppSettings.getAllInclusiveText(this,countryAllInclusive,true),
                AppSettings.getAllInclusiveDetailsText(NewSPPActivity.this,countryAllInclusive,selectedCountryCode), new JsAlertDialog.OnSetPositiveListener() {
                    @Override
                    public void setPositive() {
                    }
                });
    }

    /**
     * Routes a top-banner tap by target_type. Game types open the wheel only for the value
     * "spinwheel"; URL types open the in-app browser; generic games open the games web view with
     * source "spp"; COLLECTION_MPP restarts home with an MPP broadcast. Any other type is
     * broadcast for another screen to handle and this screen closes. A tap before any banner is
     * cached throws inside the try and is only logged.
     */
    @OnClick(R.id.ivBanner)
    public void onBannerClick() {
        try {
            ShopHomePoster banner = setShopHomePosterObj(sppBanner);
            FirebaseAnalyticsUtils.sppSelectPromotion(sppBanner.getId(), sppBanner.getName());
            CleverTapUtils.Companion.viewSelectPromotion(sppBanner.getImage(), sppBanner.getId(), sppBanner.getName(), 1);

            if (banner.getTarget_type().equalsIgnoreCase("GAME") || banner.getTarget_type().equalsIgnoreCase("GAMES") || banner.getTarget_type().equalsIgnoreCase("game") || banner.getTarget_type().equalsIgnoreCase("games")) {
                if (banner.getTarget_value() != null && !banner.getTarget_value().equals("") && banner.getTarget_value().equals("spinwheel")) {
                    startActivity(new Intent(this, FortuneWheelActivity.class));
                }
            } else if (banner.getTarget_type().equalsIgnoreCase("url") || banner.getTarget_type().equalsIgnoreCase("BANNER_WITH_URL_BROWSER")) {
                if (banner.getTarget_value() != null && !banner.getTarget_value().equals("")) {
                    Intent i = new Intent(this, UrlBrowserActivity.class);
                    i.putExtra("UrlBrowser", banner.getTarget_value());
                    startActivity(i);
                }
            } else if (banner.getTarget_type().equalsIgnoreCase("GENERIC_GAME") || banner.getTarget_type().equalsIgnoreCase("generic_game")) {
                if (banner.getTarget_value() != null && !banner.getTarget_value().equals("")) {
                    Intent i = new Intent(this, GamesWebviewActivity.class);
                    i.putExtra("GAMES_END_POINT", banner.getTarget_value());
                    i.putExtra("SOURCE", "spp");
                    startActivity(i);
                }
            } else if (sppBanner != null && sppBanner.getTarget_type() != null && sppBanner.getTarget_type().equalsIgnoreCase("COLLECTION_MPP")) {
                try {
                    Intent mIntent = new Intent(this, HomeActivity.class);
                    mIntent.putExtra("HOME_SHOP_DATA", banner);
                    mIntent.putExtra("BroadCastAction", "com.alvefen.BROADCAST_HOME_MPP");
                    startActivity(mIntent);
                    finish();
                    Intent intent = new Intent("com.alvefen.BROADCAST_HOME_MPP");
                    intent.putExtra("HOME_SHOP_DATA", banner);
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Intent mIntent = new Intent("com.alvefen.BROADCAST_SPP_BANNER");
                Bundle bundle = new Bundle();
                bundle.putSerializable("BannerObj", banner);
                mIntent.putExtra("DATA", bundle);
                LocalBroadcastManager.getInstance(this).sendBroadcast(mIntent);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same routing as the top banner, plus a login gate. When login is required and the user is
     * logged out, login opens with code 4342 and the receiver repeats this routing afterwards. The
     * poster comes from the game-banner overload of setShopHomePosterObj, which copies only the
     * deep link.
     */
    @OnClick(R.id.ivGameBanner)
    public void onGameBannerClick() {
        ShopHomePoster banner = setShopHomePosterObj(sppGameBanner);
        if (sppGameBanner.getId() != null && sppGameBanner.getName() != null) {
            FirebaseAnalyticsUtils.sppSelectPromotion(sppGameBanner.getId(), sppGameBanner.getName());
        }

        if (sppGameBanner.getLoginRequired() && !MyApplication.getSessionManager().isUserLogin()) {
            registerNewLoginReceiver();
            startActivityForResult(new Intent(this, LoginRegisterActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("NL_ACTION", 4342), 4342);
        } else if (banner.getTarget_type() != null && banner.getTarget_value() != null) {
            if (banner.getTarget_type().equalsIgnoreCase("GAME") || banner.getTarget_type().equalsIgnoreCase("GAMES") || banner.getTarget_type().equalsIgnoreCase("game") || banner.getTarget_type().equalsIgnoreCase("games")) {
                if (banner.getTarget_value() != null && !banner.getTarget_value().equals("") && banner.getTarget_value().equals("spinwheel")) {
                    startActivity(new Intent(this, FortuneWheelActivity.class));
                }
            } else if (banner.getTarget_type().equalsIgnoreCase("GENERIC_GAME") || banner.getTarget_type().equalsIgnoreCase("generic_game")) {
                if (banner.getTarget_value() != null && !banner.getTarget_value().equals("")) {
                    Intent i = new Intent(this, GamesWebviewActivity.class);
                    i.putExtra("GAMES_END_POINT", banner.getTarget_value());
                    i.putExtra("SOURCE", "spp");
                    startActivity(i);
                }
            } else {
                Intent mIntent = new Intent("com.alvefen.BROADCAST_SPP_BANNER");
                Bundle bundle = new Bundle();
                bundle.putSerializable("BannerObj", banner);
                mIntent.putExtra("DATA", bundle);
                LocalBroadcastManager.getInstance(this).sendBroadcast(mIntent);
                finish();
            }
        }
    }

    @BindView(R.id.ivNoReturn)
    ImageView ivNoReturn;

    @BindView(R.id.layoutNoReturn)
    LinearLayout containNoReturn;

    @BindView(R.id.tvNoReturn)
    TextView tvNoReturn;

    @BindView(R.id.layoutEmi)
    LinearLayout layoutEmi;

    @BindView(R.id.tvMethod)
    TextView tvMethod;
    @BindView(R.id.layoutCod)
    LinearLayout layoutCod;
    @BindView(R.id.layoutWarranty)
    LinearLayout layoutWarranty;

    @BindView(R.id.ivSuperSaleWatermark)
    ImageView ivSuperSaleWatermark;

    @BindView(R.id.product_condition)
    TextView tvProductCondition;
    @BindView(R.id.product_condition_dec)
    TextView tvProductConditionDec;
    @BindView(R.id.layoutCondition)
    LinearLayout layoutCondition;
    @BindView(R.id.tvCondition)
    TextView tvCondition;



    /**
     * Current product. It is replaced on every successful fetch and set to null in onDestroy; most
     * helpers read it without a null check.
     */
    private SingleProduct mSingleProduct;
    @BindView(R.id.viewPager_image_slide)
    ViewPager viewPager;
    @BindView(R.id.recyclerView_image_slide)
    RecyclerView recyclerViewImageSlide;
    @BindView(R.id.sizeGuide)
    TextView sizeGuide;
    @BindView(R.id.productSize)
    TextView productSize;
    @BindView(R.id.tvDeliveryDate)
    TextView tvDeliveryDate;
    @BindView(R.id.tvPickupDate)
    TextView tvPickupDate;

    private IProductDetailPresenter mProductDetailPresenter;
    private IShippingPaymentPresenter mShippingPaymentPresenter;
    private INotifyMePresenter mSaveAlertMePresenter;
    private ITlcCashPresenter mTlcCashPresenter;
    private BroadcastReceiver mProductDetailReceiver;
    private StepSlideAdapter mSlideAdapter;


    private ProductImageAdapter adapter;
    /**
     * Tag for the next fetch in onResume. It is set to background after each fetch and to
     * foreground by the countdown timer.
     */
    private int GET_PRODUCT_TYPE = 0;
    /**
     * Number of slider pages, at most 18. It is used to mirror indexes in the right-to-left layout
     * and as the dot grid's column count.
     */
    private int imageSize = 1;
    /**
     * Size-guide cells in one flat list plus the column count. The sizing screen uses the count to
     * rebuild the table.
     */
    private List<String> sizingLists;
    private int column = 0;

    /**
     * Kept across a login so the 777 follow-up adds with the same type the user chose.
     */
    private int mAddToCartType = BUY_NORMAL;
    private boolean ADD_TO_CART = false;
    /**
     * Guard against starting two adds at once. addToCart clears it; every presenter success or
     * failure callback sets it back.
     */
    private boolean isAbleToClick = true;
    /**
     * Sent as the VAT flag on every add-to-cart request. No code in this class sets it to true.
     */
    private boolean isApplyVAT = false;

    @BindView(R.id.layoutControlButton)
    LinearLayout layoutControlButton;
    @BindView(R.id.button_add_to_cart)
    Button button_add_to_cart;
    @BindView(R.id.button_buy_now)
    Button button_buy_now;
    @BindView(R.id.layoutSoldOut)
    LinearLayout layoutSoldOut;

    @BindView(R.id.tvProductStatus)
    TextView tvProductStatus;

    @BindView(R.id.layoutReady)
    LinearLayout layoutReady;

    /**
     * Set while the share chooser is open so the next onResume skips one refetch. onResume clears
     * it.
     */
    private boolean is_user_clicking_on_share_button = false;
    @BindView(R.id.favorite_item)
    ImageView imgFavorite;
    /**
     * Id of the matched shipping country as a string, or "" when there is no match. It is sent
     * with the shipping detail and expected-time requests.
     */
    private String countryID = "";

    /**
     * Bodies of the collapsible sections. The goto* handlers toggle them and swap the matching
     * imgCollapse icons between the minus and plus drawables.
     */
    @BindView(R.id.layout1_1)
    LinearLayout layout1_1;
    @BindView(R.id.layout2_1)
    LinearLayout layout2_1;
    @BindView(R.id.layout3_1)
    LinearLayout layout3_1;
    @BindView(R.id.layout4)
    LinearLayout layout4;
    @BindView(R.id.layout5)
    RelativeLayout layout5;

    @BindView(R.id.imgCollapse1)
    ImageView imgCollapse1;
    @BindView(R.id.imgCollapse2)
    ImageView imgCollapse2;
    @BindView(R.id.imgCollapse3)
    ImageView imgCollapse3;
    @BindView(R.id.imgCollapse4)
    ImageView imgCollapse4;
    @BindView(R.id.imgCollapse5)
    ImageView imgCollapse5;

    @BindView(R.id.label_warranty_return)
    TextView labelWarrantyReturn;
    @BindView(R.id.tvReturn1)
    TextView tvReturn1;
    @BindView(R.id.tvReturn2)
    TextView tvReturn2;
    @BindView(R.id.tvReturn3)
    TextView tvReturn3;
    @BindView(R.id.tvReturn3Text)
    TextView tvReturn3Text;

    /**
     * Built once on the first halfback "know more" tap and reused after that.
     */
    private SppHalfbackKnowMoreDialog mSpphalfbackKnowMoreDialog;

    /**
     * Shares the title and the web link as plain text through a chooser. The flag stops the return
     * to this screen from triggering a refetch, and the tracking call runs on a new thread.
     */
    @OnClick(R.id.btnShare)
    public void share() {
        try {
            this.is_user_clicking_on_share_button = true;
            FirebaseAnalyticsUtils.shareSpp(GET_PRODUCT_ID);  // track firebase
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, "SAMPLE STORE");
            String productTitle = mSingleProduct.getName();
            String productLink = getString(R.string.what_i_found_title) + "\n" + productTitle + "\n" + mSingleProduct.getWeb_link();
            intent.putExtra(Intent.EXTRA_TEXT, productLink);
            startActivity(Intent.createChooser(intent, getString(R.string.label_choose_one_to_share)));

            // tracking
            new Thread(() -> {
                GtmUtils.trackingShare(NewSPPActivity.this, mSingleProduct);
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing after onDestroy, because the presenter is set to null there. The presenter
     * answers through onSuccess or onFailure with productType as the tag.
     */
    private void getSPProduct(String productID, int productType, boolean isShowDialog) {
        if (mProductDetailPresenter != null) {
            mProductDetailPresenter.getSPProduct(productID, MyApplication.getSessionManager().getToken(), productType, isShowDialog);
        }
    }

    /**
     * Draws the parts that need no image download: wishlist heart, prices and promotions, size,
     * size guide, the first image at 405×405 as a placeholder, return text and warranty. The
     * placeholder is hidden once the slider is built.
     */
    private void showProductDetail(SingleProduct spItem) {

        showWishList(spItem.is_in_wishlist());

        showProductDetailData(spItem);

        // A null or empty size hides the row; otherwise the localized label and the size are
        // shown, for example "Size M".
        if (spItem.getProduct_size()==null || spItem.getProduct_size().isEmpty()){
            productSize.setVisibility(View.GONE);
        }else {
            productSize.setVisibility(View.VISIBLE);
            productSize.setText(getString(R.string.label_product_size)+" "+spItem.getProduct_size());
        }
        getSizing(spItem.getSizeGuide(), spItem.getSizeGuideText());

        try {
            if (spItem.getImages() != null) {
                if (spItem.getImages().size() > 0) {
                    Helpers.setImageWithGlideCustomeHeightWidth(this, spItem.getImages().get(0).getUrl(), productImage, R.drawable.background_none, false, 405, 405);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        showNoReturnText();

        show12MonthWarranty(spItem.getShowWarranty());

    }

    /**
     * Posts the display price and product id, signed by Utils.authenticate from the JSON body and
     * the token. The ship-to country is always the user's country code here. A loading dialog
     * covers the call and is cancelled on both success and failure.
     */
    private void getTamaraPaymentInitData(SingleProduct spItem) {
        JsDialogLoading.show(this);
        Apis apis = RetrofitUtils.retrofitV3().create(Apis.class);
        String shipToCountry = MyApplication.getSessionManager().getCurrentUserCountryCode();
        String languageCode = MyApplication.getSessionManager().getLayoutDirection() == 1 ? "ar" : "en";

        JsonObject body = new JsonObject();
        body.addProperty("product_price", spItem.getDisplayPrice());
        body.addProperty("product_id", spItem.getId());

        String token = MyApplication.getSessionManager().getToken();
        Call<TamaraInitDataResponse> call = apis.getTamaraInitData(languageCode, shipToCountry, token, Utils.authenticate(body.toString(), token), body);

        call.enqueue(new Callback<TamaraInitDataResponse>() {
            @Override
            public void onResponse(Call<TamaraInitDataResponse> call, Response<TamaraInitDataResponse> response) {
                try {

                    if (response.code() == CommonError.OK.getValue()) {

                        // Only the first entry with is_show true is used (see the break). If none
                        // has it, the panel keeps its earlier visibility.
                        ArrayList<TamaraInitData> tamaraInitDataList = response.body().getData();
                        if (!response.body().getData().isEmpty()) {
                            for (TamaraInitData data : tamaraInitDataList) {
                                if (data.is_show()) {

                                    tamaraPaymentLayout.setVisibility(View.VISIBLE);
                                    mTamaraInitData = data;

                                    boolean isEnglish = (MyApplication.getSessionManager().getLayoutDirection() == 0);
                                    String tamaraTitle = !isEnglish ? data.getTitle_ar() : data.getTitle();

                                    int drawable = !isEnglish ? R.drawable.knowmorear : R.drawable.knowmoreen;

                                    // The choice is made on the English title even when the Arabic
                                    // one is shown. A title containing "buy now" is logged as
                                    // pay-later and shown on one line; any other title is logged
                                    // as instalments.
                                    if (data.getTitle().toLowerCase().contains("buy now")) {
                                        FirebaseAnalyticsUtils.makeAnOffer(FirebaseConstants.Event.TAMARA_SHOWN_LATER.toString());

                                        try {
                                            tv_title_split_1.setText(tamaraTitle);
                                            tv_title_split_2.setText("");
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    } else {
                                        FirebaseAnalyticsUtils.makeAnOffer(FirebaseConstants.Event.TAMARA_SHOWN_INSTALLMENT.toString());

                                        if (isEnglish) {
                                            try {
                                                // The English title is split before the localized
                                                // R.string.with word plus a space. If that word were
                                                // "with", "Pay in 3 with Card" would show "Pay in 3
                                                // " and "with Card". A title without the word leaves
                                                // str[1] missing, which throws and is only logged,
                                                // so the second line keeps its old text.
                                                String splitOn = getString(R.string.with);
                                                String str[] = tamaraTitle.split(splitOn + " ");

                                                tv_title_split_1.setText(str[0]);
                                                tv_title_split_2.setText(splitOn + " " + str[1]);

                                                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) iv_tamara_know_more.getLayoutParams();
                                                params.setMargins(10, 0, 0, 0);

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        } else {
                                            try {
                                                tv_title_split_1.setText(tamaraTitle);
                                                tv_title_split_2.setText("");

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }

                                    iv_tamara_know_more.setImageResource(drawable);

                                    Utils.setTypeFace(NewSPPActivity.this, tv_title_split_1, "ProximaNova-Regular.ttf");
                                    Utils.setTypeFace(NewSPPActivity.this, tv_title_split_2, "ProximaNova-Regular.ttf");
                                    // Stops after the first shown entry, so later entries never
                                    // replace mTamaraInitData.
                                    break;
                                }
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    MessageError mError = new MessageError();
                    mError.setCode(CommonError.DATA_ERROR.getValue());
                    mError.setMessage("");
                    tamaraPaymentLayout.setVisibility(View.GONE);
                }
                JsDialogLoading.cancel();
            }

            // On a network or server failure the dialog is cancelled and the panel hidden; nothing
            // is shown to the user.
            @Override
            public void onFailure(Call<TamaraInitDataResponse> call, Throwable t) {
                MessageError mError = new MessageError();
                mError.setMessage("");
                if (t instanceof UnknownHostException) {
                    mError.setCode(CommonError.NETWORK_ERROR.getValue());
                } else {
                    mError.setCode(CommonError.SERVER_ERROR.getValue());
                }
                JsDialogLoading.cancel();
                tamaraPaymentLayout.setVisibility(View.GONE);
            }
        });
    }

    private void showUserTlcCashStatusDefault() {
        try {
            boolean isAvailable = false;
            if ((mSingleProduct.getCurrent_status() != null && mSingleProduct.getCurrent_status().toLowerCase().equalsIgnoreCase("available")) || isItemAvailableInCart()) {
                isAvailable = true;
            }
            if (!MyApplication.getSessionManager().isUserLogin() && MyApplication.getSessionManager().getTlcCashEnable() == 1 && isAvailable) {
                productTlcCashLayout.setVisibility(View.GONE);
                userTlcCashLayout.setVisibility(View.GONE);
                tlcCashLogin.setVisibility(View.GONE);
                tvUserTlcCashKnowMore.setVisibility(View.GONE);
                tvUserTlcCashDetail.setText(getString(R.string.non_login_tlc_cash_heading));
            } else {
                productTlcCashLayout.setVisibility(View.GONE);
                userTlcCashLayout.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Picks one of three return texts. No returns shows the not-returnable label and icon;
     * returnable with a restocking fee shows the returnable label; otherwise the hassle-free text
     * is shown. The icon is the returned-item icon in both returnable cases.
     */
    private void showNoReturnText() {
        containNoReturn.setVisibility(View.VISIBLE);
        if (mSingleProduct.isNo_returns()) {
            this.tvNoReturn.setText(getString(R.string.label_cart_not_returnable));
            this.ivNoReturn.setImageResource(R.drawable.ic_no_return);
        } else {
            String returnText = getString(R.string.hassle_free_returns);
            if (mSingleProduct.isRestocking_fee_enable())
                returnText = getString(R.string.label_cart_returnable);
            this.tvNoReturn.setText(returnText);
            this.ivNoReturn.setImageResource(R.drawable.ic_item_returned);

        }
    }

    private void showNoEmiLayout(boolean isPersonalShopping) {
        if (isPersonalShopping) {
            layoutEmi.setVisibility(View.VISIBLE);
        } else {
            layoutEmi.setVisibility(View.GONE);
        }
    }

    private void showCodLayout(boolean isShowCod) {
        if (isShowCod) {
            layoutCod.setVisibility(View.VISIBLE);
        } else {
            layoutCod.setVisibility(View.GONE);
        }
    }



    /**
     * The click listener is removed when the warranty is absent, so a hidden row can never open an
     * old URL.
     */
    private void show12MonthWarranty(ShowWarranty mShowWarranty) {
        if (mShowWarranty != null) {
            layoutWarranty.setVisibility(View.VISIBLE);
            layoutWarranty.setOnClickListener(view -> {
                String warrantyUrl = mShowWarranty.getUrl();
                Intent mIntent = new Intent(NewSPPActivity.this, TermAndConditionActivity.class);
                mIntent.putExtra("url", warrantyUrl);
                startActivity(mIntent);
            });
        } else {
            layoutWarranty.setVisibility(View.GONE);
            layoutWarranty.setOnClickListener(null);
        }
    }

    /**
     * The product counts as super sale when ssid is non-null, non-empty and not "0". Any exception
     * counts as not super sale.
     */
    private boolean isSuperSale() {
        boolean is_super_sale = false;
        try {
            if (mSingleProduct.getSsid() != null && !mSingleProduct.getSsid().equals("") && !mSingleProduct.getSsid().equals("0")) {
                is_super_sale = true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return is_super_sale;
    }

    /**
     * Opens any app that handles ACTION_VIEW for the map query, usually a maps viewer or a
     * browser.
     */
    @OnClick(R.id.mapOnBottomClick)
    public void viewTLCOnMap() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.co.in/maps?q=Sample Store"));
        startActivity(intent);
    }

    /**
     * Parses the size guide, a JSON array of rows where each row is an array of strings, into a
     * flat cell list. A null guide hides the link. Any parse error is only logged and leaves the
     * link as it was.
     */
    public void getSizing(String jsonSizeGuide, String sizeGuideText) {

        try {
            List<String[]> data = new ArrayList<>();
            if (jsonSizeGuide != null) {
                JSONArray sizingArray = new JSONArray(jsonSizeGuide);


                for (int i = 0; i < sizingArray.length(); i++) {
                    JSONArray array = sizingArray.getJSONArray(i);
                    // column ends up as the length of the last row. Shorter rows are padded with
                    // "" in the loops below, and extra cells in longer rows are dropped.
                    column = array.length();
                    // Strips the outer brackets and quotes and splits on the quote-comma-quote
                    // sequence. For example ["S","M","L"] gives S, M, L. An empty row "[]" makes
                    // substring throw, which ends parsing in the catch.
                    String[] stars = array.toString().substring(2, array.toString().length() - 2).split("\",\"");
                    // isStrong turns true if any row has a <strong> tag. Nothing in this class
                    // sets it back to false, so it stays true for later calls on this screen.
                    if (array.toString().contains("<strong>")) {
                        isStrong = true;
                    }

                    data.add(stars);

                }
                int rowSize = data.size();

                // A <strong> table is flattened column by column, and column becomes the row
                // count. For example 2 rows of 3 cells give 6 cells ordered r0c0, r1c0, r0c1, …,
                // with column = 2. Plain tables are flattened row by row and keep column as the
                // cell count.
                if (isStrong) {

                    // rows and columns are swapped for tables with a <strong> header
                    sizingLists = new ArrayList<>();
                    for (int col = 0; col < column; col++)
                        for (int row = 0; row < rowSize; row++)
                            try {
                                sizingLists.add(data.get(row)[col]);
                            } catch (ArrayIndexOutOfBoundsException e) {

                                sizingLists.add("");

                            }
                    column = data.size();


                } else {
                    sizingLists = new ArrayList<>();
                    for (int row = 0; row < rowSize; row++)
                        for (int col = 0; col < column; col++)
                            try {
                                sizingLists.add(data.get(row)[col]);
                            } catch (ArrayIndexOutOfBoundsException e) {

                                sizingLists.add("");

                            }


                }


                // The click handler reads the fields when tapped, so it sends the list, column
                // count and strong flag from the latest parse.
                sizeGuide.setVisibility(View.VISIBLE);
                sizeGuide.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(NewSPPActivity.this, ProductSizingActivity.class);
                        intent.putStringArrayListExtra("PRODUCT_SIZING_INTENT", (ArrayList<String>) sizingLists);
                        intent.putExtra("PRODUCT_SIZING_GUIDE_TEXT_INTENT",sizeGuideText);
                        intent.putExtra("PRODUCT_SIZE_COLUMN_INTENT", column);
                        intent.putExtra("PRODUCT_STRONG_SIZE_INTENT", isStrong);
                        startActivity(intent);
                    }
                });
            } else {

                sizeGuide.setVisibility(View.GONE);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isStrong = false;

    /**
     * DownloadThread runs off the main thread and calls onFinishLoadImageByteArray when done. An
     * empty or null list starts nothing, so the placeholder image stays.
     */
    private void showListProductImage(List<ProductImage> productImageList) {

        if (productImageList != null) {
            if (productImageList.size() > 0) {
                new DownloadThread(getApplicationContext(), productImageList, this).start();
            }
        }
    }

    private int countryAllInclusive;
    private String selectedCountryCode;
    /**
     * Draws the text and promotion parts: name, watermark, brand-new tag, prices, voucher box,
     * halfback offer, and the payment-panel request. Any exception stops the remaining steps and
     * is only logged.
     */
    private void showProductDetailData(SingleProduct spItem) {
        try {

            boolean is_super_sale = isSuperSale();

            String spProductBrand = spItem.getBrandName();
            String spProductName = spItem.getName();
            this.tvProductBrand.setText(spProductBrand);
            this.tvProductName.setText(spProductName);
            if (MyApplication.getSessionManager().getLayoutDirection() == 1){
                tvProductName.setGravity(Gravity.END);
            }else {
                tvProductName.setGravity(Gravity.START);
            }

            // super sale
            String luxyWatermark = spItem.getLuxyWatermark();
            // A non-empty watermark URL shows the overlay image; otherwise the overlay is hidden.
            if (luxyWatermark != null && !luxyWatermark.equalsIgnoreCase("")) {
                ivSuperSaleWatermark.setVisibility(View.VISIBLE);
                Helpers.setImageWithGlide(this, luxyWatermark, ivSuperSaleWatermark, 0, false);
            } else {
                ivSuperSaleWatermark.setVisibility(View.GONE);
            }


            // The brand-new tag needs its status flag and a non-empty name; the arrow is turned
            // for right-to-left layouts.
            if (spItem.isBrandNewTagStatus()&& spItem.getBrandNewTagName()!=null && !spItem.getBrandNewTagName().isEmpty()){
                if (MyApplication.getSessionManager().getLayoutDirection() == 1){
                    ivBrandNewArrow.setRotation(180);
                }
                brandNewLayout.setVisibility(View.VISIBLE);
                tvBrandNew.setText(spItem.getBrandNewTagName());
            }else {
                brandNewLayout.setVisibility(View.GONE);
                ivBrandNewArrow.setVisibility(View.GONE);
            }


            // When Build.MANUFACTURER equals the literal here, the price helper and the voucher
            // text take a different path; the voucher text then uses HTML markup instead of spans.
            boolean isSamsung = Build.MANUFACTURER.equals("samsung");
            double display_price = spItem.getPriceDisplay();

            Helpers.setProductPrice(this,
                    spItem.getDisplayORP(),
                    display_price,
                    spItem.getEstimatedPrice(),
                    spItem.getPercentage(),
                    spItem.getSuper_sale_percentage(),
                    isSamsung, is_super_sale,
                    tvEstPrice,
                    tvDisplayOrp,
                    tvDisplayOrpPercentage,
                    tvDisplayOrp1,
                    tvDisplayOrpPercentage1,
                    tvDisplayPrice,
                    displayPriceLayout,
                    displayPriceLayout1,0,true);

            // The "all inclusive" row aligns to the end when an estimated price is shown and to
            // the start otherwise.
            if (tvEstPrice.getVisibility() == View.VISIBLE){
                inclusiveLayout.setGravity(Gravity.END);
            }else {
                inclusiveLayout.setGravity(Gravity.START);
            }


            // The voucher box needs a voucher with a non-empty code and a positive amount. The
            // best-offer form is used when the price is above the minimum order value and the
            // seller allows discounts.
            if ((mSingleProduct.getPromotedVouchers() != null) && (mSingleProduct.getPromotedVouchers().getCode() != null && !mSingleProduct.getPromotedVouchers().getCode().isEmpty()) && (mSingleProduct.getPromotedVouchers().getAmount() > 0)) {
                layoutPromotion.setVisibility(View.VISIBLE);
                ProductPromotedVouchers promotedVouchers = mSingleProduct.getPromotedVouchers();

                if ((promotedVouchers.getMinOrderValue() != null) && (display_price > promotedVouchers.getMinOrderValue()) && mSingleProduct.getSellerDiscount()) {
                    if (promotedVouchers.getCode() != null && !promotedVouchers.getCode().equals("")) {
                        layoutBestOffer.setVisibility(View.VISIBLE);
                        layoutGetValueOffOnOrder.setVisibility(View.GONE);

                        // Estimated price after the voucher, floored at 0. For example price 500
                        // and voucher 50 give 450; price 40 and voucher 50 give 0.00.
                        double apprax_discount = display_price - promotedVouchers.getAmount();

                        String estPrice = AppSettings.currencyFormatRoundOff(this, (apprax_discount >= 0 ? apprax_discount : 0.00));

                        // In the right-to-left layout the period and spaces sit on the other side
                        // of the value and the code.
                        if (MyApplication.getSessionManager().getLayoutDirection() == 1) {
                            this.tvVoucherValue.setText("." + estPrice + " ");
                            this.tvVoucherCode.setText(promotedVouchers.getCode() + " ");
                        } else {
                            this.tvVoucherValue.setText(" " + estPrice + ".");
                            this.tvVoucherCode.setText(" " + promotedVouchers.getCode());
                        }
                    } else {
                        layoutPromotion.setVisibility(View.GONE);
                    }
                } else {
                    // Otherwise it shows "get X off on orders of Y and above, code Z", with the
                    // amount in red and the code in bold.
                    layoutBestOffer.setVisibility(View.GONE);
                    layoutGetValueOffOnOrder.setVisibility(View.VISIBLE);

                    String sOff = AppSettings.currencyFormatRoundOff(this, promotedVouchers.getAmount());
                    String voucherOnOrder = AppSettings.currencyFormatRoundOff(this, promotedVouchers.getMinOrderValue());

                    if (isSamsung) {
                        String str = getString(R.string.voucher_off_label_get) + " <font color='red'> " + sOff + "</font> " + getString(R.string.voucher_off_label_on_order_value) + " " + voucherOnOrder + " " + getString(R.string.voucher_off_label_and_above) + " " + getString(R.string.promotion_spp) + " <b>" + promotedVouchers.getCode() + "</b>";
                        this.tvGetOffLabel.setText(android.text.Html.fromHtml(str));
                    } else {
                        SpannableString ss1 = new SpannableString(getString(R.string.voucher_off_label_get) + " " + sOff + " " + getString(R.string.voucher_off_label_on_order_value) + " " + voucherOnOrder + " " + getString(R.string.voucher_off_label_and_above) + " " + getString(R.string.promotion_spp) + " " + promotedVouchers.getCode());
                        // Span ends are found by rebuilding the prefix strings. For example, if
                        // the "get" label is "Get" and sOff is "$10", the red span covers
                        // characters 4 to 7.
                        ss1.setSpan(new ForegroundColorSpan(Color.RED), (getString(R.string.voucher_off_label_get) + " ").length(), (getString(R.string.voucher_off_label_get) + " " + sOff).length(), 0);
                        ss1.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), (getString(R.string.voucher_off_label_get) + " " + sOff + " " + getString(R.string.voucher_off_label_on_order_value) + " " + voucherOnOrder + " " + getString(R.string.voucher_off_label_and_above) + " " + getString(R.string.promotion_spp) + " ").length(), (getString(R.string.voucher_off_label_get) + " " + sOff + " " + getString(R.string.voucher_off_label_on_order_value) + " " + voucherOnOrder + " " + getString(R.string.voucher_off_label_and_above) + " " + getString(R.string.promotion_spp) + " " + promotedVouchers.getCode()).length(), 0);
                        this.tvGetOffLabel.setText(ss1);
                    }

                }
            } else {
                layoutPromotion.setVisibility(View.GONE);
            }

            // The halfback title is HTML with placeholders. For "percent", "<DISCOUNT> Off"
            // becomes the raw discount plus " Off" in red; for "flat", <DISCOUNT> becomes the red
            // formatted amount; for any other type, the uncoloured formatted amount. For example,
            // percent with discount "20" turns "Get <DISCOUNT> Off" into "Get " followed by "20
            // Off" in red.
            SppHalfBack halfback = spItem.getHalfback();
            if (halfback != null) {
                layoutHalfback.setVisibility(View.VISIBLE);

                tvHalfbackOfferDesc.setVisibility(View.GONE);
                if (halfback.getTitle() != null && !halfback.getTitle().isEmpty()) {
                    tvHalfbackOfferDesc.setVisibility(View.VISIBLE);
                    String title = halfback.getTitle();
                    if (halfback.getTitle().contains("<DISCOUNT>")) {
                        if (halfback.getDiscountType().equals("percent")) {
                            title = title.replace("<DISCOUNT> Off", "<font color='#e11118'>" + halfback.getDiscount() + " Off" + "</font>");
                        } else if (halfback.getDiscountType().equals("flat")) {
                            title = title.replace("<DISCOUNT>", "<font color='#e11118'>" + AppSettings.currencyFormatRoundOff(this, Double.parseDouble(halfback.getDiscount()))+ "</font>");
                        } else {
                            title = title.replace("<DISCOUNT>", AppSettings.currencyFormatRoundOff(this, Double.parseDouble(halfback.getDiscount())));
                        }

                    }

                    // <ITEM_AMOUNT> is replaced with the formatted item amount after the discount
                    // is filled in.
                    if (halfback.getTitle().contains("<ITEM_AMOUNT>")) {
                        title = title.replace("<ITEM_AMOUNT>", AppSettings.currencyFormatRoundOff(this, halfback.getItemAmount().doubleValue()));
                    }

                    tvHalfbackOfferDesc.setText(Html.fromHtml(title));
                }


                if (halfback.getCode() != null && !halfback.getCode().isEmpty()) {
                    tvHalfbackVoucherCode.setText(halfback.getCode());
                }

                // "Know more" is shown only when the halfback has a non-empty know-more list,
                // which the lazily built dialog shows.
                tvHalfbackKnowMore.setVisibility(View.GONE);
                if (halfback.getKnowMore() != null) {
                    if (halfback.getKnowMore().getList() != null && halfback.getKnowMore().getList().size() > 0) {
                        tvHalfbackKnowMore.setVisibility(View.VISIBLE);
                    }
                }


            } else {
                layoutHalfback.setVisibility(View.GONE);
            }

            // tamara payment
            if (mSingleProduct.getTamara_payment() == 1) {
                getTamaraPaymentInitData(mSingleProduct);
            }



        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }

    private void showWishList(boolean isInWishList) {
        if (isInWishList) {

            imgFavorite.setImageResource(R.drawable.icon_heart);
        } else {

            imgFavorite.setImageResource(R.drawable.icon_heart_outline);
        }
    }

    /**
     * The single running countdown. setProductStatus cancels the old one before starting another,
     * and onDestroy cancels it.
     */
    private CountDownTimer cTimer;

    /**
     * Sets return texts, action buttons, delivery options and view analytics from a fetched
     * product. It then hides the progress bar and slides the bottom bar in.
     */
    private void showProductStatus(SingleProduct spItem) {

        // Art-category products hide the authenticity, sell and verified blocks and the first two
        // return lines, clear tvReturn3's margins, and always show the no-return text.
        if (spItem.getIs_art_category() == 1) {

            // hidden
            layoutConditionAuthentic.setVisibility(View.GONE);
            sellWithUsLayout.setVisibility(View.GONE);
            button_verified.setVisibility(View.GONE);
            tvReturn1.setVisibility(View.GONE);
            tvReturn2.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, 0);
            tvReturn3.setLayoutParams(params);

            labelWarrantyReturn.setText(getString(R.string.label_return));
            tvReturn3Text.setText(getString(R.string.label_no_return_content));
        } else {

            // Product Return
            String returnContent = getString(R.string.label_no_return_content);
            // Returnable products get the return text, or the restocking-fee text with the fee
            // formatted into it when the fee is enabled.
            if (!spItem.isNo_returns()) {

                String restockingFee = AppSettings.currencyFormatRoundOffRestockingFee(spItem.getRestoking_fee());
                returnContent = getString(R.string.label_return_content);
                if (spItem.isRestocking_fee_enable())
                    returnContent = String.format(Locale.getDefault(), getString(R.string.label_return_restocking_fee_content), restockingFee);
            }
            tvReturn3Text.setText(returnContent);
            labelWarrantyReturn.setText(getString(R.string.label_warranty_return));
        }

        // An available product not in the cart gets the buy buttons. If the server flags it as
        // already in a cart, it shows "unavailable". Any other status goes through
        // setProductStatus, which may show a countdown.
        if (spItem.getCurrent_status().toLowerCase().equals("available")) {
            if (!spItem.is_in_cart()) {
                setProductAvailable(spItem.isHavePayAndReserve(),spItem.getPayAndReserveAmount(), spItem.isBuyerOfferAvailable());
            } else {
                setProductInCart();
            }
        } else {
            setProductStatus(spItem.getCurrent_status(),spItem.getCartExpire(), spItem.isHavePayAndReserve(),spItem.getPayAndReserveAmount(), spItem.isBuyerOfferAvailable());
        }


        // show is favorite
        if (mSingleProduct !=null)
            showWishList(mSingleProduct.is_in_wishlist());

        progress.setVisibility(View.GONE);
        layoutControlButton.animate().translationY(1).setDuration(1000).start();  // translate bottom layout

        standardDeliveryLayout.setVisibility(View.VISIBLE);
        pickupLayout.setVisibility(View.VISIBLE);
        tv_or.setVisibility(View.VISIBLE);
        // Each delivery option is hidden only when its value is the string "false"; a hidden
        // pickup also hides the "or" between the options.
        if (spItem.getDeliveryOptions()!=null){
            if (spItem.getDeliveryOptions().getDelievry()!=null && spItem.getDeliveryOptions().getDelievry().equalsIgnoreCase("false")){
                standardDeliveryLayout.setVisibility(View.GONE);
            }

            if (spItem.getDeliveryOptions().getPick_up()!=null && spItem.getDeliveryOptions().getPick_up().equalsIgnoreCase("false")){
                pickupLayout.setVisibility(View.GONE);
                tv_or.setVisibility(View.GONE);
            }
        }

        // << firebase >>
        FirebaseAnalyticsUtils.sppView(GET_PRODUCT_ID, spItem.isBuyerOfferAvailable());
        cleverTapProductEvent("productClick");
        cleverTapProductEvent("viewProduct");

    }

    @BindView(R.id.standardDeliveryLayout)
    ConstraintLayout standardDeliveryLayout;

    @BindView(R.id.pickupLayout)
    ConstraintLayout pickupLayout;

    @BindView(R.id.tv_or)
    TextView tv_or;

    @BindView(R.id.tvGetOffLabel)
    TextView tvGetOffLabel;

    @BindView(R.id.tvVoucherCode)
    TextView tvVoucherCode;

    @BindView(R.id.tvVoucherValue)
    TextView tvVoucherValue;

    @BindView(R.id.tvHalfbackOfferDesc)
    TextView tvHalfbackOfferDesc;

    @BindView(R.id.tvHalfbackKnowMore)
    TextView tvHalfbackKnowMore;

    @BindView(R.id.tvHalfbackVoucherCode)
    TextView tvHalfbackVoucherCode;

    @BindView(R.id.layoutGetValueOffOnOrder)
    ConstraintLayout layoutGetValueOffOnOrder;

    @BindView(R.id.layoutBestOffer)
    ConstraintLayout layoutBestOffer;

    @BindView(R.id.layoutPromotion)
    ConstraintLayout layoutPromotion;

    @BindView(R.id.layoutHalfback)
    ConstraintLayout layoutHalfback;

    @BindView(R.id.progress)
    ProgressBar progress;

    /**
     * Sets the buttons and status text for a product that is not plainly available. millisInFuture
     * is a count of seconds: it is multiplied by 1000 for the timer.
     */
    private void setProductStatus(String status,long millisInFuture, boolean havePayReserveScenario,String payAndReserveAmount,boolean isBuyerOfferAvailable) {
        // The countdown of an earlier call stops here, so only one runs.
        if (cTimer != null) {
            cTimer.cancel();
        }

        // Offer products relabel "buy now" as "make an offer". Button labels act as state:
        // addToCart and buyNow compare the text to choose what to do.
        if (isBuyerOfferAvailable) {
            this.button_buy_now.setText(getString(R.string.make_an_offer));
            layout_how_make_offer_work.setVisibility(View.VISIBLE);
        } else {
            this.button_buy_now.setText(getString(R.string.button_buy_now));
        }

        // If the cached cart holds this product, the buttons stay and "add" becomes "go to bag";
        // otherwise the sold-out block shows the status.
        if (isItemAvailableInCart()) {
            // hidden
            layoutSoldOut.setVisibility(View.GONE);
            layoutReady.setVisibility(View.VISIBLE);

            this.button_add_to_cart.setText(getString(R.string.go_to_bag));
            this.ADD_TO_CART = true;
        } else {
            // visible
            layoutSoldOut.setVisibility(View.VISIBLE);
            layoutReady.setVisibility(View.GONE);

            layout_how_make_offer_work.setVisibility(View.GONE);
            this.tvProductStatus.setText(status);

            if (millisInFuture > 0) {
                // Example: 90 seconds gives a 90 000 ms timer; a tick at 89 000 ms gives min 1 and
                // sec 29. SEC holds the minutes and MIN the seconds, so the left-to-right text
                // reads "01:29 min".
                this.cTimer = new CountDownTimer((millisInFuture * 1000), 1000) {
                    public void onTick(long millisUntilFinished) {

                        int totalSeconds = (int) (millisUntilFinished / 1000);
                        int min = (totalSeconds / 60);
                        int sec = (totalSeconds % 60);

                        String SEC = String.format(Locale.US, "%02d", min);
                        String MIN = String.format(Locale.US, "%02d", sec);



                        String scenario_rtl_expire= "<font color='red'>min "+MIN+":"+SEC+" </font><font color='#000000'>"+getString(R.string.you_can_add_it_in_your_cart)+"</font>";
                        String scenario_ltr_expire= "<font color='#000000'>"+getString(R.string.you_can_add_it_in_your_cart)+"</font><font color='red'> "+SEC+":"+MIN+" min</font>";

                        String expireText = (MyApplication.getSessionManager().getLayoutDirection() == 1) ? scenario_rtl_expire:scenario_ltr_expire;
                        tvProductStatus.setText(android.text.Html.fromHtml(expireText));

                        // When the count reaches zero, in a tick or in onFinish, the sold-out
                        // block is hidden and the product is fetched again in the foreground
                        // without a dialog to get its new status.
                        if (min <= 0 && sec <= 0) {
                            layoutSoldOut.setVisibility(View.GONE);
                            cTimer.cancel();
                            GET_PRODUCT_TYPE = GET_PRODUCT_DETAIL_ON_FOREGROUND;
                            getSPProduct(GET_PRODUCT_ID, GET_PRODUCT_TYPE, false);
                        }

                    }

                    public void onFinish() {
                        layoutSoldOut.setVisibility(View.GONE);
                        cTimer.cancel();
                        GET_PRODUCT_TYPE = GET_PRODUCT_DETAIL_ON_FOREGROUND;
                        getSPProduct(GET_PRODUCT_ID, GET_PRODUCT_TYPE, false);

                    }
                }.start();
            }
        }

        // pay and reserve scenario
        layoutProductMessage.setVisibility(View.GONE);
        // The pay-and-reserve message replaces #PRICE in the localized text with the formatted
        // amount; the amount must parse as a double.
        if (havePayReserveScenario){
            layoutProductMessage.setVisibility(View.VISIBLE);
            String pay_reserve_scenario = getString(R.string.spp_scenario_1_description).replace("#PRICE",AppSettings.currencyFormatRoundOff(this,Double.parseDouble(payAndReserveAmount)));
            tvSppScenario.setText(pay_reserve_scenario);
        }
    }

    /**
     * Looks for this product in the cart JSON cached in the session: any entry in "items" whose ID
     * field equals GET_PRODUCT_ID, ignoring case. An empty cache or malformed JSON gives false.
     */
    private boolean isItemAvailableInCart() {
        try {
            if (!MyApplication.getSessionManager().getMyCartData().trim().isEmpty()) {
                JSONObject resultObj = new JSONObject(MyApplication.getSessionManager().getMyCartData().trim());
                JSONArray cartJSONArray = resultObj.getJSONArray("items");
                if (cartJSONArray.length() > 0) {
                    for (int i = 0; i < cartJSONArray.length(); i++) {
                        JSONObject obj = cartJSONArray.getJSONObject(i);
                        if (obj.getString(Constants.WishList.ID.toString()).equalsIgnoreCase(GET_PRODUCT_ID)) {
                            return true;
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Shows the buy buttons for an available product: "add to bag", and either "buy now" or "make
     * an offer" with its how-it-works hint. A pay-and-reserve product also shows the reserve
     * message with its formatted price.
     */
    private void setProductAvailable(boolean havePayReserveScenario,String payAndReserveAmount,boolean isBuyerOfferAvailable) {

        layoutReady.setVisibility(View.VISIBLE);
        if (isBuyerOfferAvailable) {
            this.button_buy_now.setText(getString(R.string.make_an_offer));
            layout_how_make_offer_work.setVisibility(View.VISIBLE);
        } else {
            this.button_buy_now.setText(getString(R.string.button_buy_now));
            layout_how_make_offer_work.setVisibility(View.GONE);
        }
        this.button_add_to_cart.setText(getString(R.string.button_add_to_bag));

        layoutSoldOut.setVisibility(View.GONE);
        layoutProductMessage.setVisibility(View.GONE);

        if (havePayReserveScenario) {
            layoutProductMessage.setVisibility(View.VISIBLE);
            String pay_reserve_scenario = getString(R.string.spp_scenario_1_description).replace("#PRICE",AppSettings.currencyFormatRoundOff(this,Double.parseDouble(payAndReserveAmount)));
            tvSppScenario.setText(pay_reserve_scenario);
        }

    }

    /**
     * The button text is the state. "Add to bag" adds the product and tracks it; any other label,
     * such as "go to bag" after a successful add, opens the cart.
     */
    @OnClick(R.id.button_add_to_cart)
    public void addToCart() {
        if (this.button_add_to_cart.getText().toString().equals(getString(R.string.button_add_to_bag))) {
            isBuyNow = false;
            isClickAddToCart = true;
            addToCart(BUY_NORMAL);

            GtmUtils.addToCart(this,getStringObjectMap());
            FirebaseAnalyticsUtils.sppAddToCart("USD",GET_PRODUCT_ID,mSingleProduct.getDisplayPrice(),"Add to Cart");
            cleverTapProductEvent("addToCart");

        } else {
            startActivity(new Intent(this, CartActivity.class));
        }
    }

    /**
     * "Buy now" adds the product and continues to checkout from onAddToCartSuccess. If "add to
     * bag" was pressed earlier, it skips the add, clears that flag and goes straight to the
     * delivery-time lookup. Any other label means make an offer, which needs a login and continues
     * through code 4344.
     */
    @OnClick(R.id.button_buy_now)
    public void buyNow() {

        // buy now
        if (this.button_buy_now.getText().toString().equalsIgnoreCase(getString(R.string.button_buy_now))){
            isBuyNow = true;
            FirebaseAnalyticsUtils.sppAddToCart("USD",GET_PRODUCT_ID,mSingleProduct.getDisplayPrice(),"Buy Now");

            cleverTapProductEvent("buyNow");

            if (!isClickAddToCart){
                addToCart(BUY_NORMAL);
            }else {
                isClickAddToCart = false;
                getExpectedRange(GET_PRODUCT_ID, countryID, MyApplication.getSessionManager().getToken());
            }
        }else {
            // make an offer
            if (MyApplication.getSessionManager().isUserLogin()) {
                openMakeAnOfferDialog();
            }else {
                if (MyApplication.getSessionManager().hasUserLogin()) {
                    registerNewLoginReceiver();
                    startActivityForResult(new Intent(this, LoginRegisterActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("NL_ACTION", 4344), 4344);
                } else {
                    registerNewLoginReceiver();
                    Intent mIntent = new Intent(this, LoginRegisterActivity.class);
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    mIntent.putExtra("NL_ACTION", 4344);
                    mIntent.putExtra("IS_LOGIN", 0);
                    startActivityForResult(mIntent, 4344);
                }
            }
        }

    }

    /**
     * Tracks the offer intent, then fetches the allowed price range with a dialog. The range
     * arrives in onNypRangeSuccess, which opens the offer dialog.
     */
    private void openMakeAnOfferDialog() {

        // track clevertap
        CleverTapUtils.Companion.makeAnOffer(false,mSingleProduct.getDisplayPrice(),mSingleProduct.getBrandName(),mSingleProduct.getCategory(), 1, GET_PRODUCT_ID);

        mMakeOfferPresenter.getNypRange(GET_PRODUCT_ID, MAKE_OFFER_RANGE, true);
    }

    @BindView(R.id.layout_how_make_offer_work)
    LinearLayout layout_how_make_offer_work;

    @OnClick(R.id.tvNotifyMe2)
    public void knowMoreOfferDialog() {
        onMakeOfferKnowMore(false);
    }

    private NypDialog nypDialog;
    /**
     * The dialog posts back through onSubmitBuyerOffer and onMakeOfferKnowMore. The guide is
     * prefetched with the non-opening tag so "know more" can open it without waiting.
     */
    private void showMakeOfferDialog(NypRangeResponseVo nypRangeResponeVo) {
        try {
            nypDialog = new NypDialog(nypRangeResponeVo, mSingleProduct, this, this);
            nypDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            nypDialog.show();

            if (mNypGuide == null) {
                mMakeOfferPresenter.getNypGuide(MAKE_OFFER_GUIDE, false);
            }

            FirebaseAnalyticsUtils.makeAnOffer(FirebaseConstants.Event.MAKE_AN_OFFER_KNOW_CTA_SPP.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showMakeOfferCompleteDialog(List<String> aspiredPrice) {
        try {
            NypCompleteDialog dialog = new NypCompleteDialog(aspiredPrice, this);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds a one-item checkout from the delivery-time lookup and opens checkout with request
     * code 100. The express flag comes from the first time entry; an empty list throws inside the
     * caller's try, so checkout does not open.
     */
    private void checkoutForNormalItem(ExpectedTimeResponse expectedTimeResponse) {
        NormalCheckout normalCheckout = new NormalCheckout();
        List<ProductCheckout> productCheckouts = new ArrayList<>();

        isExpressLogo = expectedTimeResponse.getExpectedTimeList() != null && expectedTimeResponse.getExpectedTimeList().get(0).isShow_express_logo();

        ProductCheckout productCheckout = new ProductCheckout(
                String.valueOf(mSingleProduct.getId()),
                mSingleProduct.getName(),
                mSingleProduct.getBrandName(),
                (mSingleProduct.getImages().size() > 0) ? mSingleProduct.getImages().get(0).getUrl() : "",
                String.valueOf(mSingleProduct.getCondition_id()),
                "0",
                "false",
                "1",
                "false",
                mSingleProduct.getProduct_size(),
                mSingleProduct.isNo_returns(),
                isSuperSale(),
                mSingleProduct.getDisplayPrice(),
                mSingleProduct.getDisplayORP(),
                mSingleProduct.getEstimatedPrice(),
                mSingleProduct.getCategory(),
                isExpressLogo);
        productCheckouts.add(productCheckout);


        // Copies the inventory id, priority and time range from the entry whose id matches the
        // product id. Without a match these stay unset.
        for (ProductCheckout chk : productCheckouts) {
            for (ExpectedTime expectedTime : expectedTimeResponse.getExpectedTimeList()) {
                if (expectedTime.getId().equals(chk.getpId())) {
                    chk.setInventoryId(expectedTime.getInventoryId());
                    chk.setInventoryPriority(expectedTime.getInventoryPriority());
                    chk.setExpectedTimeRange(expectedTime.getExpectedTimeRange());
                }
            }
        }
        Collections.sort(productCheckouts);
        normalCheckout.setProductCheckouts(productCheckouts);

        DeliveryObject deliveryObject = new DeliveryObject();
        deliveryObject.setNormalCheckout(normalCheckout);
        deliveryObject.setIsInstallmentCheckout(false);
        // The session flag is set before checkout opens; onAddToCartSuccess sets the same flag.
        MyApplication.getSessionManager().setRemovedAppliedVoucherCode(Boolean.TRUE);
        startActivityForResult(new Intent(this, CheckoutActivity.class).putExtra("CHECKOUT_CONTENT", deliveryObject), 100);
    }

    /**
     * Closes any open cart screen through its static reference first. A logged-in user passes the
     * click guard, then either goes to checkout because the product is already in the cached cart,
     * or asks the presenter to add it. A logged-out user goes to login with code 777, and the
     * receiver adds it afterwards.
     */
    private void addToCart(int addToCartType) {
        try {
            if (CartActivity.cartActivity != null) {
                CartActivity.cartActivity.finish();
            }
            mAddToCartType = addToCartType;
            if (MyApplication.getSessionManager().isUserLogin()) {
                if (isAbleToClick) {
                    isAbleToClick = false;
                    boolean isAddToCartItem = checkIsItemAvailableInCart();
                    if (isAddToCartItem) {

                        isClickAddToCart = false;
                        getExpectedRange(GET_PRODUCT_ID, countryID, MyApplication.getSessionManager().getToken());
                    } else {
                        mProductDetailPresenter.addProductToCart(GET_PRODUCT_ID, addToCartType, 1, MyApplication.getSessionManager().getToken(), ADD_PRODUCT_TO_CART, isApplyVAT);
                        AdjustUtils.addToCart(mSingleProduct);
                    }
                }
            } else {
                // Setting this flag stops onResume from refetching when the login screen returns.
                isStartNewLogin = true;
                if (MyApplication.getSessionManager().hasUserLogin()) {
                    registerNewLoginReceiver();
                    Intent intent = new Intent(NewSPPActivity.this, LoginRegisterActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("NL_ACTION", 777);
                    startActivityForResult(intent, 777);
                } else {
                    registerNewLoginReceiver();
                    Intent mIntent = new Intent(NewSPPActivity.this, LoginRegisterActivity.class);
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    mIntent.putExtra("NL_ACTION", 777);
                    mIntent.putExtra("IS_LOGIN", 0);
                    startActivityForResult(mIntent, 777);
                }
            }

            GtmUtils.addToCart(this,getStringObjectMap());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same lookup as isItemAvailableInCart: an empty cache or malformed JSON gives false,
     * otherwise the items are scanned for this product's id.
     */
    private boolean checkIsItemAvailableInCart() {
        try {
            if (MyApplication.getSessionManager().getMyCartData().trim().equalsIgnoreCase("")) {
                return false;
            }
            JSONObject resultObj = new JSONObject(MyApplication.getSessionManager().getMyCartData().trim());
            JSONArray cartJSONArray = resultObj.getJSONArray("items");
            if (cartJSONArray.length() > 0) {
                for (int i = 0; i < cartJSONArray.length(); i++) {
                    JSONObject obj = cartJSONArray.getJSONObject(i);
                    if (obj.getString(Constants.WishList.ID.toString()).equalsIgnoreCase(GET_PRODUCT_ID)) {
                        return true;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Used when the server marks the product as already in a cart: the buy buttons are hidden and
     * the status reads "unavailable".
     */
    private void setProductInCart() {
        // visible
        layoutSoldOut.setVisibility(View.VISIBLE);
        layoutReady.setVisibility(View.GONE);

        this.tvProductStatus.setText(getResources().getString(R.string.button_unavailable));
    }

    /**
     * Stock alerts need a login. When logged out, login opens with code 666 and the receiver calls
     * startAlertMe afterwards.
     */
    @OnClick(R.id.button_notify_me)
    public void notifyMe() {
        if (MyApplication.getSessionManager().isUserLogin()) {
            startAlertMe();
        } else {
            isStartNewLogin = true;
            if (MyApplication.getSessionManager().hasUserLogin()) {
                registerNewLoginReceiver();
                startActivityForResult(new Intent(this, LoginRegisterActivity.class).putExtra("NL_ACTION", 666), 666);
            } else {
                registerNewLoginReceiver();
                Intent mIntent = new Intent(this, LoginRegisterActivity.class);
                mIntent.putExtra("NL_ACTION", 666);
                mIntent.putExtra("IS_LOGIN", 0);
                startActivityForResult(mIntent, 666);
            }
        }
    }


    /**
     * Sends the product name as the search term along with the product id. The result arrives in
     * onNotifyMeSuccess, onNotifyMeDuplicate or onNotifyMeFailed.
     */
    private void startAlertMe() {
        NotifyMeRequest request = new NotifyMeRequest();
        request.setSearch(mSingleProduct.getName());
        request.setProduct_id(String.valueOf(mSingleProduct.getId()));
        mSaveAlertMePresenter.onNotifyMe(MyApplication.getUserStorage().getLoggedUser().getId(), MyApplication.getSessionManager().getToken(), request);
    }

    /**
     * Wraps the product's image list in a MultipleProduct so the preview screen can read it, and
     * passes the tapped page position.
     */
    @Override
    public void OnImageClick(int position) {
        MultipleProduct multipleProduct = new MultipleProduct(mSingleProduct.getImages());
        Bundle bundle = new Bundle();
        bundle.putSerializable(LIST_PRODUCT_IMAGE_SERIALIZABLE, multipleProduct);
        bundle.putInt("SELECTED_POSITION", position);
        Intent mIntent = new Intent(NewSPPActivity.this, ProductImagePreviewActivity.class);
        mIntent.putExtra(LIST_PRODUCT_IMAGE_INTENT, bundle);
        startActivity(mIntent);
    }

    /**
     * A tap on a step dot turns the pager. In the right-to-left layout the index is mirrored: with
     * 5 images, dot 0 opens page 4.
     */
    @Override
    public void OnClick(int position) {
        if (MyApplication.getSessionManager().getLayoutDirection() == 1) {
            viewPager.setCurrentItem(imageSize - 1 - position);
        } else {
            viewPager.setCurrentItem(position);
        }
    }

    /**
     * Runs on the download thread, so view work goes through runOnUiThread. It builds a forward
     * list (at most 18 images) and a reversed list for the right-to-left layout. For example A, B,
     * C gives [A, B, C] and [C, B, A].
     */
    @Override
    public void onFinishLoadImageByteArray(List<ProductImage> PRODUCT_DETAIL_ITEM_SLIDE) {

        List<ProductImage> mProductImageList = new ArrayList<>();
        List<ProductImage> productImageList = new ArrayList<>();
        if (PRODUCT_DETAIL_ITEM_SLIDE != null && PRODUCT_DETAIL_ITEM_SLIDE.size() != 0) {

            if (PRODUCT_DETAIL_ITEM_SLIDE.size() > 18) {
                for (int i = 18; i >= 0; i--) {
                    mProductImageList.add(PRODUCT_DETAIL_ITEM_SLIDE.get(i));
                }
                for (int i = 0; i < 18; i++) {
                    productImageList.add(PRODUCT_DETAIL_ITEM_SLIDE.get(i));
                }
            } else {
                productImageList.addAll(PRODUCT_DETAIL_ITEM_SLIDE);
                for (int i = PRODUCT_DETAIL_ITEM_SLIDE.size() - 1; i >= 0; i--) {
                    mProductImageList.add(PRODUCT_DETAIL_ITEM_SLIDE.get(i));
                }
            }
            imageSize = productImageList.size();
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // The dots appear only for more than one image. A grid with imageSize columns puts
                // them all in one row.
                if (imageSize > 1)
                    recyclerViewImageSlide.setVisibility(View.VISIBLE);

                recyclerViewImageSlide.setLayoutManager(new GridLayoutManager(NewSPPActivity.this, imageSize));
                mSlideAdapter = new StepSlideAdapter(NewSPPActivity.this,
                        R.drawable.circle_step_disable,
                        R.drawable.circle_step_enable,
                        imageSize, 0, NewSPPActivity.this);
                recyclerViewImageSlide.setAdapter(mSlideAdapter);
                viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        if (MyApplication.getSessionManager().getLayoutDirection() == 1) {
                            mSlideAdapter.setCurrentStep(imageSize - 1 - position);
                        } else {
                            mSlideAdapter.setCurrentStep(position);
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });

                // The right-to-left pager uses the reversed list and starts on its last page, so
                // the first image shows first and swipes run the other way.
                if (MyApplication.getSessionManager().getLayoutDirection() == 1) {
                    adapter = new ProductImageAdapter(NewSPPActivity.this, mProductImageList, NewSPPActivity.this);
                    viewPager.setAdapter(adapter);
                    viewPager.setCurrentItem(imageSize - 1);
                } else {
                    adapter = new ProductImageAdapter(NewSPPActivity.this, productImageList, NewSPPActivity.this);
                    viewPager.setAdapter(adapter);
                }


                // The single placeholder image from showProductDetail is hidden once the slider
                // has its adapter.
                productImage.setVisibility(View.GONE);

            }
        });
    }

    /**
     * Resets the click guard and the login flag before anything else, even if the screen is
     * closing. Only foreground fetches and adds to cart give feedback; background refresh errors
     * are silent.
     */
    @Override
    public void onFailure(MessageError messageError, int OPERATION_TAG) {
        isAbleToClick = true;
        isStartNewLogin = false;
        if (isFinishing())
            return;

        if ((OPERATION_TAG == GET_PRODUCT_DETAIL_ON_FOREGROUND) || (OPERATION_TAG == ADD_PRODUCT_TO_CART)) {

            CommonError err = CommonError.fromInt(messageError.getCode());
            switch (err) {
                case NETWORK_ERROR:
                    Utils.showRetryDialog(this, getString(R.string.msg_no_internet_connection), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The retry fetches again with the launch intent's "product_id" extra
                            // and the current fetch type, with a dialog.
                            String productId = getIntent().getStringExtra("product_id");
                            getSPProduct(productId, GET_PRODUCT_TYPE, true);
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    break;
                case SERVER_ERROR:
                case INTERNAL_SERVER_ERROR:
                    Toast.makeText(this, getString(R.string.msg_unexpected_sending_request), Toast.LENGTH_SHORT).show();
                    break;
                case RESULT_ERROR:
                    Toast.makeText(activity, messageError.getMessage(), Toast.LENGTH_SHORT).show();
                    break;
                case DATA_ERROR:
                    Toast.makeText(this, getString(R.string.msg_unexpected_error), Toast.LENGTH_SHORT).show();
                    break;
                // An expired session opens login. A failed foreground fetch also closes this
                // screen, since it has no product to show.
                case SESSION_EXPIRED:
                    startActivity(new Intent(this, LoginRegisterActivity.class));
                    if (OPERATION_TAG == GET_PRODUCT_DETAIL_ON_FOREGROUND) {
                        finish();
                    }
                    break;
            }
        }
    }

    @Override
    public void onFailed(MessageError msgError) {

    }

    /**
     * Wishlist presenter callbacks only reset the click guard; the hearts and toasts were already
     * updated before the request.
     */
    @Override
    public void onFailure(MessageError messageError) {
        isAbleToClick = true;
    }

    @Override
    public void onSuccess(MultipleProductResponse multipleProductResponse, boolean isAdd) {
        isAbleToClick = true;
    }

    /**
     * Applies a fetched product. Both tags replace mSingleProduct, restore the collection deeplink
     * and redraw images, banners, status, condition and the info section. The foreground path also
     * redraws the placeholder, prices and size guide through showProductDetail; the background
     * path redraws prices, returns, warranty and size guide directly.
     */
    @Override
    public void onSuccess(SingleProduct spItem, int OPERATION_TAG) {
        isAbleToClick = true;
        final String productCategory;

        switch (OPERATION_TAG) {
            case GET_PRODUCT_DETAIL_ON_BACKGROUND: {
                if (spItem != null) {
                    this.mSingleProduct = spItem;
                    mSingleProduct.setCollectionDeeplink(productCollectionSource);
                    showListProductImage(mSingleProduct.getImages());
                    showProductTopBanner(mSingleProduct.getSppTopBanner());
                    showProductGameBanner(mSingleProduct.getSppGameBanner());
                    showProductStatus(spItem);
                    showProductCondition(spItem);
                    showProductDetailData(spItem);
                    showNoReturnText();
                    show12MonthWarranty(spItem.getShowWarranty());
                    showProductDetailDefult();

                    getSizing(spItem.getSizeGuide(),spItem.getSizeGuideText());
                }
                break;
            }
            case GET_PRODUCT_DETAIL_ON_FOREGROUND: {
                if (spItem != null) {
                    this.mSingleProduct = spItem;
                    mSingleProduct.setCollectionDeeplink(productCollectionSource);
                    showProductCondition(spItem);
                    showProductDetail(spItem);
                    showProductTopBanner(mSingleProduct.getSppTopBanner());
                    showProductGameBanner(mSingleProduct.getSppGameBanner());
                    showListProductImage(mSingleProduct.getImages());
                    showProductStatus(spItem);
                    showProductDetailDefult();
                }
                break;
            }
        }

        // productDisplayPrice follows the latest product; a null result keeps the old values.
        if (spItem != null) {
            this.productDisplayPrice = String.valueOf(mSingleProduct.getDisplayPrice());
            productCategory = spItem.getCategory();
        }

        // The page impression calls fire even when spItem is null, passing the current product.
        GtmUtils.SPPImpression(NewSPPActivity.this, getStringObjectMap());
        GtmUtils.SPPView(NewSPPActivity.this, getStringObjectMap());
    }

    private HomeLandingBannerVo sppBanner;
    private SppGameBannerVo sppGameBanner;

    /**
     * A banner is cached and drawn only when it has a non-empty image. Otherwise sppBanner and
     * ivBanner keep their earlier state. Analytics records it as promotion slot 1.
     */
    private void showProductTopBanner(HomeLandingBannerVo banner) {
        try {
            if (banner != null && banner.getImage() != null && !banner.getImage().isEmpty()) {

                sppBanner = banner;

                Helpers.setImageWithGlide(NewSPPActivity.this, banner.getImage(), ivBanner, R.drawable.background_none, false);
                FirebaseAnalyticsUtils.sppViewPromotion(sppBanner.getId(), sppBanner.getName(), 1, 1);
                CleverTapUtils.Companion.viewSelectPromotion("", sppBanner.getId(), sppBanner.getName(), 1);// track clevertap
            }
        } catch (Exception e) {

            Log.e("spp_banner", e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * The game banner follows the same rule and is recorded as slot 2 when it has an id and a
     * name.
     */
    private void showProductGameBanner(SppGameBannerVo banner) {
        try {
            if (banner != null && banner.getBanner() != null && !banner.getBanner().isEmpty()) {

                sppGameBanner = banner;
                Helpers.setImageWithGlide(NewSPPActivity.this, banner.getBanner(), ivGameBanner, R.drawable.background_none, false);

                if (sppGameBanner.getId() != null && sppGameBanner.getName() != null) {
                    FirebaseAnalyticsUtils.sppViewPromotion(sppGameBanner.getId(), sppGameBanner.getName(), 2, 1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the first section and puts a new info fragment into frameLayout1 on each call, so
     * every refresh redraws it.
     */
    private void showProductDetailDefult() {
        layout1_1.setVisibility(View.VISIBLE);
        imgCollapse1.setImageResource(R.drawable.ic_substract);

        if (mSingleProduct != null) {
            if (mSingleProduct.getProduct_info() != null) {
                ProductInformation productInformation = mSingleProduct.getProduct_info();
                Fragment frg = new ProductInformationFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("PRODUCT_DETAIL_SERIALIZABLE", productInformation);
                frg.setArguments(bundle);

                replaceFragment(frg,true);
            }

        }


    }

    /**
     * A missing condition name makes the row invisible rather than gone, so the row keeps its
     * space in the layout.
     */
    private void showProductCondition(SingleProduct spItem) {
        if (spItem.getConditionName()!=null && !spItem.getConditionName().isEmpty()){
            layoutCondition.setVisibility(View.VISIBLE);
            tvCondition.setText(spItem.getConditionName());
        }else {
            layoutCondition.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Returns the current product object itself; the tracking helpers take it as their argument.
     */
    private SingleProduct getStringObjectMap() {
        return this.mSingleProduct;
    }

    /**
     * Tells other screens the cart changed, resets the click guard and the login flag, turns the
     * button into "go to bag", and redraws the status. A buy-now add continues to the
     * delivery-time lookup and checkout without the "added" toast.
     */
    @Override
    public void onAddToCartSuccess() {

        Intent intent = new Intent("com.alvefen.BROADCAST_CART_UPDATED");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);

        isAbleToClick = true;

        if (isBuyNow){
            getExpectedRange(GET_PRODUCT_ID, countryID, MyApplication.getSessionManager().getToken());
        }
        showCartCountQuantity();
        this.button_add_to_cart.setText(getString(R.string.go_to_bag));
        this.ADD_TO_CART = true;
        isStartNewLogin = false;
        setProductStatus(mSingleProduct.getCurrent_status(),mSingleProduct.getCartExpire(), mSingleProduct.isHavePayAndReserve(),mSingleProduct.getPayAndReserveAmount(), mSingleProduct.isBuyerOfferAvailable());
        if(!isBuyNow) {
            Toast.makeText(activity, getString(R.string.added_item_to_bag), Toast.LENGTH_SHORT).show();
        }

        // For Tracking Collection
        MyApplication.updateCollectionItemTrackingData(GET_PRODUCT_ID,(mSingleProduct.getCollectionDeeplink()!=null) ? mSingleProduct.getCollectionDeeplink() : "");
        MyApplication.getSessionManager().setRemovedAppliedVoucherCode(Boolean.TRUE);
    }

    /**
     * Refetches on every resume except a return from a login started here or from the share
     * chooser. The first fetch uses the launch type and dialog setting, and later ones run in the
     * background without a dialog. Receivers, cart badge, propositions, shipping details and the
     * payment panel are refreshed on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            if (!isStartNewLogin && !is_user_clicking_on_share_button) {
                getSPProduct(GET_PRODUCT_ID, GET_PRODUCT_TYPE, shouldShowDialog);
                GET_PRODUCT_TYPE = GET_PRODUCT_DETAIL_ON_BACKGROUND;
                shouldShowDialog = false;
            } else {
                if (this.sppBanner != null) {
                    FirebaseAnalyticsUtils.sppViewPromotion(sppBanner.getId(), sppBanner.getName(), 1, 1);
                }
            }
            is_user_clicking_on_share_button = false;

            checkShowCartCount();

            registerOpenProductDetailBroadCast();
            registerCartCountBroadcastReceiver();
            AdjustUtils.viewProduct(mSingleProduct);
            FirebaseAnalyticsUtils.viewScreenEvent(FirebaseConstants.Parameter.SPP.toString(), GET_PRODUCT_ID, null, null);
            mProductDetailPresenter.countOnUs();
            getShippingAndPaymentDetail();

            if (mSingleProduct != null && mSingleProduct.getTamara_payment() == 1) {
                getTamaraPaymentInitData(mSingleProduct);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * One-shot cart-count receiver. It updates the badge on the first broadcast and then
     * unregisters itself; the next onResume registers a new one.
     */
    public void registerCartCountBroadcastReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.alvefen.BROADCAST_CART_COUNT");

        if (this.mCartCountBroadcastReceiver != null) {
            try {
                LocalBroadcastManager.getInstance(this).unregisterReceiver(mCartCountBroadcastReceiver);
                mCartCountBroadcastReceiver = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        this.mCartCountBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                checkShowCartCount();
                if (mCartCountBroadcastReceiver != null) {
                    try {
                        LocalBroadcastManager.getInstance(NewSPPActivity.this).unregisterReceiver(mCartCountBroadcastReceiver);
                        mCartCountBroadcastReceiver = null;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };

        LocalBroadcastManager.getInstance(this).registerReceiver(this.mCartCountBroadcastReceiver, intentFilter);
    }

    /**
     * Finishes a carousel wishlist add after login. Action 4343 tracks the add, updates the hearts
     * in both carousels and sends the request for mMultipleProduct. Any non-null broadcast then
     * unregisters the receiver, even one with another action.
     */
    private void registerRecentlyViewedLoginReceiver() {
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("NL_BROADCAST");

            if (mRecentlyViewedNewLoginReceiver != null) {
                try {
                    LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mRecentlyViewedNewLoginReceiver);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mRecentlyViewedNewLoginReceiver = null;
            }

            mRecentlyViewedNewLoginReceiver = new BroadcastReceiver() {

                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent != null) {
                        int intAction = intent.getIntExtra("NL_ACTION", -1);
                        if (intAction == 4343) {

                            // track here
                            FirebaseAnalyticsUtils.mppWishlist(String.valueOf(mMultipleProduct.getId()));
                            cleverTapProductEvent("addToWishlist");

                            if (similarProductsAdapter != null) {
                                similarProductsAdapter.onAddWishListSuccess(mMultipleProduct);
                            }
                            if (recentlyViewedAdapter != null) {
                                recentlyViewedAdapter.onAddWishListSuccess(mMultipleProduct);
                            }
                            String collectionDeeplink = (mSingleProduct.getCollectionDeeplink()!=null) ? mSingleProduct.getCollectionDeeplink() : "";
                            mMultipleProductPresenter.addItemToWishList(getActivity(), String.valueOf(MyApplication.getUserStorage().getLoggedUser().getId()), String.valueOf(mMultipleProduct.getId()), collectionDeeplink,MyApplication.getSessionManager().getToken());
                        }
                        if (mRecentlyViewedNewLoginReceiver != null) {
                            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mRecentlyViewedNewLoginReceiver);
                            mRecentlyViewedNewLoginReceiver = null;
                        }
                    }
                }
            };

            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mRecentlyViewedNewLoginReceiver, intentFilter);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up delivery and pickup windows for the product, then starts checkout. It uses the
     * settings shipping country, which can differ from the country used by the carousels. A non-OK
     * code or a parse error starts no checkout; the loading dialog is cancelled in every path.
     */
    private void getExpectedRange(String pId, String countryId, String token) {
        JsDialogLoading.show(this);
        Apis apis = RetrofitUtils.retrofitV3().create(Apis.class);
        String language = MyApplication.getSessionManager().getLayoutDirection() == 1 ? "ar" : "en";
        String shipToCountry = MyApplication.getSessionManager().getSettingsShippingCountry();
        Call<JsonObject> call = apis.getExpectedTimeRangeV3(language, shipToCountry, pId, countryId, token, 1);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    if (response.code() == CommonError.OK.getValue()) {
                        List<ExpectedTime> expectedTimeList = new ArrayList<>();
                        JSONArray jsonArray = new JSONArray(response.body().getAsJsonArray("data").toString());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            ExpectedTime expectedTime = new ExpectedTime();
                            expectedTime.setId(object.getString("id"));
                            expectedTime.setInventoryId(object.getString("inventory_id"));
                            expectedTime.setInventoryPriority(object.getString("inventory_priority"));
                            // expected_time_range is optional. When it is present, all four of its
                            // fields are required, and a missing one throws into the catch.
                            if (object.has("expected_time_range")) {
                                ExpectedTimeRange timeRange = new ExpectedTimeRange();
                                timeRange.setExpectedDeliveryFrom(object.getJSONObject("expected_time_range").getString("expected_delivery_from"));
                                timeRange.setExpectedDeliveryTo(object.getJSONObject("expected_time_range").getString("expected_delivery_to"));
                                timeRange.setExpectedPickupFrom(object.getJSONObject("expected_time_range").getString("expected_pickup_from"));
                                timeRange.setExpectedPickupTo(object.getJSONObject("expected_time_range").getString("expected_pickup_to"));
                                expectedTime.setExpectedTimeRange(timeRange);
                            }
                            expectedTimeList.add(expectedTime);
                        }
                        ExpectedTimeResponse expectedTimeResponse = new ExpectedTimeResponse();
                        expectedTimeResponse.setExpectedTimeList(expectedTimeList);

                        checkoutForNormalItem(expectedTimeResponse);

                    } else {
                        MessageError mError = new MessageError();
                        mError.setCode(CommonError.SERVER_ERROR.getValue());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    MessageError mError = new MessageError();
                    mError.setCode(CommonError.DATA_ERROR.getValue());
                    mError.setMessage("");
                }
                JsDialogLoading.cancel();
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                MessageError mError = new MessageError();
                mError.setMessage("");
                if (t instanceof UnknownHostException) {
                    mError.setCode(CommonError.NETWORK_ERROR.getValue());
                } else {
                    mError.setCode(CommonError.SERVER_ERROR.getValue());
                }
                JsDialogLoading.cancel();
            }
        });
    }

    /**
     * Presenter-driven loading dialog; the same dialog also covers the direct Retrofit calls in
     * this class.
     */
    @Override
    public void showProgress() {
        JsDialogLoading.show(this);
    }

    @Override
    public void dismissProgress() {
        JsDialogLoading.cancel();
    }

    /**
     * A new adapter is built for each result, with a click handler that does nothing. Nested
     * scrolling is off so the list scrolls with the page instead of on its own.
     */
    @Override
    public void onGetPropositionSuccess(List<PromoBars.PromoGenericObject> propositions) {
        if (propositions != null && propositions.size() > 0) {
            showHideProposition(true);
            rcPropositions.setNestedScrollingEnabled(false);
            rcPropositions.setLayoutManager(new LinearLayoutManager(this));
            BaseRecyclerViewAdapter<PromoBars.PromoGenericObject> propositionAdapter = new SppPropositionAdapter(this, new SppPropositionAdapter.OnPropositionClick() {
                @Override
                public void OnPropositionItemClicked(PromoBars.PromoGenericObject object) {
                }
            }, 1);
            propositionAdapter.setData(propositions);
            rcPropositions.setAdapter(propositionAdapter);
        } else {
            showHideProposition(false);
        }
    }

    @Override
    public void onGetPropositionFailed() {
        showHideProposition(false);
    }

    private void showHideProposition(boolean isShow) {
        layoutProposition.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Request 101 comes from the instalment screen opened by login action 999; an OK result adds
     * the product to the cart as an instalment purchase.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // back from buy in installments
        if (resultCode == Activity.RESULT_OK && requestCode == 101) {
            addToCart(BUY_IN_INSTALLMENTS);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        GtmUtils.openScreenEvent(this, "SPP");
    }

    @Override
    public void onHyperLink1Clicked() {
        Intent intent = new Intent(this, AboutUsActivity.class);
        intent.putExtra("ABOUT_US_PAGE_TYPE", 2);
        startActivity(intent);
    }

    @Override
    public void onHyperLink2Clicked() {
        Intent intent = new Intent(this, AboutUsActivity.class);
        intent.putExtra("ABOUT_US_PAGE_TYPE", 3);
        startActivity(intent);
    }

    /**
     * The presenter is told first; the presenters and the product are then set to null, so
     * getSPProduct does nothing if a late callback or timer calls it. Two receivers are
     * unregistered and the countdown is cancelled.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        this.mProductDetailPresenter.onDestroyed();
        this.mSingleProduct = null;
        this.mMultipleProductPresenter = null;
        this.mProductDetailPresenter = null;

        if (mNewLoginReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mNewLoginReceiver);
            mNewLoginReceiver = null;
        }

        if (mProductDetailReceiver != null) {
            try {
                LocalBroadcastManager.getInstance(this).unregisterReceiver(mProductDetailReceiver);
                mProductDetailReceiver = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (cTimer != null) {
            cTimer.cancel();
        }
    }

    /**
     * The fragment's class name is its tag. commitAllowingStateLoss lets a replace that runs after
     * the state was saved go ahead instead of throwing.
     */
    public void replaceFragment(Fragment fragment, boolean isProductInformation) {
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            String backStateName = fragment.getClass().getSimpleName();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(isProductInformation ? R.id.frameLayout1 : R.id.frameLayout, fragment, backStateName);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commitAllowingStateLoss();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Parses the country list stored as JSON in the session. An empty string gives an empty list.
     */
    private List<CountryCode> getCountries() {
        String jsonString = MyApplication.getSessionManager().getCountryCode();
        if (jsonString.equals("")) {
            return new ArrayList<>();
        }
        Gson gson = Utils.getGsonManager();
        Type countryListType = new TypeToken<List<CountryCode>>() {
        }.getType();

        return gson.fromJson(jsonString, countryListType);
    }

    /**
     * Resolves the ship-to country code: the settings country when multi-country is allowed,
     * otherwise the saved ship-to code, then the detected country. A match sets the label,
     * countryID, the inclusive flag and the code.
     */
    private void checkShipToCountry(List<CountryCode> shippingCountryList) {

        String shipToCountry;
        if (MyApplication.getSessionManager().isAllowMultiCountry()) {
            shipToCountry = MyApplication.getSessionManager().getSettingsShippingCountry();
        } else {
            shipToCountry = MyApplication.getSessionManager().getShipToCountryCode();
            if (shipToCountry.equals("")) {
                shipToCountry = MyApplication.getSessionManager().getDetectedCountry();
            }
        }

        if (!shipToCountry.equals("")) {
            for (CountryCode shipCntry : shippingCountryList) {
                if (shipCntry.getCountry_code().equals(shipToCountry)) {
                    tvCountry.setText(shipCntry.getName());
                    this.countryID = String.valueOf(shipCntry.getId());
                    countryAllInclusive = shipCntry.getAll_inclusive();
                    selectedCountryCode = shipCntry.getCountry_code();
                    break;
                }
            }

        } else {
            // With no country code, a logged-in user's saved shipping-country id is matched by id;
            // -1 and 0 are skipped. With no match anywhere, countryID stays "" and the inclusive
            // text uses the default value 0.
            if (MyApplication.getUserStorage().isLoggedIn()) {
                int countryId = MyApplication.getUserStorage().getLoggedUser().getShippingCountry();
                if ((countryId != -1) && (countryId != 0)) {
                    for (CountryCode shipCntry : shippingCountryList) {
                        if (shipCntry.getId() == countryId) {
                            this.tvCountry.setText(shipCntry.getName());
                            this.countryID = String.valueOf(shipCntry.getId());
                            countryAllInclusive = shipCntry.getAll_inclusive();
                            selectedCountryCode = shipCntry.getCountry_code();
                            break;
                        }
                    }
                }
            }
        }

        tvAllInclusive.setText(AppSettings.getAllInclusiveText(this,countryAllInclusive,false));

    }


    /**
     * Set from the shipping detail and again from the delivery-time lookup at checkout. The
     * shipping section fragment receives it as an argument.
     */
    private boolean isExpressLogo;
    @Override
    public void onGetShippingPaymentDetailSuccess(ShippingPayment shippingPayment) {
        showShipsInDetail(shippingPayment);
        showAcceptedPaymentMethods(shippingPayment.getPaymentMethods());
    }

    /**
     * Uses only the first time range. The express logo's visibility follows its flag, and its
     * drawable follows the language. The delivery text is chosen in order: the order-before
     * countdown, then the PDD delivery date, then the plain delivery date.
     */
    private void showShipsInDetail(ShippingPayment shippingPayment) {

        if (shippingPayment != null) {

            iv_express_logo.setVisibility(View.GONE);

            TimeRange timeRange = (shippingPayment.getTimeRange().size()>0) ?shippingPayment.getTimeRange().get(0) : null;
            if (timeRange != null) {
                com.alvefen.tclapplication.activity.product_detail.Detail.ShippingPayment.Object.ExpectedTimeRange expectedTimeRange = timeRange.getExpectedTimeRange();

                boolean isEnglish = (MyApplication.getSessionManager().getLayoutDirection() == 0);

                int xpressLogoDrawable = isEnglish ? R.drawable.ic_express :R.drawable.ic_express_arabic;
                isExpressLogo = timeRange.isShow_express_logo();
                iv_express_logo.setVisibility(isExpressLogo ? View.VISIBLE:View.GONE);
                iv_express_logo.setImageResource(xpressLogoDrawable);

                if (expectedTimeRange != null) {

                    // order_before_time is a cutoff in epoch seconds. Only hour and minute are
                    // compared with now, borrowing an hour when the minutes wrap. For example, a
                    // cutoff of 18:10 at 15:40 gives 30 min and 18 - 15 - 1 = 2 h. The countdown
                    // text appears only before the cutoff and for hr <= 16.
                    String pdd = expectedTimeRange.getOrder_before_time();
                    String expectedDeliveryTo = expectedTimeRange.getExpectedDeliveryTo();
                    String expected_delivery_to_pdd = expectedTimeRange.getExpected_delivery_to_pdd();
                    if (Utils.isValid(pdd)) {
                        Calendar instance = Calendar.getInstance();
                        instance.setTimeInMillis(Long.parseLong(pdd) * 1000);

                        Calendar instance2 = Calendar.getInstance();

                        int min, hr, remMin = 0;

                        if (instance.get(Calendar.MINUTE) >= instance2.get(Calendar.MINUTE)) {
                            min = (instance.get(Calendar.MINUTE) - instance2.get(Calendar.MINUTE));
                        } else {
                            min = (60 - instance2.get(Calendar.MINUTE) + instance.get(Calendar.MINUTE));
                            remMin = 1;
                        }

                        if (instance.get(Calendar.HOUR_OF_DAY) > instance2.get(Calendar.HOUR_OF_DAY)) {
                            hr = (instance.get(Calendar.HOUR_OF_DAY) - instance2.get(Calendar.HOUR_OF_DAY) - remMin);
                        } else {
                            hr = (instance.get(Calendar.HOUR_OF_DAY) - instance2.get(Calendar.HOUR_OF_DAY) - remMin);
                        }

                        if (hr >= 0 && hr <= 16 && (hr > 0 || min > 0)) {
                            // Each value is padded to two digits; the unit is plural only above 1,
                            // so 1 hour gives "01 hr" and 2 give "02 hrs".
                            String mHrs = String.format(Locale.ENGLISH, "%02d %s", hr, (hr > 1) ? getString(R.string.hrs) : getString(R.string.hr));
                            String mInMin = String.format(Locale.ENGLISH, "%02d %s", min, (min > 1) ? getString(R.string.mins) : getString(R.string.min));

                            String prefixEstimation = getString(R.string.order_in);
                            String suffixEstimationTime = (mHrs + " " + mInMin) + ",";
                            String createOrFormat = getString(R.string.get_it_by);
                            String tomorrow = getString(R.string.tomorrow);

                            String finalDeliverySentence = prefixEstimation + " " + suffixEstimationTime + " " + createOrFormat + " " + tomorrow;
                            SpannableStringBuilder str2 = new SpannableStringBuilder(finalDeliverySentence);

                            // Span positions follow the string layout. For example, with prefix
                            // "Order in" (8 characters), startIndex is 9; with suffix "02 hrs 30
                            // mins," (15 characters), endIndex is 24. The second span starts after
                            // a space, the "get it by" text and another space, and runs to the
                            // end.
                            int startIndex = (prefixEstimation.length() + 1);
                            int endIndex = (startIndex) + suffixEstimationTime.length();
                            int startIndexFD = (endIndex) + 1 + createOrFormat.length() + 1;
                            str2.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            str2.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), startIndexFD, finalDeliverySentence.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            str2.setSpan(new ForegroundColorSpan(Color.RED), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            str2.setSpan(new ForegroundColorSpan(Color.RED), startIndexFD, finalDeliverySentence.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            tvDeliveryDate.setText(str2);
                        }
                    } else if (Utils.isValid(expected_delivery_to_pdd)) {
                        // A delivery date in epoch seconds is shown as "MMM dd, yyyy" in the
                        // English locale, after the localized "get it by".
                        String getItBy = getString(R.string.get_it_by);

                        Calendar mCalendar = Calendar.getInstance();
                        mCalendar.setTimeInMillis(Long.parseLong(expected_delivery_to_pdd) * 1000);
                        SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH);
                        String formattedDate = formatter.format(mCalendar.getTime());

                        String mGetItBy = getItBy + " " + formattedDate;
                        tvDeliveryDate.setText(mGetItBy);
                    } else if (Utils.isValid(expectedDeliveryTo)) {

                        String getItBy = getString(R.string.get_it_by);

                        Calendar mCalendar = Calendar.getInstance();
                        mCalendar.setTimeInMillis(Long.parseLong(expectedDeliveryTo) * 1000);
                        SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH);
                        String formattedDate = formatter.format(mCalendar.getTime());

                        String mGetItBy = getItBy + " " + formattedDate;
                        tvDeliveryDate.setText(mGetItBy);
                    }


                    // Pickup bounds are epoch seconds, converted to milliseconds and shown as
                    // "from – to" dates. Both values must parse as numbers.
                    long expectedPickupToValue = Long.parseLong(expectedTimeRange.getExpectedPickupTo()) * 1000;
                    long expectedPickupFromValue = Long.parseLong(expectedTimeRange.getExpectedPickupFrom()) * 1000;
                    Calendar instance = Calendar.getInstance();


                    instance.setTimeInMillis(expectedPickupFromValue);
                    SimpleDateFormat formatter2 = new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH);
                    String date1 = formatter2.format(instance.getTime());

                    instance.setTimeInMillis(expectedPickupToValue);
                    String date2 = formatter2.format(instance.getTime());

                    String date = date1 + " - " + date2;
                    tvPickupDate.setText(date);
                }
            }
        }
    }

    /**
     * Both payment rows are reset first. Cash on delivery shows when any method equals the
     * localized label, ignoring case; instalments show for the literal "Buy In Installments".
     * tvMethod always shows the cash-on-delivery label.
     */
    private void showAcceptedPaymentMethods(List<String> mPaymentMethods) {
        showCodLayout(false);
        showNoEmiLayout(false);
        String paymentMethod = getString(R.string.payment_cash_on_delivery);

        if (mPaymentMethods != null && !mPaymentMethods.isEmpty()) {
            for (String paymentMode : mPaymentMethods) {
                if (paymentMode.equalsIgnoreCase(paymentMethod)) {
                    showCodLayout(true);
                } else if (paymentMode.equalsIgnoreCase("Buy In Installments")) {
                    showNoEmiLayout(true);
                }
            }
        }

        tvMethod.setText(paymentMethod);
    }

    /**
     * Updates the heart from mSingleProduct's current wishlist flag when another screen broadcasts
     * a wishlist removal. It runs on the UI thread and does not change the flag itself.
     */
    private void registerOpenProductDetailBroadCast() {
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.alvefen.fragment.REMOVE_WISH_LIST_MPP");
            if (mProductDetailReceiver != null) {
                try {
                    LocalBroadcastManager.getInstance(this).unregisterReceiver(mProductDetailReceiver);
                    mProductDetailReceiver = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            mProductDetailReceiver = new BroadcastReceiver() {
                public void onReceive(Context context, final Intent intent) {
                    try {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if ("com.alvefen.fragment.REMOVE_WISH_LIST_MPP".equals(intent.getAction())) {
                                    showWishList(mSingleProduct.is_in_wishlist());
                                }
                            }
                        });

                    } catch (NullPointerException ex) {
                        ex.printStackTrace();
                    }
                }
            };
            LocalBroadcastManager.getInstance(this).registerReceiver(this.mProductDetailReceiver, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onNotifyMeSuccess(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNotifyMeDuplicate(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * A network error offers a retry that sends the alert request again. An expired session opens
     * login; other codes do nothing.
     */
    @Override
    public void onNotifyMeFailed(MessageError messageError) {
        CommonError err = CommonError.fromInt(messageError.getCode());
        switch (err) {
            case NETWORK_ERROR:
                Utils.showRetryDialog(this, getString(R.string.msg_no_internet_connection), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startAlertMe();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                break;
            case SERVER_ERROR:
                Toast.makeText(getActivity(), getString(R.string.cannot_reach_server), Toast.LENGTH_SHORT).show();
                break;
            case RESULT_ERROR:
                Toast.makeText(getActivity(), messageError.getMessage(), Toast.LENGTH_SHORT).show();
                break;
            case SESSION_EXPIRED:
                startActivity(new Intent(this, LoginRegisterActivity.class));
                break;
        }
    }

    /**
     * Both cash layouts are hidden first and shown again only for an available or in-cart product.
     * Logged-out users see the login prompt. Logged-in users see the redeemable message if the
     * amount is positive, and the earn message shows when future cash is positive. When both
     * amounts are positive, only the product-level know-more link stays visible.
     */
    @Override
    public void onTlcCashSuccess(UserTlcCash userTlcCash, int OPERATION_TAG) {
        try {

            productTlcCashLayout.setVisibility(View.GONE);
            userTlcCashLayout.setVisibility(View.GONE);

            if (mSingleProduct.getCurrent_status().equalsIgnoreCase("available") || isItemAvailableInCart()) {

                if (!MyApplication.getSessionManager().isUserLogin()) {
                    userTlcCashLayout.setVisibility(View.GONE);
                    tlcCashLogin.setVisibility(View.VISIBLE);
                    tvUserTlcCashKnowMore.setVisibility(View.GONE);
                } else {

                    tlcCashLogin.setVisibility(View.GONE);

                    if (userTlcCash.getTotalRedeemable() > 0) {
                        userTlcCashLayout.setVisibility(View.VISIBLE);
                        tvUserTlcCashKnowMore.setVisibility(View.VISIBLE);
                        String use_title = getString(R.string.use_title);
                        String tlc_cash = getString(R.string.use_tlc_cash_title);
                        String up_to = getString(R.string.up_to);
                        String tlc_cash_amount = AppSettings.currencyFormatRoundOff(this, userTlcCash.getTotalRedeemable());
                        String purchase = use_title + " " + tlc_cash + " " + getString(R.string.up_to) + " " + tlc_cash_amount + " " + getString(R.string.to_purchase_this_product_text);

                        SpannableStringBuilder str = new SpannableStringBuilder(purchase);
                        // The first bold span starts at the space after the "use" word and ends
                        // after the cash name; the second covers only the formatted amount.
                        str.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), use_title.length(), (use_title + " " + tlc_cash).length(), 0);
                        str.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), (use_title + " " + tlc_cash + " " + up_to + " ").length(), (use_title + " " + tlc_cash + " " + up_to + " " + tlc_cash_amount).length(), 0);
                        tvUserTlcCashDetail.setText(str);

                    } else {
                        userTlcCashLayout.setVisibility(View.GONE);
                        tvUserTlcCashKnowMore.setVisibility(View.VISIBLE);
                    }

                }

                if (userTlcCash.getFutureCash() != null) {
                    productTlcCashLayout.setVisibility(View.GONE);
                    if (userTlcCash.getFutureCash().getAmount() > 0) {
                        productTlcCashLayout.setVisibility(View.VISIBLE);

                        String youWill = getString(R.string.you_will_title);
                        String tlc_earn = getString(R.string.earn_tlc_cash_title);

                        String tlc_cash_amount = AppSettings.currencyFormatRoundOff(this, userTlcCash.getFutureCash().getAmount());
                        String onOrderWith = getString(R.string.worth);

                        String toUse = youWill + " " + tlc_earn + " " + onOrderWith + " " + tlc_cash_amount + " " + getString(R.string.on_purchase_of_this_product_text);
                        SpannableStringBuilder str = new SpannableStringBuilder(toUse);
                        str.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), (youWill + " ").length(), (youWill + " " + tlc_earn).length(), 0);
                        str.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), (youWill + " " + tlc_earn + " " + onOrderWith + " ").length(), (youWill + " " + tlc_earn + " " + onOrderWith + " " + tlc_cash_amount).length(), 0);
                        tvProductTlcCashDetail.setText(str);
                    }
                } else {
                    productTlcCashLayout.setVisibility(View.GONE);
                }

                if (userTlcCash.getTotalRedeemable() > 0 && userTlcCash.getFutureCash().getAmount() > 0) {
                    tvUserTlcCashKnowMore.setVisibility(View.GONE);
                    tvProductTlcCashKnowMore.setVisibility(View.VISIBLE);
                }


            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTlcCashFailure(MessageError messageError, int OPERATION_TAG) {
        productTlcCashLayout.setVisibility(View.GONE);
        userTlcCashLayout.setVisibility(View.GONE);
    }

    /**
     * Login for the cash panel uses code 3010. The login receiver's switch has no case for it, so
     * the broadcast only unregisters the receiver.
     */
    @OnClick(R.id.tlcCashLogin)
    public void tlcCashLogin() {
        isStartNewLogin = true;
        if (MyApplication.getSessionManager().hasUserLogin()) {
            registerNewLoginReceiver();
            startActivityForResult(new Intent(NewSPPActivity.this, LoginRegisterActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .putExtra("NL_ACTION", 3010), 3010);
        } else {
            registerNewLoginReceiver();
            Intent mIntent = new Intent(NewSPPActivity.this, LoginRegisterActivity.class);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            mIntent.putExtra("NL_ACTION", 3010);
            mIntent.putExtra("IS_LOGIN", 0);
            startActivityForResult(mIntent, 3010);
        }
    }

    private ProductTlcCashDetailDialog productTlcCashDetailDialog;

    /**
     * Both know-more links share one dialog, which is built on the first tap.
     */
    @OnClick(R.id.tvProductTlcCashKnowMore)
    public void productTlcCashKnowMore() {
        try {
            FirebaseAnalyticsUtils.sppTlcCashKnowMore(String.valueOf(mSingleProduct.getId()));
            if (productTlcCashDetailDialog == null) {
                productTlcCashDetailDialog = new ProductTlcCashDetailDialog(this);
            }
            productTlcCashDetailDialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Fills the placeholders in the delivery-and-returns page template with the lower-cased
     * shipping country and "en" or "ar" by layout direction.
     */
    @OnClick(R.id.tvReturnLink)
    public void deliveryReturnInfo() {
        try {
            String url = Constants.WebPageUrls.DELIVERY_AND_RETURN;
            url = url.replace("{country_code}", MyApplication.getSessionManager().getSettingsShippingCountry().toLowerCase());
            if (MyApplication.getSessionManager().getLayoutDirection() == 0) {
                url = url.replace("{language}", "en");
            } else {
                url = url.replace("{language}", "ar");
            }

            Intent mIntent = new Intent(NewSPPActivity.this, WebviewActivity.class);
            mIntent.putExtra("WEB_VIEW_URL", url);
            startActivity(mIntent);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @OnClick(R.id.tvUserTlcCashKnowMore)
    public void userTlcCashKnowMore() {
        try {
            FirebaseAnalyticsUtils.sppTlcCashKnowMore(String.valueOf(mSingleProduct.getId()));
            if (productTlcCashDetailDialog == null) {
                productTlcCashDetailDialog = new ProductTlcCashDetailDialog(this);
            }
            productTlcCashDetailDialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onClickToCopyCodeListener(String code) {
        clickToCopyCode(code);
    }


    /**
     * Appends the given path to a fixed base, then adds query parameters that turn the page header
     * off and set the shipping country and language the same way as deliveryReturnInfo.
     */
    @Override
    public void onClickTermsAndConditions(String path) {
        String url = "https://store.example" + path;
        url = url + "?header=false&country={country_code}&language={language}";
        url = url.replace("{country_code}", MyApplication.getSessionManager().getSettingsShippingCountry().toLowerCase());

        if (MyApplication.getSessionManager().getLayoutDirection() == 0) {
            url = url.replace("{language}", "en");
        } else {
            url = url.replace("{language}", "ar");
        }
        Intent intent = new Intent(this, WebviewActivity.class);
        intent.putExtra("WEB_VIEW_URL", url);
        startActivity(intent);
    }

    @Override
    public void onNypRangeSuccess(NypRangeResponseVo nypRangeResponseVo, int OPERATION_TAG) {
        showMakeOfferDialog(nypRangeResponseVo);
    }

    /**
     * An empty answer shows nothing. Otherwise the completion dialog lists the returned prices; an
     * offer string that does not parse as a number only skips the analytics call.
     */
    @Override
    public void onMakeAnOfferSuccess(List<String> apiData, String buyerOffer) {
        if (!apiData.isEmpty()) {
            showMakeOfferCompleteDialog(apiData);

            FirebaseAnalyticsUtils.makeAnOffer(FirebaseConstants.Event.MAKE_AN_OFFER_KNOW_CONTINUE.toString());

            // send data to clever tap
            try {
                CleverTapUtils.Companion.makeAnOffer(true,Double.parseDouble(buyerOffer),mSingleProduct.getBrandName(),mSingleProduct.getCategory(), 1, GET_PRODUCT_ID);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * The guide is cached on every success, but only the MAKE_OFFER_GUIDE_ tag opens it; the
     * silent prefetch tag does not.
     */
    @Override
    public void onNypGuideSuccess(NypGuideVo nypGuideVo, int OPERATION_TAG) {

        this.mNypGuide = nypGuideVo;

        switch (OPERATION_TAG) {
            case MAKE_OFFER_GUIDE_: {
                showMakeOfferKnowMoreDialog();
                break;
            }
        }
    }

    @Override
    public void onMakeOfferApiFailure(MessageError messageError, int OPERATION_TAG) {
        Toast.makeText(this, messageError.getMessage(), Toast.LENGTH_SHORT).show();
    }

    private NypGuideDialog nypGuideDialog;

    /**
     * The typed offer is converted to USD before posting, and the user's currency setting and
     * shipping country are sent with it. A non-numeric offer throws here, since there is no catch.
     */
    @Override
    public void onSubmitBuyerOffer(String buyerOffer) {
        Double buyerOffer_USD = AppSettings.currencyConvertToUSD(Double.parseDouble(buyerOffer));
        mMakeOfferPresenter.postMakeAnOffer(GET_PRODUCT_ID, String.valueOf(buyerOffer_USD), MyApplication.getSessionManager().getCurrencySettings(), "delivery", "credit_card", MyApplication.getSessionManager().getSettingsShippingCountry(), 0, 0, SUBMIT_BUYER_OFFER);
    }

    /**
     * Opens the cached guide at once, or fetches it with a dialog and opens it from
     * onNypGuideSuccess.
     */
    @Override
    public void onMakeOfferKnowMore(boolean isFromModel) {

        FirebaseAnalyticsUtils.makeAnOffer(isFromModel ? FirebaseConstants.Event.MAKE_AN_OFFER_KNOW_MORE_MODEL.toString() : FirebaseConstants.Event.MAKE_AN_OFFER_KNOW_MORE_SPP.toString());

        if (mNypGuide != null) {
            showMakeOfferKnowMoreDialog();
        } else {
            mMakeOfferPresenter.getNypGuide(MAKE_OFFER_GUIDE_, true);
        }
    }

    /**
     * A new dialog is built each time; the reference is kept so onPause can dismiss it.
     */
    private void showMakeOfferKnowMoreDialog() {
        nypGuideDialog = new NypGuideDialog(this, mNypGuide);
        nypGuideDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        nypGuideDialog.show();
    }

    /**
     * Opens the dialer with the trimmed number filled in. ACTION_DIAL does not place the call.
     */
    @Override
    public void onMakeOfferCallUs(String phoneNumber) {
        try {
            phoneNumber = phoneNumber.trim();
            Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null));
            startActivity(callIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The login follow-up dispatcher. It replaces any earlier receiver, and the NL_ACTION sent
     * back picks the action to repeat now that the user is logged in: 1010 cart, 4342 game banner,
     * 4344 offer, 999 instalments, 777 add to cart, 666 alert, 555 wishlist, 888 share. Any
     * non-null broadcast unregisters it.
     */
    private void registerNewLoginReceiver() {
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("NL_BROADCAST");

            if (mNewLoginReceiver != null) {
                try {
                    LocalBroadcastManager.getInstance(this).unregisterReceiver(mNewLoginReceiver);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mNewLoginReceiver = null;
            }

            mNewLoginReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent != null) {
                        int intAction = intent.getIntExtra("NL_ACTION", -1);
                        switch (intAction) {

                            // open cart after login
                            case 1010: {

                                startActivity(new Intent(NewSPPActivity.this, CartActivity.class));
                                break;
                            }
                            // show game banner
                            case 4342: {

                                // Repeats the game-banner routing from onGameBannerClick once the
                                // user is logged in.
                                final ShopHomePoster banner = setShopHomePosterObj(sppGameBanner);

                                if (banner.getTarget_type() != null && banner.getTarget_value() != null) {
                                    if (banner.getTarget_type().equalsIgnoreCase("GAME") || banner.getTarget_type().equalsIgnoreCase("GAMES") || banner.getTarget_type().equalsIgnoreCase("game") || banner.getTarget_type().equalsIgnoreCase("games")) {
                                        if (banner.getTarget_value() != null && !banner.getTarget_value().equals("")) {
                                            if (banner.getTarget_value().equals("spinwheel")) {
                                                startActivity(new Intent(NewSPPActivity.this, FortuneWheelActivity.class));
                                            }
                                        }
                                    } else if (banner.getTarget_type().equalsIgnoreCase("GENERIC_GAME") || banner.getTarget_type().equalsIgnoreCase("generic_game")) {
                                        if (banner.getTarget_value() != null && !banner.getTarget_value().equals("")) {
                                            Intent i = new Intent(NewSPPActivity.this, GamesWebviewActivity.class);
                                            i.putExtra("GAMES_END_POINT", banner.getTarget_value());
                                            i.putExtra("SOURCE", "spp");
                                            startActivity(i);
                                        }
                                    } else {
                                        final String BROADCAST_SPP_BANNER = "com.alvefen.BROADCAST_SPP_BANNER";
                                        Intent mIntent = new Intent(BROADCAST_SPP_BANNER);

                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("BannerObj", banner);
                                        mIntent.putExtra("DATA", bundle);
                                        LocalBroadcastManager.getInstance(NewSPPActivity.this).sendBroadcast(mIntent);
                                        NewSPPActivity.this.finish();
                                    }
                                }

                                break;
                            }

                            // when make an offer
                            case 4344: {
                                openMakeAnOfferDialog();
                                break;
                            }

                            // when clicking into buy in instalment
                            case 999: {
                                // Opens the instalment screen with the web link and the price; its
                                // OK result comes back to onActivityResult under code 101.
                                Intent mIntent = new Intent(NewSPPActivity.this, BuyInInstallmentActivity.class);
                                mIntent.putExtra("PRODUCT_WEB_LINK", mSingleProduct.getWeb_link());
                                mIntent.putExtra("PRODUCT_TOTAL_AMOUNT", mSingleProduct.getPrice_tlc());
                                startActivityForResult(mIntent, 101);
                                break;
                            }

                            // Adds with the type saved before login and calls the presenter
                            // directly, without the click guard in addToCart.
                            case 777: {// check start add product to cart from not login
                                mProductDetailPresenter.addProductToCart(GET_PRODUCT_ID, mAddToCartType , 1, MyApplication.getSessionManager().getToken(), ADD_PRODUCT_TO_CART, isApplyVAT);
                                AdjustUtils.addToCart(mSingleProduct);
                                break;
                            }
                            case 666: {
                                startAlertMe();
                                break;
                            }
                            case 555: {// check start add to favorite
                                addProductToFavorite();

                                break;
                            }
                            case 888:
                                share();
                                break;
                        }
                        if (mNewLoginReceiver != null) {
                            LocalBroadcastManager.getInstance(NewSPPActivity.this).unregisterReceiver(mNewLoginReceiver);
                            mNewLoginReceiver = null;
                        }
                    }
                }
            };

            LocalBroadcastManager.getInstance(this).registerReceiver(mNewLoginReceiver, intentFilter);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Logged-in users get an optimistic toggle: the flag, heart and toast change at once and then
     * the request is sent. REFRESH_MPP carries the id and the new state so product lists can
     * update. Logged-out users go to login with code 555, and the receiver calls this method again
     * afterwards.
     */
    @OnClick(R.id.favorite_item)
    public void addProductToFavorite() {

        if (MyApplication.getSessionManager().isUserLogin()) {
            if (mSingleProduct.is_in_wishlist()) {
                mSingleProduct.setIs_in_wishlist(false);
                showWishList(false);
                Toast.makeText(NewSPPActivity.activity, getString(R.string.removed_from_wishlist), Toast.LENGTH_SHORT).show();
                mMultipleProductPresenter.removeItemToWishList(this, String.valueOf(MyApplication.getUserStorage().getLoggedUser().getId()), GET_PRODUCT_ID, MyApplication.getSessionManager().getToken());

                // tracking
                try {
                    GtmUtils.removeProductFromWishList(NewSPPActivity.this, String.valueOf(mSingleProduct.getId()), "Remove from Wishlist from SPP");
                    cleverTapProductEvent("removeFromWishlist");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {

                // track here
                FirebaseAnalyticsUtils.sppWishlist(GET_PRODUCT_ID);
                cleverTapProductEvent("addToWishlist");

                mSingleProduct.setIs_in_wishlist(true);
                showWishList(true);
                Toast.makeText(NewSPPActivity.activity, getString(R.string.added_to_wishlist), Toast.LENGTH_SHORT).show();
                String collectionDeeplink = (mSingleProduct.getCollectionDeeplink()!=null) ? mSingleProduct.getCollectionDeeplink() : "";
                mMultipleProductPresenter.addItemToWishList(this, String.valueOf(MyApplication.getUserStorage().getLoggedUser().getId()),GET_PRODUCT_ID, collectionDeeplink,MyApplication.getSessionManager().getToken());

                // tracking
                try {
                    GtmUtils.addProductToWishList(NewSPPActivity.this, String.valueOf(mSingleProduct.getId()), "Add to Wishlist from SPP");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            final String REFRESH_MPP = "com.alvefen.fragment.REFRESH_MPP";
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(REFRESH_MPP).putExtra(Constants.MPP.PRODUCT_ID.toString(), GET_PRODUCT_ID).putExtra(Constants.MPP.IS_IN_WISHLIST.toString(), mSingleProduct.is_in_wishlist()));

        } else {
            if (MyApplication.getSessionManager().hasUserLogin()) {
                registerNewLoginReceiver();
                startActivityForResult(new Intent(this, LoginRegisterActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("NL_ACTION", 555), 555);
            } else {
                registerNewLoginReceiver();
                Intent mIntent = new Intent(this, LoginRegisterActivity.class);
                mIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                mIntent.putExtra("NL_ACTION", 555);
                mIntent.putExtra("IS_LOGIN", 0);
                startActivityForResult(mIntent, 555);
            }
        }
    }

    /**
     * Expanding replaces the info fragment with a new one; collapsing only hides the section and
     * sets the plus icon.
     */
    @OnClick(R.id.layoutImageVerified)
    public void gotoProductInfo() {
        if (layout1_1.getVisibility() == View.GONE) {
            showProductDetailDefult();
        } else {
            layout1_1.setVisibility(View.GONE);
            imgCollapse1.setImageResource(R.drawable.ic_plus);
        }
    }

    /**
     * Line breaks and tabs are removed from the condition note before HTML parsing; links in it
     * become tappable. Padding is 10dp on the sides and 15dp on top, with no bottom padding when
     * the note has <p> and 25dp otherwise. At density 2 that is 20, 30 and 50 px.
     */
    @OnClick(R.id.layoutCondition)
    public void gotoProductCondition() {
        if (layout2_1.getVisibility() == View.GONE) {
            layout2_1.setVisibility(View.VISIBLE);
            imgCollapse2.setImageResource(R.drawable.ic_substract);
            if (mSingleProduct!=null){
                if (mSingleProduct.getSpecification()!=null){
                    tvProductCondition.setText(mSingleProduct.getSpecification().getConditionName());

                    tvProductConditionDec.setVisibility(View.GONE);
                    if (mSingleProduct.getSpecification().getConditionNote()!=null && !mSingleProduct.getSpecification().getConditionNote().isEmpty()){

                        String html = mSingleProduct.getSpecification().getConditionNote();
                        String cleanHtml = html.replace("\r", "").replace("\n", "").replace("\t","").trim();

                        this.tvProductConditionDec.setMovementMethod(LinkMovementMethod.getInstance());
                        tvProductConditionDec.setText(Html.fromHtml(cleanHtml));

                        final float scale = getResources().getDisplayMetrics().density;
                        int pixels1 = (int) (10 * scale);
                        int pixels2 = (int) (15 * scale);
                        int pixels3 = (int) (25 * scale);

                        if (cleanHtml.contains("<p>")) {
                            layout2_1.setPadding(pixels1,pixels2,pixels1,0);
                        }else {
                            layout2_1.setPadding(pixels1,pixels2,pixels1,pixels3);
                        }
                        tvProductConditionDec.setVisibility(View.VISIBLE);
                    }
                }
            }

        } else {
            imgCollapse2.setImageResource(R.drawable.ic_plus);
            layout2_1.setVisibility(View.GONE);
        }
    }

    /**
     * Each expand builds a new shipping fragment in frameLayout, passing the product id and the
     * express flag.
     */
    @OnClick(R.id.layoutShippingAndPayment)
    public void gotoShippingAndPayment() {
        if (layout3_1.getVisibility() == View.GONE) {
            layout3_1.setVisibility(View.VISIBLE);
            imgCollapse3.setImageResource(R.drawable.ic_substract);
            // add shipping payment fragment

            Fragment frg = new ProductShippingAndPaymentFragment();
            Bundle bundle = new Bundle();
            bundle.putString("PRODUCT_ID", String.valueOf(mSingleProduct.getId()));
            bundle.putBoolean("isExpressLogo",isExpressLogo);
            frg.setArguments(bundle);

            replaceFragment(frg,false);

        } else {
            imgCollapse3.setImageResource(R.drawable.ic_plus);
            layout3_1.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.layoutProductVerified)
    public void gotoProductVerified() {
        if (layout4.getVisibility() == View.GONE) {
            layout4.setVisibility(View.VISIBLE);
            imgCollapse4.setImageResource(R.drawable.ic_substract);
        } else {
            layout4.setVisibility(View.GONE);
            imgCollapse4.setImageResource(R.drawable.ic_plus);
        }
    }

    /**
     * The second return line shows the 12-month warranty text when the product has a warranty,
     * otherwise the standard warranty text.
     */
    @OnClick(R.id.layoutProductDelivery)
    public void gotoProductDelivery() {
        if (layout5.getVisibility() == View.GONE) {
            layout5.setVisibility(View.VISIBLE);
            imgCollapse5.setImageResource(R.drawable.ic_substract);
            if (mSingleProduct.getShowWarranty() != null) {
                tvReturn2.setText(getString(R.string.label_12_warranty_content));
            } else {
                tvReturn2.setText(getString(R.string.label_warranty_content));
            }
        } else {
            layout5.setVisibility(View.GONE);
            imgCollapse5.setImageResource(R.drawable.ic_plus);
        }
    }

    /**
     * Dismisses the offer and guide dialogs when the screen leaves the foreground, so they are not
     * left open when the user comes back.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (nypDialog != null) {
            if (nypDialog.isShowing()) { nypDialog.dismiss(); }
        }
        if (nypGuideDialog != null) {
            if (nypGuideDialog.isShowing()) { nypGuideDialog.dismiss(); }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Copies the top banner into the poster that routing and broadcasts use; type is set to the
     * target type. The second group of setters writes each field back with its own value, leaving
     * it unchanged.
     */
    private ShopHomePoster setShopHomePosterObj(HomeLandingBannerVo spItem) {

        ShopHomePoster obj = new ShopHomePoster();
        obj.setId(spItem.getId());
        obj.setTitle(spItem.getTitle());
        obj.setImage(spItem.getImage());
        obj.setPriority(spItem.getPriority());
        obj.setCategory_level(spItem.getCategory_level());
        obj.setTarget_name(spItem.getTarget_name());
        obj.setTarget_type(spItem.getTarget_type());
        obj.setTarget_value(spItem.getTarget_value());
        obj.setType(spItem.getTarget_type());
        obj.setDeepLink(spItem.getDeep_link());

        obj.setTarget_name(obj.getTarget_name());
        obj.setTarget_type(obj.getTarget_type());
        obj.setTarget_value(obj.getTarget_value());
        obj.setType(obj.getTarget_type());

        return obj;
    }

    /**
     * Only the deep link is copied. The later setters write back the poster's own values, so the
     * target fields keep whatever a new ShopHomePoster holds.
     */
    private ShopHomePoster setShopHomePosterObj(SppGameBannerVo spItem) {

        ShopHomePoster obj = new ShopHomePoster();
        obj.setDeepLink(spItem.getDeeplink());

        obj.setTarget_name(obj.getTarget_name());
        obj.setTarget_type(obj.getTarget_type());
        obj.setTarget_value(obj.getTarget_value());
        obj.setType(obj.getTarget_type());

        return obj;
    }

    /**
     * Hides the badge when the cached cart is empty, has no items or fails to parse; otherwise
     * showCartCountQuantity sets the count.
     */
    public void checkShowCartCount() {
        boolean shouldShowCartCount = false;
        try {
            if (!MyApplication.getSessionManager().getMyCartData().isEmpty()) {
                JSONObject resultObj = new JSONObject(MyApplication.getSessionManager().getMyCartData().trim());
                JSONArray cartJSONArray = resultObj.getJSONArray("items");
                if (cartJSONArray.length() != 0) {
                    shouldShowCartCount = true;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (shouldShowCartCount) {
            showCartCountQuantity();
        } else {
            customCartCount.setCounterVisibility(View.GONE);
        }
    }

    /**
     * The badge shows the number of entries in "items". An empty cache leaves the badge as it is,
     * and a parse error is only logged.
     */
    public void showCartCountQuantity() {
        try {
            if (!MyApplication.getSessionManager().getMyCartData().isEmpty()) {
                JSONObject resultObj = new JSONObject(MyApplication.getSessionManager().getMyCartData().trim());
                JSONArray cartJSONArray = resultObj.getJSONArray("items");
                if (cartJSONArray.length() > 0) {
                    customCartCount.setCounterVisibility(View.VISIBLE);
                    customCartCount.setTextView(String.valueOf(cartJSONArray.length()));
                } else {
                    customCartCount.setCounterVisibility(View.GONE);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Product events are sent only for logged-in users. A non-numeric product id throws in the
     * parse and is only logged.
     */
    private void cleverTapProductEvent(String event_name){
        try {
            if (!MyApplication.getSessionManager().isUserLogin()) {
                return;
            }
            CleverTapUtils.Companion.getProductDataById(event_name, Integer.parseInt(GET_PRODUCT_ID));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the payment-panel info dialog from the cached modal box, choosing the English or
     * Arabic fields and logo by layout direction. One row is added per data entry: a 92-pixel
     * icon, a bold 12sp title and a 10sp subtitle, with a 12-pixel top margin.
     */
    @OnClick(R.id.iv_tamara_know_more)
    public void openTamaraKnowMoreDialog() {
        if (mTamaraInitData != null) {
            // firebase
            FirebaseAnalyticsUtils.makeAnOffer(FirebaseConstants.Event.TAMARA_KNOW_MORE.toString());

            CustomDialog customDialog = new CustomDialog(this);
            customDialog.setLayoutResource(R.layout.dialog_tamara);
            customDialog.setCancelable(true);
            customDialog.setGravity(Gravity.CENTER);

            final ModelBox modal_box = mTamaraInitData.getModal_box();

            customDialog.setCreateDialog(dialog -> {

                View iv_close = dialog.findViewById(R.id.iv_close);
                iv_close.setOnClickListener(v -> customDialog.dismiss());

                AppCompatImageView iv_tamara_logo = (AppCompatImageView) dialog.findViewById(R.id.iv_tamara_logo);
                TextView tv_heading = (TextView) dialog.findViewById(R.id.tv_heading);
                TextView tv_subheading = (TextView) dialog.findViewById(R.id.tv_subheading);
                TextView tv_footer_subheading = (TextView) dialog.findViewById(R.id.tv_footer_subheading);
                TextView tv_footer_text = (TextView) dialog.findViewById(R.id.tv_footer_text);
                TextView tv_footer = (TextView) dialog.findViewById(R.id.tv_footer);

                boolean isEnglish = (MyApplication.getSessionManager().getLayoutDirection() == 0);
                if (isEnglish) {

                    iv_tamara_logo.setImageResource(R.drawable.tamara_en);
                    tv_heading.setText(modal_box.getHeading());
                    tv_subheading.setText(modal_box.getSubheading());
                    tv_footer_subheading.setText(modal_box.getFooter_subheading());
                    tv_footer_text.setText(modal_box.getFooter_text());
                    tv_footer.setText(modal_box.getFooter());

                } else {

                    iv_tamara_logo.setImageResource(R.drawable.tamara_ar);
                    tv_heading.setText(modal_box.getHeading_ar());
                    tv_subheading.setText(modal_box.getSubheading_ar());
                    tv_footer_subheading.setText(modal_box.getFooter_subheading_ar());
                    tv_footer_text.setText(modal_box.getFooter_text_ar());
                    tv_footer.setText(modal_box.getFooter_ar());
                }

                Utils.setTypeFace(this, tv_heading, "ProximaNova-Regular.ttf", Typeface.BOLD);
                Utils.setTypeFace(this, tv_subheading, "ProximaNova-Regular.ttf");
                Utils.setTypeFace(this, tv_footer_subheading, "ProximaNova-Regular.ttf", Typeface.BOLD);
                Utils.setTypeFace(this, tv_footer_text, "ProximaNova-Regular.ttf");
                Utils.setTypeFace(this, tv_footer, "ProximaNova-Regular.ttf");

                LinearLayout ll_model_box = (LinearLayout) dialog.findViewById(R.id.ll_model_box);
                for (ModelBoxData box : modal_box.getData()) {

                    LinearLayout llContent = new LinearLayout(this);
                    LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    mLayoutParams.setMargins(0, 12, 0, 0);
                    llContent.setLayoutParams(mLayoutParams);
                    llContent.setGravity(Gravity.CENTER_VERTICAL);
                    llContent.setOrientation(LinearLayout.HORIZONTAL);

                    //icon
                    LinearLayout.LayoutParams ivIconLayout = new LinearLayout.LayoutParams(92, 92);
                    ImageView ivIcon = new ImageView(this);
                    ivIcon.setLayoutParams(ivIconLayout);
                    Helpers.setImageWithGlide(this, box.getIcon(), ivIcon, R.drawable.tamara_en, false);
                    llContent.addView(ivIcon);

                    // details
                    LinearLayout.LayoutParams llDetailLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    llDetailLayout.setMargins(20, 0, 20, 0);

                    LinearLayout llDetail = new LinearLayout(this);
                    llDetail.setOrientation(LinearLayout.VERTICAL);
                    llDetail.setGravity(Gravity.CENTER_VERTICAL);
                    llDetail.setLayoutParams(llDetailLayout);

                    LinearLayout.LayoutParams mTitleLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    TextView tvTitle = new TextView(this);
                    tvTitle.setGravity(Gravity.CENTER_VERTICAL);
                    tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    Utils.setTypeFace(this, tvTitle, "ProximaNova-Regular.ttf", Typeface.BOLD);
                    tvTitle.setTextColor(ContextCompat.getColor(this, R.color.black));
                    tvTitle.setLayoutParams(mTitleLayout);

                    TextView tvSubtitle = new TextView(this);
                    tvSubtitle.setGravity(Gravity.CENTER_VERTICAL);
                    tvSubtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                    Utils.setTypeFace(this, tvSubtitle, "ProximaNova-Regular.ttf");
                    tvSubtitle.setLayoutParams(mTitleLayout);

                    if (isEnglish) {
                        tvTitle.setText(box.getTitle());
                        tvSubtitle.setText(box.getSubtitle());
                    } else {
                        tvTitle.setText(box.getTitle_ar());
                        tvSubtitle.setText(box.getSubtitle_ar());
                    }

                    llDetail.addView(tvTitle);
                    llDetail.addView(tvSubtitle);

                    llContent.addView(llDetail);
                    ll_model_box.addView(llContent);
                }

            });
            customDialog.setOnDialogDismissListener(dialog -> {
            });
            customDialog.build();
        }
    }

    /**
     * The toolbar's left action closes the screen without setting the "SppItem" result that
     * onBackPressed returns.
     */
    @Override
    public void OnToolbarActionLeftClick() {
        finish();
    }

    @Override
    public void OnToolbarActionRightClick() {
    }

    /**
     * Lets shared code ask the view for its Activity; this screen returns itself.
     */
    @Override
    public Activity getActivity() {
        return this;
    }
}
