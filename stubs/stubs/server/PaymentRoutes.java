/*
 * Each handler is registered on ApiServer and calls request.user() first; most also check the
 * signature against the "access-token" query before reading the JSON body. All state lives in JSON
 * arrays of request.data that the handlers read and change in place. The calls have to come in
 * order: place-order adds a pending entry to "temp_orders", and start-payment stores a
 * "payment_id" on that entry. The PayFort page records a "fort_id" in "payfort_payments", which
 * charge() later looks up. create then checks that payment, writes the order to "orders", marks
 * the products sold, removes them from the cart, records any TLC cash used and marks the entry
 * "completed", so calling create again for the same entry gives a 422.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import stubs.server.ApiServer.ApiError;
import stubs.server.ApiServer.Reply;

/**
 * Stand-in API server routes (see ApiServer) for the payment step of checkout: the shipping fee
 * and charges of a payment and delivery method, whether the products are still for sale, placing
 * the order (a pending order of the products, kept in "temp_orders", with the gateway a card
 * goes through), starting a gateway payment, PayFort's request signatures, the US sales tax, the
 * transaction's status, and the checkout that turns the placed order into an order of the
 * user's ("orders", as the purchases list them): the products are sold and leave the cart, the
 * TLC cash used leaves the user's balance; a later instalment of a pay-and-reserve order is
 * added to that order's paid amount instead. Amounts are in USD.
 *
 * Payments: bank transfer is paid later (nothing paid yet); cash on delivery needs a reCAPTCHA
 * token and is paid on delivery; a card needs the payment started with a card token
 * ("tok_...") and then authorised (the 3-D Secure return carries "cko-payment-token"); PayPal
 * needs PayPal's payment id or the token of the PayPal payment started, PayFort the fort id its
 * page gave (PayFort's payment page is a stand-in here too), PayTabs and Tamara the id of the
 * payment started. A card goes through the gateway of the delivery country (CheckoutRoutes), PayFort's
 * installments through PayFort. Nothing is charged anywhere. Tamara's offers
 * ("tamara_offers") are shown for products whose price is in the offer's range, shipped to a
 * country that checkout's Tamara rules name.
 */
final class PaymentRoutes {

    static final double COD_FEE = 10;
    static final double US_SALES_TAX_RATE = 0.08875;

    private PaymentRoutes() {
    }

    static void register(ApiServer server) {
        server.route("GET", "v3/checkouts/shipping", PaymentRoutes::shipping)
                .route("GET", "v3/products-validation", PaymentRoutes::productsValidation)
                .route("GET", "v3/users/relevant-voucher", PaymentRoutes::relevantVoucher)
                .route("POST", "v3/checkouts/place-order", PaymentRoutes::placeOrder)
                .route("POST", "v3/checkouts/start-payment", PaymentRoutes::startPayment)
                .route("POST", "v3/checkouts/update-transaction", PaymentRoutes::updateTransaction)
                .route("POST", "v3/checkouts/create", PaymentRoutes::create)
                .route("POST", "v3/payport-signature", PaymentRoutes::signature)
                .route("POST", "v3/avalara/create-transaction", PaymentRoutes::salesTax)
                .route("POST", "v3/products/tamara", PaymentRoutes::tamaraOffers)
                .route("POST", "payfort/page", PaymentRoutes::payfortPage);
    }

    /** The charges of the products for the country, payment and delivery method asked for. */
    private static Reply shipping(Request request) {
        request.user();
        JsonObject country = country(request, request.query("country_id"));
        double subTotal = subTotal(request, ids(request.query("product_ids")));
        String method = request.query("delivery_method");
        boolean pickUp = method != null && method.toLowerCase(java.util.Locale.US).startsWith("pick");
        JsonObject fee = new JsonObject();
        fee.addProperty("shippingFee", pickUp ? 0 : country.get("shipping_fee").getAsDouble());
        fee.addProperty("vat", vat(country, subTotal));
        fee.addProperty("duties", 0);
        fee.addProperty("firstCodCharged", false);
        fee.addProperty("codFee", "cash_on_delivery".equals(request.query("payment_method")) ? COD_FEE : 0);
        // The ways the order may reach the buyer: delivery, and pick-up where the country has it.
        JsonObject options = new JsonObject();
        options.addProperty("delivery", "true");
        options.addProperty("pick_up", String.valueOf(contains(request.data.object("checkout_rules").getAsJsonArray("pickup_countries"),
                country.get("country_code").getAsString())));
        fee.add("deliveryOptions", options);
        return Reply.ok(fee);
    }

