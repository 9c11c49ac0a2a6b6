/*
 * Opens the edit screen as the logged-in seller, with a proposal id in the PROPOSAL_ID extra, and
 * waits until the item name from the server appears. An item still waiting for its quotation saves
 * its new description and finishes with RESULT_OK, carrying the updated ProposalData under
 * ACTION_UPDATE_PROPOSAL. An item already quoted is refused with a toast and the screen stays
 * open.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.editItems;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.ProposalData;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.object.User;
import com.alvefen.tclapplication.testing.StandInApi;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/**
 * Editing a submitted item that waits for its quotation: the saved description goes back to the
 * list; an item already quoted can no longer be edited.
 */
@RunWith(RobolectricTestRunner.class)
public class EditItemsActivityTest {

    @Rule
    public final StandInApi api = new StandInApi();

    /**
     * Seeds a token and a user with id 1 before every test; the edit screen's server calls use
     * that token.
     */
    @Before
    public void logIn() {
        MyApplication.getSessionManager().setToken("token-sara-1");
        User user = new User();
        user.setId(1);
        MyApplication.getUserStorage().setLoggedUser(user);
    }

    /**
     * Returns only once tvItemName has text, so tests never act on a form still waiting for the
     * server. A proposal the server does not return makes this time out.
     */
    private EditItemsActivity open(String proposalId) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditItemsActivity.class).putExtra("PROPOSAL_ID", proposalId);
        EditItemsActivity activity = Robolectric.buildActivity(EditItemsActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.tvItemName);
        waitUntil(() -> name.getText().length() > 0);
        return activity;
    }

    @Test
    public void theSavedDescriptionGoesBackToTheList() throws Exception {
        EditItemsActivity activity = open("P-2001");
        assertEquals("Chanel Classic Flap Bag", ((TextView) activity.findViewById(R.id.tvItemName)).getText().toString());
        ((EditText) activity.findViewById(R.id.editDescription)).setText("Black caviar leather, gold hardware");
        activity.findViewById(R.id.buttonSave).performClick();
        // The test waits for isFinishing to turn true before it reads the result code and intent.
        waitUntil(activity::isFinishing);

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The result extra is a serialized ProposalData; only its id and new description are
        // checked.
        ProposalData saved = (ProposalData) shadow.getResultIntent().getSerializableExtra("ACTION_UPDATE_PROPOSAL");
        assertEquals("P-2001", saved.getProposalId());
        assertEquals("Black caviar leather, gold hardware", saved.getDescription());
    }

    @Test
    public void aQuotedItemCannotBeEdited() throws Exception {
        EditItemsActivity activity = open("P-2002");
        ((EditText) activity.findViewById(R.id.editDescription)).setText("New description");
        activity.findViewById(R.id.buttonSave).performClick();
        // The wait ends at the first toast, so its text must be the refusal message.
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Only an item waiting for its quotation can be edited.", ShadowToast.getTextOfLatestToast());
        // A refused save must leave the screen open.
        assertEquals(false, activity.isFinishing());
    }

    /**
     * Polls the condition, idling the main looper and sleeping 10 ms between tries, and fails with
     * AssertionError after 10 000 ms.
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
