/*
 * Opens the product page for product 104 with a session token set, waits for the banner image to
 * load, taps it, and builds FortuneWheelActivity from the intent the page started. It then waits
 * for the title text from the server, spins once and reads the voucher code from the reward
 * dialog. A second spin must bring the refusal as a toast. Each step depends on an answer from the
 * StandInApi rule's server, so waitFor runs the main looper between them.
 */
package com.alvefen.tclapplication.activity.WheelOfFortune;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.product_detail.NewSPPActivity;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.testing.StandInApi;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The spin-the-wheel game against the stand-in server, reached from a product page's banner: the
 * game's title shows, a spin shows the prize's voucher code, and a second spin by the same
 * shopper is refused with the server's message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class FortuneWheelActivityTest {

    @Rule
    public final StandInApi api = new StandInApi();

    /**
     * As a do-while, it always idles the main looper for 20 ms and sleeps 20 ms at least once,
     * even if the condition already holds, and it throws after 10 seconds. Idling for a duration
     * also advances the looper's clock, so the screen's delayed tasks run.
     */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        do {
            if (System.currentTimeMillis() > end) throw new AssertionError("The screen got no answer from the server");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        } while (!condition.getAsBoolean());
    }

    @Test
    public void aSpinShowsThePrizeAndASecondSpinIsRefused() {
        // The same token is sent with both spins, so the server sees one shopper playing twice.
        MyApplication.getSessionManager().setToken("token-sara-1");
        // The wheel is the target of the ring's product page banner.
        NewSPPActivity product = Robolectric.buildActivity(NewSPPActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewSPPActivity.class).putExtra("product_id", "104")).setup().get();
        ImageView banner = product.findViewById(R.id.ivBanner);
        // The banner counts as loaded only once its drawable is a BitmapDrawable.
        waitFor(() -> banner.getDrawable() instanceof BitmapDrawable);
        banner.performClick();
        FortuneWheelActivity activity = Robolectric.buildActivity(FortuneWheelActivity.class,
                shadowOf(product).getNextStartedActivity()).setup().get();
        TextView title = activity.findViewById(R.id.tvCursorText);
        waitFor(() -> "Spin and win".contentEquals(title.getText()));

        View spin = activity.findViewById(R.id.btnSpin);
        // The spin button must be visible and at least 24 px tall.
        assertTrue(spin.isShown() && spin.getHeight() >= 24);
        spin.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tvCoupon) != null);
        Dialog reward = ShadowDialog.getLatestDialog();
        // The coupon text shown must be the code from the server's prize data.
        assertEquals("SPIN10", ((TextView) reward.findViewById(R.id.tvCoupon)).getText().toString());
        reward.dismiss();

        activity.findViewById(R.id.btnSpin).performClick();
        // The refusal comes as a toast with the server's message text, not as a dialog.
        waitFor(() -> "You have already played this game.".equals(ShadowToast.getTextOfLatestToast()));
    }
}