    /** The products asked about that are no longer for sale ("sold_product_ids"). */
    private static Reply productsValidation(Request request) {
        request.user();
        JsonArray sold = new JsonArray();
        for (String id : ids(request.query("product_ids"))) {
            JsonObject product = request.data.find("products", "id", id);
            if (product == null || !"available".equals(product.get("status").getAsString())) {
                sold.add(id);
            }
        }
        JsonObject data = new JsonObject();
        data.add("sold_product_ids", sold);
        return Reply.ok(data);
    }

    /** Vouchers the server would suggest for the cart: none are set up. */
    private static Reply relevantVoucher(Request request) {
        request.user();
        return Reply.ok(new JsonArray());
    }

    /**
     * A pending order of the products in the signed body, which must all be in the user's cart
     * and for sale (a later instalment's, "orderId": the products of that order of the user's),
     * with its amounts worked out here. A card payment is told the gateway of the
     * delivery country; PayFort's installments are told what PayFort charges ("total", in the
     * buyer's currency) and the currencies it takes.
     */
    private static Reply placeOrder(Request request) {
        JsonObject user = request.user();
        request.checkSignature(request.query("access-token"));
        JsonObject body = request.json();
        JsonObject data = object(body, "data");
        String method = text(data, "paymentMethod");
        if (method.isEmpty()) {
            throw new ApiError(422, "Payment method cannot be blank.");
        }
        JsonArray productIds = object(data, "product").getAsJsonArray("id");
        if (productIds == null || productIds.size() == 0) {
            throw new ApiError(422, "Your bag is empty.");
        }
        JsonObject instalmentOf = instalmentOrder(request, user, text(data, "orderId"));
        JsonArray cart = instalmentOf == null ? Carts.of(request.data, user).getAsJsonArray("product_ids") : new JsonArray();
        for (JsonElement line : instalmentOf == null ? new JsonArray() : instalmentOf.getAsJsonArray("order_product")) {
            cart.add(line.getAsJsonObject().getAsJsonObject("product").get("id"));
        }
        for (JsonElement id : productIds) {
            if (!contains(cart, id.getAsString())) {
                throw new ApiError(422, "A product is no longer in your bag.");
            }
            JsonObject product = request.data.find("products", "id", id.getAsString());
            if (instalmentOf == null && (product == null || !"available".equals(product.get("status").getAsString()))) {
                throw new ApiError(422, "Sorry, a product in your bag has been sold.");
            }
        }
        JsonObject temp = new JsonObject();
        if (instalmentOf != null) {
            temp.addProperty("instalment_of", instalmentOf.get("id").getAsString());
        }
        temp.addProperty("tmp_order_id", "T" + UUID.randomUUID().toString().replace("-", "").substring(0, 10));
        temp.addProperty("transaction_id", "TX" + UUID.randomUUID().toString().replace("-", "").substring(0, 12));
        temp.addProperty("user_id", user.get("id").getAsInt());
        temp.add("product_ids", productIds.deepCopy());
        temp.addProperty("payment_method", method);
        temp.addProperty("delivery_method", text(data, "deliveryMethod"));
        temp.addProperty("status", "pending");
        temp.addProperty("authorised", false);
        request.data.array("temp_orders").add(temp);

        JsonObject info = new JsonObject();
        info.addProperty("tmp_order_id", temp.get("tmp_order_id").getAsString());
        info.addProperty("transaction_id", temp.get("transaction_id").getAsString());
        JsonObject answer = new JsonObject();
        answer.add("temp_order_info", info);
        if ("1".equals(text(data, "is_payfort_installments"))) {
            // PayFort charges the payment's total in the buyer's currency where it takes it.
            String currency = text(data, "currency");
            JsonObject rate = request.data.find("currencies", "currency", currency);
            JsonObject payment = new JsonObject();
            payment.addProperty("gateway", "payfort");
            payment.add("supported_currencies", request.data.object("checkout_rules").get("payfort_currencies").deepCopy());
            payment.addProperty("selected_currency", currency);
            payment.addProperty("total", Catalogue.round(number(text(data, "totalAmount")) * (rate == null ? 1 : rate.get("rate").getAsDouble())));
            answer.add("payment", payment);
        } else if ("credit_cart".equals(method)) {
            JsonObject payment = new JsonObject();
            payment.addProperty("gateway", CheckoutRoutes.cardGateway(request.data, country(request, text(deliveryOf(body), "country_id")).get("country_code").getAsString()));
            answer.add("payment", payment);
        }
        return Reply.ok(answer);
    }

