/*
 * Robolectric tests of the sell-item flow against the StandInApi server. The shared activity field
 * is set by openHandbagTypes or by a test, and every helper reads it, so it must be built first.
 * clickRow taps list rows by their text, and waitFor idles the main looper until the next step's
 * fragment sits in the sell container. This is how each test advances through steps whose data
 * arrives asynchronously. The full sale then checks the item and event the server recorded. The
 * phone test drives code verification and the terms screen.
 */
package com.alvefen.tclapplication.activity.SellItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvefen.tclapplication.AppDriver;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.Account.MyItems.viewPagerManager.MyItemViewPagerActivity;
import com.alvefen.tclapplication.activity.Login.LoginRegisterActivity;
import com.alvefen.tclapplication.activity.SellItem.Gallery.GalleryActivity;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.fragment.SellItem.AddPhoneNumber.AddPhoneNumberFragment;
import com.alvefen.tclapplication.fragment.SellItem.PhotoPicker.PhotoPickerFragment;
import com.alvefen.tclapplication.fragment.SellItem.SelectBrand.SelectBrandFragment;
import com.alvefen.tclapplication.fragment.SellItem.SelectCondition.SelectConditionFragment;
import com.alvefen.tclapplication.fragment.SellItem.SelectSubData.SelectBrandStyleFragment;
import com.alvefen.tclapplication.fragment.SellItem.SelectSubData.SelectItemMaterialFragment;
import com.alvefen.tclapplication.fragment.SellItem.SelectSubData.SelectSubCategoryFragment;
import com.alvefen.tclapplication.fragment.SellItem.SelectSubData.SelectSubCategoryTypeFragment;
import com.alvefen.tclapplication.localstorage.DatabaseHelper;
import com.alvefen.tclapplication.localstorage.SellStepManager;
import com.alvefen.tclapplication.object.User;
import com.alvefen.tclapplication.testing.ScreenTap;
import com.alvefen.tclapplication.testing.StandInApi;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.function.BooleanSupplier;

/**
 * Selling an item against the stand-in server: category, brand, the sub-data steps the category
 * and brand have (sub-category, its type, style, material), condition and a photo, then the
 * proposal reaches the server as an item awaiting a quotation.
 */
@RunWith(RobolectricTestRunner.class)
public class SellItemActivityTest {

    @Rule
    public final StandInApi api = new StandInApi();

    /**
     * This holds the sell activity under test, which current, clickRow and nextScreen all read.
     */
    private SellItemActivity activity;

