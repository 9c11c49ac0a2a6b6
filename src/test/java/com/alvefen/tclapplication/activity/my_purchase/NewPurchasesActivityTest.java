package com.alvefen.tclapplication.activity.my_purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.Login.LoginRegisterActivity;
import com.alvefen.tclapplication.activity.my_purchase.Response.Completed.CompletedOrder;
import com.alvefen.tclapplication.activity.my_purchase.Response.Completed.OrderProduct;
import com.alvefen.tclapplication.activity.my_purchase.fragment.OrderDetail.OrderDetailsActivity;
import com.alvefen.tclapplication.activity.my_purchase.fragment.tabs_fragment.Returned.NewReturnedFragmentAdapter;
import com.alvefen.tclapplication.activity.my_purchase.fragment.tabs_fragment.cancelled.NewCancelledAdapter;
import com.alvefen.tclapplication.activity.my_purchase.fragment.tabs_fragment.ongoing.NewOngoingOrderAdapter;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.object.User;
import com.alvefen.tclapplication.testing.ScreenTap;
import com.alvefen.tclapplication.testing.StandInApi;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.function.BooleanSupplier;

/**
 * My purchases against the stand-in server: each tab lists the signed-in user's orders of its
 * kind, an item opens its order details, and an expired session sends the user to log in.
 */
@RunWith(RobolectricTestRunner.class)
public class NewPurchasesActivityTest {

    @Rule
    public final StandInApi api = new StandInApi();

    private static void signIn(String token) {
        MyApplication.getSessionManager().setToken(token);
        User user = new User();
        user.setId(1);
        MyApplication.getUserStorage().setLoggedUser(user);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn, so the Track link's size is real
    public void theTabsListTheUsersOrdersAndAnItemOpensItsDetails() {
        signIn("token-sara-1");
        NewPurchasesActivity activity = Robolectric.buildActivity(NewPurchasesActivity.class).setup().get();
        RecyclerView ongoing = activity.findViewById(R.id.crOngoing);
        RecyclerView cancelled = activity.findViewById(R.id.crCancel);
        RecyclerView returned = activity.findViewById(R.id.crReturn);
        waitFor(() -> ((NewOngoingOrderAdapter) ongoing.getAdapter()).getData().size() > 0
                && ((NewCancelledAdapter) cancelled.getAdapter()).getData().size() > 0
                && ((NewReturnedFragmentAdapter) returned.getAdapter()).getData().size() > 0);

        // Newest first; the other user's order is not among them.
        NewOngoingOrderAdapter ongoingOrders = (NewOngoingOrderAdapter) ongoing.getAdapter();
        assertEquals(3, ongoingOrders.getData().size());
        assertEquals("5002", ongoingOrders.getData().get(0).getId());
        assertEquals("5001", ongoingOrders.getData().get(1).getId());
        assertEquals("5003", ongoingOrders.getData().get(2).getId());
        assertEquals("4001", ((NewCancelledAdapter) cancelled.getAdapter()).getData().get(0).getId());
        CompletedOrder returnedOrder = ((NewReturnedFragmentAdapter) returned.getAdapter()).getData().get(0);
        assertEquals("4002", returnedOrder.getId());
        assertEquals("returned", returnedOrder.getOrderProduct().get(0).getStatus());

        // The first order's item's Track link opens the order details of an ongoing item.
        ongoing.measure(0, 0);
        ongoing.layout(0, 0, 1080, 4000);
        RecyclerView items = ongoing.getChildAt(0).findViewById(R.id.lvChildCompletedItem);
        items.measure(0, 0);
        items.layout(0, 0, 1080, 1000);
        ScreenTap.on(items.getChildAt(0).findViewById(R.id.tvOngoingTrack));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(0, started.getIntExtra("TYPE", -1));
        assertEquals("5002", ((CompletedOrder) started.getSerializableExtra("COMPLETED_ORDER")).getId());
        OrderProduct product = (OrderProduct) started.getSerializableExtra("SELECTED_ORDER_PRODUCT");
        assertEquals("7002", product.getProduct().getOrderProductId());
        assertNotNull(product.getOrderTracking());
    }

    @Test
    public void anExpiredSessionSendsTheUserToLogIn() {
        signIn("token-no-longer-valid");
        NewPurchasesActivity activity = Robolectric.buildActivity(NewPurchasesActivity.class).setup().get();
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);

        assertEquals(LoginRegisterActivity.class.getName(), started[0].getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /** Runs the main looper until the server's answers have reached the screen. */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("The screen got no answer from the server");
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
