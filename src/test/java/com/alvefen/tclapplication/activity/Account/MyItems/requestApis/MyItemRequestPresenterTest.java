package com.alvefen.tclapplication.activity.Account.MyItems.requestApis;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.testing.StandInApi;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

/**
 * The seller's answers on their items (J14): approving a quotation sends the item to pickup, a
 * lower payout lowers the selling price with it, and the rules the server holds them to.
 */
@RunWith(RobolectricTestRunner.class)
public class MyItemRequestPresenterTest {

    /**
     * As a JUnit rule it wraps every test; item() reads the data it serves, so the asserted states
     * depend on the items it holds.
     */
    @Rule
    public final StandInApi api = new StandInApi();

    /** Records what the presenter reports, as the my-items tabs would show it. */
    private static class View implements IMyItemRequestView {
        /**
         * Stays null until a success arrives; the waits watch it, together with error, to know the
         * presenter has answered.
         */
        String data;
        int requestCode;
        MessageError error;

        @Override
        public void onRequestMyItemSuccess(String data, int requestCode, String proposalId) {
            this.data = data;
            this.requestCode = requestCode;
        }

        @Override
        public void onRequestMyItemFailed(MessageError error) {
            this.error = error;
        }

        /**
         * Left empty, since none of these tests check this callback.
         */
        @Override
        public void onCheckPersonalPaymentInfoSuccess() {
        }

        /**
         * Clears only data and error, the two fields the waits watch; requestCode keeps its old
         * value, so it is read only after a wait on data or error.
         */
        void reset() {
            data = null;
            error = null;
        }
    }

    private final View view = new View();
    private final MyItemRequestPresenter presenter = new MyItemRequestPresenter(view);

    @Before
    public void logIn() {
        // Every test runs as the same seller, using the same token the presenter calls pass
        // explicitly.
        MyApplication.getSessionManager().setToken("token-sara-1");
    }

    /**
     * Linear search of the server's my_items by proposal_id; a missing id fails with an
     * AssertionError naming it, rather than returning null.
     */
    private JsonObject item(String proposalId) {
        for (com.google.gson.JsonElement item : api.server().data().array("my_items")) {
            if (item.getAsJsonObject().get("proposal_id").getAsString().equals(proposalId)) {
                return item.getAsJsonObject();
            }
        }
        throw new AssertionError(proposalId);
    }

    @Test
    public void anApprovedQuotationGoesToPickupAndCannotBeApprovedAgain() throws Exception {
        presenter.requestPayoutApproval("token-sara-1", 1, "P-2002", "approve_quoted", "AED", "0", 3200);
        // Waiting on either field means a refused approval fails on the assertions below rather
        // than timing out.
        waitUntil(() -> view.data != null || view.error != null);
        assertEquals(MyItemRequestPresenter.QUOTATION_APPROVED, view.requestCode);
        assertEquals("pending_pickup", item("P-2002").get("item_type").getAsString());

        view.reset();
        // The identical approval again, now that the item is in pending_pickup instead of awaiting
        // an answer.
        presenter.requestPayoutApproval("token-sara-1", 1, "P-2002", "approve_quoted", "AED", "0", 3200);
        waitUntil(() -> view.error != null);
        // The error's int code is mapped back through CommonError.fromInt so it can be compared
        // with RESULT_ERROR.
        assertEquals(CommonError.RESULT_ERROR, CommonError.fromInt(view.error.getCode()));
        assertEquals("This quotation is no longer open.", view.error.getMessage());
    }

    @Test
    public void aLowerPayoutLowersTheSellingPriceAndAHigherOneIsRefused() throws Exception {
        // 30000 is above the item's current payout of 28,000, so the server refuses it.
        presenter.reducePayout("token-sara-1", 1, "P-2003", "reduce_payout", "AED", 30000);
        waitUntil(() -> view.error != null);
        assertEquals("The new payout must be lower than the current payout.", view.error.getMessage());

        view.reset();
        // 21000 is below 28,000, so the reduction is accepted and the reply carries both the new
        // payout and the new selling price.
        presenter.reducePayout("token-sara-1", 1, "P-2003", "reduce_payout", "AED", 21000);
        waitUntil(() -> view.data != null);
        assertEquals(MyItemRequestPresenter.PAYOUT_REDUCED, view.requestCode);
        JsonObject answer = JsonParser.parseString(view.data).getAsJsonObject();
        assertEquals(21000, answer.get("new_product_payout").getAsDouble(), 0.001);
        // 34,000 at a payout of 28,000 becomes 25,500 at 21,000.
        assertEquals(25500, answer.get("new_product_selling_price").getAsDouble(), 0.001);
    }

    @Test
    public void aRejectedPriceReductionKeepsTheItemOnSaleAndItCanThenBeReturned() throws Exception {
        // The 20 passed here is the request code the view receives back.
        presenter.changeRequestedPayoutStatus("token-sara-1", 1, "P-2004", "reject_requested_payout", 20, "");
        waitUntil(() -> view.data != null);
        assertEquals(20, view.requestCode);
        assertEquals("on_sale", item("P-2004").get("item_type").getAsString());

        view.reset();
        // Runs on the item that the rejection above left on_sale.
        presenter.returnItem("token-sara-1", "P-2004");
        waitUntil(() -> view.data != null);
        assertEquals(MyItemRequestPresenter.ITEM_RETURNED, view.requestCode);
        assertEquals("to_be_returned", item("P-2004").get("item_type").getAsString());
    }

    @Test
    public void onlyInvitedItemsJoinASuperSaleAndOnlyReadyPaymentsAreRequested() throws Exception {
        // With 2003, the server finds nothing it can add to a super sale and answers with an
        // error.
        presenter.pendingActionApprovalAll("2003", "20");
        waitUntil(() -> view.error != null);
        assertEquals("None of these items can join the super sale.", view.error.getMessage());

        view.reset();
        presenter.pendingActionApprovalAll("2008", "20");
        waitUntil(() -> view.data != null);
        assertEquals(MyItemRequestPresenter.SUPER_SALE_APPROVED, view.requestCode);
        assertEquals("ss_approval", item("P-2008").get("item_type").getAsString());
        // Besides the item moving to ss_approval, the second entry of its saleProducts must now
        // read approved.
        assertEquals("approved", item("P-2008").getAsJsonArray("saleProducts").get(1).getAsJsonObject().get("status").getAsString());

        view.reset();
        presenter.requestPayment("token-sara-1", 1, "P-2007", "1", "AED", null);
        waitUntil(() -> view.error != null);
        assertEquals("The payment of this item is not ready.", view.error.getMessage());
    }

    @Test
    public void anotherSellersItemIsNotFound() throws Exception {
        presenter.reducePayout("token-sara-1", 1, "P-3001", "reduce_payout", "AED", 100);
        waitUntil(() -> view.error != null);
        assertEquals("The item \"P-3001\" was not found.", view.error.getMessage());
        // The refused call left the other seller's item as it was.
        assertEquals("on_sale", item("P-3001").get("item_type").getAsString());
    }

    /**
     * Polls the condition for up to 10 seconds and throws AssertionError on timeout. Each turn
     * idles the Robolectric main looper so callbacks posted to it run, then sleeps 10 ms so
     * background work can move on.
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