    /**
     * Starts the gateway payment of a placed order: the page the user completes it on
     * ("redirectUrl"). A card must come as a token of the card tokenisation service; its 3-D
     * Secure check passes at once, so the page is the order's return address with the payment's
     * id ("cko-payment-token"). PayTabs, Tamara and PayPal pages are likewise completed at once and
     * return with the payment's id ("payment_reference", "orderId", PayPal's "token").
     */
    private static Reply startPayment(Request request) {
        JsonObject user = request.user();
        request.checkSignature(request.query("access-token"));
        JsonObject body = request.json();
        JsonObject data = object(body, "data");
        JsonObject temp = tempOrder(request, user, text(data, "tmp_order_id"));
        JsonObject answer = new JsonObject();
        if (body.has("checkout") && !body.get("checkout").isJsonNull()) {
            String token = text(body.getAsJsonObject("checkout"), "token");
            if (!token.startsWith("tok_")) {
                throw new ApiError(422, "The card token is not valid.");
            }
            String paymentId = "pay_" + UUID.randomUUID().toString().replace("-", "").substring(0, 20);
            temp.addProperty("payment_id", paymentId);
            String returnUrl = text(data, "return_url");
            answer.addProperty("redirectUrl", returnUrl + (returnUrl.contains("?") ? "&" : "?") + "cko-payment-token=" + paymentId);
        } else if (body.has("paytabs") && !body.get("paytabs").isJsonNull()) {
            answer.addProperty("redirectUrl", page(temp, text(body.getAsJsonObject("paytabs"), "returnUrl"), "payment_reference", "PT"));
        } else if (body.has("tamaraCheckout") && !body.get("tamaraCheckout").isJsonNull()) {
            answer.addProperty("redirectUrl", page(temp, text(body.getAsJsonObject("tamaraCheckout"), "success_url"), "orderId", "TAM-"));
        } else if ("paypal".equals(text(data, "paymentMethod"))) {
            answer.addProperty("redirectUrl", page(temp, text(data, "return_url"), "token", "EC-") + "&PayerID=" + user.get("id").getAsString());
        } else {
            throw new ApiError(422, "This payment method can't be started here.");
        }
        answer.addProperty("message", "");
        return Reply.ok(answer);
    }

    /** The gateway's page of a payment started for the order: its return address with the payment's id, kept on the order. */
    private static String page(JsonObject temp, String returnUrl, String name, String prefix) {
        String paymentId = prefix + UUID.randomUUID().toString().replace("-", "").substring(0, 16).toUpperCase(Locale.US);
        temp.addProperty("payment_id", paymentId);
        return returnUrl + (returnUrl.contains("?") ? "&" : "?") + name + "=" + paymentId;
    }

    /** Whether the payment id is the one of the payment started for the order. */
    private static boolean started(JsonObject temp, String paymentId) {
        return temp.has("payment_id") && temp.get("payment_id").getAsString().equals(paymentId);
    }

    /** Records what became of the order's payment ("status", with the gateway's "Response"). */
    private static Reply updateTransaction(Request request) {
        JsonObject user = request.user();
        request.checkSignature(request.query("access-token"));
        JsonObject body = request.json();
        for (JsonElement element : request.data.array("temp_orders")) {
            JsonObject temp = element.getAsJsonObject();
            if (temp.get("user_id").getAsInt() == user.get("id").getAsInt()
                    && temp.get("transaction_id").getAsString().equals(text(body, "transaction_id"))) {
                temp.addProperty("transaction_status", text(body, "status"));
                return Reply.ok(new JsonObject());
            }
        }
        throw new ApiError(404, "Transaction not found.");
    }

