/*
 * Runs NypPresenter's range and offer requests against the server from the StandInApi rule and
 * records every outcome in a Screen that implements INypView. run builds a fresh presenter on the
 * application context, then pumps the main looper until a range, the offer lines or an error
 * arrives, and fails after ten seconds. A fixed token goes into the session before each test. The
 * calls within one test share the server's state, so the accepted offer is what makes the later
 * offer on the same item fail.
 */
package com.alvefen.tclapplication.activity.product_detail.nyp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.testing.StandInApi;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

/**
 * Make-an-offer against the stand-in server: the range in US dollars, offers below
 * the lowest offer or at the price refused with the server's message, an offer in range taken
 * with the lines the app shows, and a second open offer on the same item refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class NypPresenterTest {

    @Rule
    public final StandInApi api = new StandInApi();

    /**
     * Only range, lines and error end run's wait; onNypGuideSuccess records nothing, so a guide
     * request would time out here.
     */
    private static class Screen implements INypView {
        NypRangeResponseVo range;
        List<String> lines;
        MessageError error;

        @Override public void onNypRangeSuccess(NypRangeResponseVo vo, int tag) { range = vo; }
        @Override public void onNypGuideSuccess(NypGuideVo vo, int tag) { }
        @Override public void onMakeAnOfferSuccess(List<String> apiData, String buyerOffer) { lines = apiData; }
        @Override public void onMakeOfferApiFailure(MessageError messageError, int tag) { error = messageError; }
        @Override public void showProgress() { }
        @Override public void dismissProgress() { }
    }

    /**
     * None of the presenter calls here takes a token argument; the session token is the only login
     * state this test sets up.
     */
    @Before
    public void logIn() {
        MyApplication.getSessionManager().setToken("token-sara-1");
    }

    private static Screen run(java.util.function.Consumer<NypPresenter> call) {
        Screen screen = new Screen();
        call.accept(new NypPresenter(RuntimeEnvironment.getApplication(), screen));
        long end = System.currentTimeMillis() + 10_000;
        while (screen.range == null && screen.lines == null && screen.error == null) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no answer from the server");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        return screen;
    }

    /**
     * Every offer is on item 101 with the same currency, delivery, payment and country arguments,
     * so the amount is the only thing that changes between calls.
     */
    private static Screen offer(String usd) {
        return run(p -> p.postMakeAnOffer("101", usd, "AED", "delivery", "credit_card", "AE", 0, 0, 108));
    }

    @Test
    public void offersMustLieInTheRangeAndOneStaysOpenPerItem() {
        // The 14,500 USD bag: from 70% of the price to a dollar below it.
        Screen range = run(p -> p.getNypRange("101", 106, false));
        // 14,500 × 0.7 = 10,150 for the lowest offer and 14,500 − 1 = 14,499 for the highest; the
        // delta allows for the getters returning floating values.
        assertEquals(10150, range.range.getMinOffer(), 0.001);
        assertEquals(14499, range.range.getMaxOffer(), 0.001);

        // 10,000 lies below 10,150, and 14,500 equals the price rather than lying below it, so
        // neither opens an offer.
        assertEquals("Your offer is too low.", offer("10000").error.getMessage());
        assertEquals("Your offer must be less than the price.", offer("14500").error.getMessage());

        // 12,000 lies inside 10,150 to 14,499; index 1 of the returned lines is the follow-up
        // notice the app shows.
        Screen taken = offer("12000");
        assertNull(taken.error);
        assertEquals("You will hear from us within 48 hours.", taken.lines.get(1));

        // 12,500 is in range as well, but the 12,000 offer from this test is still open on the
        // same item.
        assertEquals("You already have an open offer for this item.", offer("12500").error.getMessage());
    }

    @Test
    public void anItemThatTakesNoOffersHasNoRange() {
        // Item 102 has no range, so the failure callback carries the server's message and range
        // stays null.
        assertEquals("This item does not take offers.", run(p -> p.getNypRange("102", 106, false)).error.getMessage());
    }
}
