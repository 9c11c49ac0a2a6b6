/*
 * Checks WishListPresenter with a real WishListModel against the server behind the StandInApi
 * rule. A recording view stands in for the wishlist tab. Each call builds a fresh view and
 * presenter, runs one presenter method and waits until a callback sets the view's outcome. The
 * tests then check that outcome, the error carried with it, and what the presenter stored in the
 * session manager. They cover page loading with each product's state, refusals by the server,
 * removal, and adding to the bag.
 */
package com.alvefen.tclapplication.fragment.home_ui.wishlist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.object.wishlist.Wishlist;
import com.alvefen.tclapplication.object.wishlist.WishlistResponse;
import com.alvefen.tclapplication.testing.StandInApi;
import com.alvefen.tclapplication.utility.Utils;
import com.google.gson.JsonArray;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The wishlist's rules: its pages and the state of each product, and what the server refuses. */
@RunWith(RobolectricTestRunner.class)
public class WishListPresenterTest {

    /**
     * Tests change the server's wishlist and product data through this rule before calling the
     * presenter.
     */
    @Rule
    public final StandInApi api = new StandInApi();

    /** Records what the presenter reports, as the wishlist tab would show it. */
    private static class View implements IWishListView {
        /**
         * outcome stays null until one callback fires; call() polls it to know when the presenter
         * has answered.
         */
        String outcome;
        int pageCount;
        List<Wishlist> page;
        MessageError error;

        @Override
        public void onSuccess(int pageCount) {
            outcome = "first page";
            this.pageCount = pageCount;
        }

        @Override
        public void onLoadMoreSuccess(ArrayList<Wishlist> list, int pageCount) {
            outcome = "later page";
            page = list;
        }

        @Override
        public void onDataNotAvailable() {
            outcome = "none";
        }

        @Override
        public void onAddToCartSuccess() {
            outcome = "in bag";
        }

        @Override
        public void onAddToCartFailure(MessageError error) {
            outcome = "bag failed";
            this.error = error;
        }

        @Override
        public void removeSuccess(String message) {
            outcome = "removed";
        }

        @Override
        public void removeFailure(MessageError error) {
            outcome = "remove failed";
            this.error = error;
        }

        @Override
        public void onFailure(MessageError error, int typeAction) {
            // typeAction is appended, so a test can see which action failed; for example, an
            // action of 101 gives failed 101.
            outcome = "failed " + typeAction;
            this.error = error;
        }
    }

    /**
     * A fresh view and presenter per call keep outcomes from carrying over between calls. The wait
     * is up to 10 seconds, idling the main looper each round; on timeout the view comes back with
     * outcome null.
     */
    private View call(java.util.function.Consumer<WishListPresenter> action) throws InterruptedException {
        View view = new View();
        action.accept(new WishListPresenter(view, new WishListModel()));
        long end = System.currentTimeMillis() + 10_000;
        while (view.outcome == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return view;
    }

    @Test
    public void theWishlistIsStoredNewestFirstWithEachProductsState() throws Exception {
        // User 1's server wishlist starts with 104. Products 102 and 105 are appended, giving 104,
        // 102, 105, and 105 is then marked sold, all before the presenter reads it.
        JsonArray ids = api.server().data().find("wishlists", "user_id", "1").getAsJsonArray("product_ids");
        ids.add(102);
        ids.add(105);
        api.server().data().find("products", "id", "105").addProperty("status", "sold");

        View first = call(p -> p.getMyWishList("1", "token-sara-1", 1, 101));
        assertEquals("first page", first.outcome);
        assertEquals(1, first.pageCount);
        List<String> rows = new ArrayList<>();
        // The presenter stores the first page's response in the session manager as JSON, and the
        // test reads it back with the app's Gson setup.
        for (Wishlist row : Utils.getGsonManager().fromJson(MyApplication.getSessionManager().getWishlistData(),
                WishlistResponse.class).getWishlists()) {
            rows.add(row.getId() + " " + row.getCurrentStatus());
        }
        // 104 is in Sara's bag.
        assertEquals(List.of("105 SOLD", "102 Available", "104 Unavailable"), rows);
    }

    @Test
    public void anotherUsersWishlistAProductNotOnItAndAnEndedSessionAreRefused() throws Exception {
        View loggedOut = call(p -> p.getMyWishList("1", "no-such-token", 1, 101));
        // An unknown token is refused with the session-expired error code.
        assertEquals(CommonError.SESSION_EXPIRED.getValue(), loggedOut.error.getCode());

        // A valid token used with another user's id goes to onFailure, carrying the result-error
        // code and the action passed in.
        View other = call(p -> p.getMyWishList("2", "token-sara-1", 1, 101));
        assertEquals("failed 101", other.outcome);
        assertEquals(CommonError.RESULT_ERROR.getValue(), other.error.getCode());

        // Product 108 is not on the list; removeFailure receives the server's message unchanged.
        View notOnIt = call(p -> p.removeItemMyWishList("1", "108", "token-sara-1", 103));
        assertEquals("remove failed", notOnIt.outcome);
        assertEquals("Product 108 is not in your wishlist.", notOnIt.error.getMessage());

        // The default wishlist holds only 104, so removing it empties the list.
        View removed = call(p -> p.removeItemMyWishList("1", "104", "token-sara-1", 103));
        assertEquals("removed", removed.outcome);
        // Loading an empty wishlist still reports a first page, and the session's wishlist data is
        // then the empty string.
        View empty = call(p -> p.getMyWishList("1", "token-sara-1", 1, 101));
        assertEquals("first page", empty.outcome);
        assertEquals("", MyApplication.getSessionManager().getWishlistData());
    }

    @Test
    public void aWishlistProductGoesInTheBagUnlessItIsSold() throws Exception {
        View added = call(p -> p.addProductToCart("103", 0, 0, "token-sara-1", 102));
        assertEquals("in bag", added.outcome);
        // The session's cart data holds three items after the add.
        assertEquals(3, new org.json.JSONObject(MyApplication.getSessionManager().getMyCartData()).getJSONArray("items").length());

        // Once 105 is marked sold on the server, the add is refused with the server's message,
        // passed to onAddToCartFailure.
        api.server().data().find("products", "id", "105").addProperty("status", "sold");
        View sold = call(p -> p.addProductToCart("105", 0, 0, "token-sara-1", 102));
        assertEquals("bag failed", sold.outcome);
        assertEquals("This item is no longer available.", sold.error.getMessage());
    }
}
