/*
 * Gathers the string keys the app uses for API fields, stored user data, intent extras and
 * deep-link parameters, plus the web page addresses. Each enum keeps its key in a field and
 * returns it from toString, so a constant can stand wherever the key string is wanted while its
 * Java name differs from that string. WebPageUrls is the only part with state. Its static fields
 * are built by load, first with the default host when the class loads and again by MyApplication
 * with the stored channel.
 */
package com.alvefen.tclapplication.common;

/**
 * Keys the app shares with its API (JSON field names), its preferences and its intents. Each
 * constant's toString() is the key itself.
 */
public class Constants {

    /** Web host of the "prod" API channel, used while no web setting has been stored. */
    private static final String DEFAULT_WEB_PORT = "shop.example";

    /** Query the web pages take so they open without their site header, in the user's country and language. */
    private static final String PAGE_QUERY = "?header=false&country={country_code}&language={language}";

    /** Where the PayFort payment page sends the user back when a payment ends. */
    public static String getReturnURL() {
        return WebPageUrls.webUrl + "/checkout/confirm";
    }

    /**
     * Web page templates. "{country_code}", "{language}" and "{ismaf}" are filled in by the
     * screens that open them.
     */
    public static final class WebPageUrls {
        /**
         * Public, mutable and rebuilt on every load, so a value copied before a load keeps the
         * older host.
         */
        public static String TERMS_AND_CONDITIONS;
        public static String HOW_PRICE_REDUCTION_WORKS;
        public static String SELL_ITEM_PAGE;
        public static String PAYFORT_INSTALLEMENT_PLAN;
        public static String DELIVERY_AND_RETURN;
        public static String PAY_AND_RESERVE;

        /** Base address of the web pages. */
        private static String webUrl;

        static {
            // Gives every address the default host before MyApplication loads the stored one, so
            // early reads are never null.
            load(null);
        }

        /**
         * Builds the page addresses from the web setting SessionManager keeps
         * (BASE_URL_SERVER_WEB_PORT, chosen in ApiChannelActivity). MyApplication calls it at
         * start, which is when a changed API channel takes effect. A value without a scheme is
         * served over https.
         */
        public static void load(String webPort) {
            // A null or empty setting falls back to the default host.
            if (webPort == null || webPort.isEmpty()) {
                webPort = DEFAULT_WEB_PORT;
            }
            webUrl = webPort.contains("://") ? webPort : "https://" + webPort;
            TERMS_AND_CONDITIONS = webUrl + "/pages/terms-and-conditions" + PAGE_QUERY;
            HOW_PRICE_REDUCTION_WORKS = webUrl + "/pages/how-price-reduction-works" + PAGE_QUERY;
            // PAGE_QUERY has already opened the query with "?", so the extra parameter is joined
            // with "&".
            SELL_ITEM_PAGE = webUrl + "/sell-with-us" + PAGE_QUERY + "&ismaf={ismaf}";
            PAYFORT_INSTALLEMENT_PLAN = webUrl + "/site/payfort-installment-plan" + PAGE_QUERY;
            DELIVERY_AND_RETURN = webUrl + "/pages/delivery-and-returns" + PAGE_QUERY;
            PAY_AND_RESERVE = webUrl + "/pages/pay-and-reserve" + PAGE_QUERY;
        }
    }

    /** Fields of the logged user, in the profile JSON and in the user store. */
    public enum User {
        INFORMATION("information"),
        USER_ID("user_id"),
        EMAIL("email"),
        FIRST_NAME("first_name"),
        LAST_NAME("last_name"),
        /**
         * The constant name and its key differ here: PASSWORD_KEY gives "password" and LOGIN_KEY
         * gives "is_logged_in". toString returns the key.
         */
        PASSWORD_KEY("password"),
        LOGIN_KEY("is_logged_in"),
        IS_SIGN_UP("is_signup"),
        DATE_OF_BRITH("date_of_birth"),
        BRAND_IDS("brand_ids"),
        NATIONALITY_ID("nationality_id"),
        SHIPPING_COUNTRY("shipping_country"),
        ADDRESS("address"),
        USER_TYPE("user_type"),
        TELEPHONE("telephone"),
        /**
         * Two separate keys: the singular "payment_detail" and the plural "payment_details".
         */
        PAYMENT_DETAIL("payment_detail"),
        PAYMENTS_DETAIL("payment_details"),
        VAT("vat_registration"),
        GENDER("gender"),
        STATUS("status"),
        CURRENCY("currency"),
        MANAGE_YOUR_PRICES("manage_your_prices"),
        MANAGE_YOUR_PRICES_INTRO("manage_your_prices_intro"),
        SHOW_IQAMA("show_iqama"),
        IQAMA("iqama"),
        EXTERNAL_PAYMENT_METHODS("external_payment_methods"),
        TLC_CASH("tlc_cash"),
        SHOW_PR_NOTICE("show_pr_notice"),
        OPTION_PRICE_REDUCTION_SCHEDULING("option_price_reduction_scheduling"),
        TNC_USER_AGREEMENT_POPUP("show_user_agreement"),
        TOGGLE_FOR_OLDER_ITEMS("toggle_for_older_items"),
        TOGGLE_FOR_UPCOMING_PR("toggle_for_upcoming_pr"),
        UUID_FOR_RISKIFIED_BEACON("uuid_for_riskified_beacon"),
        UUID_FOR_SIGNIFYD_SESSION_ID("uuid_for_signifyd_session_id"),
        PLATFORM("platform");

        /**
         * Set once per constant; every enum in this class follows the same key-and-toString
         * pattern.
         */
        private final String key;

        User(String key) {
            this.key = key;
        }