    /**
     * Turns the placed order into an order once its payment is in order, and answers it with the
     * thank-you message and the order number. An instalment that is not the last
     * ("installmentPayment", "is_last_installment" false) pays only its amount; a later instalment
     * is added to the paid amount of its order, which answers, and the last one pays what is due.
     */
    private static Reply create(Request request) {
        JsonObject user = request.user();
        request.checkSignature(request.query("access-token"));
        JsonObject body = request.json();
        JsonObject data = object(body, "data");
        JsonObject temp = tempOrder(request, user, text(data, "tmp_order_id"));
        if (!"pending".equals(temp.get("status").getAsString())) {
            throw new ApiError(422, "This order has already been placed.");
        }
        String method = temp.get("payment_method").getAsString();
        if (temp.has("instalment_of")) {
            JsonObject order = instalmentOrder(request, user, temp.get("instalment_of").getAsString());
            double due = due(order);
            double amount = "true".equals(text(data, "is_last_installment")) ? due : number(text(data, "installmentPayment"));
            if (amount <= 0 || amount > due + 0.005) {
                throw new ApiError(422, "The amount must be more than 0 and at most what is due.");
            }
            double paid = number(order.get("paid_amount").getAsString()) + charge(request, body, data, temp, method, amount);
            order.addProperty("paid_amount", amount(paid));
            order.addProperty("completed_installment", due(order) < 0.005);
            temp.addProperty("status", "completed");
            temp.addProperty("order_id", order.get("id").getAsString());
            return confirmation(request, order);
        }
        JsonObject delivery = deliveryOf(body);
        JsonObject country = country(request, text(delivery, "country_id"));

        double subTotal = 0;
        JsonArray lines = new JsonArray();
        long now = System.currentTimeMillis() / 1000;
        for (JsonElement id : temp.getAsJsonArray("product_ids")) {
            JsonObject product = request.data.find("products", "id", id.getAsString());
            if (product == null || !"available".equals(product.get("status").getAsString())) {
                throw new ApiError(422, "Sorry, a product in your bag has been sold.");
            }
            double price = product.get("price").getAsDouble();
            subTotal += price;
            lines.add(line(request, product, price, vat(country, price), now));
        }
        boolean pickUp = "pick_up".equals(temp.get("delivery_method").getAsString());
        double shipping = pickUp ? 0 : country.get("shipping_fee").getAsDouble();
        double vat = vat(country, subTotal);
        double cod = "cash_on_delivery".equals(method) ? COD_FEE : 0;
        double voucher = voucher(request, body, subTotal, shipping);
        double total = subTotal + shipping + vat + cod - voucher;
        double tlcCash = tlcCash(body, user, total);
        double payable = Math.max(0, total - tlcCash);

        // An instalment that is not the last (pay-and-reserve, PayFort's installments) pays its part; the rest stays due.
        boolean instalment = !text(data, "installmentPayment").isEmpty() && !"true".equals(text(data, "is_last_installment"));
        double paid = instalment ? Math.min(payable, number(text(data, "installmentPayment"))) : payable;
        if (payable > 0) {
            paid = charge(request, body, data, temp, method, paid);
        }

        JsonObject order = new JsonObject();
        order.addProperty("id", String.valueOf(nextOrderId(request.data)));
        order.addProperty("user_id", user.get("id").getAsInt());
        order.addProperty("created", String.valueOf(now));
        order.addProperty("country_id", country.get("id").getAsString());
        order.addProperty("delivery_id", "DLV-" + order.get("id").getAsString());
        order.addProperty("delivery_method", pickUp ? "Pick Up" : "Delivery");
        order.addProperty("payment_method", methodName(method));
        order.addProperty("subtotal", amount(subTotal));
        order.addProperty("subtotal_multi_country", amount(subTotal));
        order.addProperty("cod_fee", cod);
        order.addProperty("duties", 0);
        order.addProperty("shipping_fee", amount(shipping));
        order.addProperty("vat", amount(vat));
        order.addProperty("tax", "0");
        order.addProperty("total_sales_tax", 0);
        order.addProperty("extension_fees", "0");
        order.addProperty("voucher_amount", amount(voucher));
        order.addProperty("redemptions", "0");
        order.addProperty("tlc_cash", amount(tlcCash));
        order.addProperty("paid_amount", amount(paid));
        order.addProperty("total_amount", total);
        order.addProperty("multi_country", false);
        order.addProperty("installments", instalment);
        order.addProperty("completed_installment", false);
        order.addProperty("first_cod_charged", false);
        order.addProperty("cod_payment_method", "cash_on_delivery".equals(method));
        order.addProperty("voucher_applied", voucher > 0);
        order.addProperty("iqma_required", needsIqama(request, user, country));
        order.add("exchange_rates", new JsonArray());
        order.add("order_product", lines);
        order.add("order_billing", address(object(body, "orderBilling")));
        order.add("order_delivery", address(delivery));
        order.add("payment_history", null);
        request.data.array("orders").add(order);

        // The products are sold and leave the cart; the TLC cash used leaves the balance.
        JsonArray cart = Carts.of(request.data, user).getAsJsonArray("product_ids");
        for (JsonElement id : temp.getAsJsonArray("product_ids")) {
            request.data.find("products", "id", id.getAsString()).addProperty("status", "sold");
            for (int i = cart.size() - 1; i >= 0; i--) {
                if (cart.get(i).getAsString().equals(id.getAsString())) {
                    cart.remove(i);
                }
            }
        }
        if (tlcCash > 0) {
            user.addProperty("tlc_cash", user.get("tlc_cash").getAsDouble() - tlcCash);
            JsonObject used = new JsonObject();
            used.addProperty("user_id", user.get("id").getAsInt());
            used.addProperty("kind", "promo");
            used.addProperty("title", "Used on a purchase");
            used.addProperty("title_ar", "استخدم في عملية شراء");
            used.addProperty("detail", "Order " + order.get("id").getAsString());
            used.addProperty("amount", -tlcCash);
            used.addProperty("date", now);
            used.add("tnc", new JsonArray());
            request.data.array("tlc_cash_history").add(used);
        }
        temp.addProperty("status", "completed");
        temp.addProperty("order_id", order.get("id").getAsString());
        return confirmation(request, order);
    }