    @Test
    public void anItemGoesThroughTheStepsAndIsSubmitted() throws Exception {
        // The user's one phone is primary and verified, so no phone step is asked for. Its number
        // 501234567 is the one expected in the submitted item.
        MyApplication.getSessionManager().setToken("token-sara-1");
        User user = new User();
        user.setId(1);
        user.setTelephone("[{\"id\":\"101\",\"dial_code\":\"+971\",\"phone\":\"501234567\",\"primary\":1,\"verified\":1}]");
        MyApplication.getUserStorage().setLoggedUser(user);
        // The brand step reads brands from the session. Taking them from the server's own data
        // keeps the ids consistent, so Hermès gives brand_id 11 below.
        MyApplication.getSessionManager().setAllBrands(api.server().data().array("brands").toString());
        // The last sale's voucher is not the new one's.
        SellStepManager.getInstance(RuntimeEnvironment.getApplication()).setItemVoucher("SELL10");
        // The new item is expected at this index of the server's list once it is submitted.
        int itemsBefore = api.server().data().array("my_items").size();

        // Each tap is followed by a wait for the next step's fragment, because every step loads
        // its rows from the server before it can be tapped.
        openHandbagTypes();
        clickRow(R.id.recyclerView_sell, "Top Handle Bags");
        waitFor(() -> current() instanceof SelectBrandStyleFragment);
        clickRow(R.id.recyclerView_sell, "Kelly");
        waitFor(() -> current() instanceof SelectItemMaterialFragment);
        clickRow(R.id.recyclerView_sell, "Leather");
        waitFor(() -> current() instanceof SelectConditionFragment);
        // The new condition becomes condition_id 1 in the submitted item.
        activity.findViewById(R.id.condition_new).performClick();
        waitFor(() -> current() instanceof PhotoPickerFragment);

        // A real 40 by 30 JPEG is written to the cache, so the photo step has a decodable file at
        // a real path.
        File photo = new File(activity.getCacheDir(), "bag.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // With both permissions already granted, the capture tap goes on to open the gallery.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
        ScreenTap.on(activity.findViewById(R.id.cl_capture));
        assertEquals(GalleryActivity.class.getName(), nextScreen().getComponent().getClassName());
        // The gallery's Done hands the picked photos back.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent(PhotoPickerFragment.ACTION_SELECTED_PHOTO)
                .putStringArrayListExtra(PhotoPickerFragment.SELECTED_PHOTO, new ArrayList<>(Collections.singletonList(photo.getPath()))));
        // The broadcast is handled asynchronously. The wait ends once the photo's path has been
        // recorded in the local database.
        waitFor(() -> !DatabaseHelper.getInstance(activity).getPhotoFiles(Collections.singletonList(photo.getPath())).isEmpty());
        ((CheckBox) activity.findViewById(R.id.cbSelect)).setChecked(true);
        activity.findViewById(R.id.btn_submit).performClick();

        // A one-element array lets the lambda hand back the intent it found, since a lambda can
        // only capture effectively final locals.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = nextScreen()) != null);
        assertEquals(DoneSellItemActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals(itemsBefore + 1, api.server().data().array("my_items").size());
        JsonObject item = api.server().data().array("my_items").get(itemsBefore).getAsJsonObject();
        assertEquals("awaiting_quotation", item.get("item_type").getAsString());
        assertEquals("1", item.get("category_id").getAsString());
        assertEquals("11", item.get("brand_id").getAsString());
        assertEquals("21", item.get("sub_category").getAsString());
        assertEquals("32", item.get("sub_category_type").getAsString());
        assertEquals("32", item.get("style").getAsString());
        assertEquals("41", item.get("material").getAsString());
        assertEquals("1", item.get("condition_id").getAsString());
        assertEquals("501234567", item.get("phone_number").getAsString());
        assertEquals(1, item.getAsJsonArray("images").size());
        // The voucher "SELL10" stored before the sale must not be sent with this item.
        assertFalse(item.has("voucher"));
        // The brand step reported its choice.
        assertTrue(api.server().data().array("sell_events").toString().contains("\"field\":\"brand\",\"val\":\"11\""));

        // The done screen leads on to the seller's submissions.
        DoneSellItemActivity done = Robolectric.buildActivity(DoneSellItemActivity.class, started[0]).setup().get();
        // The done screen is built from the same intent the sell activity started.
        ScreenTap.on(done.findViewById(R.id.button_view_submit_history));
        assertEquals(MyItemViewPagerActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The sub-data rows measured as a device draws them (the whole sale above can't run so: the
     * photo step's decoding needs the legacy graphics): a sub-category's row is tapped as a user.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aSubCategoryTappedOpensItsTypes() {
        // No assertions are needed here. If a row is missing, clickRow throws; if a step never
        // arrives, waitFor fails.
        MyApplication.getSessionManager().setToken("token-sara-1");
        MyApplication.getSessionManager().setAllBrands(api.server().data().array("brands").toString());
        openHandbagTypes();
    }

    /**
     * A seller with no phone gives one at the end of the steps (as after the photos); a wrong
     * code shows the error, the right one opens the terms; agreed to, they ask a seller who isn't
     * logged in to log in.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // measures the agree row's words as a device does
    public void aSellersNewPhoneIsVerifiedByItsCodeThenTheTermsAreAgreedTo() throws Exception {
        // This user has no telephone set, so the phone step applies. The country list supplies the
        // dial code for the phone number.
        MyApplication.getSessionManager().setToken("token-sara-1");
        MyApplication.getSessionManager().setCountryCode("[{\"id\":225,\"name\":\"United Arab Emirates\",\"country_code\":\"AE\",\"dial_code\":\"+971\"}]");
        User user = new User();
        user.setId(1);
        MyApplication.getUserStorage().setLoggedUser(user);
        activity = Robolectric.buildActivity(SellItemActivity.class, new Intent().putExtra("SELL_VIA", "TLC")).setup().get();
        // The test goes straight to the phone step instead of driving the earlier ones.
        activity.replaceFragment(new AddPhoneNumberFragment(), false);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.edtPhoneNumber)).setText("501112233");
        activity.findViewById(R.id.btnAddPhone).performClick();
        waitFor(() -> current() instanceof VerifyPhoneWhileSellingItemFragment);
        // The real code is read from the server's record of the new phone.
        String code = api.server().data().find("user_phones", "phone", "501112233").get("verify_code").getAsString();

        ((EditText) activity.findViewById(R.id.codeVerify)).setText(code.equals("0000") ? "1111" : "0000");
        ScreenTap.on(activity.findViewById(R.id.verifyPhoneBtn));
        waitFor(() -> activity.findViewById(R.id.tvError).getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.msg_verify_code_wrong), ((TextView) activity.findViewById(R.id.tvError)).getText().toString());
        ((EditText) activity.findViewById(R.id.codeVerify)).setText(code);
        ScreenTap.on(activity.findViewById(R.id.verifyPhoneBtn));
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = nextScreen()) != null);
        assertEquals(TermsAndConditionsActivity.class.getName(), started[0].getComponent().getClassName());

        // Agreed to, the terms send a seller who isn't logged in to log in.
        TermsAndConditionsActivity terms = Robolectric.buildActivity(TermsAndConditionsActivity.class, started[0]).setup().get();
        // The tap goes to the circle inside the agree row, and that tap checks the box.
        ScreenTap.on(terms.findViewById(R.id.agree_terms_and_condition).findViewById(R.id.circle_checked));
        ScreenTap.on(terms.findViewById(R.id.button_submit));
        assertEquals(LoginRegisterActivity.class.getName(), shadowOf(terms).getNextStartedActivity().getComponent().getClassName());
    }

    /** Opens the sell steps and taps Hermès, then Handbags, up to the handbag types. */
    private void openHandbagTypes() {
        // A null text clicks the first row, so the sale starts from whichever category the server
        // lists first.
        activity = Robolectric.buildActivity(SellItemActivity.class, new Intent().putExtra("SELL_VIA", "TLC")).setup().get();
        clickRow(R.id.recyclerView_sell, null);
        waitFor(() -> current() instanceof SelectBrandFragment);
        clickRow(R.id.recyclerView_brands, "Hermès");
        waitFor(() -> current() instanceof SelectSubCategoryFragment);
        clickRow(R.id.recyclerView_sell, "Handbags");
        waitFor(() -> current() instanceof SelectSubCategoryTypeFragment);
    }

    /** The next screen the activity started (permission prompts left out), or null. */
    private Intent nextScreen() {
        // Intents without a component, such as permission prompts, are drained and skipped. The
        // first intent with a component is returned, or null once none are left.
        Intent intent;
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    private Fragment current() {
        // The fragment holding the current step; each step replaces it in this container.
        return activity.getSupportFragmentManager().findFragmentById(R.id.sell_contain_fragment);
    }

    /** Clicks the row of the list that shows the text (the first row when text is null). */
    private void clickRow(int listId, String text) {
        // Waits until the list has rows, then lays it out 1080 by 8000 so that rows far down the
        // list are also created as children. In each row it finds the view with the text, walks up
        // to the nearest ancestor that has a click listener, and taps it. The first match wins; if
        // no row matches, it throws.
        RecyclerView list = activity.findViewById(listId);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View found = text == null ? list.getChildAt(i) : AppDriver.viewWithText(list.getChildAt(i), text);
            // The text view itself may have no listener. Walking up reaches the row or the view
            // that reacts to the tap.
            while (found != null && !found.hasOnClickListeners()) {
                found = (View) found.getParent();
            }
            if (found != null) {
                ScreenTap.on(found);
                return;
            }
        }
        throw new AssertionError("No row shows " + text);
    }

    /** Runs the main looper until the server's answers have reached the screen. */
    private static void waitFor(BooleanSupplier condition) {
        // Fails with the assertion message once 10 seconds pass. Each round idles the main looper
        // for 50 ms of clock time, so delayed posts run. It also sleeps 20 ms of real time, so
        // background threads can deliver the server's answers.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("The screen got no answer from the server", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // waitFor declares no checked exception, so an interruption is turned into a test
                // failure.
                throw new AssertionError(e);
            }
        }
    }
}
