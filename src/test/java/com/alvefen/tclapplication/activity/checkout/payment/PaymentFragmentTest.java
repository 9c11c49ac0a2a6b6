/*
 * Drives the app's payment step end to end under Robolectric against a local `ApiServer` whose
 * data the tests read and change directly. `setUp` points the session at the server and logs in
 * user 1. Each test reaches the payment step through `paymentStepOf` or `paymentStep`, picks a
 * method and taps Buy now. `waitForStarted` then catches the payment page or confirmation the app
 * starts. Each page's result is fed back with `receiveResult`, and the tests check the order the
 * server recorded and what the confirmation shows. `waitFor` runs the main looper while the app's
 * server calls complete.
 */
package com.alvefen.tclapplication.activity.checkout.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.cart.CartActivity;
import com.alvefen.tclapplication.activity.checkout.PayTabsActivity;
import com.alvefen.tclapplication.activity.checkout.Checkout3dSecureActivity;
import com.alvefen.tclapplication.activity.checkout.CheckoutActivity;
import com.alvefen.tclapplication.activity.checkout.checkoutObjects.DeliveryObject;
import com.alvefen.tclapplication.activity.checkout.checkoutObjects.NormalCheckout;
import com.alvefen.tclapplication.activity.checkout.checkoutObjects.ProductCheckout;
import com.alvefen.tclapplication.activity.checkout.confirmation.ConfirmationActivity;
import com.alvefen.tclapplication.activity.my_purchase.NewPurchasesActivity;
import com.alvefen.tclapplication.activity.my_purchase.Response.Completed.CompletedOrder;
import com.alvefen.tclapplication.activity.my_purchase.fragment.OrderDetail.OrderDetailsActivity;
import com.alvefen.tclapplication.activity.product_detail.NewSPPActivity;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.customs.CustomPaymentCircleChecked;
import com.alvefen.tclapplication.fragment.my_account.my_profile.my_addresses.MyAddressItemVo;
import com.alvefen.tclapplication.localstorage.DatabaseHelper;
import com.alvefen.tclapplication.object.AppSettings;
import com.alvefen.tclapplication.object.User;
import com.alvefen.tclapplication.testing.ButterKnifeClicks;
import com.alvefen.tclapplication.testing.ScreenTap;
import com.alvefen.tclapplication.utility.TlcGson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import co.aldarix.sdk.TamaraCheckoutActivity;

import stubs.server.ApiServer;