    /** The thank-you answer of an order placed or paid into. */
    private static Reply confirmation(Request request, JsonObject order) {
        JsonObject answer = new JsonObject();
        answer.addProperty("thank_you_message", "ar".equals(request.language())
                ? "شكراً لك، تم استلام طلبك." : "Thank you, your order has been received.");
        answer.addProperty("order_number", order.get("id").getAsString());
        answer.addProperty("order_id", order.get("id").getAsString());
        answer.addProperty("is_qualified_for_signup_discount", false);
        JsonObject shown = order.deepCopy();
        OrderRoutes.withImages(request, shown.getAsJsonArray("order_product"));
        answer.add("order", shown);
        return Reply.ok(answer);
    }

    /**
     * What the payment of the placed order charges of the amount: nothing for a bank transfer or
     * cash on delivery (which needs a reCAPTCHA token); the amount once the card, PayPal or
     * Tamara payment is in order.
     */
    private static double charge(Request request, JsonObject body, JsonObject data, JsonObject temp, String method, double amount) {
        switch (method) {
            case "bank_transfer":
                return 0;
            case "cash_on_delivery":
                if (text(data, "captcha_token").isEmpty()) {
                    throw new ApiError(422, "Please confirm you are not a robot.");
                }
                return 0;
            case "credit_cart":
                boolean authorised = temp.has("payment_id")
                        && temp.get("payment_id").getAsString().equals(text(object(body, "checkout"), "paymentToken"));
                if (!authorised && request.data.find("payfort_payments", "fort_id", text(object(body, "payfort"), "fortId")) == null
                        && !started(temp, text(object(body, "paytabs"), "paymentReference"))) {
                    throw new ApiError(422, "Your card payment was not authorised.");
                }
                return amount;
            case "paypal":
                if (!hasText(body, "paypal", "id") && !started(temp, text(object(body, "paypal"), "token"))) {
                    throw new ApiError(422, "Your PayPal payment was not completed.");
                }
                return amount;
            case "tamara":
                if (!started(temp, text(object(body, "tamaraCheckout"), "paymentId"))) {
                    throw new ApiError(422, "Your Tamara payment was not completed.");
                }
                return amount;
            default:
                throw new ApiError(422, "Payment method \"" + method + "\" is not available.");
        }
    }

    /**
     * The user's order a later instalment pays into ("order_id", none when empty or 0). Another
     * user's order, or one with nothing left to pay, is refused.
     */
    static JsonObject instalmentOrder(Request request, JsonObject user, String orderId) {
        if (orderId.isEmpty() || "0".equals(orderId)) {
            return null;
        }
        JsonObject order = request.data.find("orders", "id", orderId);
        if (order == null || order.get("user_id").getAsInt() != user.get("id").getAsInt()) {
            throw new ApiError(404, "Order not found.");
        }
        if (due(order) < 0.005) {
            throw new ApiError(422, "Nothing is left to pay on this order.");
        }
        return order;
    }

