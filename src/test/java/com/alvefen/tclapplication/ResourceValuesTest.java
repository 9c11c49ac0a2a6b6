/*
 * Checks string, array, colour, drawable and asset resources against the way calling code uses
 * them. Format arguments and replace markers must land, a lower-case comparison must hold, a
 * button selector must differ by state, and the font asset must load. Every test reads through the
 * Robolectric application held in one field, so no activity is built.
 */
package com.alvefen.tclapplication;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.util.Locale;

/** The resource values hold what their callers put into them or compare them with. */
@RunWith(RobolectricTestRunner.class)
public class ResourceValuesTest {

    /**
     * Every test reads strings, resources and assets through this application.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void stringsTakeTheArgumentsAndPlaceholdersTheirCallersFillIn() {
        // PaymentFragment / DeliveryFragment: String.format(getString(step_1_3), "2")
        assertEquals("Step 2 of 3", String.format(Locale.getDefault(), app.getString(R.string.step_1_3), "2"));
        // CartActivity: String.format(getString(need_any_help), getSupportPhoneNo())
        String phone = app.getString(R.string.uae_phone_number);
        // The formatted sentence must end with the phone number, so the format placeholder has to
        // be the last thing in need_any_help; a word after it fails this check.
        assertTrue(String.format(Locale.getDefault(), app.getString(R.string.need_any_help), phone).endsWith(phone));
        // SellItemActivity: getString(label_step).replace("{x}", "1").replace("{y}", allStep)
        assertEquals("Step 1 of 4", app.getString(R.string.label_step).replace("{x}", "1").replace("{y}", "4"));

        // Each caller's replace(...) must find its placeholder, or the raw marker would show.
        Object[][] placeholders = {
                {R.string.refund_upon_cancellation_via_credit_card_msg, "{method}", "{price}"},
                {R.string.refund_after_cancellation_in_tlc_wallet_msg, "{price}"},
                {R.string.mycash_refund_msg, "{mycashamount}"},
                {R.string.amount_must_in_range, "{x}", "{y}"},
                {R.string.promotion_text_mpp, "{x}", "{y}"},
                {R.string.label_item_currently_in_bag, "{num}"},
                {R.string.label_confirm_bt_content_1, "{order_id}"},
                {R.string.spp_scenario_1_description, "#PRICE"},
                {R.string.description_united_arab_emirates, "%nb"},
        };
        // Each row is a string id followed by the markers its caller replaces. For example,
        // amount_must_in_range must contain both {x} and {y}, and a failure message names the
        // string value and the missing marker.
        for (Object[] row : placeholders) {
            // row[0] is stored boxed as an Integer in the Object array, hence the cast before
            // getString.
            String value = app.getString((Integer) row[0]);
            for (int i = 1; i < row.length; i++) {
                assertTrue(value + " lacks " + row[i], value.contains((String) row[i]));
            }
        }
        // ConfirmationActivity compares it with summary.getInstallmentPayment().toLowerCase().
        String inclusive = app.getString(R.string.label_inclusive);
        // Holds only if the label has no upper-case letters under the root locale, because the
        // side it is compared with is lower-cased.
        assertEquals(inclusive.toLowerCase(Locale.ROOT), inclusive);
        // CartActivity appends it to a converted price.
        assertEquals("100 USD", "100" + app.getString(R.string.USD));
    }

    @Test
    public void arraysColoursAndTheButtonSelectorHoldWhatTheCodeReads() {
        // The arrays and colours are read through Resources, and getColor with a null theme
        // resolves the plain colour ints.
        Resources res = app.getResources();
        // AddressAndContactFragment presets the first city for a UAE address.
        assertEquals("Abu Dhabi", res.getStringArray(R.array.cities)[0]);
        // The length of tracking_status is pinned at five, so adding or removing a status fails
        // here.
        assertEquals(5, res.getStringArray(R.array.tracking_status).length);
        // The resolved ints must equal the values written in the colour names, fully opaque.
        assertEquals(0xFFE11118, res.getColor(R.color.red_e11118, null));
        assertEquals(0xFF157F00, res.getColor(R.color.green_157f00, null));

        // DeliveryFragment.enableDisableCheckoutButton puts it on the enabled checkout button; a
        // disabled button with it must not look like an enabled one.
        Drawable drawable = res.getDrawable(R.drawable.selector_black_button, null);
        // The casts on getCurrent below assume a selector whose chosen items are GradientDrawable
        // shapes; this check fails first if the resource type changes.
        assertTrue(drawable instanceof StateListDrawable);
        // Only state_enabled is set, so the selector picks its enabled item. The empty state array
        // below picks whichever item does not require the enabled state.
        drawable.setState(new int[]{android.R.attr.state_enabled});
        // getColor gives the shape's fill as a ColorStateList, and its default colour is the solid
        // fill as an int.
        int enabled = ((GradientDrawable) drawable.getCurrent()).getColor().getDefaultColor();
        drawable.setState(new int[]{});
        int disabled = ((GradientDrawable) drawable.getCurrent()).getColor().getDefaultColor();
        assertEquals(0xFF000000, enabled);
        // Only requires the two fills to differ, not any particular disabled colour.
        assertNotEquals(enabled, disabled);
    }

    @Test
    public void theFontUtilsLoadsIsATrueTypeAsset() throws Exception {
        // try-with-resources closes the asset stream even when an assertion inside fails.
        try (InputStream in = app.getAssets().open("ProximaNova-Regular.ttf")) {
            byte[] head = new byte[4];
            // The read must return all four requested bytes, so a shorter or empty asset fails
            // here.
            assertEquals(4, in.read(head));
            // The first four bytes must match the fixed header the test expects of a TrueType
            // file.
            assertArrayEquals(new byte[]{0, 1, 0, 0}, head);
        }
        // Beyond the header bytes, the platform loader must accept the file and return a typeface.
        assertNotNull(Typeface.createFromAsset(app.getAssets(), "ProximaNova-Regular.ttf"));
    }
}
