/*
 * Tests the seller's My items screens under Robolectric against a test server whose item data the
 * tests edit before opening a screen. Most tests open MyItemViewPagerActivity directly with a
 * MY_ITEM_TYPE extra, 6 being what the on-sale row sends. They then wait for a tab's list to load,
 * tap rows, dialogs or switches, and check the server's data, a toast, a started activity or what
 * is drawn. find, item and addCopies read and grow the server's my_items array. page, row, layOut
 * and swipeToEnd idle the main looper and lay lists out at fixed sizes, so RecyclerView creates
 * the rows that a test reaches by child index.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.alvefen.tclapplication.AppDriver;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.Account.HomeAccountActivity;
import com.alvefen.tclapplication.activity.Account.MyItems.dialog.MyItemShowUserTNCAgreementDialog;
import com.alvefen.tclapplication.activity.Account.MyItems.DubaiCaresActivity;
import com.alvefen.tclapplication.activity.Account.MyItems.adapter.superSale.SSAvailableReductionAdapter;
import com.alvefen.tclapplication.activity.Account.MyItems.fragment.superSale.SuperSaleInformationActivity;
import com.alvefen.tclapplication.activity.Account.MyProfile.VAT.FAQsActivity;
import com.alvefen.tclapplication.activity.Account.MyItems.viewPagerManager.MyItemViewPagerActivity;
import com.alvefen.tclapplication.activity.SplashScreen.SplashActivity;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.customs.RecyclerViewWithHeader.HFRecyclerViewAdapter;
import com.alvefen.tclapplication.object.User;
import com.alvefen.tclapplication.testing.ButterKnifeClicks;
import com.alvefen.tclapplication.testing.ScreenTap;
import com.alvefen.tclapplication.testing.StandInApi;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * My items (J14) as the seller reaches it from the account screen: the counts of each stage, a
 * stage's tabs listing the seller's own items, the returned stage opening on the seller's
 * returned bag, a payout lowered from the on-sale tab, the changed terms a seller is asked to
 * accept, a buyer's offer row with its photo and expiry and the offer accepted from it, a super
 * sale declined with the server's word for it, a reduction then approved for one of two declined
 * items, the super sale's Learn more, and a quotation's donation opening the Dubai Cares page of the seller's country and language.
 * Opting in to managed prices and out again on My items and on the on-sale tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class MyItemsActivityTest {

    /**
     * Each test edits this rule's server data before building screens, so the edits are in place
     * by the first request.
     */
    @Rule
    public final StandInApi api = new StandInApi();

    @Before
    public void logIn() {
        // Enabled before any activity of the test is built.
        ButterKnifeClicks.enable();
        MyApplication.getSessionManager().setToken("token-sara-1");
        User user = new User();
        user.setId(1);
        user.setShippingCountry(1);
        user.setCreatedAt(1700000000L);
        MyApplication.getUserStorage().setLoggedUser(user);
    }

    @Test
    public void showsTheCountsAndTheOnSaleTabListsTheSellersItems() throws Exception {
        HomeAccountActivity account = Robolectric.buildActivity(HomeAccountActivity.class).setup().get();
        // The intent the click started is reused to build MyItemsActivity, so the screen receives
        // exactly what the account row put in it.
        account.findViewById(R.id.button_my_items).performClick();
        Intent opened = shadowOf(account).getNextStartedActivity();
        assertEquals(MyItemsActivity.class.getName(), opened.getComponent().getClassName());

        MyItemsActivity myItems = Robolectric.buildActivity(MyItemsActivity.class, opened).setup().get();
        View onSale = myItems.findViewById(R.id.buttonItemOnSale);
        TextView onSaleCount = onSale.findViewById(R.id.summary);
        // The count labels become visible once the counts arrive; the expected 3 on sale, 2
        // submitted and 2 sold come from the server's data for this seller.
        waitUntil(() -> onSaleCount.getVisibility() == View.VISIBLE);
        assertEquals("3", onSaleCount.getText().toString());
        assertEquals("2", ((TextView) myItems.findViewById(R.id.buttonItemSubmitted).findViewById(R.id.summary)).getText().toString());
        assertEquals("2", ((TextView) myItems.findViewById(R.id.buttonItemSold).findViewById(R.id.summary)).getText().toString());
        assertEquals(View.VISIBLE, myItems.findViewById(R.id.buttonReadyQuotationApproval).getVisibility());

        onSale.performClick();
        Intent tabs = shadowOf(myItems).getNextStartedActivity();
        // The on-sale row opens the tabbed screen with type 6, the value the later tests pass
        // directly.
        assertEquals(6, tabs.getIntExtra("MY_ITEM_TYPE", -1));
        MyItemViewPagerActivity pager = Robolectric.buildActivity(MyItemViewPagerActivity.class, tabs).setup().get();
        waitUntil(() -> pager.adapter != null);
        assertEquals(3, pager.adapter.getCount());
        // Four rows: the header plus the three items.
        RecyclerView list = page(pager, 0, 4);
        // The header, then the seller's three items on sale, newest first; another seller's item
        // on sale is not among them.
        assertEquals(4, list.getAdapter().getItemCount());
        // Child 0 is the header, so children 1 to 3 are the items; after the tall layOut, a
        // child's index matches its adapter position here.
        assertEquals("Dior Saddle Bag", ((TextView) list.getChildAt(1).findViewById(R.id.itemName)).getText().toString());
        assertEquals("Rolex Datejust 36", ((TextView) list.getChildAt(3).findViewById(R.id.itemName)).getText().toString());
    }

    @Test
    public void startSellingAsksForTheSellFlow() throws Exception {
        // A one-element array because the anonymous receiver can only capture effectively final
        // locals, though it may write into them.
        boolean[] asked = new boolean[1];
        // Registered before the screen exists, so no broadcast sent by the tap can go unheard.
        LocalBroadcastManager.getInstance(MyApplication.getContext()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                asked[0] = true;
            }
        }, new IntentFilter("com.alvefen.BROADCAST_SELL_ITEMS"));
        MyItemsActivity myItems = Robolectric.buildActivity(MyItemsActivity.class).setup().get();
        // The start-selling button sits inside this container, so the tap waits until it is shown.
        waitUntil(() -> myItems.findViewById(R.id.containItemMainButton).getVisibility() == View.VISIBLE);
        ScreenTap.on(myItems.findViewById(R.id.btn_start_selling));
        assertTrue(asked[0]);
    }

    @Test
    public void knowMoreOnTheQuotationsTabOpensTheSellingFaqs() throws Exception {
        Intent intent = new Intent(MyApplication.getContext(), MyItemViewPagerActivity.class).putExtra("MY_ITEM_TYPE", 1);
        MyItemViewPagerActivity pager = Robolectric.buildActivity(MyItemViewPagerActivity.class, intent).setup().get();
        waitUntil(() -> pager.adapter != null);
        // Row 0 of the second tab's list is its header, which holds the Know more link.
        ScreenTap.on(page(pager, 1, 2).getChildAt(0).findViewById(R.id.tvKnowmore));
        Intent opened = shadowOf(pager).getNextStartedActivity();
        assertEquals(FAQsActivity.class.getName(), opened.getComponent().getClassName());
        // The FAQ screen must be opened with SELL_FAQs set to true.
        assertTrue(opened.getBooleanExtra("SELL_FAQs", false));
    }

    @Test
    public void theReturnedStageOpensOnItsFirstTabListingTheSellersReturnedBag() throws Exception {
        MyItemsActivity myItems = Robolectric.buildActivity(MyItemsActivity.class).setup().get();
        View returned = myItems.findViewById(R.id.buttonReturnedWithdraw);
        // The returned row's count becomes visible once the counts have loaded.
        waitUntil(() -> returned.findViewById(R.id.summary).getVisibility() == View.VISIBLE);
        returned.performClick();
        MyItemViewPagerActivity pager = Robolectric.buildActivity(MyItemViewPagerActivity.class,
                shadowOf(myItems).getNextStartedActivity()).setup().get();
        waitUntil(() -> pager.adapter != null);
        // Two rows: the header and the one returned item, matching the "(1)" on the tab.
        RecyclerView list = page(pager, 0, 2);
        // The row is looked up again on every poll, after a fresh layout, since the bound view can
        // change while data arrives.
        waitUntil(() -> {
            layOut(list);
            TextView name = list.getChildAt(1) == null ? null : list.getChildAt(1).findViewById(R.id.itemName);
            return name != null && "Balenciaga City Bag".contentEquals(name.getText());
        });
        // The first tab's label carries its item count in parentheses.
        assertEquals("(1)", ((TextView) pager.tabLayout.getTabAt(0).getCustomView().findViewById(R.id.itemCount)).getText().toString());
    }

    @Test
    public void aPayoutLoweredOnTheOnSaleTabIsKeptAndShown() throws Exception {
        Intent intent = new Intent(MyApplication.getContext(), MyItemViewPagerActivity.class).putExtra("MY_ITEM_TYPE", 6);
        MyItemViewPagerActivity pager = Robolectric.buildActivity(MyItemViewPagerActivity.class, intent).setup().get();
        waitUntil(() -> pager.adapter != null);
        RecyclerView list = page(pager, 0, 4);
        View rolex = list.getChildAt(3);
        // Clicking the payout opens an edit field in that row; after the relayout the row is
        // fetched again, because RecyclerView may have bound the position to another view.
        rolex.findViewById(R.id.tvYourPayout).performClick();
        layOut(list);
        rolex = list.getChildAt(3);
        ((EditText) rolex.findViewById(R.id.editNewPayout)).setText("21000");
        rolex.findViewById(R.id.buttonReducePayout).performClick();

        // Checks the server's product_payout first, then the screen.
        waitUntil(() -> "21000.00".equals(item("P-2003")));
        waitUntil(() -> {
            layOut(list);
            TextView payout = list.getChildAt(3).findViewById(R.id.tvYourPayout);
            return payout.getText().toString().endsWith("21,000.00");
        });
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn, so the dialog's buttons have their size
    @Config(qualifiers = "xhdpi") // a phone's density, where the dialog's text buttons are big enough to tap
    public void aPayoutLoweredOnAnItemInAnApprovedSuperSaleIsSentOnceTheSellerAgrees() throws Exception {
        // Puts P-2003, the fourth row, in an approved super sale, so lowering its payout first
        // asks the seller to agree.
        JsonObject sale = new JsonObject();
        sale.addProperty("title", "Summer Super Sale");
        sale.addProperty("reduction", "10");
        sale.addProperty("seller_payout", 25200);
        sale.addProperty("status", "approved");
        JsonArray sales = new JsonArray();
        sales.add(sale);
        find("P-2003").add("saleProducts", sales);
        Intent intent = new Intent(MyApplication.getContext(), MyItemViewPagerActivity.class).putExtra("MY_ITEM_TYPE", 6);
        MyItemViewPagerActivity pager = Robolectric.buildActivity(MyItemViewPagerActivity.class, intent).setup().get();
        waitUntil(() -> pager.adapter != null);
        RecyclerView list = page(pager, 0, 4);
        // row() lays the window out at the screen's size and scrolls the position into view, so
        // each tap lands on a view with a real place on screen.
        ScreenTap.on(row(list, 3).findViewById(R.id.tvYourPayout));
        ((EditText) row(list, 3).findViewById(R.id.editNewPayout)).setText("21000");
        ScreenTap.on(row(list, 3).findViewById(R.id.buttonReducePayout));
        // Lowering the payout takes the item out of the super sale; the seller agrees.
        ScreenTap.on(ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive));

        // The payout is entered and sent again after agreeing; the test asks only that the server
        // ends up holding 21000.00.
        ScreenTap.on(row(list, 3).findViewById(R.id.tvYourPayout));
        ((EditText) row(list, 3).findViewById(R.id.editNewPayout)).setText("21000");
        ScreenTap.on(row(list, 3).findViewById(R.id.buttonReducePayout));
        waitUntil(() -> "21000.00".equals(item("P-2003")));
    }

    @Test
    public void theOnSaleTabLoadsItsLastPageWhenOneItemIsLeft() throws Exception {
        addCopies("P-2003", 8); // 11 listed items: a page of 10, then one
        Intent intent = new Intent(MyApplication.getContext(), MyItemViewPagerActivity.class).putExtra("MY_ITEM_TYPE", 6);
        MyItemViewPagerActivity pager = Robolectric.buildActivity(MyItemViewPagerActivity.class, intent).setup().get();
        waitUntil(() -> pager.adapter != null);
        // Eleven rows: the header and the first page of ten.
        RecyclerView list = page(pager, 0, 11);
        // Scrolling to the end asks for the next page; the footer shows while the page loads and
        // is gone once the last item is added.
        swipeToEnd(list);
        waitUntil(() -> !((HFRecyclerViewAdapter<?, ?>) list.getAdapter()).hasFooter());
        assertEquals(12, list.getAdapter().getItemCount()); // the header and the 11 items
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn, so the dialog's buttons have their size
    public void aPageThatFailedToLoadOnTheOnSaleTabLoadsOnTheNextSwipe() throws Exception {
        addCopies("P-2003", 18); // 21 listed items: pages of 10, 10 and 1
        Intent intent = new Intent(MyApplication.getContext(), MyItemViewPagerActivity.class).putExtra("MY_ITEM_TYPE", 6);
        MyItemViewPagerActivity pager = Robolectric.buildActivity(MyItemViewPagerActivity.class, intent).setup().get();
        waitUntil(() -> pager.adapter != null);
        // Eleven rows: the header and the first page of ten.
        RecyclerView list = page(pager, 0, 11);
        MyApplication.getSessionManager().setBaseUrlServer("http://no-such-host.invalid"); // offline
        swipeToEnd(list);
        // The failed page load shows an alert, and its negative button closes it.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ScreenTap.on(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));

        // Points back at the working server before the next swipe.
        MyApplication.getSessionManager().setBaseUrlServer(api.server().url());
        swipeToEnd(list);
        waitUntil(() -> !((HFRecyclerViewAdapter<?, ?>) list.getAdapter()).hasFooter());
        // Twenty-one rows mean the header and twenty items, so the page that failed is the one
        // loaded on this swipe.
        assertEquals(21, list.getAdapter().getItemCount()); // the header and the first two pages
    }

    @Test
    public void thePriceReductionTabKeepsItsFirstPageWhenTheNextLoads() throws Exception {
        addCopies("P-2004", 11); // 12 items under price reduction: a page of 10, then two
        Intent intent = new Intent(MyApplication.getContext(), MyItemViewPagerActivity.class).putExtra("MY_ITEM_TYPE", 6);
        MyItemViewPagerActivity pager = Robolectric.buildActivity(MyItemViewPagerActivity.class, intent).setup().get();
        waitUntil(() -> pager.adapter != null);
        // The second tab, with its header and first page of ten.
        RecyclerView list = page(pager, 1, 11);
        swipeToEnd(list);
        waitUntil(() -> !((HFRecyclerViewAdapter<?, ?>) list.getAdapter()).hasFooter());
        assertEquals(13, list.getAdapter().getItemCount()); // the header and the 12 items
    }

    @Test
    public void aSellerWithChangedTermsIsAskedToAcceptThemOnMyItems() throws Exception {
        // The launcher stores the configuration, with the revamp time My items reads.
        Robolectric.buildActivity(SplashActivity.class).setup();
        // My items reads the revamp time the launcher saved, so the wait makes sure it is set
        // before that screen is built.
        waitUntil(() -> !MyApplication.getSessionManager().getManagePriceUserRevampTime().isEmpty());
        // A token issued by the server for user id 2 makes the screen's requests act as that
        // seller.
        MyApplication.getSessionManager().setToken(api.server().data().issueToken(api.server().data().find("users", "id", "2")));
        User omar = new User();
        omar.setId(2);
        omar.setCreatedAt(1700000000L);
        MyApplication.getUserStorage().setLoggedUser(omar);
        MyApplication.getUserStorage().setUserLoggedIn(true);

        MyItemsActivity myItems = Robolectric.buildActivity(MyItemsActivity.class).setup().get();
        // The wait looks for this dialog class, not just any dialog.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MyItemShowUserTNCAgreementDialog);
        assertEquals("Our seller terms have changed",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvTitle)).getText().toString());
        // The manage-prices intro is only for sellers who joined before price reductions began.
        waitUntil(() -> myItems.findViewById(R.id.containItemMainButton).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, myItems.findViewById(R.id.manageMyPriceIntroLayout).getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the switch drawn as a device draws it
    public void aSellerOptsInToManagedPricesOnMyItemsAndOutAgain() throws Exception {
        MyItemsActivity myItems = Robolectric.buildActivity(MyItemsActivity.class).setup().get();
        waitUntil(() -> myItems.findViewById(R.id.containItemMainButton).getVisibility() == View.VISIBLE);
        View switcher = myItems.findViewById(R.id.manageYourPricesLayout).findViewById(R.id.selectLayout);
        // The colour at the switch's centre before any tap is the reference for off: after opting
        // in it must differ, and after opting out it must match again.
        int off = colourAtCentre(switcher);
        ScreenTap.on(switcher);
        // Proceed confirms opting in.
        ScreenTap.on(ShadowDialog.getLatestDialog().findViewById(R.id.buttonProceed));
        // The success text must be visible somewhere in the window before the switch is checked.
        waitUntil(() -> AppDriver.visibleTexts(myItems.getWindow().getDecorView()).contains(myItems.getString(R.string.dialog_successful)));
        assertNotEquals(off, colourAtCentre(switcher));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)); // the message goes
        ScreenTap.on(switcher);
        // Yes confirms opting out.
        ScreenTap.on(ShadowDialog.getLatestDialog().findViewById(R.id.buttonYes));
        // The wait ends only when the drawn colour is exactly the first one again.
        waitUntil(() -> colourAtCentre(switcher) == off);
    }

    @Test
    public void afterOptingInOnTheOnSaleTabsTheSecondTabShowsTheBuyersOffers() throws Exception {
        Intent intent = new Intent(MyApplication.getContext(), MyItemViewPagerActivity.class).putExtra("MY_ITEM_TYPE", 6);
        MyItemViewPagerActivity pager = Robolectric.buildActivity(MyItemViewPagerActivity.class, intent).setup().get();
        waitUntil(() -> pager.adapter != null);
        // On the on-sale tabs the switch sits in the header, row 0 of the first tab's list.
        ScreenTap.on(page(pager, 0, 4).getChildAt(0).findViewById(R.id.selectLayout));
        ScreenTap.on(ShadowDialog.getLatestDialog().findViewById(R.id.buttonProceed));
        // The price-reduction tab goes; Buyer offers takes its place.
        waitUntil(() -> pager.adapter.getCount() == 2);
        // Taps the tab's own view, as a user would, rather than setting the pager's item.
        ScreenTap.on(pager.tabLayout.getTabAt(1).view);
        waitUntil(() -> AppDriver.visibleTexts(pager.viewPager).contains("Offer expires in 1 day 20 hours"));
    }

    @Test
    public void aBuyersOfferRowShowsItsPhotoAndExpiryAndIsAcceptedFromIt() throws Exception {
        Intent intent = new Intent(MyApplication.getContext(), MyItemViewPagerActivity.class).putExtra("MY_ITEM_TYPE", 6);
        MyItemViewPagerActivity pager = Robolectric.buildActivity(MyItemViewPagerActivity.class, intent).setup().get();
        waitUntil(() -> pager.adapter != null);
        // Third tab: the header and one offer.
        RecyclerView list = page(pager, 2, 2);
        // The list may first hold its header and the loading footer.
        waitUntil(() -> {
            layOut(list);
            // Row 1 must exist and be an item row with an image, not the loading footer.
            return list.getChildAt(1) != null && list.getChildAt(1).findViewById(R.id.itemImage) != null;
        });
        View row = list.getChildAt(1);
        ImageView photo = row.findViewById(R.id.itemImage);
        // A BitmapDrawable means the offer's photo has been loaded into the row.
        waitUntil(() -> photo.getDrawable() instanceof BitmapDrawable);
        assertEquals("Offer expires in 1 day 20 hours", ((TextView) row.findViewById(R.id.tv_buyer_offer_expire_time)).getText().toString());
        row.findViewById(R.id.buttonApprovePrice).performClick();
        // Accepting the offer must move P-2005 on the server to item_type payment_not_ready.
        waitUntil(() -> "payment_not_ready".equals(find("P-2005").get("item_type").getAsString()));
    }

    @Test
    public void aRejectedSuperSaleShowsTheServersMessage() throws Exception {
        // This screen needs the super sale's id along with its type.
        Intent intent = new Intent(MyApplication.getContext(), MyItemViewPagerActivity.class)
                .putExtra("MY_ITEM_TYPE", 28).putExtra("SUPER_SALE_ID", "ss-1");
        MyItemViewPagerActivity pager = Robolectric.buildActivity(MyItemViewPagerActivity.class, intent).setup().get();
        waitUntil(() -> pager.adapter != null);
        // Row 0 of this list is the item that carries the reject button.
        page(pager, 0, 1).getChildAt(0).findViewById(R.id.buttonReject).performClick();
        // The toast's text is the server's message, compared exactly below.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Your item stays out of the super sale.", ShadowToast.getTextOfLatestToast());
        // Rejecting also marks the item ss_reject in the server's data.
        assertEquals("ss_reject", find("P-2008").get("item_type").getAsString());
    }

    @Test
    public void aReductionApprovedForOneRejectedItemLeavesTheOtherListed() throws Exception {
        // Marks P-2008 rejected and adds a deep copy of it as P-2011, so the rejected tab lists
        // two items; the copy is deep so that changing one leaves the other as it is.
        find("P-2008").addProperty("item_type", "ss_reject");
        JsonObject other = find("P-2008").deepCopy();
        other.addProperty("proposal_id", "P-2011");
        other.addProperty("id", "2011");
        api.server().data().array("my_items").add(other);
        Intent intent = new Intent(MyApplication.getContext(), MyItemViewPagerActivity.class)
                .putExtra("MY_ITEM_TYPE", 28).putExtra("SUPER_SALE_ID", "ss-1");
        MyItemViewPagerActivity pager = Robolectric.buildActivity(MyItemViewPagerActivity.class, intent).setup().get();
        waitUntil(() -> pager.adapter != null);
        pager.viewPager.setCurrentItem(2, false); // the tab in full view, as after a swipe
        RecyclerView list = page(pager, 2, 2);
        // Selects the first rejected item only.
        ScreenTap.on(list.getChildAt(0).findViewById(R.id.cbSelectItem));
        // The reduction grid and the approve button belong to the tab's fragment view, outside the
        // list.
        View rejected = pager.adapter.getItem(2).getView();
        ScreenTap.on(((RecyclerView) rejected.findViewById(R.id.rvSaleDiscount)).getChildAt(0));
        ScreenTap.on(rejected.findViewById(R.id.buttonApprovePrice));
        // One row left: the approved item leaves the list and the other stays.
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        // Exactly one item on the server must have moved to ss_approval.
        assertEquals(1, api.server().data().array("my_items").asList().stream()
                .filter(item -> "ss_approval".equals(item.getAsJsonObject().get("item_type").getAsString())).count());
        // the reload after the approval goes through without an error
        assertNotEquals(pager.getString(R.string.msg_unexpected_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn, so the options have their size
    public void anOptionChosenOnOneItemAfterAReductionForAllLeavesTheItemsOfTheNextPageUnchosen() throws Exception {
        addCopies("P-2008", 10); // 11 items waiting for a super sale answer: a page of 10, then one
        Intent intent = new Intent(MyApplication.getContext(), MyItemViewPagerActivity.class)
                .putExtra("MY_ITEM_TYPE", 28).putExtra("SUPER_SALE_ID", "ss-1");
        MyItemViewPagerActivity pager = Robolectric.buildActivity(MyItemViewPagerActivity.class, intent).setup().get();
        waitUntil(() -> pager.adapter != null);
        // This list has no header: ten rows for the first page and eleven after the second.
        RecyclerView list = page(pager, 0, 10);
        ScreenTap.on(list.getChildAt(0).findViewById(R.id.cbSelectItem));
        // 20 % for all the items, then 10 % for the first one
        RecyclerView grid = pager.adapter.getItem(0).getView().findViewById(R.id.rvSaleDiscount);
        // The grid's order is not assumed: position 0 is used if it offers 20, otherwise position
        // 1.
        int twenty = ((SSAvailableReductionAdapter) grid.getAdapter()).getData().get(0).getReduction().equals("20") ? 0 : 1;
        ScreenTap.on(grid.findViewHolderForAdapterPosition(twenty).itemView);
        // The first row's own option 0 then overrides the all-items choice for that item only.
        ScreenTap.on(((RecyclerView) list.getChildAt(0).findViewById(R.id.rvOptions)).getChildAt(0));

        swipeToEnd(list);
        // Waits for all eleven items and for the footer to be gone.
        waitUntil(() -> list.getAdapter().getItemCount() == 11 && !((HFRecyclerViewAdapter<?, ?>) list.getAdapter()).hasFooter());
        // Position 10 is the item from the second page, which loaded after the all-items choice
        // was made.
        RecyclerView options = row(list, 10).findViewById(R.id.rvOptions);
        assertFalse(options.getChildAt(1).findViewById(R.id.cbStatus).isSelected()); // its 20 %
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn, so the link's size is real
    public void learnMoreOnASuperSaleOpensItsInformation() throws Exception {
        Intent intent = new Intent(MyApplication.getContext(), MyItemViewPagerActivity.class)
                .putExtra("MY_ITEM_TYPE", 28).putExtra("SUPER_SALE_ID", "ss-1");
        MyItemViewPagerActivity pager = Robolectric.buildActivity(MyItemViewPagerActivity.class, intent).setup().get();
        waitUntil(() -> pager.adapter != null);
        // Called only to wait until the list has loaded; its result is not needed.
        page(pager, 0, 1);
        ScreenTap.on(pager.adapter.getItem(0).getView().findViewById(R.id.learnMore));
        assertEquals(SuperSaleInformationActivity.class.getName(), shadowOf(pager).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn, so the donation line's size is real
    public void aQuotationsDonationOpensTheDubaiCaresPageOfTheSellersCountry() throws Exception {
        // A charity percent of 10 on P-2002 is what shows the donation line on its quotation row.
        find("P-2002").addProperty("charity_percent", 10);
        Intent intent = new Intent(MyApplication.getContext(), MyItemViewPagerActivity.class).putExtra("MY_ITEM_TYPE", 1);
        MyItemViewPagerActivity pager = Robolectric.buildActivity(MyItemViewPagerActivity.class, intent).setup().get();
        waitUntil(() -> pager.adapter != null);
        // Row 1 of the second tab, after the header.
        TextView donation = page(pager, 1, 2).getChildAt(1).findViewById(R.id.charityPercent);
        assertEquals(View.VISIBLE, donation.getVisibility());
        ScreenTap.on(donation);
        Intent opened = shadowOf(pager).getNextStartedActivity();
        assertEquals(DubaiCaresActivity.class.getName(), opened.getComponent().getClassName());

        DubaiCaresActivity page = Robolectric.buildActivity(DubaiCaresActivity.class, opened).setup().get();
        // Robolectric's WebView shadow records the last URL it was asked to load.
        String url = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        // The URL must carry the seller's country and language as query parameters before the
        // fragment.
        assertTrue(url, url.contains("country=ae&language=en#dubaicares"));
    }

    /**
     * Looks up an item of the server's my_items array by its proposal_id.
     */
    private JsonObject find(String proposalId) {
        return api.server().data().find("my_items", "proposal_id", proposalId);
    }

    /**
     * The payout as a string, so the tests compare the server's exact formatting, such as
     * "21000.00".
     */
    private String item(String proposalId) {
        return find(proposalId).get("product_payout").getAsString();
    }

    /**
     * The list of the pager's page at position, once the server's answer has taken the place of
     * its loading footer (a row of its own) and it holds the given number of rows.
     */
    private static RecyclerView page(MyItemViewPagerActivity pager, int position, int rows) throws InterruptedException {
        // Selects the tab so its fragment view exists, then waits until the list has its
        // header-and-footer adapter, the loading footer is gone and at least rows rows are
        // present. It then lays the list out so those rows exist as children; for example, rows 4
        // on the on-sale tab means the header plus three items.
        pager.viewPager.setCurrentItem(position);
        RecyclerView list = pager.adapter.getItem(position).getView().findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter() instanceof HFRecyclerViewAdapter && !((HFRecyclerViewAdapter<?, ?>) list.getAdapter()).hasFooter()
                && list.getAdapter().getItemCount() >= rows);
        layOut(list);
        return list;
    }

    /** Gives the seller count more items like the one of proposalId, each older than the last. */
    private void addCopies(String proposalId, int count) {
        // For count 2 and "P-2003", the copies are "P-2003-1" and "P-2003-2", with the original id
        // followed by 1 and 2, and published dates one and two below 1600000000, so each copy
        // sorts as older than the one before.
        for (int i = 1; i <= count; i++) {
            JsonObject copy = find(proposalId).deepCopy();
            copy.addProperty("proposal_id", proposalId + "-" + i);
            copy.addProperty("id", copy.get("id").getAsString() + i);
            copy.addProperty("published_date", 1600000000L - i);
            api.server().data().array("my_items").add(copy);
        }
    }

    /** The seller swipes a little up, then down to the end of the list, on a phone-high list. */
    private static void swipeToEnd(RecyclerView list) {
        // Idles first so pending adapter changes land, then lays the list out as a 1080 by 1200
        // screen. RecyclerView stops a 100000-pixel scroll at the end of any list used here, so
        // the last row comes into view.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1200);
        list.scrollBy(0, -300);
        list.scrollBy(0, 100_000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row of the list at the adapter position, scrolled onto the screen. */
    private static View row(RecyclerView list, int position) {
        // scrollToPosition takes effect only at the next layout, so the whole window is measured
        // and laid out at the screen's size before the holder is looked up; a position still off
        // screen gives a null holder and a NullPointerException.
        shadowOf(Looper.getMainLooper()).idle();
        list.scrollToPosition(position);
        View root = list.getRootView();
        DisplayMetrics screen = list.getResources().getDisplayMetrics();
        root.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, screen.widthPixels, screen.heightPixels);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int colourAtCentre(View view) {
        // Draws the view into a bitmap of its own size and reads the middle pixel; a view that has
        // not been laid out has zero size, which Bitmap.createBitmap rejects.
        Bitmap picture = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(picture));
        return picture.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    private static void layOut(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        // 4000 pixels tall so the first rows all bind at once, and a child's index matches its
        // adapter position while nothing is scrolled.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    /**
     * Polls every 10 ms for up to 10 s, idling the main looper between checks; a timeout throws
     * AssertionError.
     */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