/**
 * The payment step of checkout against the stand-in server: a bag paid by bank transfer becomes
 * an order and the confirmation shows it, a card goes through its token and 3-D Secure, PayPal
 * through the page of the payment the server started (and a token of no payment places no
 * order), and a product sold meanwhile is not bought. The step opens with the card chosen; Tamara
 * is offered and paid through its page; her TLC Cash's details open from their link; a card shipped to a country whose cards go through PayTabs
 * is paid there; a Kuwait buyer's voucher, buying now from a product page, leaves one total on the
 * step, the confirmation and the order; a pay-and-reserve item of the bag, whose step's Learn more
 * opens PayFort's instalment plan, pays its first quarter through PayFort's page, and a later
 * instalment, from her order's Make payment, is paid into that order; and the confirmation of a delivery to Saudi Arabia asks for the buyer's iqama.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class PaymentFragmentTest {

    /**
     * A fresh server is started in every `setUp` and stopped in `tearDown`. Reads and writes that
     * may race with the app's requests are made while holding `server.data()`.
     */
    private ApiServer server;

    /**
     * The order matters: the server must be running before its URL, countries and configuration
     * are stored in the session. The logged-in user must have id 1, because the tests look up that
     * user's record, addresses and orders by that id.
     */
    @Before
    public void setUp() throws Exception {
        ButterKnifeClicks.enable();
        server = ApiServer.start();
        MyApplication.getSessionManager().setBaseUrlServer(server.url());
        MyApplication.getSessionManager().setToken("token-sara-1");
        // The country list is stored as the raw JSON text of the server's "countries" array.
        MyApplication.getSessionManager().setCountryCode(server.data().array("countries").toString());
        // The payment settings the app keeps from the server's configuration at start.
        MyApplication.getSessionManager().setPaymentConfigCC("[" + server.data().object("configuration") + "]");
        User user = new User();
        user.setId(1);
        user.setEmail("sara@example.com");
        user.setFirstName("Sara");
        user.setLastName("Haddad");
        user.setShippingCountry(225);
        MyApplication.getUserStorage().setLoggedUser(user);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aBagPaidByBankTransferBecomesAnOrderShownOnTheConfirmation() {
        PaymentFragment payment = paymentStepOf("101");

        payment.getView().findViewById(R.id.bankTransfer).performClick();
        // The total shown on the step is read before paying, so it can be compared with the
        // confirmation's total.
        String payable = ((TextView) payment.getView().findViewById(R.id.tvPriceDetailNormalTotalPayable)).getText().toString();
        payment.getView().findViewById(R.id.button_buyNow).performClick();
        Intent confirmation = waitForStarted(ConfirmationActivity.class);

        // The order the server made of the bag: the Birkin, sold and out of the cart.
        JsonObject order = lastOrder();
        assertEquals("Bank Transfer", order.get("payment_method").getAsString());
        assertEquals("101", order.getAsJsonArray("order_product").get(0).getAsJsonObject()
                .getAsJsonObject("product").get("id").getAsString());
        assertEquals("sold", server.data().find("products", "id", "101").get("status").getAsString());
        // The confirmation is started with the server's order id as the `BUNDLE_ORDER_ID` extra.
        assertEquals(order.get("id").getAsString(), confirmation.getStringExtra("BUNDLE_ORDER_ID"));

        ConfirmationActivity shown = Robolectric.buildActivity(ConfirmationActivity.class, confirmation).setup().get();
        TextView orderId = shown.findViewById(R.id.tvOrderId);
        // `contains` rather than `equals` lets the order id appear inside longer text.
        assertTrue(orderId.getText().toString().contains(order.get("id").getAsString()));
        // The total paid shows, named as the final price.
        TextView total = shown.findViewById(R.id.tvTotalAmount);
        assertTrue(total.isShown());
        assertEquals(payable, total.getText().toString());
        assertEquals(shown.getString(R.string.label_final_price), ((TextView) shown.findViewById(R.id.labelTotal)).getText().toString());
        // Tracking the order opens the purchases on the tab of paid orders.
        shown.findViewById(R.id.tvTrackOrder).performClick();
        // (ButterKnife lets the next click through once the main looper has run.)
        shadowOf(Looper.getMainLooper()).idle();
        Intent purchases = shadowOf(shown).getNextStartedActivity();
        assertEquals(NewPurchasesActivity.class.getName(), purchases.getComponent().getClassName());
        // 2 is the paid-orders tab named above. The default of 0 makes a missing extra fail.
        assertEquals(2, purchases.getIntExtra("MY_PURCHASE_TYPE", 0));
    }

    @Test
    public void aCardIsTokenisedPaidThrough3DSecureAndTheOrderPlacedWithTheTlcCash() {
        PaymentFragment payment = paymentStepOf("104");
        payment.getView().findViewById(R.id.creditCard).performClick();
        payByCard(payment);

        // The card's token starts the payment; its 3-D Secure page comes back with the payment.
        Intent secure = waitForStarted(Checkout3dSecureActivity.class);
        // The redirect address must carry the payment token the server returned, prefixed "pay_".
        String redirect = secure.getStringExtra("RedirectUrl");
        assertTrue(redirect.contains("cko-payment-token=pay_"));
        // The page's result is handed back to the checkout activity with request code 11, carrying
        // the redirect address the page was opened with, so the app goes on to place the order.
        shadowOf(payment.requireActivity()).receiveResult(secure, 11, new Intent().putExtra("RedirectUrl", redirect));
        Intent confirmation = waitForStarted(ConfirmationActivity.class);

        JsonObject order = lastOrder();
        assertEquals("Credit Card", order.get("payment_method").getAsString());
        assertEquals(order.get("id").getAsString(), confirmation.getStringExtra("BUNDLE_ORDER_ID"));
        // Sara's 40 of TLC cash went to the order: the card paid the rest, and her balance is spent.
        assertEquals(40, Double.parseDouble(order.get("tlc_cash").getAsString()), 0.001);
        // What the card paid is the order total less the 40 covered by the user's TLC cash.
        assertEquals(order.get("total_amount").getAsDouble() - 40, Double.parseDouble(order.get("paid_amount").getAsString()), 0.001);
        assertEquals(0, server.data().find("users", "id", "1").get("tlc_cash").getAsDouble(), 0.001);
    }

    @Test
    public void aBagPaidThroughPayPalsPageBecomesAnOrder() {
        PaymentFragment payment = paymentStepOf("101");
        payment.getView().findViewById(R.id.payPal).performClick();
        payment.getView().findViewById(R.id.button_buyNow).performClick();

        // The server starts the PayPal payment; its page comes back with the payment's token.
        Intent page = waitForStarted(Checkout3dSecureActivity.class);
        // The page is given "token" as its `Success_KEY`, which is the parameter its redirect
        // address carries as `token=EC-…`.
        assertEquals("token", page.getStringExtra("Success_KEY"));
        String redirect = page.getStringExtra("RedirectUrl");
        assertTrue(redirect.contains("token=EC-"));
        shadowOf(payment.requireActivity()).receiveResult(page, 11, new Intent().putExtra("RedirectUrl", redirect));
        Intent confirmation = waitForStarted(ConfirmationActivity.class);

        JsonObject order = lastOrder();
        assertEquals("PayPal", order.get("payment_method").getAsString());
        assertEquals(order.get("id").getAsString(), confirmation.getStringExtra("BUNDLE_ORDER_ID"));
        assertEquals("sold", server.data().find("products", "id", "101").get("status").getAsString());
    }

    @Test
    public void aPayPalReturnWithATokenOfNoPaymentStartedPlacesNoOrder() {
        PaymentFragment payment = paymentStepOf("101");
        payment.getView().findViewById(R.id.payPal).performClick();
        payment.getView().findViewById(R.id.button_buyNow).performClick();
        Intent page = waitForStarted(Checkout3dSecureActivity.class);
        // The order count is taken before the return, so the check below shows the return added
        // none.
        int orders = server.data().array("orders").size();

        // The return carries a token the server never issued for a payment.
        shadowOf(payment.requireActivity()).receiveResult(page, 11,
                new Intent().putExtra("RedirectUrl", "http://www.shop.example/paypal/confirm?success=true&token=EC-FORGED&PayerID=1"));
        String failed = payment.getString(R.string.msg_checkout_failed);
        waitFor(() -> ShadowToast.showedToast(failed));
        // The count and the product's status are read while holding the data lock, since the
        // server may still be answering.
        synchronized (server.data()) {
            assertEquals(orders, server.data().array("orders").size());
            // The product stays available: the failed return did not mark it sold.
            assertEquals("available", server.data().find("products", "id", "101").get("status").getAsString());
        }
    }

    @Test
    public void aProductSoldMeanwhileStopsThePurchase() {
        PaymentFragment payment = paymentStepOf("101");
        // The product is marked sold in the server's data before Buy now. This makes the server's
        // check fail while the step itself still shows the product.
        synchronized (server.data()) {
            server.data().find("products", "id", "101").addProperty("status", "sold");
        }

        payment.getView().findViewById(R.id.bankTransfer).performClick();
        payment.getView().findViewById(R.id.button_buyNow).performClick();
        String soldMessage = payment.getString(R.string.msg_product_has_sold);
        waitFor(() -> ShadowToast.showedToast(soldMessage));
        synchronized (server.data()) {
            // No temporary order was created for the sold product.
            assertEquals(0, server.data().array("temp_orders").size());
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn, so the link's size is real
    public void herTlcCashDetailsOpenFromTheLinkUnderItsCheckbox() {
        PaymentFragment payment = paymentStepOf("101");
        // The checkbox shows only after the user's TLC cash has loaded, so the link is not tapped
        // before then.
        waitFor(() -> payment.getView().findViewById(R.id.cbTlcCash).isShown());
        ScreenTap.on(payment.getView().findViewById(R.id.tvTlcCashMoreDetail));
        assertTrue(payment.getView().findViewById(R.id.tlcCashDetailLayout).isShown());
    }

    @Test
    public void theStepOpensWithTheCardChosenAndPayGoesToTheCardPayment() {
        // With no TLC cash, the step opens with the card method already checked.
        server.data().find("users", "id", "1").addProperty("tlc_cash", 0);
        PaymentFragment payment = paymentStepOf("104");
        assertTrue(((CustomPaymentCircleChecked) payment.getView().findViewById(R.id.creditCard)).isChecked());

        payByCard(payment);
        assertTrue(waitForStarted(Checkout3dSecureActivity.class).getStringExtra("RedirectUrl").contains("cko-payment-token=pay_"));
    }

    @Test
    public void aBagPaidInTamarasInstalmentsBecomesAnOrder() {
        PaymentFragment payment = paymentStepOf("104");
        View tamara = payment.getView().findViewById(R.id.tamara);
        assertEquals(View.VISIBLE, tamara.getVisibility());
        tamara.performClick();
        payment.getView().findViewById(R.id.button_buyNow).performClick();

        // Tamara's page, completed, goes to the success address with the payment's id.
        Intent page = waitForStarted(TamaraCheckoutActivity.class);
        TamaraCheckoutActivity tamaraPage = Robolectric.buildActivity(TamaraCheckoutActivity.class, page).setup().get();
        // The Tamara page's `WebView` is the first child of the activity's content view.
        WebView web = (WebView) ((ViewGroup) tamaraPage.findViewById(android.R.id.content)).getChildAt(0);
        // The client is given the URL the page last loaded, as if the page had navigated there.
        // The activity sets its result from it.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, shadowOf(web).getLastLoadedUrl());
        // The page's own result code and intent are passed back to the checkout, so the app
        // handles exactly what the page returned.
        shadowOf(payment.requireActivity()).receiveResult(page, shadowOf(tamaraPage).getResultCode(), shadowOf(tamaraPage).getResultIntent());
        waitForStarted(ConfirmationActivity.class);
        assertEquals("Tamara", lastOrder().get("payment_method").getAsString());
    }

    @Test
    public void aCardShippedToKuwaitIsPaidThroughPayTabs() {
        // A delivery address with country 117 and a detected country of KW make the step offer
        // only the PayTabs card. The regular card option is hidden.
        server.data().find("users", "id", "1").addProperty("tlc_cash", 0);
        MyApplication.getSessionManager().setDetectedCountry("KW");
        server.data().find("user_addresses", "id", "1").addProperty("country_id", "117");
        PaymentFragment payment = paymentStepOf("101");
        assertEquals(View.GONE, payment.getView().findViewById(R.id.creditCard).getVisibility());
        assertTrue(((CustomPaymentCircleChecked) payment.getView().findViewById(R.id.creditCardPaytabs)).isChecked());
        payment.getView().findViewById(R.id.button_buyNow).performClick();

        Intent page = waitForStarted(PayTabsActivity.class);
        // The page returns the same redirect address it was opened with.
        shadowOf(payment.requireActivity()).receiveResult(page, 11, new Intent().putExtra("RedirectUrl", page.getStringExtra("RedirectUrl")));
        waitForStarted(ConfirmationActivity.class);
        assertEquals("Credit Card", lastOrder().get("payment_method").getAsString());
        // The order records the country of the delivery address.
        assertEquals("117", lastOrder().get("country_id").getAsString());
    }

    @Test
    public void aKuwaitBuyersVoucherLeavesTheSameTotalOnTheStepTheConfirmationAndTheOrder() {
        server.data().find("users", "id", "1").addProperty("tlc_cash", 0);
        // The server's currencies array is wrapped as `{"currencies": …}` in the session, and KWD
        // is chosen as the display currency.
        MyApplication.getSessionManager().setCurrencyList("{\"currencies\":" + server.data().array("currencies") + "}");
        MyApplication.getSessionManager().setCurrencySettings("KWD");
        MyApplication.getSessionManager().setDetectedCountry("KW");
        server.data().find("user_addresses", "id", "1").addProperty("country_id", "117");
        // Login is set in both the session and user storage before the product page is opened.
        MyApplication.getSessionManager().setUserLogin(true);
        MyApplication.getUserStorage().setUserLoggedIn(true);
        // Buy now on a product page: checkout takes the voucher the server applies by itself (APP5).
        NewSPPActivity product = Robolectric.buildActivity(NewSPPActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewSPPActivity.class).putExtra("product_id", "105")).setup().get();
        // The button reads Buy now from the start: tap it once the product has come.
        waitFor(() -> "Marmont Small Shoulder Bag".contentEquals(((TextView) product.findViewById(R.id.product_name)).getText()));
        product.findViewById(R.id.button_buy_now).performClick();
        // The delivery step is waited on until it shows the voucher code APP5, so the step's total
        // already includes the voucher.
        PaymentFragment payment = paymentStep(waitForStarted(CheckoutActivity.class), "APP5");
        // The step's total is kept before paying; the confirmation and the stored order must
        // format to this same text.
        TextView total = payment.getView().findViewById(R.id.totalFee);
        payment.getView().findViewById(R.id.bankTransfer).performClick();
        payment.getView().findViewById(R.id.button_buyNow).performClick();

        ConfirmationActivity shown = Robolectric.buildActivity(ConfirmationActivity.class, waitForStarted(ConfirmationActivity.class)).setup().get();
        assertEquals(total.getText().toString(), ((TextView) shown.findViewById(R.id.tvTotalAmount)).getText().toString());
        // The stored total, formatted with the app's currency format, must read the same as the
        // step's total.
        assertEquals(total.getText().toString(), AppSettings.currencyFormat(shown, lastOrder().get("total_amount").getAsDouble()));
        assertTrue(lastOrder().get("voucher_applied").getAsBoolean());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn, so the Learn more link's size is real
    public void aPayAndReserveItemIsPaidThroughPayFortsPage() throws Exception {
        server.data().find("users", "id", "1").addProperty("tlc_cash", 0);
        MyApplication.getSessionManager().setUserHasLogin(true);
        // As the start keeps it from the server's version check.
        MyApplication.getSessionManager().setAllowMultiCountry("1".equals(server.data().object("app_version").get("allowMultiCountry").getAsString()));
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        RecyclerView items = cart.findViewById(R.id.lvMyCartNormal);
        // The cart loads from the server, so the test waits until the adapter exists and shows two
        // items.
        waitFor(() -> items.getAdapter() != null && items.getAdapter().getItemCount() == 2);
        // The list is laid out by hand first: a `RecyclerView` creates view holders only during
        // layout, so without this the lookup at position 0 would return null.
        View birkin = layOut(items).findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, birkin.findViewById(R.id.payfortLayout).getVisibility());
        birkin.findViewById(R.id.cbPayAndReserve).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        cart.findViewById(R.id.btnCheckout).performClick();
        // Checkout is started from the cart's own intent, with no voucher to wait for.
        PaymentFragment payment = paymentStep(shadowOf(cart).getNextStartedActivity(), null);
        assertTrue(((CustomPaymentCircleChecked) payment.getView().findViewById(R.id.buyInInstallments)).isChecked());
        // Its Learn more opens PayFort's instalment plan.
        ArrayList<View> learnMore = new ArrayList<>();
        // Finds the views under the instalments option whose text matches the Learn more string.
        // The first match is tapped.
        payment.getView().findViewById(R.id.buyInInstallments).findViewsWithText(learnMore, payment.getString(R.string.hyperlink_learn_more), View.FIND_VIEWS_WITH_TEXT);
        ScreenTap.on(learnMore.get(0));
        // The started activity's data address must lead to the instalment plan.
        assertTrue(shadowOf(payment.requireActivity()).getNextStartedActivity().getDataString().contains("payfort-installment-plan"));
        payment.getView().findViewById(R.id.button_buyNow).performClick();
        payOnPayFortsPage(payment);

        waitForStarted(ConfirmationActivity.class);
        JsonObject order = lastOrder();
        assertEquals("101", order.getAsJsonArray("order_product").get(0).getAsJsonObject().getAsJsonObject("product").get("id").getAsString());
        assertEquals("Credit Card", order.get("payment_method").getAsString());
        // The first payment is the quarter of the price the bag offered; the rest is still due.
        assertEquals(order.get("total_amount").getAsDouble() / 4, Double.parseDouble(order.get("paid_amount").getAsString()), 0.001);
        assertTrue(order.get("installments").getAsBoolean());
    }

    /** Her stored order reserved with a first payment of 100: Make payment on its details opens its checkout. */
    private CheckoutActivity makePayment(JsonObject stored) {
        // `stored` is the server's own record, so these changes are what the server holds too, and
        // the assertions later read its `paid_amount` back from it.
        stored.addProperty("installments", true);
        stored.addProperty("paid_amount", "100");
        // The record is parsed with the app's Gson setup, and its first order product is passed as
        // the selected one.
        CompletedOrder order = TlcGson.gson().fromJson(stored, CompletedOrder.class);
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class)
                .putExtra("COMPLETED_ORDER", order).putExtra("SELECTED_ORDER_PRODUCT", order.getOrderProduct().get(0))).setup().get();
        ScreenTap.on(details.findViewById(R.id.buttonMakePayment));
        // The checkout the details screen started is built from its intent and returned to the
        // test.
        return Robolectric.buildActivity(CheckoutActivity.class, waitForStarted(CheckoutActivity.class)).setup().get();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn, so the amount's size is real
    public void aLaterInstalmentOfHerOrderIsPaidIntoThatOrder() throws Exception {
        // Her order of 320 (and its VAT), reserved with a first payment of 100.
        JsonObject stored = server.data().find("orders", "id", "5002");
        CheckoutActivity checkout = makePayment(stored);

        // Its amount opens the field, where she types 120 of the 220 left.
        ScreenTap.on(checkout.findViewById(R.id.tv_entered_amount));
        EditText amount = checkout.findViewById(R.id.edtInstallmentAmount);
        // Focus is set on the field before typing, so the screen handles the typed amount as the
        // user's entry.
        shadowOf(checkout).setCurrentFocus(amount);
        amount.setText("120");
        ScreenTap.on(checkout.findViewById(R.id.btnNext));
        waitFor(() -> checkout.getSupportFragmentManager().findFragmentByTag("PaymentFragment") != null);
        PaymentFragment payment = (PaymentFragment) checkout.getSupportFragmentManager().findFragmentByTag("PaymentFragment");
        ScreenTap.on(payment.getView().findViewById(R.id.button_buyNow));
        payOnPayFortsPage(payment);

        // The confirmation carries the existing order's id, 5002, rather than a new one.
        assertEquals("5002", waitForStarted(ConfirmationActivity.class).getStringExtra("BUNDLE_ORDER_ID"));
        // No new order: the payment went to hers.
        assertEquals(220, Double.parseDouble(stored.get("paid_amount").getAsString()), 0.001);
        // The server still holds 6 orders after the payment.
        assertEquals(6, server.data().array("orders").size());
    }

    @Test
    public void anUpdateOfHerBagLeavesTheCheckoutOfALaterInstalmentOpen() {
        JsonObject stored = server.data().find("orders", "id", "5002");
        CheckoutActivity checkout = makePayment(stored);

        // Her bag, held for 2 more seconds (she asked for no reminder), is updated meanwhile; the
        // instalment has no bag's time to run out.
        MyApplication.getSessionManager().setTimeCountdownCart(2, "");
        MyApplication.getSessionManager().setUserDontWantToShowReminder(true);
        LocalBroadcastManager.getInstance(checkout).sendBroadcast(new Intent("com.alvefen.BROADCAST_CART_UPDATE"));
        // The looper runs 3 seconds, past the 2-second hold, so any countdown end has already been
        // handled before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertFalse(checkout.isFinishing());
    }

    @Test
    public void theConfirmationOfADeliveryToSaudiArabiaAsksForTheIqama() {
        MyApplication.getSessionManager().setDetectedCountry("SA");
        // The delivery address is given country 191 and the detected country is SA.
        server.data().find("user_addresses", "id", "1").addProperty("country_id", "191");
        PaymentFragment payment = paymentStepOf("101");
        payment.getView().findViewById(R.id.bankTransfer).performClick();
        payment.getView().findViewById(R.id.button_buyNow).performClick();
        Intent confirmation = waitForStarted(ConfirmationActivity.class);

        ConfirmationActivity shown = Robolectric.buildActivity(ConfirmationActivity.class, confirmation).setup().get();
        assertEquals(View.VISIBLE, shown.findViewById(R.id.layoutUpdateIqamaDetails).getVisibility());
    }

    /**
     * Checkout of one product with Sara's address (as her profile stores it on the device): the
     * delivery step goes on to the payment step with the methods the server allows.
     */
    private PaymentFragment paymentStepOf(String productId) {
        // The product's name, price and original price come from the server's record, so they
        // match what the server checks at purchase.
        JsonObject product = server.data().find("products", "id", productId);
        double price = product.get("price").getAsDouble();
        NormalCheckout normal = new NormalCheckout();
        // The price fills both the first and the third amount; the original price comes from the
        // server record.
        normal.setProductCheckouts(new ArrayList<>(Collections.singletonList(new ProductCheckout(productId,
                product.get("name").getAsString(), "Hermes", "", "2", "0", "false", "1", "false", "L",
                false, false, price, product.get("orp").getAsDouble(), price, "Bags", false))));
        DeliveryObject delivery = new DeliveryObject();
        delivery.setNormalCheckout(normal);
        // The whole delivery object goes to the checkout as its `CHECKOUT_CONTENT` extra.
        return paymentStep(new Intent(RuntimeEnvironment.getApplication(), CheckoutActivity.class)
                .putExtra("CHECKOUT_CONTENT", delivery), null);
    }

    /**
     * Checkout started with the intent, through its delivery step (once it shows the voucher the
     * server applies, when one is named) to the payment step, once it shows its payment methods.
     */
    private PaymentFragment paymentStep(Intent intent, String voucher) {
        // The user's address is saved to the local database before the checkout is built. The
        // delivery step reads addresses from there, not from the server.
        DatabaseHelper.getInstance(RuntimeEnvironment.getApplication()).saveUserAddresses(Collections.singletonList(
                TlcGson.gson().fromJson(server.data().find("user_addresses", "user_id", "1"), MyAddressItemVo.class)));
        CheckoutActivity checkout = Robolectric.buildActivity(CheckoutActivity.class, intent).setup().get();

        // The Next button exists only once the delivery step has loaded.
        waitFor(() -> checkout.findViewById(R.id.button_checkout_next) != null);
        if (voucher != null) {
            // Compared with `contentEquals`, since a `TextView`'s text is a `CharSequence`, not a
            // `String`.
            waitFor(() -> voucher.contentEquals(((TextView) checkout.findViewById(R.id.tvVoucherCode)).getText()));
        }
        checkout.findViewById(R.id.button_checkout_next).performClick();
        // The payment methods show once the step's TLC cash has come (PaymentFragment.getUserTlcCash).
        waitFor(() -> checkout.getSupportFragmentManager().findFragmentByTag("PaymentFragment") != null
                && checkout.getSupportFragmentManager().findFragmentByTag("PaymentFragment").getView() != null
                && checkout.getSupportFragmentManager().findFragmentByTag("PaymentFragment").getView().findViewById(R.id.layoutPayment).isShown());
        // The step found by its tag is returned once its payment layout is shown, so callers can
        // tap methods at once.
        return (PaymentFragment) checkout.getSupportFragmentManager().findFragmentByTag("PaymentFragment");
    }

    /** PayFort's page takes the signed form and returns to the app with the payment's fort id. */
    private void payOnPayFortsPage(PaymentFragment payment) throws Exception {
        // The page is started with its HTML form in the `PAYFORT_HTML` extra. The form is sent
        // here over HTTP rather than rendered.
        Intent page = waitForStarted(LoadPayfortActivity.class);
        String html = page.getStringExtra("PAYFORT_HTML");
        // The form's action and fields are found by their single-quoted attributes. A form without
        // an action fails the test.
        Matcher action = Pattern.compile("ACTION='([^']*)'").matcher(html);
        assertTrue(action.find());
        StringBuilder form = new StringBuilder();
        // Each field is sent as name=value with the value URL-encoded. The trailing '&' is left on
        // the last field.
        Matcher field = Pattern.compile("NAME='([^']*)'\\s*value='([^']*)'").matcher(html);
        while (field.find()) {
            form.append(field.group(1)).append('=').append(URLEncoder.encode(field.group(2), "UTF-8")).append('&');
        }
        // The action may be relative, so it is resolved against the server's base URL.
        HttpURLConnection post = (HttpURLConnection) new URL(new URL(server.url()), action.group(1)).openConnection();
        // Redirects are not followed, so the 302 and its `Location` header, which carries the
        // result, can be read.
        post.setInstanceFollowRedirects(false);
        post.setDoOutput(true);
        post.getOutputStream().write(form.toString().getBytes(StandardCharsets.UTF_8));
        assertEquals(302, post.getResponseCode());
        LoadPayfortActivity payfort = Robolectric.buildActivity(LoadPayfortActivity.class, page).setup().get();
        WebView web = payfort.findViewById(R.id.webView);
        // The redirect address is given to the page's `WebView` client, as if the page had loaded
        // it. The activity sets its result from it.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, post.getHeaderField("Location"));
        shadowOf(payment.requireActivity()).receiveResult(page, shadowOf(payfort).getResultCode(), shadowOf(payfort).getResultIntent());
    }

    /**
     * Measures at an exact width of 1080 and a height of at most 1920, then lays out in that box.
     */
    private static RecyclerView layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * Read while holding the data lock. With no orders, `get(-1)` throws.
     */
    private JsonObject lastOrder() {
        synchronized (server.data()) {
            JsonArray orders = server.data().array("orders");
            return orders.get(orders.size() - 1).getAsJsonObject();
        }
    }

    /**
     * Takes started intents one by one and drops those for other activities until one for the
     * given class appears. A dropped intent cannot be waited for later. The one-element array
     * carries the result out of the lambda.
     */
    private Intent waitForStarted(Class<?> activity) {
        Intent[] started = new Intent[1];
        waitFor(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            while (next != null && !activity.getName().equals(next.getComponent().getClassName())) {
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            started[0] = next;
            return next != null;
        });
        return started[0];
    }

    /** Runs the main looper until the server's answer has reached the screen. */
    private static void waitFor(BooleanSupplier condition) {
        // A 15-second real-time limit; past it the test fails.
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("The screen got no answer from the server");
            }
            // Each round advances the main looper 20 ms of its clock, then sleeps 20 ms of real
            // time, so the server's answers can arrive between checks.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Fills the card form with a test card and taps Buy now. */
    private static void payByCard(PaymentFragment payment) {
        // The card fields sit inside the card form, which must be shown for the card method.
        View form = payment.getView().findViewById(R.id.creditCardForm);
        ((EditText) form.findViewById(R.id.cardNumber)).setText("4242424242424242");
        ((EditText) form.findViewById(R.id.expiryMMYY)).setText("12/39");
        ((EditText) form.findViewById(R.id.cvv)).setText("100");
        ((EditText) form.findViewById(R.id.nameOnCard)).setText("Sara Haddad");
        payment.getView().findViewById(R.id.button_buyNow).performClick();
    }
}