    /** What is left to pay on an order: its total less the TLC cash used and what was paid. */
    private static double due(JsonObject order) {
        return order.get("total_amount").getAsDouble() - number(order.get("tlc_cash").getAsString()) - number(order.get("paid_amount").getAsString());
    }

    /** Whether the buyer must give an iqama: the delivery country asks for one and none of theirs is in force. */
    private static boolean needsIqama(Request request, JsonObject user, JsonObject country) {
        if (!contains(request.data.object("checkout_rules").getAsJsonArray("iqama_countries"), country.get("country_code").getAsString())) {
            return false;
        }
        for (JsonElement iqama : ProfileRoutes.iqamas(user)) {
            if (!iqama.getAsJsonObject().get("is_expired").getAsBoolean()) {
                return false;
            }
        }
        return true;
    }

    /**
     * PayFort's payment page (a form posted to "payfort_payment_page"), a stand-in that charges
     * nothing: a form of the configuration's merchant goes back to its return address with
     * status 14 (purchase accepted) and a new fort id, kept in "payfort_payments" for the
     * checkout to take; another merchant's goes back with status 00.
     */
    private static Reply payfortPage(Request request) {
        Map<String, String> form = new TreeMap<>();
        for (String pair : request.body().split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        StringBuilder answer = new StringBuilder();
        for (String field : new String[]{"access_code", "merchant_identifier", "merchant_reference", "language", "amount", "currency", "command"}) {
            answer.append('&').append(field).append('=').append(URLEncoder.encode(form.getOrDefault(field, ""), StandardCharsets.UTF_8));
        }
        if (request.data.configValue("payfort_access_code").equals(form.get("access_code"))
                && request.data.configValue("payfort_merchant_identifier").equals(form.get("merchant_identifier"))) {
            JsonObject payment = new JsonObject();
            payment.addProperty("fort_id", String.valueOf(System.nanoTime()));
            payment.addProperty("merchant_reference", form.getOrDefault("merchant_reference", ""));
            payment.addProperty("amount", form.getOrDefault("amount", ""));
            payment.addProperty("currency", form.getOrDefault("currency", ""));
            request.data.array("payfort_payments").add(payment);
            answer.insert(0, "status=14&response_message=Success&fort_id=" + payment.get("fort_id").getAsString());
        } else {
            answer.insert(0, "status=00&response_message=" + URLEncoder.encode("Invalid merchant.", StandardCharsets.UTF_8));
        }
        String returnUrl = form.getOrDefault("return_url", "");
        return Reply.redirect(returnUrl + (returnUrl.contains("?") ? "&" : "?") + answer);
    }

    /** Tamara's offers for the product of the signed body, each shown ("is_show") where Tamara takes it (tamaraTakes) for the Content-Country. */
    private static Reply tamaraOffers(Request request) {
        request.user();
        request.checkSignature(request.query("access-token"));
        JsonObject product = request.data.find("products", "id", text(request.json(), "product_id"));
        if (product == null) {
            throw new ApiError(404, "Product not found.");
        }
        double price = product.get("price").getAsDouble();
        JsonArray offers = new JsonArray();
        for (JsonElement element : request.data.array("tamara_offers")) {
            JsonObject offer = element.getAsJsonObject().deepCopy();
            offer.addProperty("is_show", tamaraTakes(request.data, request.country(), offer, price));
            offers.add(offer);
        }
        return Reply.ok(offers);
    }

    /** Whether Tamara's offer takes a product at the price: checkout's rules name the country, the offer's range holds the price. */
    static boolean tamaraTakes(ApiData data, String country, JsonObject offer, double price) {
        return country != null && data.object("checkout_rules").getAsJsonObject("tamara").has(country)
                && price >= offer.get("min_price").getAsDouble() && price <= offer.get("max_price").getAsDouble();
    }

    /**
     * PayFort's request signature: SHA-256 of the request phrase, the request's fields sorted by
     * name as name=value, and the phrase again. Fields without a value are left out.
     */
    private static Reply signature(Request request) {
        request.user();
        JsonObject body = request.json();
        Map<String, String> fields = new TreeMap<>();
        for (Map.Entry<String, JsonElement> field : body.entrySet()) {
            if (!field.getValue().isJsonNull() && !field.getValue().getAsString().isEmpty()) {
                fields.put(snake(field.getKey()), field.getValue().getAsString());
            }
        }
        String phrase = request.data.configValue("payfort_request_phrase");
        StringBuilder text = new StringBuilder(phrase);
        for (Map.Entry<String, String> field : fields.entrySet()) {
            text.append(field.getKey()).append('=').append(field.getValue());
        }
        text.append(phrase);
        JsonObject answer = new JsonObject();
        answer.addProperty("signature", sha256Hex(text.toString()));
        return Reply.ok(answer);
    }

    /**
     * The US sales tax of an order shipped to the US (a signed body); other countries have none.
     * The answer is the body itself ("message", "data").
     */
    private static Reply salesTax(Request request) {
        request.user();
        request.checkSignature(request.query("access-token"));
        JsonObject body = request.json();
        JsonObject answer = new JsonObject();
        answer.addProperty("message", "success");
        JsonObject data = new JsonObject();
        JsonObject country = request.data.find("countries", "id", text(deliveryOf(body), "country_id"));
        double tax = 0;
        if (country != null && "US".equals(country.get("country_code").getAsString())) {
            JsonArray ids = object(object(body, "data"), "product").getAsJsonArray("id");
            double subTotal = 0;
            for (JsonElement id : ids == null ? new JsonArray() : ids) {
                JsonObject product = request.data.find("products", "id", id.getAsString());
                subTotal += product == null ? 0 : product.get("price").getAsDouble();
            }
            tax = Math.round(subTotal * US_SALES_TAX_RATE * 100) / 100.0;
        }
        data.addProperty("salesTax", tax);
        data.addProperty("id", tax > 0 ? nextOrderId(request.data) : 0);
        data.addProperty("message", "Sales tax");
        data.addProperty("messageAr", "ضريبة المبيعات");
        answer.add("data", data);
        return new Reply(200, answer);
    }

    private static JsonObject line(Request request, JsonObject product, double price, double vat, long now) {
        JsonObject summary = new JsonObject();
        summary.addProperty("id", product.get("id").getAsString());
        summary.addProperty("order_product_id", String.valueOf(nextOrderId(request.data) * 10 + product.get("id").getAsInt() % 10));
        summary.addProperty("name", product.get("name").getAsString());
        JsonObject brand = request.data.find("brands", "id", product.get("brand_id").getAsString());
        summary.addProperty("brand_name", brand == null ? "" : brand.get("name").getAsString());
        summary.addProperty("condition_id", product.get("condition_id").getAsString());
        JsonArray images = new JsonArray();
        if (product.has("images")) {
            for (JsonElement image : product.getAsJsonArray("images")) {
                JsonObject url = new JsonObject();
                url.addProperty("url", image.getAsJsonObject().get("url").getAsString());
                images.add(url);
            }
        }
        summary.add("images", images);

        JsonObject line = new JsonObject();
        line.add("product", summary);
        line.addProperty("status", "processing");
        line.addProperty("pricing", amount(price + vat));
        line.addProperty("pricing_without_vat", amount(price));
        line.addProperty("multi_country_price", 0);
        line.addProperty("able_cancel", true);
        line.addProperty("able_return", false);
        line.addProperty("able_refund", false);
        line.addProperty("is_gcc", true);
        line.addProperty("is_ps_item", false);
        line.addProperty("is_show_submit_tracking_id", false);
        line.addProperty("restock_fee_rate", 0.05);
        JsonObject tracking = new JsonObject();
        tracking.addProperty("ordered_at", String.valueOf(now));
        line.add("order_tracking", tracking);
        return line;
    }

    /** Where the order goes: the billing address unless billing says "different_delivery" 1. */
    private static JsonObject deliveryOf(JsonObject body) {
        return "1".equals(text(object(body, "orderBilling"), "different_delivery"))
                ? object(body, "orderDelivery") : object(body, "orderBilling");
    }

    /** The voucher of the body ("voucher": "code") off the sub-total (free delivery: the shipping); an unknown code is a 422. */
    private static double voucher(Request request, JsonObject body, double subTotal, double shipping) {
        String code = text(object(body, "voucher"), "code");
        if (code.isEmpty()) {
            return 0;
        }
        JsonObject voucher = null;
        for (JsonElement element : request.data.array("vouchers")) {
            if (element.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(code)) {
                voucher = element.getAsJsonObject();
            }
        }
        if (voucher == null || voucher.get("expiry").getAsLong() <= System.currentTimeMillis() / 1000
                || subTotal < voucher.get("min_spend").getAsDouble()) {
            throw new ApiError(422, "The voucher code \"" + code + "\" is not valid.");
        }
        return VoucherRoutes.discount(voucher, subTotal, shipping);
    }

    /** The TLC cash used ("tlcCash": all of it, "max", or an amount), never more than the balance or the total. */
    private static double tlcCash(JsonObject body, JsonObject user, double total) {
        JsonObject tlcCash = object(body, "tlcCash");
        String type = text(tlcCash, "type");
        if (type.isEmpty()) {
            return 0;
        }
        double balance = user.has("tlc_cash") ? user.get("tlc_cash").getAsDouble() : 0;
        double wanted = "max".equals(type) ? balance : number(text(tlcCash, "amount"));
        if (wanted < 0 || wanted > balance) {
            throw new ApiError(422, "You don't have that much TLC Cash.");
        }
        return Math.min(wanted, total);
    }

    private static JsonObject tempOrder(Request request, JsonObject user, String id) {
        for (JsonElement element : request.data.array("temp_orders")) {
            JsonObject temp = element.getAsJsonObject();
            if (temp.get("tmp_order_id").getAsString().equals(id) && temp.get("user_id").getAsInt() == user.get("id").getAsInt()) {
                return temp;
            }
        }
        throw new ApiError(422, "The order was not placed.");
    }

    private static JsonObject country(Request request, String id) {
        JsonObject country = request.data.find("countries", "id", id);
        if (country == null) {
            throw new ApiError(422, "We don't deliver to this country.");
        }
        return country;
    }

    /** VAT where the country charges it ("vat_rate"). */
    private static double vat(JsonObject country, double amount) {
        return country.has("vat_rate") ? Math.round(amount * country.get("vat_rate").getAsDouble() * 100) / 100.0 : 0;
    }

    static double subTotal(Request request, String[] ids) {
        double subTotal = 0;
        for (String id : ids) {
            JsonObject product = request.data.find("products", "id", id);
            subTotal += product == null ? 0 : product.get("price").getAsDouble();
        }
        return subTotal;
    }

    private static int nextOrderId(ApiData data) {
        int max = 7000;
        for (JsonElement order : data.array("orders")) {
            max = Math.max(max, Integer.parseInt(order.getAsJsonObject().get("id").getAsString()));
        }
        return max + 1;
    }

    private static String methodName(String method) {
        switch (method) {
            case "bank_transfer": return "Bank Transfer";
            case "cash_on_delivery": return "Cash On Delivery";
            case "cash_on_location": return "Cash On Location";
            case "paypal": return "PayPal";
            case "tamara": return "Tamara";
            default: return "Credit Card";
        }
    }

    private static JsonObject address(JsonObject given) {
        JsonObject address = new JsonObject();
        for (String field : new String[]{"firstname", "lastname", "country_id", "address", "state_province", "city", "postcode", "dial_code", "phone"}) {
            address.addProperty(field, text(given, field));
        }
        return address;
    }

    /** Ids given as "[1,2]", "1,2" or "\"1\",\"2\"". */
    static String[] ids(String value) {
        if (value == null) {
            return new String[0];
        }
        String list = value.replaceAll("[\\[\\]\"\\s]", "");
        return list.isEmpty() ? new String[0] : list.split(",");
    }

    private static boolean contains(JsonArray array, String value) {
        for (JsonElement element : array) {
            if (element.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static boolean hasText(JsonObject body, String object, String field) {
        return !text(object(body, object), field).isEmpty();
    }

    private static JsonObject object(JsonObject parent, String name) {
        JsonElement value = parent == null ? null : parent.get(name);
        return value != null && value.isJsonObject() ? value.getAsJsonObject() : new JsonObject();
    }

    private static String text(JsonObject object, String field) {
        JsonElement value = object == null ? null : object.get(field);
        return value == null || value.isJsonNull() || !value.isJsonPrimitive() ? "" : value.getAsString();
    }

    private static double number(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(422, "Invalid amount.");
        }
    }

    private static String amount(double value) {
        return String.format(Locale.US, "%.2f", value).replaceAll("\\.?0+$", "");
    }

    private static String snake(String name) {
        return name.replaceAll("([a-z])([A-Z])", "$1_$2").toLowerCase(Locale.US);
    }

    private static String sha256Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xFF));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
