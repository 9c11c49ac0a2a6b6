/*
 * Runs once per screen: the constructor looks up every field view in source and then wires the
 * click handlers, and unbind undoes both. Each clickable view is looked up again by id and kept in
 * a view_ field, because unbind must reach the same View to remove its listener. Several ids serve
 * both roles, such as btnBack, button_add_to_cart and layoutCondition, so one View is both a field
 * on the activity and a click source here. Field and method names must match those on
 * NewSPPActivity, and every id must exist in the layout searched.
 */
package com.alvefen.tclapplication.activity.product_detail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomCartCount;

/**
 * Binds NewSPPActivity's @BindView fields and @OnClick methods to the views of activity_spp, as
 * ButterKnife's generated binding would: each lookup throws if its id is missing or of another
 * type, and unbind clears the fields and detaches the click listeners.
 */
public class NewSPPActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind nulls it and uses that to refuse a second call.
     */
    private NewSPPActivity target;

    /**
     * One per click binding, in the same order as the bindings below; only unbind reads them.
     */
    private View view_btnBack;
    private View view_imgSearch;
    private View view_sellWithUsLayout;
    private View view_tvHalfbackKnowMore;
    private View view_cartLayout;
    private View view_info;
    private View view_ivBanner;
    private View view_ivGameBanner;
    private View view_btnShare;
    private View view_mapOnBottomClick;
    private View view_button_add_to_cart;
    private View view_button_buy_now;
    private View view_tvNotifyMe2;
    private View view_button_notify_me;
    private View view_tlcCashLogin;
    private View view_tvProductTlcCashKnowMore;
    private View view_tvReturnLink;
    private View view_tvUserTlcCashKnowMore;
    private View view_favorite_item;
    private View view_layoutImageVerified;
    private View view_layoutCondition;
    private View view_layoutShippingAndPayment;
    private View view_layoutProductVerified;
    private View view_layoutProductDelivery;
    private View view_iv_tamara_know_more;

    /**
     * Searches the window's decor view, so it must run after setContentView; before that the ids
     * aren't there and the first lookup throws.
     */
    public NewSPPActivity_ViewBinding(NewSPPActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Fields are bound first and click listeners after; if any lookup throws, the fields found
     * before it stay set and only the listeners wired before it are attached.
     */
    public NewSPPActivity_ViewBinding(final NewSPPActivity target, View source) {
        this.target = target;

        // Reused for each click binding below; each value lives on in its matching view_ field.
        View view;
        // The id cartCount fills the field customCartCount, typed as the app's CustomCartCount
        // view; any other view type under this id makes the lookup throw.
        target.customCartCount = Utils.findRequiredViewAsType(source, R.id.cartCount, "field 'customCartCount'", CustomCartCount.class);
        target.productImage = Utils.findRequiredViewAsType(source, R.id.productImage, "field 'productImage'", ImageView.class);
        // Two parallel price blocks are bound: displayPriceLayout with tvDisplayOrp and
        // tvDisplayOrpPercentage, and displayPriceLayout1 with the fields ending in 1; each needs
        // its own ids in the layout.
        target.displayPriceLayout = Utils.findRequiredViewAsType(source, R.id.displayPriceLayout, "field 'displayPriceLayout'", RelativeLayout.class);
        target.tvEstPrice = Utils.findRequiredViewAsType(source, R.id.tvEstPrice, "field 'tvEstPrice'", TextView.class);
        target.tvDisplayOrp = Utils.findRequiredViewAsType(source, R.id.tvDisplayOrp, "field 'tvDisplayOrp'", TextView.class);
        target.tvDisplayOrpPercentage = Utils.findRequiredViewAsType(source, R.id.tvDisplayOrpPercentage, "field 'tvDisplayOrpPercentage'", TextView.class);
        target.displayPriceLayout1 = Utils.findRequiredViewAsType(source, R.id.displayPriceLayout1, "field 'displayPriceLayout1'", RelativeLayout.class);
        target.tvDisplayOrp1 = Utils.findRequiredViewAsType(source, R.id.tvDisplayOrp1, "field 'tvDisplayOrp1'", TextView.class);
        target.tvDisplayOrpPercentage1 = Utils.findRequiredViewAsType(source, R.id.tvDisplayOrpPercentage1, "field 'tvDisplayOrpPercentage1'", TextView.class);
        // Where an id and its field differ, the id is what the layout must hold: productBrand
        // fills tvProductBrand and product_name fills tvProductName.
        target.tvProductBrand = Utils.findRequiredViewAsType(source, R.id.productBrand, "field 'tvProductBrand'", TextView.class);
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'tvProductName'", TextView.class);
        target.tvDisplayPrice = Utils.findRequiredViewAsType(source, R.id.tvDisplayPrice, "field 'tvDisplayPrice'", TextView.class);
        target.inclusiveLayout = Utils.findRequiredViewAsType(source, R.id.inclusiveLayout, "field 'inclusiveLayout'", RelativeLayout.class);
        target.tvAllInclusive = Utils.findRequiredViewAsType(source, R.id.tvAllInclusive, "field 'tvAllInclusive'", TextView.class);
        target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tvCountry, "field 'tvCountry'", TextView.class);
        // The product and user TLC cash blocks; tlcCashLogin and both know-more views are also
        // click sources below, bound to methods named after them.
        target.productTlcCashLayout = Utils.findRequiredViewAsType(source, R.id.productTlcCashLayout, "field 'productTlcCashLayout'", RelativeLayout.class);
        target.tvProductTlcCashDetail = Utils.findRequiredViewAsType(source, R.id.tvProductTlcCashDetail, "field 'tvProductTlcCashDetail'", TextView.class);
        target.tvProductTlcCashKnowMore = Utils.findRequiredViewAsType(source, R.id.tvProductTlcCashKnowMore, "field 'tvProductTlcCashKnowMore'", TextView.class);
        target.userTlcCashLayout = Utils.findRequiredViewAsType(source, R.id.userTlcCashLayout, "field 'userTlcCashLayout'", RelativeLayout.class);
        target.tvUserTlcCashDetail = Utils.findRequiredViewAsType(source, R.id.tvUserTlcCashDetail, "field 'tvUserTlcCashDetail'", TextView.class);
        target.tlcCashLogin = Utils.findRequiredViewAsType(source, R.id.tlcCashLogin, "field 'tlcCashLogin'", TextView.class);
        target.tvUserTlcCashKnowMore = Utils.findRequiredViewAsType(source, R.id.tvUserTlcCashKnowMore, "field 'tvUserTlcCashKnowMore'", TextView.class);
        // btnBack is both a field and the source of back() below.
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageView.class);
        // The id sppScenario fills tvSppScenario.
        target.tvSppScenario = Utils.findRequiredViewAsType(source, R.id.sppScenario, "field 'tvSppScenario'", TextView.class);
        // Typed ConstraintLayout here, while the click binding to sellWithUs below needs only a
        // View.
        target.sellWithUsLayout = Utils.findRequiredViewAsType(source, R.id.sellWithUsLayout, "field 'sellWithUsLayout'", ConstraintLayout.class);
        // Also the click source of openTamaraKnowMoreDialog, the last binding.
        target.iv_tamara_know_more = Utils.findRequiredViewAsType(source, R.id.iv_tamara_know_more, "field 'iv_tamara_know_more'", ImageView.class);
        // Typed RelativeLayout; a Button or other widget under this id would make the lookup
        // throw.
        target.button_verified = Utils.findRequiredViewAsType(source, R.id.button_verified, "field 'button_verified'", RelativeLayout.class);
        target.tamaraPaymentLayout = Utils.findRequiredViewAsType(source, R.id.tamaraPaymentLayout, "field 'tamaraPaymentLayout'", ConstraintLayout.class);
        // The two split titles sit alongside tamaraPaymentLayout as separate TextViews.
        target.tv_title_split_1 = Utils.findRequiredViewAsType(source, R.id.tv_title_split_1, "field 'tv_title_split_1'", TextView.class);
        target.tv_title_split_2 = Utils.findRequiredViewAsType(source, R.id.tv_title_split_2, "field 'tv_title_split_2'", TextView.class);
        // Both banners are fields and click sources, calling onBannerClick and onGameBannerClick.
        target.ivBanner = Utils.findRequiredViewAsType(source, R.id.ivBanner, "field 'ivBanner'", ImageView.class);
        target.ivGameBanner = Utils.findRequiredViewAsType(source, R.id.ivGameBanner, "field 'ivGameBanner'", ImageView.class);
        target.brandNewLayout = Utils.findRequiredViewAsType(source, R.id.brandNewLayout, "field 'brandNewLayout'", RelativeLayout.class);
        target.ivBrandNewArrow = Utils.findRequiredViewAsType(source, R.id.ivBrandNewArrow, "field 'ivBrandNewArrow'", ImageView.class);
        target.tvBrandNew = Utils.findRequiredViewAsType(source, R.id.tvBrandNew, "field 'tvBrandNew'", TextView.class);
        // layoutConditionAuthentic is a separate view from layoutCondition, which is bound further
        // down.
        target.layoutConditionAuthentic = Utils.findRequiredViewAsType(source, R.id.layoutConditionAuthentic, "field 'layoutConditionAuthentic'", LinearLayout.class);
        target.iv_express_logo = Utils.findRequiredViewAsType(source, R.id.iv_express_logo, "field 'iv_express_logo'", ImageView.class);
        // The id rcCountOnUs fills rcPropositions.
        target.rcPropositions = Utils.findRequiredViewAsType(source, R.id.rcCountOnUs, "field 'rcPropositions'", RecyclerView.class);
        target.layoutProductMessage = Utils.findRequiredViewAsType(source, R.id.layoutProductMessage, "field 'layoutProductMessage'", RelativeLayout.class);
        target.layoutProposition = Utils.findRequiredViewAsType(source, R.id.layoutProposition, "field 'layoutProposition'", LinearLayout.class);
        // The recently-viewed and similar-products lists each come with a RelativeLayout wrapper
        // bound next to them.
        target.rcRecentlyView = Utils.findRequiredViewAsType(source, R.id.rcRecentlyView, "field 'rcRecentlyView'", RecyclerView.class);
        target.rcSimilarProducts = Utils.findRequiredViewAsType(source, R.id.rcSimilarProducts, "field 'rcSimilarProducts'", RecyclerView.class);
        target.layoutRecentlyViewed = Utils.findRequiredViewAsType(source, R.id.layoutRecentlyViewed, "field 'layoutRecentlyViewed'", RelativeLayout.class);
        target.layoutSimilarProducts = Utils.findRequiredViewAsType(source, R.id.layoutSimilarProducts, "field 'layoutSimilarProducts'", RelativeLayout.class);
        target.ivNoReturn = Utils.findRequiredViewAsType(source, R.id.ivNoReturn, "field 'ivNoReturn'", ImageView.class);
        // The id layoutNoReturn fills containNoReturn.
        target.containNoReturn = Utils.findRequiredViewAsType(source, R.id.layoutNoReturn, "field 'containNoReturn'", LinearLayout.class);
        target.tvNoReturn = Utils.findRequiredViewAsType(source, R.id.tvNoReturn, "field 'tvNoReturn'", TextView.class);
        // layoutEmi, layoutCod and layoutWarranty are all typed LinearLayout, with tvMethod
        // between them.
        target.layoutEmi = Utils.findRequiredViewAsType(source, R.id.layoutEmi, "field 'layoutEmi'", LinearLayout.class);
        target.tvMethod = Utils.findRequiredViewAsType(source, R.id.tvMethod, "field 'tvMethod'", TextView.class);
        target.layoutCod = Utils.findRequiredViewAsType(source, R.id.layoutCod, "field 'layoutCod'", LinearLayout.class);
        target.layoutWarranty = Utils.findRequiredViewAsType(source, R.id.layoutWarranty, "field 'layoutWarranty'", LinearLayout.class);
        target.ivSuperSaleWatermark = Utils.findRequiredViewAsType(source, R.id.ivSuperSaleWatermark, "field 'ivSuperSaleWatermark'", ImageView.class);
        // The ids product_condition and product_condition_dec fill tvProductCondition and
        // tvProductConditionDec.
        target.tvProductCondition = Utils.findRequiredViewAsType(source, R.id.product_condition, "field 'tvProductCondition'", TextView.class);
        target.tvProductConditionDec = Utils.findRequiredViewAsType(source, R.id.product_condition_dec, "field 'tvProductConditionDec'", TextView.class);
        // layoutCondition is a field here and the click source of gotoProductCondition below.
        target.layoutCondition = Utils.findRequiredViewAsType(source, R.id.layoutCondition, "field 'layoutCondition'", LinearLayout.class);
        target.tvCondition = Utils.findRequiredViewAsType(source, R.id.tvCondition, "field 'tvCondition'", TextView.class);
        // The id viewPager_image_slide fills viewPager, an androidx ViewPager rather than
        // ViewPager2.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_image_slide, "field 'viewPager'", ViewPager.class);
        target.recyclerViewImageSlide = Utils.findRequiredViewAsType(source, R.id.recyclerView_image_slide, "field 'recyclerViewImageSlide'", RecyclerView.class);
        target.sizeGuide = Utils.findRequiredViewAsType(source, R.id.sizeGuide, "field 'sizeGuide'", TextView.class);
        target.productSize = Utils.findRequiredViewAsType(source, R.id.productSize, "field 'productSize'", TextView.class);
        // Delivery and pickup dates are separate TextViews; their wrappers standardDeliveryLayout
        // and pickupLayout are bound further down.
        target.tvDeliveryDate = Utils.findRequiredViewAsType(source, R.id.tvDeliveryDate, "field 'tvDeliveryDate'", TextView.class);
        target.tvPickupDate = Utils.findRequiredViewAsType(source, R.id.tvPickupDate, "field 'tvPickupDate'", TextView.class);
        target.layoutControlButton = Utils.findRequiredViewAsType(source, R.id.layoutControlButton, "field 'layoutControlButton'", LinearLayout.class);
        // Both action buttons are typed Button and are also bound to addToCart and buyNow below.
        target.button_add_to_cart = Utils.findRequiredViewAsType(source, R.id.button_add_to_cart, "field 'button_add_to_cart'", Button.class);
        target.button_buy_now = Utils.findRequiredViewAsType(source, R.id.button_buy_now, "field 'button_buy_now'", Button.class);
        // layoutSoldOut, tvProductStatus and layoutReady are bound as independent views; nothing
        // here ties their visibility together.
        target.layoutSoldOut = Utils.findRequiredViewAsType(source, R.id.layoutSoldOut, "field 'layoutSoldOut'", LinearLayout.class);
        target.tvProductStatus = Utils.findRequiredViewAsType(source, R.id.tvProductStatus, "field 'tvProductStatus'", TextView.class);
        target.layoutReady = Utils.findRequiredViewAsType(source, R.id.layoutReady, "field 'layoutReady'", LinearLayout.class);
        // The id favorite_item fills imgFavorite and also calls addProductToFavorite when clicked.
        target.imgFavorite = Utils.findRequiredViewAsType(source, R.id.favorite_item, "field 'imgFavorite'", ImageView.class);
        // layout1_1, layout2_1, layout3_1 and layout4 are LinearLayouts while layout5 is a
        // RelativeLayout; imgCollapse1 to imgCollapse5 are five separate ImageViews.
        target.layout1_1 = Utils.findRequiredViewAsType(source, R.id.layout1_1, "field 'layout1_1'", LinearLayout.class);
        target.layout2_1 = Utils.findRequiredViewAsType(source, R.id.layout2_1, "field 'layout2_1'", LinearLayout.class);
        target.layout3_1 = Utils.findRequiredViewAsType(source, R.id.layout3_1, "field 'layout3_1'", LinearLayout.class);
        target.layout4 = Utils.findRequiredViewAsType(source, R.id.layout4, "field 'layout4'", LinearLayout.class);
        target.layout5 = Utils.findRequiredViewAsType(source, R.id.layout5, "field 'layout5'", RelativeLayout.class);
        target.imgCollapse1 = Utils.findRequiredViewAsType(source, R.id.imgCollapse1, "field 'imgCollapse1'", ImageView.class);
        target.imgCollapse2 = Utils.findRequiredViewAsType(source, R.id.imgCollapse2, "field 'imgCollapse2'", ImageView.class);
        target.imgCollapse3 = Utils.findRequiredViewAsType(source, R.id.imgCollapse3, "field 'imgCollapse3'", ImageView.class);
        target.imgCollapse4 = Utils.findRequiredViewAsType(source, R.id.imgCollapse4, "field 'imgCollapse4'", ImageView.class);
        target.imgCollapse5 = Utils.findRequiredViewAsType(source, R.id.imgCollapse5, "field 'imgCollapse5'", ImageView.class);
        // The id label_warranty_return fills labelWarrantyReturn.
        target.labelWarrantyReturn = Utils.findRequiredViewAsType(source, R.id.label_warranty_return, "field 'labelWarrantyReturn'", TextView.class);
        target.tvReturn1 = Utils.findRequiredViewAsType(source, R.id.tvReturn1, "field 'tvReturn1'", TextView.class);
        target.tvReturn2 = Utils.findRequiredViewAsType(source, R.id.tvReturn2, "field 'tvReturn2'", TextView.class);
        target.tvReturn3 = Utils.findRequiredViewAsType(source, R.id.tvReturn3, "field 'tvReturn3'", TextView.class);
        target.tvReturn3Text = Utils.findRequiredViewAsType(source, R.id.tvReturn3Text, "field 'tvReturn3Text'", TextView.class);
        // standardDeliveryLayout and pickupLayout are typed ConstraintLayout, with tv_or bound as
        // its own TextView.
        target.standardDeliveryLayout = Utils.findRequiredViewAsType(source, R.id.standardDeliveryLayout, "field 'standardDeliveryLayout'", ConstraintLayout.class);
        target.pickupLayout = Utils.findRequiredViewAsType(source, R.id.pickupLayout, "field 'pickupLayout'", ConstraintLayout.class);
        target.tv_or = Utils.findRequiredViewAsType(source, R.id.tv_or, "field 'tv_or'", TextView.class);
        // Voucher and halfback views; tvHalfbackKnowMore is also the source of halfbackKnowMore
        // below.
        target.tvGetOffLabel = Utils.findRequiredViewAsType(source, R.id.tvGetOffLabel, "field 'tvGetOffLabel'", TextView.class);
        target.tvVoucherCode = Utils.findRequiredViewAsType(source, R.id.tvVoucherCode, "field 'tvVoucherCode'", TextView.class);
        target.tvVoucherValue = Utils.findRequiredViewAsType(source, R.id.tvVoucherValue, "field 'tvVoucherValue'", TextView.class);
        target.tvHalfbackOfferDesc = Utils.findRequiredViewAsType(source, R.id.tvHalfbackOfferDesc, "field 'tvHalfbackOfferDesc'", TextView.class);
        target.tvHalfbackKnowMore = Utils.findRequiredViewAsType(source, R.id.tvHalfbackKnowMore, "field 'tvHalfbackKnowMore'", TextView.class);
        target.tvHalfbackVoucherCode = Utils.findRequiredViewAsType(source, R.id.tvHalfbackVoucherCode, "field 'tvHalfbackVoucherCode'", TextView.class);
        // The four offer sections are all typed ConstraintLayout.
        target.layoutGetValueOffOnOrder = Utils.findRequiredViewAsType(source, R.id.layoutGetValueOffOnOrder, "field 'layoutGetValueOffOnOrder'", ConstraintLayout.class);
        target.layoutBestOffer = Utils.findRequiredViewAsType(source, R.id.layoutBestOffer, "field 'layoutBestOffer'", ConstraintLayout.class);
        target.layoutPromotion = Utils.findRequiredViewAsType(source, R.id.layoutPromotion, "field 'layoutPromotion'", ConstraintLayout.class);
        target.layoutHalfback = Utils.findRequiredViewAsType(source, R.id.layoutHalfback, "field 'layoutHalfback'", ConstraintLayout.class);
        // progress is a ProgressBar; layout_how_make_offer_work is the last field bound.
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
        target.layout_how_make_offer_work = Utils.findRequiredViewAsType(source, R.id.layout_how_make_offer_work, "field 'layout_how_make_offer_work'", LinearLayout.class);
        // Click bindings start here; findRequiredView only checks that the id exists, not its
        // type, and its description names the handler so a missing id points at the method that
        // needed it.
        view = Utils.findRequiredView(source, R.id.btnBack, "method 'back'");
        view_btnBack = view;
        // A DebouncingOnClickListener ignores a click that arrives while an earlier click from any
        // such listener is still being handled, so a quick double tap calls the method once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        // imgSearch has no field on the activity; it exists here only as a click source.
        view = Utils.findRequiredView(source, R.id.imgSearch, "method 'search'");
        view_imgSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.search();
            }
        });
        // The same sellWithUsLayout view bound as a field above.
        view = Utils.findRequiredView(source, R.id.sellWithUsLayout, "method 'sellWithUs'");
        view_sellWithUsLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sellWithUs();
            }
        });
        // The same tvHalfbackKnowMore view bound as a field above.
        view = Utils.findRequiredView(source, R.id.tvHalfbackKnowMore, "method 'halfbackKnowMore'");
        view_tvHalfbackKnowMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.halfbackKnowMore();
            }
        });
        // cartLayout and info have no field; each is only a click source.
        view = Utils.findRequiredView(source, R.id.cartLayout, "method 'onCartClick'");
        view_cartLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCartClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.info, "method 'onInfo'");
        view_info = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onInfo();
            }
        });
        // The same banner views bound as fields above.
        view = Utils.findRequiredView(source, R.id.ivBanner, "method 'onBannerClick'");
        view_ivBanner = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBannerClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivGameBanner, "method 'onGameBannerClick'");
        view_ivGameBanner = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGameBannerClick();
            }
        });
        // btnShare and mapOnBottomClick have no field; they are only click sources.
        view = Utils.findRequiredView(source, R.id.btnShare, "method 'share'");
        view_btnShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.share();
            }
        });
        // mapOnBottomClick calls viewTLCOnMap.
        view = Utils.findRequiredView(source, R.id.mapOnBottomClick, "method 'viewTLCOnMap'");
        view_mapOnBottomClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewTLCOnMap();
            }
        });
        // The same Button instances stored in button_add_to_cart and button_buy_now.
        view = Utils.findRequiredView(source, R.id.button_add_to_cart, "method 'addToCart'");
        view_button_add_to_cart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addToCart();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_buy_now, "method 'buyNow'");
        view_button_buy_now = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.buyNow();
            }
        });
        // tvNotifyMe2 calls knowMoreOfferDialog, not notifyMe; notifyMe is wired to
        // button_notify_me next.
        view = Utils.findRequiredView(source, R.id.tvNotifyMe2, "method 'knowMoreOfferDialog'");
        view_tvNotifyMe2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.knowMoreOfferDialog();
            }
        });
        // button_notify_me has no field; it is only a click source.
        view = Utils.findRequiredView(source, R.id.button_notify_me, "method 'notifyMe'");
        view_button_notify_me = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.notifyMe();
            }
        });
        // The same tlcCashLogin view bound as a field above, calling a method of the same name.
        view = Utils.findRequiredView(source, R.id.tlcCashLogin, "method 'tlcCashLogin'");
        view_tlcCashLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tlcCashLogin();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvProductTlcCashKnowMore, "method 'productTlcCashKnowMore'");
        view_tvProductTlcCashKnowMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.productTlcCashKnowMore();
            }
        });
        // tvReturnLink has no field and calls deliveryReturnInfo.
        view = Utils.findRequiredView(source, R.id.tvReturnLink, "method 'deliveryReturnInfo'");
        view_tvReturnLink = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.deliveryReturnInfo();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvUserTlcCashKnowMore, "method 'userTlcCashKnowMore'");
        view_tvUserTlcCashKnowMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.userTlcCashKnowMore();
            }
        });
        // The same view as imgFavorite.
        view = Utils.findRequiredView(source, R.id.favorite_item, "method 'addProductToFavorite'");
        view_favorite_item = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addProductToFavorite();
            }
        });
        // layoutImageVerified calls gotoProductInfo, not gotoProductVerified; that one belongs to
        // layoutProductVerified.
        view = Utils.findRequiredView(source, R.id.layoutImageVerified, "method 'gotoProductInfo'");
        view_layoutImageVerified = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoProductInfo();
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutCondition, "method 'gotoProductCondition'");
        view_layoutCondition = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoProductCondition();
            }
        });
        // The shipping-and-payment, verified and delivery rows have no fields and each opens its
        // own goto method.
        view = Utils.findRequiredView(source, R.id.layoutShippingAndPayment, "method 'gotoShippingAndPayment'");
        view_layoutShippingAndPayment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoShippingAndPayment();
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutProductVerified, "method 'gotoProductVerified'");
        view_layoutProductVerified = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoProductVerified();
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutProductDelivery, "method 'gotoProductDelivery'");
        view_layoutProductDelivery = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoProductDelivery();
            }
        });
        // The same view as the iv_tamara_know_more field.
        view = Utils.findRequiredView(source, R.id.iv_tamara_know_more, "method 'openTamaraKnowMoreDialog'");
        view_iv_tamara_know_more = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openTamaraKnowMoreDialog();
            }
        });
    }

    /**
     * Clears the activity's fields first, then detaches and drops each click listener; afterwards
     * any activity code that reads a bound field gets null.
     */
    @Override
    public void unbind() {
        NewSPPActivity target = this.target;
        // A second call throws, since the first nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The same fields the constructor set, so adding a @BindView field means adding a line
        // both there and here.
        target.customCartCount = null;
        target.productImage = null;
        target.displayPriceLayout = null;
        target.tvEstPrice = null;
        target.tvDisplayOrp = null;
        target.tvDisplayOrpPercentage = null;
        target.displayPriceLayout1 = null;
        target.tvDisplayOrp1 = null;
        target.tvDisplayOrpPercentage1 = null;
        target.tvProductBrand = null;
        target.tvProductName = null;
        target.tvDisplayPrice = null;
        target.inclusiveLayout = null;
        target.tvAllInclusive = null;
        target.tvCountry = null;
        target.productTlcCashLayout = null;
        target.tvProductTlcCashDetail = null;
        target.tvProductTlcCashKnowMore = null;
        target.userTlcCashLayout = null;
        target.tvUserTlcCashDetail = null;
        target.tlcCashLogin = null;
        target.tvUserTlcCashKnowMore = null;
        target.btnBack = null;
        target.tvSppScenario = null;
        target.sellWithUsLayout = null;
        target.iv_tamara_know_more = null;
        target.button_verified = null;
        target.tamaraPaymentLayout = null;
        target.tv_title_split_1 = null;
        target.tv_title_split_2 = null;
        target.ivBanner = null;
        target.ivGameBanner = null;
        target.brandNewLayout = null;
        target.ivBrandNewArrow = null;
        target.tvBrandNew = null;
        target.layoutConditionAuthentic = null;
        target.iv_express_logo = null;
        target.rcPropositions = null;
        target.layoutProductMessage = null;
        target.layoutProposition = null;
        target.rcRecentlyView = null;
        target.rcSimilarProducts = null;
        target.layoutRecentlyViewed = null;
        target.layoutSimilarProducts = null;
        target.ivNoReturn = null;
        target.containNoReturn = null;
        target.tvNoReturn = null;
        target.layoutEmi = null;
        target.tvMethod = null;
        target.layoutCod = null;
        target.layoutWarranty = null;
        target.ivSuperSaleWatermark = null;
        target.tvProductCondition = null;
        target.tvProductConditionDec = null;
        target.layoutCondition = null;
        target.tvCondition = null;
        target.viewPager = null;
        target.recyclerViewImageSlide = null;
        target.sizeGuide = null;
        target.productSize = null;
        target.tvDeliveryDate = null;
        target.tvPickupDate = null;
        target.layoutControlButton = null;
        target.button_add_to_cart = null;
        target.button_buy_now = null;
        target.layoutSoldOut = null;
        target.tvProductStatus = null;
        target.layoutReady = null;
        target.imgFavorite = null;
        target.layout1_1 = null;
        target.layout2_1 = null;
        target.layout3_1 = null;
        target.layout4 = null;
        target.layout5 = null;
        target.imgCollapse1 = null;
        target.imgCollapse2 = null;
        target.imgCollapse3 = null;
        target.imgCollapse4 = null;
        target.imgCollapse5 = null;
        target.labelWarrantyReturn = null;
        target.tvReturn1 = null;
        target.tvReturn2 = null;
        target.tvReturn3 = null;
        target.tvReturn3Text = null;
        target.standardDeliveryLayout = null;
        target.pickupLayout = null;
        target.tv_or = null;
        target.tvGetOffLabel = null;
        target.tvVoucherCode = null;
        target.tvVoucherValue = null;
        target.tvHalfbackOfferDesc = null;
        target.tvHalfbackKnowMore = null;
        target.tvHalfbackVoucherCode = null;
        target.layoutGetValueOffOnOrder = null;
        target.layoutBestOffer = null;
        target.layoutPromotion = null;
        target.layoutHalfback = null;
        target.progress = null;
        target.layout_how_make_offer_work = null;

        // setOnClickListener(null) releases the listener, which holds the activity, before the
        // view reference is dropped.
        view_btnBack.setOnClickListener(null);
        view_btnBack = null;
        view_imgSearch.setOnClickListener(null);
        view_imgSearch = null;
        view_sellWithUsLayout.setOnClickListener(null);
        view_sellWithUsLayout = null;
        view_tvHalfbackKnowMore.setOnClickListener(null);
        view_tvHalfbackKnowMore = null;
        view_cartLayout.setOnClickListener(null);
        view_cartLayout = null;
        view_info.setOnClickListener(null);
        view_info = null;
        view_ivBanner.setOnClickListener(null);
        view_ivBanner = null;
        view_ivGameBanner.setOnClickListener(null);
        view_ivGameBanner = null;
        view_btnShare.setOnClickListener(null);
        view_btnShare = null;
        view_mapOnBottomClick.setOnClickListener(null);
        view_mapOnBottomClick = null;
        view_button_add_to_cart.setOnClickListener(null);
        view_button_add_to_cart = null;
        view_button_buy_now.setOnClickListener(null);
        view_button_buy_now = null;
        view_tvNotifyMe2.setOnClickListener(null);
        view_tvNotifyMe2 = null;
        view_button_notify_me.setOnClickListener(null);
        view_button_notify_me = null;
        view_tlcCashLogin.setOnClickListener(null);
        view_tlcCashLogin = null;
        view_tvProductTlcCashKnowMore.setOnClickListener(null);
        view_tvProductTlcCashKnowMore = null;
        view_tvReturnLink.setOnClickListener(null);
        view_tvReturnLink = null;
        view_tvUserTlcCashKnowMore.setOnClickListener(null);
        view_tvUserTlcCashKnowMore = null;
        view_favorite_item.setOnClickListener(null);
        view_favorite_item = null;
        view_layoutImageVerified.setOnClickListener(null);
        view_layoutImageVerified = null;
        view_layoutCondition.setOnClickListener(null);
        view_layoutCondition = null;
        view_layoutShippingAndPayment.setOnClickListener(null);
        view_layoutShippingAndPayment = null;
        view_layoutProductVerified.setOnClickListener(null);
        view_layoutProductVerified = null;
        view_layoutProductDelivery.setOnClickListener(null);
        view_layoutProductDelivery = null;
        // Last of the click views, matching the last binding in the constructor.
        view_iv_tamara_know_more.setOnClickListener(null);
        view_iv_tamara_know_more = null;
    }
}
