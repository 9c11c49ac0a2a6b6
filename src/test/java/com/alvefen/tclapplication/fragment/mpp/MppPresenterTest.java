/*
 * Runs MppPresenter against the api rule's server for one category listing under four sort orders,
 * and checks what reaches the view. watches builds the query, starts the load and pumps the main
 * looper until the Listing holds either a response or an error. names turns a response into
 * product names in list order. The single test checks that the two price orders reverse each
 * other, that the suggested order also carries the total count and the sort options, and that an
 * order the server does not know arrives through onFailure.
 */
package com.alvefen.tclapplication.fragment.mpp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.activity.MultipleProduct.object.MPPQueryOption;
import com.alvefen.tclapplication.fragment.Filter.FilterObject;
import com.alvefen.tclapplication.fragment.HomeShop.Object.PromoBars;
import com.alvefen.tclapplication.object.MultipleProduct.MultipleProduct;
import com.alvefen.tclapplication.object.MultipleProduct.MultipleProductResponse;
import com.alvefen.tclapplication.testing.StandInApi;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A product list's sort orders and its refusal of an unknown one. */
@RunWith(RobolectricTestRunner.class)
public class MppPresenterTest {

    /**
     * JUnit needs a rule field to be public; each test method gets its own instance.
     */
    @Rule
    public final StandInApi api = new StandInApi();

    /** Records the list the presenter hands over. */
    private static class Listing implements IMppView {
        /**
         * Stays null until onSuccess runs. The polling loop in watches ends as soon as this or
         * error is set.
         */
        MultipleProductResponse response;
        MessageError error;

        @Override
        public void onSuccess(MultipleProductResponse response, boolean isRefresh) {
            this.response = response;
        }

        @Override
        public void onFailure(MessageError messageError) {
            error = messageError;
        }

        /**
         * The promo bar and progress callbacks are left empty because the test asserts none of
         * them.
         */
        @Override
        public void onPromobarSuccess(PromoBars promoBars) {
        }

        @Override
        public void onPromobarFailure(MessageError messageError) {
        }

        @Override
        public void showProgress() {
        }

        @Override
        public void dismissProgress() {
        }
    }

    /**
     * Every call asks for the same category (target id "2", type category_level_one); only the
     * sort order changes. The same option object is passed as both option arguments.
     */
    private Listing watches(String sortBy) throws InterruptedException {
        MPPQueryOption option = new MPPQueryOption();
        FilterObject target = new FilterObject();
        target.setId("2");
        option.setTargetObject(target);
        option.setType("category_level_one");
        option.setSort_by(sortBy);
        Listing listing = new Listing();
        new MppPresenter(listing).getMultipleProduct("", option, option, "1", false, true);
        // Waits at most 10 seconds. On timeout both fields are still null, so the caller's next
        // dereference fails with a NullPointerException rather than an assertion message.
        long end = System.currentTimeMillis() + 10_000;
        while (listing.response == null && listing.error == null && System.currentTimeMillis() < end) {
            // Runs the tasks posted to the main looper, which is where the presenter's callback is
            // delivered. The sleep gives the request thread time to finish.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return listing;
    }

    private static List<String> names(Listing listing) {
        List<String> names = new ArrayList<>();
        // Expects a successful response; on a failed load response is null and this line throws.
        for (MultipleProduct product : listing.response.getMultipleProducts()) {
            names.add(product.getName());
        }
        return names;
    }

    @Test
    public void aListSortsByPriceAndAgeAndRefusesAnUnknownOrder() throws Exception {
        assertEquals(List.of("Submariner Date 41mm", "Santos de Cartier Large"), names(watches("price_high_low")));
        assertEquals(List.of("Santos de Cartier Large", "Submariner Date 41mm"), names(watches("price_low_high")));
        Listing suggested = watches("suggested");
        // The server reports the total count as the string "2", not as a number.
        assertEquals("2", suggested.response.getMeta().getTotalCount());
        assertEquals(4, suggested.response.getSortOptions().size());

        Listing unknown = watches("cheapest_first");
        // MessageError carries an int code, so it is compared with the enum's value.
        assertEquals(CommonError.RESULT_ERROR.getValue(), unknown.error.getCode());
    }
}