        @Override
        public String toString() {
            // Returns the key rather than name(), so String.valueOf(User.EMAIL) is "email" while
            // User.EMAIL.name() stays "EMAIL".
            return key;
        }
    }

    /** Fields of the register request. */
    public enum Register {
        EMAIL("email"),
        PASSWORD("password"),
        GENDER("gender"),
        EMAIL_PROMO("email_promo"),
        CAPTCHA_TOKEN("captcha_token");

        private final String key;

        Register(String key) {
            this.key = key;
        }

        @Override
        public String toString() {
            return key;
        }
    }

    /** Fields of a sell proposal. */
    public enum Proposal {
        CATEGORY_ID("category_id"),
        BRAND_ID("brand_id"),
        GENDER_ID("gender_id"),
        CONDITION_ID("condition_id"),
        DESCRIPTION("description"),
        DIAL_CODE("dial_code"),
        PHONE_NUMBER("phone_number"),
        MATERIAL("material"),
        SUB_CATEGORY("sub_category"),
        SUB_CATEGORY_TYPE("sub_category_type"),
        STYLE("style"),
        DONATION_PERCENT("donation_percent"),
        VOUCHER("voucher"),
        VOUCHER_VALIDATE("voucher_validate"),
        IMAGE_FILES("image_files"),
        SUBMITTED_FROM("submitted_from"),
        TNC_AGREE("tnc_agree");

        private final String key;

        Proposal(String key) {
            this.key = key;
        }

        @Override
        public String toString() {
            return key;
        }
    }

    /** Fields of a cart item and of its product. */
    public enum Cart {
        PRODUCT("product"),
        STATUS("status"),
        QUANTITY("quantity"),
        SIZE("size"),
        PRODUCT_SIZE("product_size"),
        INVENTORY_ID("inventory_id"),
        DISPLAY_PRICE("display_price"),
        DISPLAY_ORP("display_orp"),
        PRICE_TLC_MULTI_COUNTRY("price_tlc_multi_country"),
        BRAND_NAME("brand_name"),
        CONDITION_NAME("condition_name"),
        SUPER_SALE_ID("super_sale_id"),
        ACTIVATE_SCHEDULE("activate_schedule"),
        IS_NO_RETURN("no_returns"),
        /**
         * Same key string as MPP.IS_IN_WISHLIST, though the two are separate constants.
         */
        IS_IN_WISHLIST("is_in_wishlist"),
        CATEGORY_LEVEL_ONE_ID("category_level_one_id"),
        CATEGORY_LEVEL_TWO_ID("category_level_two_id"),
        CATEGORY_LEVEL_THREE_ID("category_level_three_id"),
        CATEGORY_LEVEL_ONE_NAME("category_level_one_name"),
        CATEGORY_LEVEL_TWO_NAME("category_level_two_name"),
        CATEGORY_LEVEL_THREE_NAME("category_level_three_name"),
        PROMOTED_VOUCHER_CODE("promoted_voucher_code"),
        /**
         * Unlike the rest, these two keys are camelCase, and toString returns them exactly as
         * written.
         */
        PAY_AND_RESERVE_AMOUNT("payAndReserveAmount"),
        HAVE_PAY_RESERVE("havePayAndReserve"),
        INSTALLMENTS("installments"),
        INSTALLMENT_PAYFORT("installments_payfort"),
        INSTALLMENT_AVAILABLE_IN("installment_available_in");

        private final String key;

        Cart(String key) {
            this.key = key;
        }

        @Override
        public String toString() {
            return key;
        }
    }

    /** Fields of a wishlist (and cart) product. */
    public enum WishList {
        ID("id"),
        NAME("name"),
        IMAGES("images"),
        URL("url"),
        POSITION("position"),
        CONDITION_ID("condition_id");

        private final String key;

        WishList(String key) {
            this.key = key;
        }

        @Override
        public String toString() {
            return key;
        }
    }

    /** Extras of the product-list refresh broadcasts. */
    public enum MPP {
        /**
         * "product_id" is also the key of MultipleProduct.PRODUCT_ID.
         */
        PRODUCT_ID("product_id"),
        IS_IN_WISHLIST("is_in_wishlist"),
        IS_PRICE_REDUCTION_FOLLOWING("is_price_reduction_following");

        private final String key;

        MPP(String key) {
            this.key = key;
        }

        @Override
        public String toString() {
            return key;
        }
    }

    /** Fields of the product-list and wishlist requests and answers. */
    public enum MultipleProduct {
        PRODUCT_ID("product_id"),
        WISHLIST("wishlist");

        private final String key;

        MultipleProduct(String key) {
            this.key = key;
        }

        @Override
        public String toString() {
            return key;
        }
    }

    /** Fields of the country list. */
    public enum CountryCode {
        ID("id"),
        COUNTRY_CODE("country_code");

        private final String key;

        CountryCode(String key) {
            this.key = key;
        }

        @Override
        public String toString() {
            return key;
        }
    }

    /** Fields of the currency list. */
    public enum Currency {
        /**
         * CURRENCIES is the plural key "currencies" and CURRENCY the singular "currency".
         */
        CURRENCIES("currencies"),
        CURRENCY("currency"),
        NAME("name"),
        RATE("rate");

        private final String key;

        Currency(String key) {
            this.key = key;
        }

        @Override
        public String toString() {
            return key;
        }
    }

    /** Query parameters of a deep link. */
    public enum Deeplink {
        TARGET_URL("target_url"),
        TYPE("type"),
        VALUE("value"),
        MPP_TITLE("mpp_title");

        private final String key;

        Deeplink(String key) {
            this.key = key;
        }

        @Override
        public String toString() {
            return key;
        }
    }
}
