package com.alvefen.tclapplication.activity.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.cart.CartActivity;
import com.alvefen.tclapplication.activity.checkout.add_address.AddCheckoutAddressFragment;
import com.alvefen.tclapplication.activity.checkout.addresses.CheckoutAddressesFragment;
import com.alvefen.tclapplication.activity.checkout.delivery.DeliveryFragment;
import com.alvefen.tclapplication.activity.checkout.payment.LoadPayfortActivity;
import com.alvefen.tclapplication.activity.checkout.payment.PaymentFragment;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.object.User;
import com.alvefen.tclapplication.object.checkout.ValidDeliveryMethod;
import com.alvefen.tclapplication.testing.ScreenTap;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.server.ApiServer;

/**
 * Checkout's delivery step against the stand-in server, reached from Sara's bag: her address is
 * shown, delivery and (in the UAE) pick-up are offered, and choosing pick-up leads to the payment
 * step with the methods the server allows for it; another of her addresses can be chosen from the
 * list; the step tells what the price includes and calls the help line; without an address, checkout starts by adding
 * one; a US address whose postal code is in another state goes back to be edited, and is resolved
 * before payment once right; a pay-and-reserve checkout from the bag shows none of the normal
 * items' choices and goes on to pay its first part on PayFort's page; a Next that met a dropped
 * connection goes on to payment when retried.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class CheckoutActivityTest {

    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
        MyApplication.getSessionManager().setBaseUrlServer(server.url());
        MyApplication.getSessionManager().setToken("token-sara-1");
        MyApplication.getSessionManager().setUserHasLogin(true);
        MyApplication.getSessionManager().setCountryCode(server.data().array("countries").toString());
        User user = new User();
        user.setId(1);
        user.setEmail("sara@example.com");
        user.setShippingCountry(225);
        MyApplication.getUserStorage().setLoggedUser(user);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn, so the rows' sizes are real
    public void choosesPickUpAtTheDeliveryStepAndGoesOnToPayment() {
        CheckoutActivity checkout = Robolectric.buildActivity(CheckoutActivity.class, checkoutFromTheBag()).setup().get();
        assertNotNull(checkout.selectedAddress);
        View pickup = checkout.findViewById(R.id.card_pickup);
        waitFor(() -> pickup.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, checkout.findViewById(R.id.card_delivery).getVisibility());

        ScreenTap.on(checkout.findViewById(R.id.cardPickup));
        ScreenTap.on(checkout.findViewById(R.id.tvLocatePartner));
        assertEquals(Intent.ACTION_VIEW, shadowOf(checkout).getNextStartedActivity().getAction());
        checkout.findViewById(R.id.button_checkout_next).performClick();
        waitFor(() -> current(checkout) instanceof PaymentFragment);
        ValidDeliveryMethod methods = (ValidDeliveryMethod) current(checkout).getArguments().getSerializable("VALID_DELIVERY_METHOD");
        assertTrue(methods.getMethods().contains("Cash On Location"));
        assertEquals(1, checkout.mDeliveryObject.getDeliveryType());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anotherOfHerAddressesChosenFromTheListIsShippedTo() {
        JsonObject office = server.data().array("user_addresses").get(0).getAsJsonObject().deepCopy();
        office.addProperty("id", "2");
        office.addProperty("street", "Gate Village 4");
        office.addProperty("primary", "0");
        server.data().array("user_addresses").add(office);
        CheckoutActivity checkout = Robolectric.buildActivity(CheckoutActivity.class, checkoutFromTheBag()).setup().get();
        assertEquals("1", checkout.selectedAddress.getId());

        ScreenTap.on(checkout.findViewById(R.id.btnChangeAddAdrress));
        waitFor(() -> current(checkout) instanceof CheckoutAddressesFragment);
        RecyclerView list = current(checkout).getView().findViewById(R.id.rvCheckoutAddresses);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getAdapter().getItemCount());
        list.getChildAt(1).performClick();
        waitFor(() -> current(checkout) instanceof DeliveryFragment);
        assertEquals("2", checkout.selectedAddress.getId());
        assertTrue(((TextView) checkout.findViewById(R.id.tvCustomerAddress1)).getText().toString().startsWith("Gate Village 4"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theDeliveryStepTellsWhatThePriceIncludesAndCallsForHelp() {
        CheckoutActivity checkout = Robolectric.buildActivity(CheckoutActivity.class, checkoutFromTheBag()).setup().get();
        waitFor(() -> checkout.findViewById(R.id.card_pickup).getVisibility() == View.VISIBLE);

        ScreenTap.on(checkout.findViewById(R.id.tvInclusiveCart));
        AlertDialog info = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(info.isShowing());
        assertEquals(checkout.getString(R.string.label_vat_inclusive_details),
                ((TextView) info.findViewById(android.R.id.message)).getText().toString());
        info.dismiss();

        ScreenTap.on(checkout.findViewById(R.id.tvPhoneNo));
        assertEquals(Intent.ACTION_DIAL, shadowOf(checkout).getNextStartedActivity().getAction());
    }

    @Test
    public void withoutAnAddressStartsByAddingOneThenGoesToDelivery() {
        server.data().array("user_addresses").remove(0);
        CheckoutActivity checkout = Robolectric.buildActivity(CheckoutActivity.class, checkoutFromTheBag()).setup().get();
        waitFor(() -> current(checkout) instanceof AddCheckoutAddressFragment);
        View form = current(checkout).getView();

        // A required field left empty keeps the step open and saves nothing.
        ((EditText) form.findViewById(R.id.etFirstName)).setText("Sara");
        ((EditText) form.findViewById(R.id.etLastName)).setText("Haddad");
        ((EditText) form.findViewById(R.id.etAddress)).setText("12 Marina Walk");
        ((EditText) form.findViewById(R.id.etCity)).setText("Dubai");
        ((EditText) form.findViewById(R.id.etState)).setText("Dubai");
        form.findViewById(R.id.btnSaveAddress).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, server.data().array("user_addresses").size());

        ((EditText) form.findViewById(R.id.etPhoneNumber)).setText("501234567");
        // Save lies within the window, where the user taps it.
        View save = form.findViewById(R.id.btnSaveAddress);
        int[] at = new int[2];
        save.getLocationInWindow(at);
        assertTrue(save.isShown() && save.getHeight() >= 24 && at[1] + save.getHeight() <= checkout.getWindow().getDecorView().getHeight());
        save.performClick();
        waitFor(() -> current(checkout) instanceof DeliveryFragment);
        assertEquals(1, server.data().array("user_addresses").size());
        assertEquals("12 Marina Walk", checkout.selectedAddress.getStreet());
        assertEquals("225", checkout.selectedAddress.getCountryId());
    }

    @Test
    public void aUsAddressIsCheckedBeforePayment() {
        MyApplication.getSessionManager().setDetectedCountry("US");
        MyApplication.getSessionManager().setGoogleApiKey(server.data().configValue("google_address_api_key"));
        JsonObject address = server.data().array("user_addresses").get(0).getAsJsonObject();
        address.addProperty("country_id", "1");
        address.addProperty("street", "9 Rodeo Drive");
        address.addProperty("city", "Beverly Hills");
        address.addProperty("zip", "90210");
        address.addProperty("state", "New York");

        // The postal code is in another state: the address goes back to be edited.
        CheckoutActivity checkout = Robolectric.buildActivity(CheckoutActivity.class, checkoutFromTheBag()).setup().get();
        View next = checkout.findViewById(R.id.button_checkout_next);
        waitFor(next::isEnabled);
        next.performClick();
        waitFor(() -> current(checkout) instanceof AddCheckoutAddressFragment);
        assertEquals(View.VISIBLE, current(checkout).getView().findViewById(R.id.tvPostalCodeError).getVisibility());

        // Put in its state, it is resolved, marked checked on the server, and payment follows.
        View form = current(checkout).getView();
        ((EditText) form.findViewById(R.id.etState)).setText("California");
        form.findViewById(R.id.btnSaveAddress).performClick();
        waitFor(() -> current(checkout) instanceof DeliveryFragment);
        shadowOf(Looper.getMainLooper()).idle();
        checkout.findViewById(R.id.button_checkout_next).performClick();
        waitFor(() -> current(checkout) instanceof PaymentFragment);
        assertEquals("California", address.get("state").getAsString());
        assertEquals("1", address.get("avalara_validated").getAsString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPayAndReserveCheckoutFromTheBagOffersNoNormalItemsChoicesAndGoesOnToPay() {
        // As the start keeps them from the server's configuration and version check.
        MyApplication.getSessionManager().setPaymentConfigCC("[" + server.data().object("configuration") + "]");
        MyApplication.getSessionManager().setAllowMultiCountry("1".equals(server.data().object("app_version").get("allowMultiCountry").getAsString()));
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        RecyclerView items = cart.findViewById(R.id.lvMyCartNormal);
        waitFor(() -> items.getAdapter() != null && items.getAdapter().getItemCount() == 2);
        RecyclerView.Adapter<?> tapped = items.getAdapter();
        ScreenTap.on(items.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cbPayAndReserve));
        if (shownQuestion() == null && items.getAdapter() != tapped) {
            // The bag is asked for twice as it starts and listed anew with each answer; one coming
            // under the finger takes the row with its pending click, and a user ticks the new row.
            ScreenTap.on(items.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cbPayAndReserve));
        }
        ScreenTap.on(shownQuestion().getButton(AlertDialog.BUTTON_POSITIVE));
        ScreenTap.on(cart.findViewById(R.id.btnCheckout));
        CheckoutActivity checkout = Robolectric.buildActivity(CheckoutActivity.class, shadowOf(cart).getNextStartedActivity()).setup().get();
        View next = checkout.findViewById(R.id.button_checkout_next);
        waitFor(next::isEnabled);

        // Delivery, pick-up and Show more belong to the bag's normal items, which this checkout has none of.
        for (int id : new int[]{R.id.card_delivery, R.id.card_pickup, R.id.btn_show_more}) {
            assertFalse(checkout.findViewById(id).isShown());
        }
        ScreenTap.on(next);
        waitFor(() -> current(checkout) instanceof PaymentFragment && current(checkout).getView() != null);
        ScreenTap.on(checkout.findViewById(R.id.button_buyNow));
        waitFor(() -> {
            Intent started = shadowOf(checkout).getNextStartedActivity();
            return started != null && LoadPayfortActivity.class.getName().equals(started.getComponent().getClassName());
        });
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void retryingNextAfterTheConnectionDroppedGoesOnToPayment() {
        CheckoutActivity checkout = Robolectric.buildActivity(CheckoutActivity.class, checkoutFromTheBag()).setup().get();
        View next = checkout.findViewById(R.id.button_checkout_next);
        waitFor(next::isEnabled);

        // The connection is gone as she taps Next, and back as she taps Retry.
        MyApplication.getSessionManager().setBaseUrlServer("http://no-such-host.invalid");
        ScreenTap.on(next);
        waitFor(() -> shownQuestion() != null);
        assertEquals(checkout.getString(R.string.msg_no_internet_connection),
                ((TextView) shownQuestion().findViewById(android.R.id.message)).getText().toString());
        MyApplication.getSessionManager().setBaseUrlServer(server.url());
        ScreenTap.on(shownQuestion().getButton(AlertDialog.BUTTON_POSITIVE));
        waitFor(() -> current(checkout) instanceof PaymentFragment);
    }

    /** Opens Sara's bag and taps checkout; returns the intent the bag starts checkout with. */
    private static Intent checkoutFromTheBag() {
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        RecyclerView items = cart.findViewById(R.id.lvMyCartNormal);
        waitFor(() -> items.getAdapter() != null && items.getAdapter().getItemCount() == 2);
        cart.findViewById(R.id.btnCheckout).performClick();
        Intent started = shadowOf(cart).getNextStartedActivity();
        assertEquals(CheckoutActivity.class.getName(), started.getComponent().getClassName());
        return started;
    }

    private static Fragment current(CheckoutActivity checkout) {
        return checkout.getSupportFragmentManager().findFragmentById(R.id.paymentFrame);
    }

    /** Runs the main looper until the server's answer has reached the screen. */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("The screen got no answer from the server");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The shown alert dialog; the bag's loading dialog may have shown after it, as the server answered. */
    private static AlertDialog shownQuestion() {
        AlertDialog question = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            question = dialog.isShowing() && dialog instanceof AlertDialog ? (AlertDialog) dialog : question;
        }
        return question;
    }
}
