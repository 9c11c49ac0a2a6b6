/*
 * Lists the names sent to analytics: standalone events, screen and step names, and widget values,
 * all as lowercase snake-case strings. Each enum keeps its string in a field and returns it from
 * toString, so a constant can stand wherever the name is expected, while name() still gives the
 * Java spelling.
 */
package com.alvefen.tclapplication.common;

/**
 * Names handed to the analytics SDKs through marketing.FirebaseAnalyticsUtils. Each constant's
 * toString() is the name sent.
 */
public class FirebaseConstants {

    /** Events logged on their own. */
    public enum Event {
        MAKE_AN_OFFER_KNOW_CONTINUE("make_an_offer_know_continue"),
        MAKE_AN_OFFER_KNOW_CTA_SPP("make_an_offer_know_cta_spp"),
        MAKE_AN_OFFER_KNOW_MORE_MODEL("make_an_offer_know_more_model"),
        MAKE_AN_OFFER_KNOW_MORE_SPP("make_an_offer_know_more_spp"),
        TAMARA_KNOW_MORE("tamara_know_more"),
        TAMARA_PAY_INSTALLMENT("tamara_pay_installment"),
        TAMARA_PAY_LATER("tamara_pay_later"),
        TAMARA_SELECTED_INSTALLMENT("tamara_selected_installment"),
        TAMARA_SELECTED_LATER("tamara_selected_later"),
        TAMARA_SHOWN_INSTALLMENT("tamara_shown_installment"),
        TAMARA_SHOWN_LATER("tamara_shown_later");

        /**
         * Set once per constant; all three enums here share this value-and-toString pattern.
         */
        private final String value;

        Event(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            // Returns the name sent, so Event.TAMARA_PAY_LATER prints as "tamara_pay_later".
            return value;
        }
    }

    /** Screen and step names of the screen-view events. */
    public enum Parameter {
        /**
         * Each value is the constant's name in lower case; for example, CHECKOUT_PAYMENT gives
         * "checkout_payment".
         */
        ADD_PAYMENT("add_payment"),
        ADD_PAYMENT_METHOD("add_payment_method"),
        BANK_TRANSFER("bank_transfer"),
        CANCEL_ORDER("cancel_order"),
        CART("cart"),
        CHANGE_COUNTRY("change_country"),
        CHECKOUT_ADDRESS("checkout_address"),
        CHECKOUT_PAYMENT("checkout_payment"),
        CHECKOUT_SUCCESS("checkout_success"),
        CHEQUE("cheque"),
        COUNTRIES("countries"),
        EDIT_PAYMENT("edit_payment"),
        ITEM_SUBMISSION_BRANDS("item_submission_brands"),
        ITEM_SUBMISSION_IMAGES("item_submission_images"),
        ITEM_SUBMISSION_SUCCESS("item_submission_success"),
        ITEM_SUBMISSION_TERMS("item_submission_terms"),
        LOCALE("locale"),
        MY_ACCOUNT("my_account"),
        MY_ADDRESSES("my_addresses"),
        MY_ITEMS("my_items"),
        ORDER_DETAIL("order_detail"),
        PAYPAL("paypal"),
        PAY_AND_RESERVE("pay_and_reserve"),
        PERSONAL_INFORMATION("personal_information"),
        REQUEST_PAYMENT("request_payment"),
        RETURN_ORDER("return_order"),
        SEARCH("search"),
        SEARCH_MPP("search_mpp"),
        SELL("sell"),
        SPP("spp"),
        WISHLIST("wishlist");

        private final String value;

        Parameter(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return value;
        }
    }

    /** Values of the product-detail widget events. */
    public enum ParameterValue {
        RECENTLY_VIEWED("recently_viewed"),
        SIMILAR_PRODUCTS("similar_products");

        private final String value;

        ParameterValue(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            // Returns the value, so RECENTLY_VIEWED prints as "recently_viewed".
            return value;
        }
    }
}
