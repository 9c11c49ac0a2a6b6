/*
 * Drives three dialog helpers inside a bare Robolectric activity and checks that each one shows
 * the caller's text and passes the user's choice back through the caller's callback. Each test
 * builds its dialog, clicks real views found by id, and then drains the main looper wherever a
 * reaction may be posted rather than run at once. Results go into one-element arrays or lists,
 * because lambdas and anonymous classes can only capture effectively final locals.
 */
package com.alvefen.tclapplication.customs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.MesageDialogs.DialogPlus.CustomDialog;
import com.alvefen.tclapplication.customs.MesageDialogs.DialogPlus.DialogLibrary.DialogPlus;
import com.alvefen.tclapplication.customs.MesageDialogs.JsAlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** A dialog shows the caller's texts and hands the pressed button back to the caller's listener. */
@RunWith(RobolectricTestRunner.class)
public class DialogChoiceTest {

    private AppCompatActivity activity;

    @Before
    public void setUp() {
        // Only onCreate runs here, and @Before gives every test a fresh activity, so a dialog left
        // open by one test never becomes the owner or the latest dialog of the next.
        activity = Robolectric.buildActivity(AppCompatActivity.class).create().get();
    }

    @Test
    public void alertShowsTheMessageAndClosesBeforeTellingThePositiveListener() {
        boolean[] told = {false};
        JsAlertDialog alert = new JsAlertDialog(activity);
        alert.setTitle("Done");
        alert.setMessage("Your item was approved");
        alert.setHasCancel(false);
        alert.setPositive("OK");
        alert.setPositiveListener(() -> told[0] = true);
        // Builder() both builds and shows the dialog, since the next assertion finds it showing
        // without any show() call.
        AlertDialog shown = alert.Builder();

        assertTrue(shown.isShowing());
        assertEquals("Your item was approved",
                ((TextView) shown.findViewById(android.R.id.message)).getText().toString());
        shown.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive listener and the dismissal may be posted to the main looper; idling runs
        // them, and without it the next two assertions could still see the old state.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(told[0]);
        assertFalse(shown.isShowing());
    }

    @Test
    public void headerButtonDialogReportsWhichButtonWasPressed() {
        List<String> pressed = new ArrayList<>();
        CustomHeaderButtonDialog.DialogClickListener listener = new CustomHeaderButtonDialog.DialogClickListener() {
            @Override
            public void onPositiveButtonClick() {
                pressed.add("yes");
            }

            @Override
            public void onNegativeButtonClick() {
                pressed.add("no");
            }
        };
        CustomHeaderButtonDialog dialog = new CustomHeaderButtonDialog(activity, "Reduce your payout",
                "Reduce it by 10%?", "No", "Yes", listener);
        dialog.show();

        assertEquals("Reduce it by 10%?", ((TextView) dialog.findViewById(R.id.tvMsg)).getText().toString());
        // One click on positive must both report "yes" and close the dialog, which the following
        // assertion checks.
        dialog.findViewById(R.id.btnPositive).performClick();
        assertFalse(dialog.isShowing());

        CustomHeaderButtonDialog second = new CustomHeaderButtonDialog(activity, "Reduce your payout",
                "Reduce it by 10%?", "No", "Yes", listener);
        second.show();
        // The close button dismisses without calling either listener method, so nothing is added
        // to pressed; the same instance is then shown again and reused for the negative click.
        second.findViewById(R.id.btnClose).performClick();
        second.show();
        second.findViewById(R.id.btnNegative).performClick();

        // One entry per reporting button, in click order; the close click added none.
        assertEquals(List.of("yes", "no"), pressed);
        // The latest dialog is the second one, which the negative click must have closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void sheetShowsTheCallersLayoutAndReportsItsDismissAfterTheChosenButton() {
        List<String> events = new ArrayList<>();
        DialogPlus[] shown = new DialogPlus[1];
        CustomDialog sheet = new CustomDialog(activity);
        sheet.setLayoutResource(R.layout.dialog_disable_manage_your_prices);
        // The callback receives the DialogPlus that was built, so the layout's views are wired
        // here; keeping it in shown lets the test and the dismiss listener refer to that exact
        // instance.
        sheet.setCreateDialog(dialog -> {
            shown[0] = dialog;
            dialog.findViewById(R.id.buttonYes).setOnClickListener(v -> {
                events.add("yes");
                sheet.dismiss();
            });
        });
        // Records "dismissed" only when the listener is handed the very dialog the create callback
        // saw, so a different dialog object would show up as "other".
        sheet.setOnDialogDismissListener(dialog -> events.add(dialog == shown[0] ? "dismissed" : "other"));
        sheet.build();

        assertTrue(shown[0].isShowing());
        shown[0].findViewById(R.id.buttonYes).performClick();
        // The dismiss callback arrives through the looper, so without idling events would hold
        // only "yes".
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(shown[0].isShowing());
        assertEquals(List.of("yes", "dismissed"), events);
    }
}
