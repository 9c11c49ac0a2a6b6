/*
 * Logs app events to Firebase Analytics through the process-wide instance. Each parameter Bundle
 * is built with the params helper, which takes alternating keys and values and skips null values.
 * Purchase-flow events start from commerce, which adds currency, quantity and a numeric value, and
 * then add their own fields. setUserProperties should run before events are logged, so they are
 * counted under the current user id and the user's country, currency and language settings read
 * from SessionManager; it also clears the id when nobody is logged in.
 */
package com.alvefen.tclapplication.marketing;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.localstorage.SessionManager;

/**
 * Firebase Analytics events, named as Google Analytics 4 names them (view_item, add_to_cart,
 * select_promotion...). Amounts are in USD unless a currency is given.
 */
public class FirebaseAnalyticsUtils {

    private static void log(String event, Bundle params) {
        // Takes the application context from MyApplication, so callers need not pass one.
        FirebaseAnalytics.getInstance(MyApplication.getContext()).logEvent(event, params);
    }

    /**
     * Expects key, value, key, value and so on. Example: params("a", "1", "b", null) gives a
     * Bundle with only a = "1". A trailing key with no value is ignored, since the loop stops once
     * no value follows it.
     */
    private static Bundle params(String... keysAndValues) {
        Bundle bundle = new Bundle();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            if (keysAndValues[i + 1] != null) {
                bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
            }
        }
        return bundle;
    }

    private static Bundle commerce(String currency, String quantity, double value) {
        Bundle bundle = params("currency", currency, "quantity", quantity);
        // value goes in as a double rather than as text, unlike the keys that params adds.
        bundle.putDouble("value", value);
        return bundle;
    }

    /** The user, country, currency and language the next events are counted under. */
    public static void setUserProperties(Context context) {
        // The instance is taken from the given context rather than from MyApplication, unlike log.
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
        SessionManager sessionManager = MyApplication.getSessionManager();
        if (MyApplication.getUserStorage().isLoggedIn()) {
            analytics.setUserId(String.valueOf(MyApplication.getUserStorage().getLoggedUser().getId()));
        } else {
            // Clears the id on logout so later events are not tied to the previous user.
            analytics.setUserId(null);
        }
        analytics.setUserProperty("country", sessionManager.getSettingsShippingCountry());
        analytics.setUserProperty("currency", sessionManager.getCurrencySettings());
        // A layout direction of 1 is reported as "ar"; any other value is reported as "en".
        analytics.setUserProperty("language", sessionManager.getLayoutDirection() == 1 ? "ar" : "en");
    }

    public static void viewScreenEvent(String screenName, Object screenValue, String screenLayout, String searchTerm) {
        log("screen_view", params("screen_name", screenName,
                "screen_value", screenValue == null ? null : String.valueOf(screenValue),
                "screen_layout", screenLayout, "search_term", searchTerm));
    }

    public static void makeAnOffer(String event) {
        // The caller chooses the event name; nothing else is sent.
        log(event, new Bundle());
    }

    public static void selectPromotionEvent(Object promotionId, String promotionName, int row, int column, String image) {
        // String.valueOf never returns null, so a null promotion id is sent as the text "null"
        // rather than skipped. The slot joins row and column: row 2, column 3 gives "2_3".
        log("select_promotion", params("promotion_id", String.valueOf(promotionId), "promotion_name", promotionName,
                "creative_slot", row + "_" + column, "creative_name", image));
    }

    public static void viewPromotionEvent(Object promotionId, String promotionName, int row, int column) {
        log("view_promotion", params("promotion_id", String.valueOf(promotionId), "promotion_name", promotionName,
                "creative_slot", row + "_" + column));
    }

    public static void mppSelectPromotion(Object promotionId, String promotionName) {
        // The fixed location_id separates this from the same select_promotion event logged by
        // selectPromotionEvent and sppSelectPromotion.
        log("select_promotion", params("promotion_id", String.valueOf(promotionId), "promotion_name", promotionName, "location_id", "mpp"));
    }

    public static void mppViewPromotion(Object promotionId, String promotionName) {
        log("view_promotion", params("promotion_id", String.valueOf(promotionId), "promotion_name", promotionName, "location_id", "mpp"));
    }

    public static void sppSelectPromotion(Object promotionId, String promotionName) {
        log("select_promotion", params("promotion_id", String.valueOf(promotionId), "promotion_name", promotionName, "location_id", "spp"));
    }

    public static void sppViewPromotion(Object promotionId, String promotionName, int row, int column) {
        log("view_promotion", params("promotion_id", String.valueOf(promotionId), "promotion_name", promotionName,
                "location_id", "spp", "creative_slot", row + "_" + column));
    }

    public static void viewMppList(String pageType, String pageValue, String deeplink) {
        log("view_item_list", params("item_list_id", pageType, "item_list_name", pageValue, "deeplink", deeplink));
    }

    public static void selectMppItem(String productId, String pageType, String pageValue, String deeplink) {
        log("select_item", params("item_id", productId, "item_list_id", pageType, "item_list_name", pageValue, "deeplink", deeplink));
    }

    public static void mppFilterTap() {
        log("mpp_filter_tap", new Bundle());
    }

    public static void mppSortTap() {
        log("mpp_sort_tap", new Bundle());
    }

    public static void mppViewTap(String view) {
        log("mpp_view_tap", params("view", view));
    }

    public static void mppWishlist(String productId) {
        // add_to_wishlist is shared with sppWishlist and cartMoveToWishlist; location_id tells
        // which caller logged it.
        log("add_to_wishlist", params("item_id", productId, "location_id", "mpp"));
    }

    public static void searchNullString(String searchTerm) {
        log("search_no_result", params("search_term", searchTerm));
    }

    public static void sppView(String productId, boolean buyerOfferAvailable) {
        Bundle bundle = params("item_id", productId);
        // The offer flag is stored as a boolean, which params cannot add since it only takes text.
        bundle.putBoolean("buyer_offer_available", buyerOfferAvailable);
        log("view_item", bundle);
    }

    public static void sppAddToCart(String currency, String productId, double price, String label) {
        // The price goes under value as a double; currency, product id and label are skipped when
        // null.
        Bundle bundle = params("currency", currency, "item_id", productId, "label", label);
        bundle.putDouble("value", price);
        log("add_to_cart", bundle);
    }

    public static void sppWishlist(String productId) {
        log("add_to_wishlist", params("item_id", productId, "location_id", "spp"));
    }

    public static void shareSpp(String productId) {
        log("share", params("item_id", productId, "content_type", "product"));
    }

    public static void sppTlcCashKnowMore(String productId) {
        log("spp_tlc_cash_know_more", params("item_id", productId));
    }

    public static void sppWidgetView(String widget) {
        // Same event name as viewMppList, told apart by location_id "spp".
        log("view_item_list", params("item_list_id", widget, "location_id", "spp"));
    }

    public static void sppWidgetSelect(String widget, String productId, int position) {
        Bundle bundle = params("item_list_id", widget, "item_id", productId, "location_id", "spp");
        bundle.putInt("index", position);
        log("select_item", bundle);
    }

    public static void sellSpp() {
        log("sell_from_spp", new Bundle());
    }

    public static void cartOpenEvent() {
        log("cart_open", new Bundle());
    }

    public static void viewCart(String currency, String quantity, Double value) {
        Bundle bundle = params("currency", currency, "quantity", quantity);
        // value is a boxed Double here; when it is null the key is left out rather than unboxed,
        // which would throw.
        if (value != null) {
            bundle.putDouble("value", value);
        }
        log("view_cart", bundle);
    }

    public static void cartRemoveItem(String currency, String productId, double price) {
        // Same shape as sppAddToCart without the label: the removed item's price is the value.
        Bundle bundle = params("currency", currency, "item_id", productId);
        bundle.putDouble("value", price);
        log("remove_from_cart", bundle);
    }

    public static void cartMoveToWishlist(String productId) {
        log("add_to_wishlist", params("item_id", productId, "location_id", "cart"));
    }

    public static void cartBeginCheckout(String currency, String quantity, double value) {
        log("begin_checkout", commerce(currency, quantity, value));
    }

    public static void checkoutAddShippingInfo(String currency, String quantity, double value, String shippingTier) {
        Bundle bundle = commerce(currency, quantity, value);
        bundle.putString("shipping_tier", shippingTier);
        log("add_shipping_info", bundle);
    }

    public static void checkoutAddPaymentInfo(String currency, String quantity, double value, String paymentType,
                                              boolean installment, String tlcCash, String voucherApplied) {
        Bundle bundle = commerce(currency, quantity, value);
        // Unlike params, these putString calls store the key even when the value is null.
        bundle.putString("payment_type", paymentType);
        bundle.putBoolean("installment", installment);
        bundle.putString("tlc_cash", tlcCash);
        bundle.putString("voucher", voucherApplied);
        log("add_payment_info", bundle);
    }

    public static void checkoutPurchase(String currency, String quantity, String orderNumber, double value) {
        Bundle bundle = commerce(currency, quantity, value);
        bundle.putString("transaction_id", orderNumber);
        log("purchase", bundle);
    }

    public static void viewVoucher(String currency, int itemCount, String cartTotal, String pageValue, int voucherCount) {
        // Here value is the cart total as text and quantity is an int, unlike commerce, which
        // stores value as a double and quantity as text.
        Bundle bundle = params("currency", currency, "value", cartTotal, "location_id", pageValue);
        bundle.putInt("quantity", itemCount);
        bundle.putInt("voucher_count", voucherCount);
        log("view_voucher", bundle);
    }

    public static void applyVoucher(String voucherCode, String pageValue) {
        // The voucher code goes under "coupon", the same key used for both applying and removing.
        log("apply_voucher", params("coupon", voucherCode, "location_id", pageValue));
    }

    public static void removeVoucher(String voucherCode, String pageValue) {
        log("remove_voucher", params("coupon", voucherCode, "location_id", pageValue));
    }

    public static void isSellStart() {
        log("sell_start", new Bundle());
    }

    public static void vipSellStart() {
        log("sell_vip_start", new Bundle());
    }

    public static void isSellBrand(String brand) {
        log("sell_brand", params("brand", brand));
    }

    public static void isSellImages(String imageCount) {
        log("sell_images", params("image_count", imageCount));
    }

    public static void isSellSubmit() {
        log("sell_submit", new Bundle());
    }
}
