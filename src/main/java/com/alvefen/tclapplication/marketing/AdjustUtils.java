/*
 * Builds one Adjust event per shopping or selling milestone and hands it to the SDK. Most events
 * carry a single callback parameter: the product or checkout object serialized to JSON through
 * TlcGson. The checkout event also carries revenue and the order number. The first payment carries
 * only the order number, and the submission carries the item id and where it was sent from.
 */
package com.alvefen.tclapplication.marketing;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.alvefen.tclapplication.utility.TlcGson;

/**
 * Hands shopping and selling milestones to Adjust, the attribution SDK. Each event goes under
 * its token; amounts are in USD.
 */
public class AdjustUtils {

    private static final String EVENT_VIEW_PRODUCT = "view_product";
    private static final String EVENT_ADD_TO_CART = "add_to_cart";
    private static final String EVENT_BEGIN_CHECKOUT = "begin_checkout";
    private static final String EVENT_ADD_SHIPPING_INFO = "add_shipping_info";
    private static final String EVENT_CHECKOUT = "checkout";
    private static final String EVENT_FIRST_TIME_PAYMENT = "first_time_payment";
    private static final String EVENT_SUBMISSION = "item_submission";

    private static void track(String token, String key, Object data) {
        AdjustEvent event = new AdjustEvent(token);
        // A String is passed as it is, so it is not wrapped in JSON quotes; any other object is
        // serialized to JSON text, since callback parameters are strings.
        event.addCallbackParameter(key, data instanceof String ? (String) data : TlcGson.gson().toJson(data));
        Adjust.trackEvent(event);
    }

    public static void viewProduct(Object product) {
        track(EVENT_VIEW_PRODUCT, "product", product);
    }

    public static void addToCart(Object product) {
        track(EVENT_ADD_TO_CART, "product", product);
    }

    public static void trackBeginCheckout(Object deliveryObject) {
        track(EVENT_BEGIN_CHECKOUT, "checkout", deliveryObject);
    }

    public static void trackAddShippingInfo(Object deliveryObject) {
        track(EVENT_ADD_SHIPPING_INFO, "checkout", deliveryObject);
    }

    public static void checkout(double revenue, Object deliveryObject, String orderNumber) {
        AdjustEvent event = new AdjustEvent(EVENT_CHECKOUT);
        // Revenue is always labeled USD here, so the caller must pass a USD amount, not one
        // converted for display.
        event.setRevenue(revenue, "USD");
        event.setOrderId(orderNumber);
        event.addCallbackParameter("checkout", TlcGson.gson().toJson(deliveryObject));
        Adjust.trackEvent(event);
    }

    public static void firstTimePayment(String orderNumber) {
        AdjustEvent event = new AdjustEvent(EVENT_FIRST_TIME_PAYMENT);
        event.setOrderId(orderNumber);
        Adjust.trackEvent(event);
    }

    public static void submission(String itemId, String submittedFrom) {
        AdjustEvent event = new AdjustEvent(EVENT_SUBMISSION);
        event.addCallbackParameter("item_id", itemId);
        event.addCallbackParameter("submitted_from", submittedFrom);
        Adjust.trackEvent(event);
    }
}
