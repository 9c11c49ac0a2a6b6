/*
 * Logs tag-manager events through Firebase Analytics, each using the category name as the event
 * name. push builds the Bundle: category is always set, while action and label are added only when
 * non-null. data holds the JSON of the given object, list or product, and is added only when an
 * object is passed. checkoutStep builds its own Bundle instead, with an option and a voucher as
 * well, and logs every field even when null.
 */
package com.alvefen.tclapplication.marketing;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.alvefen.tclapplication.utility.TlcGson;

import java.util.List;

/**
 * Google Tag Manager events. On Android the tag manager reads its events from Firebase
 * Analytics, so each event is logged there: a "category", an "action", a "label" and, for
 * products, orders and lists, the object itself as JSON under "data".
 */
public class GtmUtils {

    private static void push(Context context, String event, String action, String label, Object data) {
        Bundle bundle = new Bundle();
        bundle.putString("category", event);
        if (action != null) {
            bundle.putString("action", action);
        }
        if (label != null) {
            bundle.putString("label", label);
        }
        if (data != null) {
            // Objects are serialized here, so callers pass model objects or lists and never JSON.
            bundle.putString("data", TlcGson.gson().toJson(data));
        }
        FirebaseAnalytics.getInstance(context).logEvent(event, bundle);
    }

    public static void openScreenEvent(Context context, String screenName) {
        push(context, "openScreen", screenName, null, null);
    }

    public static void logout(Context context) {
        push(context, "logout", null, null, null);
    }

    public static void MPPImpression(Context context, Object mppQueryOption, List<?> products) {
        // The query options go out as JSON in label, and the shown products as a JSON list in
        // data.
        push(context, "productImpression", "MPP", TlcGson.gson().toJson(mppQueryOption), products);
    }

    public static void SPPImpression(Context context, Object product) {
        push(context, "productImpression", "SPP", null, product);
    }

    public static void SPPRecentlyViewImpression(Context context, List<?> products) {
        push(context, "productImpression", "Recently viewed", null, products);
    }

    public static void SPPView(Context context, Object product) {
        push(context, "productDetail", "SPP", null, product);
    }

    public static void addToCart(Context context, Object product) {
        push(context, "addToCart", null, null, product);
    }

    public static void removeFromCart(Context context, Object product) {
        push(context, "removeFromCart", null, null, product);
    }

    public static void addProductToWishList(Context context, String productId, String label) {
        push(context, "addToWishlist", productId, label, null);
    }

    public static void removeProductFromWishList(Context context, Object productId, String label) {
        // String.valueOf turns any id type into text; a null id becomes "null".
        push(context, "removeFromWishlist", String.valueOf(productId), label, null);
    }

    public static void bannerClick(Context context, Object bannerId, String title, String label) {
        // The label joins the two texts with " - ": label "Home" and title "Sale" give "Home -
        // Sale".
        push(context, "promotionClick", String.valueOf(bannerId), label + " - " + title, null);
    }

    public static void bannerPromotionView(Context context, Object bannerId, String title, String label, int position) {
        // Adds the position to that label, so position 2 gives "Home - Sale - 2".
        push(context, "promotionView", String.valueOf(bannerId), label + " - " + title + " - " + position, null);
    }

    public static void bannerCollectionPromotionView(Context context, List<?> banners) {
        push(context, "promotionView", "Collection", null, banners);
    }

    public static void titleClick(Context context, Object bannerId) {
        push(context, "titleClick", String.valueOf(bannerId), null, null);
    }

    public static void editorPickClick(Context context, String productId, Object position) {
        // The position may be any object and is sent as its text form.
        push(context, "editorPickClick", productId, String.valueOf(position), null);
    }

    public static void checkoutStep(Context context, String step, String option, String label, String voucherCode, Object deliveryObject) {
        // Bypasses push so the extra option and voucher keys can be set. Every key is put in the
        // Bundle, including those with null values, and data always holds the JSON of
        // deliveryObject.
        Bundle bundle = new Bundle();
        bundle.putString("category", "checkout");
        bundle.putString("action", step);
        bundle.putString("option", option);
        bundle.putString("label", label);
        bundle.putString("voucher", voucherCode);
        bundle.putString("data", TlcGson.gson().toJson(deliveryObject));
        FirebaseAnalytics.getInstance(context).logEvent("checkout", bundle);
    }

    public static void checkoutSuccess(Context context, Object deliveryObject, String orderId, String orderNumber) {
        // Action carries the order id and label carries the order number.
        push(context, "purchase", orderId, orderNumber, deliveryObject);
    }

    public static void sellerSubmission(Context context, String step, String value) {
        push(context, "sellerSubmission", step, value, null);
    }

    public static void trackingRefund(Context context, Object order, Object refundable) {
        // The order goes out as JSON text in action, and the refundable object as JSON in data.
        push(context, "refund", TlcGson.gson().toJson(order), null, refundable);
    }

    public static void trackingSelectedBottomBar(Context context, String tab) {
        push(context, "bottomBar", tab, null, null);
    }

    public static void trackingSelectedHomePageTopBar(Context context, String tab) {
        push(context, "homeTopBar", tab, null, null);
    }

    public static void trackingShare(Context context, Object product) {
        // trackingShare and trackingShareWishlist log the same "share" event and differ only in
        // action: "SPP" or "Wishlist".
        push(context, "share", "SPP", null, product);
    }

    public static void trackingShareWishlist(Context context, Object wishlist) {
        push(context, "share", "Wishlist", null, wishlist);
    }
}
