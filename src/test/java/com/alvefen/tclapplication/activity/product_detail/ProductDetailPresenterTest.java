/*
 * Drives ProductDetailPresenter against the server that the StandInApi rule holds, and reads back
 * what the presenter hands a recording view. Every request goes through run. It builds a fresh
 * presenter around a new Screen, then pumps the Robolectric main looper until one of the Screen's
 * recorded outcomes appears. logIn puts a token, the logged-in flag and a User with the given id
 * into the application's session manager and user storage. The first test relies on that session
 * staying in place across its three run calls, and the shopper's add leaves its cart in the same
 * session manager.
 */
package com.alvefen.tclapplication.activity.product_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.fragment.HomeShop.Object.PromoBars;
import com.alvefen.tclapplication.object.User;
import com.alvefen.tclapplication.object.product.SingleProduct;
import com.alvefen.tclapplication.testing.StandInApi;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

/**
 * The product page's requests against the stand-in server: a product another shopper holds in
 * their cart shows as in a cart and can't be added; the shopper's own add keeps the returned cart
 * in the session; an add without a session is an expired session.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class ProductDetailPresenterTest {

    /**
     * Gives the server whose data the test reads records from and issues tokens with; as a JUnit
     * rule it is set up around each test.
     */
    @Rule
    public final StandInApi api = new StandInApi();

    /** Records what the presenter hands the product screen. */
    private static class Screen implements IProductDetailView {
        /**
         * Each field stays null or false until its callback fires; a fresh Screen per call keeps
         * one request's outcome from leaking into the next.
         */
        SingleProduct product;
        MessageError error;
        boolean added;

        @Override public void onSuccess(SingleProduct spItem, int tag) { product = spItem; }
        @Override public void onFailure(MessageError messageError, int tag) { error = messageError; }
        @Override public void onAddToCartSuccess() { added = true; }
        @Override public void onGetPropositionSuccess(List<PromoBars.PromoGenericObject> propositions) { }
        @Override public void onGetPropositionFailed() { }
        @Override public void showProgress() { }
        @Override public void dismissProgress() { }
        @Override public Activity getActivity() { return null; }

        /**
         * Only these three outcomes end the wait in run, so a request that answered through the
         * proposition callbacks alone would run into the ten-second timeout.
         */
        boolean answered() { return product != null || error != null || added; }
    }

    /**
     * Sets the token, the logged-in flag and a User carrying only an id; the later calls read the
     * token back through getToken.
     */
    private static void logIn(String token, int userId) {
        MyApplication.getSessionManager().setToken(token);
        MyApplication.getSessionManager().setUserLogin(true);
        User user = new User();
        user.setId(userId);
        MyApplication.getUserStorage().setLoggedUser(user);
    }

    private static Screen run(java.util.function.Consumer<ProductDetailPresenter> call) {
        Screen screen = new Screen();
        call.accept(new ProductDetailPresenter(screen));
        // The deadline is on the wall clock because the server answers on real threads, while
        // idleFor only advances Robolectric's simulated time.
        long end = System.currentTimeMillis() + 10_000;
        while (!screen.answered()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no answer from the server");
            // idleFor runs the tasks posted to the main looper, which is where the presenter's
            // callbacks land; the real sleep then gives the network thread time between passes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        return screen;
    }

    @Test
    public void aProductInAnotherShoppersCartCantBeAddedAndTheShoppersOwnAddKeepsTheCart() throws Exception {
        // Omar (no cart) sees the bag Sara holds as in a cart, with its page details.
        JsonObject omar = api.server().data().find("users", "id", "2");
        // The token is issued by the server for user 2's own record, so the requests that follow
        // are made as that user.
        logIn(api.server().data().issueToken(omar), 2);
        // The product comes back through onSuccess into page.product, which the four assertions
        // then read.
        Screen page = run(p -> p.getSPProduct("101", MyApplication.getSessionManager().getToken(), 102, false));
        assertTrue(page.product.is_in_cart());
        assertEquals("available", page.product.getCurrent_status());
        assertTrue(page.product.isBuyerOfferAvailable());
        assertEquals("Togo leather", page.product.getProduct_info().getDetails().get(1).getValue());

        // Product 101 sits in another shopper's cart, so onFailure records RESULT_ERROR with the
        // server's message and added stays false.
        Screen refused = run(p -> p.addProductToCart("101", 0, 1, MyApplication.getSessionManager().getToken(), 103, false));
        assertEquals(CommonError.RESULT_ERROR.getValue(), refused.error.getCode());
        assertEquals("This item is no longer available.", refused.error.getMessage());

        // Product 102 is free, so onAddToCartSuccess fires; by then the presenter has stored the
        // returned cart as a JSON string in the session manager.
        Screen added = run(p -> p.addProductToCart("102", 0, 1, MyApplication.getSessionManager().getToken(), 103, false));
        assertTrue(added.added);
        JSONObject cart = new JSONObject(MyApplication.getSessionManager().getMyCartData());
        assertEquals(1, cart.getJSONArray("items").length());
        assertEquals(102, cart.getJSONArray("items").getJSONObject(0).getInt("id"));
        // Only a positive expiry is required, because the exact number of seconds left depends on
        // when the server answers.
        assertTrue(cart.getInt("cartExpiresIn") > 0);
    }

    @Test
    public void addingWithoutASessionIsAnExpiredSession() {
        // The server knows no such token, and the presenter reports that answer as SESSION_EXPIRED
        // rather than as a plain result error.
        MyApplication.getSessionManager().setToken("no-such-token");
        Screen screen = run(p -> p.addProductToCart("102", 0, 1, "no-such-token", 103, false));
        assertFalse(screen.added);
        assertEquals(CommonError.SESSION_EXPIRED.getValue(), screen.error.getCode());
    }
}
