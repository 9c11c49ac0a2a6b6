/*
 * Opens the product page by product id against the StandInApi rule's server, with the shopper
 * signed in as user 1 before every test. The tests cover the wishlist, the bag, buy now, offers,
 * vouchers, pay and reserve, shipping details, the size guide, photos and a split-payment offer.
 * Each follows one order: change server data or the session if needed, open the activity, wait
 * until the product's answer reaches the views, then act and check the views, the session's cart
 * data or the server's stored JSON. Some tests go on into other screens by building them from the
 * intent the page started.
 */
package com.alvefen.tclapplication.activity.product_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.Account.MyProfile.Settings.LanguageActivity;
import com.alvefen.tclapplication.activity.checkout.CheckoutActivity;
import com.alvefen.tclapplication.activity.checkout.checkoutObjects.DeliveryObject;
import com.alvefen.tclapplication.activity.product_detail.Detail.Sizing.ProductSizingActivity;
import com.alvefen.tclapplication.activity.product_detail.nyp.NypCompleteDialog;
import com.alvefen.tclapplication.activity.product_detail.nyp.NypDialog;
import com.alvefen.tclapplication.activity.product_detail.nyp_tnc.NypGuideDialog;
import com.alvefen.tclapplication.adapters.RecentlyViewedAdapter;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.object.User;
import com.alvefen.tclapplication.testing.StandInApi;
import com.alvefen.tclapplication.testing.ScreenTap;
import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The product page against the stand-in server, for a signed-in shopper: opened from a product
 * id it shows the product, the heart puts it on the wishlist and "add to bag" in the cart; its
 * size guide opens the sizing screen with the table, and a product seen before is in the
 * recently viewed row; "buy now" puts it in the cart and opens checkout with its delivery
 * window; cash on delivery shows where the country takes it, and the shipping section shows the
 * country's details; on a product that takes offers the second button makes an offer
 * through the offer dialog, and the server's answer is shown, as is the offer guide, each closed
 * by a tap on its close; a seller's voucher shows its code and the price with it; a product to
 * pay and reserve offers it for the amount the bag asks; shipping to Saudi Arabia, a product in
 * Tamara's range offers paying in 4 with Tamara.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class NewSPPActivityTest {

    /**
     * JUnit builds a new instance for each test, so server changes made in one test do not carry
     * into the next.
     */
    @Rule
    public final StandInApi api = new StandInApi();

    /**
     * Sets the token and both logged-in flags, in the session and in user storage, so the page
     * treats the shopper as signed in for wishlist and cart requests.
     */
    @Before
    public void logIn() {
        MyApplication.getSessionManager().setToken("token-sara-1");
        MyApplication.getSessionManager().setUserLogin(true);
        User user = new User();
        user.setId(1);
        MyApplication.getUserStorage().setLoggedUser(user);
        MyApplication.getUserStorage().setUserLoggedIn(true);
    }

    /**
     * Only the product id is passed; the page fetches everything else itself, which is why every
     * test waits before it reads any view.
     */
    private static NewSPPActivity open(String productId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewSPPActivity.class).putExtra("product_id", productId);
        return Robolectric.buildActivity(NewSPPActivity.class, intent).setup().get();
    }

    /**
     * Runs the main looper (at least once, which also switches ButterKnife's click debouncing
     * back on) until the condition holds.
     */
    private static void waitFor(BooleanSupplier condition) {
        // Ten-second limit; each round moves the looper clock on 20 ms and sleeps 20 ms of real
        // time so answers from other threads can land.
        long end = System.currentTimeMillis() + 10_000;
        do {
            if (System.currentTimeMillis() > end) throw new AssertionError("The screen got no answer from the server");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        } while (!condition.getAsBoolean());
    }

    @Test
    public void opensAProductByIdAndAddsItToTheWishlistAndTheBag() {
        // The server's currencies array is wrapped as a currencies object and stored in the
        // session along with AED as the chosen currency, so the page shows prices in dirhams.
        MyApplication.getSessionManager().setCurrencyList("{\"currencies\":" + api.server().data().array("currencies") + "}");
        MyApplication.getSessionManager().setCurrencySettings("AED");
        NewSPPActivity activity = open("102");
        TextView name = activity.findViewById(R.id.product_name);
        // The product name appearing is the sign that the product's answer has been applied.
        waitFor(() -> "Classic Flap Medium Bag".contentEquals(name.getText()));
        // The US$6,200 bag, shown in the shopper's dirhams.
        assertEquals("AED 22,770", ((TextView) activity.findViewById(R.id.tvDisplayPrice)).getText().toString());
        activity.findViewById(R.id.favorite_item).performClick();
        // Waits until the server's wishlist for user 1 lists product 102.
        waitFor(() -> api.server().data().find("wishlists", "user_id", "1").getAsJsonArray("product_ids").toString().contains("102"));

        Button addToBag = activity.findViewById(R.id.button_add_to_cart);
        assertEquals(activity.getString(R.string.button_add_to_bag), addToBag.getText().toString());

        addToBag.performClick();
        // The button text turning to go to bag marks the cart request as done; by then the
        // session's cart JSON holds the product id.
        waitFor(() -> activity.getString(R.string.go_to_bag).contentEquals(addToBag.getText()));
        assertTrue(MyApplication.getSessionManager().getMyCartData().contains("\"id\":102"));
    }

    @Test
    public void aSellersVoucherShowsItsCodeAndThePriceWithIt() {
        // The stored product JSON is changed before the page opens, so the page's first answer
        // already carries the voucher and the seller discount.
        JsonObject bag = api.server().data().find("products", "id", "102");
        JsonObject voucher = new JsonObject();
        voucher.addProperty("amount", 200);
        voucher.addProperty("min_order_value", 1000);
        voucher.addProperty("code", "SELL200");
        bag.add("promoted_vouchers", voucher);
        bag.addProperty("seller_discount", true);
        NewSPPActivity activity = open("102");
        TextView code = activity.findViewById(R.id.tvVoucherCode);
        waitFor(() -> code.getText().toString().contains("SELL200"));
        TextView price = activity.findViewById(R.id.tvVoucherValue);
        // The voucher's 200 off the bag's 6,200, with the 1000 minimum order met, gives the 6,000
        // the voucher price must contain.
        assertTrue(price.getText().toString().contains("6,000"));
        assertTrue(code.isShown() && price.isShown());
    }

    @Test
    public void buyNowTakesTheProductToCheckoutWithItsDeliveryWindow() {
        NewSPPActivity activity = open("105");
        Button buyNow = activity.findViewById(R.id.button_buy_now);
        waitFor(() -> "Marmont Small Shoulder Bag".contentEquals(((TextView) activity.findViewById(R.id.product_name)).getText()));
        assertEquals(activity.getString(R.string.button_buy_now), buyNow.getText().toString());

        buyNow.performClick();
        // A one-slot array lets the lambda keep the started intent, since a lambda can only
        // capture effectively final locals.
        Intent[] checkout = new Intent[1];
        waitFor(() -> (checkout[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(CheckoutActivity.class.getName(), checkout[0].getComponent().getClassName());
        // The delivery data reaches checkout as a serializable extra; the first product checkout
        // must come with an end to its expected delivery window.
        DeliveryObject delivery = (DeliveryObject) checkout[0].getSerializableExtra("CHECKOUT_CONTENT");
        assertTrue(delivery.getNormalCheckout().getProductCheckouts().get(0).getExpectedTimeRange().getExpectedDeliveryTo() != null);
        assertTrue(MyApplication.getSessionManager().getMyCartData().contains("\"id\":105"));
    }

    @Test
    public void thePayAndReserveAmountOfTheProductPageIsTheOneTheBagAsks() {
        NewSPPActivity activity = open("103");
        TextView reserve = activity.findViewById(R.id.sppScenario);
        // The line stays empty until the page knows the amount, so any text means it is ready.
        waitFor(() -> reserve.getText().length() > 0);
        // The bag asks at least the product's pay-and-reserve amount, US$2,950, to reserve it.
        assertEquals("Pay USD 2,950 now to reserve this item and pay the rest later.", reserve.getText().toString());
    }

    @Test
    public void showsTheShippingCountrysPaymentMethodsAndShippingDetails() {
        NewSPPActivity activity = open("102");
        // The payment methods and the product come in separate answers: the link needs both.
        waitFor(() -> activity.findViewById(R.id.layoutCod).getVisibility() == View.VISIBLE
                && "Classic Flap Medium Bag".contentEquals(((TextView) activity.findViewById(R.id.product_name)).getText()));

        // The click opens the shipping section, whose views fill in afterwards, so the test waits
        // until the country name has text.
        activity.findViewById(R.id.layoutShippingAndPayment).performClick();
        TextView[] country = new TextView[1];
        waitFor(() -> (country[0] = activity.findViewById(R.id.countryName)) != null && country[0].getText().length() > 0);
        assertEquals("United Arab Emirates", country[0].getText().toString());
        assertEquals("Credit Card, Cash On Delivery", ((TextView) activity.findViewById(R.id.acceptedPaymentMethods)).getText().toString());
    }

    @Test
    public void theSizeGuideOpensTheSizingScreenWithTheTableAndTheProductSeenBeforeIsRecentlyViewed() {
        // The first page must finish loading before the second opens, so 102 is already on record
        // when the page for 104 asks for its recently viewed items.
        NewSPPActivity first = open("102");
        waitFor(() -> "Classic Flap Medium Bag".contentEquals(((TextView) first.findViewById(R.id.product_name)).getText()));

        NewSPPActivity activity = open("104");
        RecyclerView recentlyViewed = activity.findViewById(R.id.rcRecentlyView);
        waitFor(() -> recentlyViewed.getAdapter().getItemCount() == 1);
        assertEquals(102, ((RecentlyViewedAdapter) recentlyViewed.getAdapter()).getData().get(0).getId());
        TextView sizeGuide = activity.findViewById(R.id.sizeGuide);
        waitFor(() -> sizeGuide.getVisibility() == View.VISIBLE);
        sizeGuide.performClick();
        // The click starts the sizing screen at once, so the intent is read without waiting.
        Intent sizing = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductSizingActivity.class.getName(), sizing.getComponent().getClassName());
        // With 4 columns, index 8 is the first cell of the third row of the flattened table.
        assertEquals(4, sizing.getIntExtra("PRODUCT_SIZE_COLUMN_INTENT", 0));
        assertEquals("Diameter (mm)", sizing.getStringArrayListExtra("PRODUCT_SIZING_INTENT").get(8));
    }

    @Test
    public void theProductsPhotosShowAndATapShowsThemFullScreen() {
        NewSPPActivity activity = open("102");
        ViewPager photos = activity.findViewById(R.id.viewPager_image_slide);
        // Waits until the pager has an adapter and a page view; its first child is taken as the
        // first photo.
        waitFor(() -> photos.getAdapter() != null && photos.getChildCount() > 0);
        ImageView photo = (ImageView) photos.getChildAt(0);
        assertTrue(photo.getDrawable() instanceof BitmapDrawable);

        photo.performClick();
        // The preview screen is built from the intent the tap started, so it gets the same photos.
        ProductImagePreviewActivity preview = Robolectric.buildActivity(ProductImagePreviewActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        ViewPager fullScreen = preview.findViewById(R.id.viewPager_image_slide);
        assertTrue(((ImageView) fullScreen.getChildAt(0).findViewById(R.id.ivFull)).getDrawable() instanceof BitmapDrawable);
        // The second thumbnail under the photo shows that photo.
        ScreenTap.on(((RecyclerView) preview.findViewById(R.id.rvImageList)).getChildAt(1));
        assertEquals(1, fullScreen.getCurrentItem());
        // Each photo fills its page.
        View full = fullScreen.getChildAt(1).findViewById(R.id.ivFull);
        // Width and height are joined into one string, so a mismatch reports both sizes at once.
        assertEquals(fullScreen.getWidth() + "x" + fullScreen.getHeight(), full.getWidth() + "x" + full.getHeight());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn, so the settings' rows are tappable
    public void shippingToSaudiArabiaAProductInTamarasRangeOffersPayingInFourWithTamara() {
        // The countries and currencies are put in the session first so the settings screen can
        // list them.
        MyApplication.getSessionManager().setCountryCode(api.server().data().array("countries").toString());
        MyApplication.getSessionManager().setCurrencyList("{\"currencies\":" + api.server().data().array("currencies") + "}");
        LanguageActivity settings = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        ScreenTap.on(settings.findViewById(R.id.contain_shipping_country));
        RecyclerView countries = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView_settings);
        ScreenTap.on(countries.getChildAt(1).findViewById(R.id.settingsName)); // Saudi Arabia
        // Saving finishes the settings screen, which marks the new shipping country as stored
        // before the product page opens.
        ScreenTap.on(settings.findViewById(R.id.save_settings));
        waitFor(settings::isFinishing);

        NewSPPActivity activity = open("104"); // US$1,650, within Tamara's range
        View tamara = activity.findViewById(R.id.tamaraPaymentLayout);
        waitFor(tamara::isShown);
        // The title is split over two text views; joined, they must read as one phrase.
        assertEquals("Pay in 4 with Tamara", ((TextView) activity.findViewById(R.id.tv_title_split_1)).getText().toString()
                + ((TextView) activity.findViewById(R.id.tv_title_split_2)).getText());
    }

    @Test
    public void makesAnOfferThroughTheOfferDialog() {
        NewSPPActivity activity = open("101");
        Button second = activity.findViewById(R.id.button_buy_now);
        // On a product that takes offers, the second button's text becomes make an offer once the
        // product loads, so the test waits for it before clicking.
        waitFor(() -> activity.getString(R.string.make_an_offer).contentEquals(second.getText()));

        second.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof NypDialog);
        Dialog offer = ShadowDialog.getLatestDialog();
        // The offer is submitted as the dialog opens it, with nothing changed in it.
        offer.findViewById(R.id.btnSubmit).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof NypCompleteDialog);
        Dialog sent = ShadowDialog.getLatestDialog();
        TextView line = sent.findViewById(R.id.tv_message_1);
        assertEquals("Your offer has been sent to the seller.", line.getText().toString());
        ScreenTap.on(sent.findViewById(R.id.ivCancel));
        // A tap on the close dismisses the dialog at once, with no looper idling.
        assertFalse(sent.isShowing());

        // "How making an offer works" opens the guide with its steps; its close closes it.
        activity.findViewById(R.id.tvNotifyMe2).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof NypGuideDialog);
        Dialog guide = ShadowDialog.getLatestDialog();
        RecyclerView steps = guide.findViewById(R.id.rvItemStatus);
        // The guide lists three steps.
        assertEquals(3, steps.getAdapter().getItemCount());
        ScreenTap.on(guide.findViewById(R.id.ivCancel));
        assertFalse(guide.isShowing());
    }
}
