/*
 * Exercises the custom form views built on the application context, typing into their EditTexts by
 * id and reading back both what they return and which error they display. Validation is triggered
 * by checkErrorEditText(), or by checkFinishField() for the card's completeness, and the tests
 * check the boolean as well as which error view is visible, so the order in which a form checks
 * its fields matters. Several forms also react while the text changes, hiding a shown error or
 * calling back with what was typed; those cases type and then assert with no validation call in
 * between.
 */
package com.alvefen.tclapplication.customs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.object.CountryCode;
import com.alvefen.tclapplication.object.UserTelephone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Forms: what they return, how they validate and where they show the error. */
@RunWith(RobolectricTestRunner.class)
public class FormsTest {

    /**
     * A plain application context is enough because every form here is built directly with null
     * attributes and never placed in a window.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * setText runs the EditText's text watchers and filters, so typing this way triggers the same
     * live formatting and error hiding as a user's input.
     */
    private static void type(View form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    /**
     * Returns the text only while the view is VISIBLE and null otherwise, so a hidden error view
     * counts as no error even if it still holds old text.
     */
    private static String shown(View form, int id) {
        TextView view = form.findViewById(id);
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : null;
    }

    @Test
    public void creditCardFormChecksEachFieldInOrderAndShowsTheFirstError() {
        CustomCreditCardForm form = new CustomCreditCardForm(app, null);
        List<String> bins = new ArrayList<>();
        // Only the card-number callback is recorded; it receives the leading digits the form
        // reports as the number is typed.
        form.setSpinnerFocusListener(new CustomCreditCardForm.OnSpinnerFocusListener() {
            @Override public void OnFinishField(boolean result) { }
            @Override public void OnIcCardNumberClicked() { }
            @Override public void OnCardNumberCitiBankCheck(String cardNo) { bins.add(cardNo); }
            @Override public void OnExpiryMMFocus() { }
            @Override public void OnExpiryYYFocus() { }
            @Override public void OnCvvHelpClicked() { }
        });
        // An empty form is not complete.
        assertFalse(form.checkFinishField());

        // Two-digit year one past the current one, so the typed expiry lies in the future: a year
        // ending in 25 gives 26, typed as "1226".
        int nextYear = Calendar.getInstance().get(Calendar.YEAR) % 100 + 1;
        type(form, R.id.cardNumber, "4111111111111112");
        type(form, R.id.expiryMMYY, "12" + nextYear);
        type(form, R.id.cvv, "123");
        type(form, R.id.nameOnCard, "Ann Lee");
        // checkFinishField only asks whether every field is filled; the number typed here is still
        // rejected by checkErrorEditText below.
        assertTrue(form.checkFinishField());
        // The form regroups the typed digits into blocks of four as they arrive.
        assertEquals("4111 1111 1111 1112", ((EditText) form.findViewById(R.id.cardNumber)).getText().toString());
        // getExpiryDate returns month and year with a slash, although the digits were typed
        // without one.
        assertEquals("12/" + nextYear, form.getExpiryDate());
        // Exactly one callback, with the first six digits, for the sixteen typed.
        assertEquals(List.of("411111"), bins);

        // The card number is checked first: only its error shows, although the expiry, CVV and
        // name would pass.
        assertFalse(form.checkErrorEditText());
        assertEquals(app.getString(R.string.error_card_number), shown(form, R.id.error_message));

        // Differs from the rejected number only in its last digit; retyping already hides the
        // shown error while the text changes, before any validation call.
        type(form, R.id.cardNumber, "4111111111111111");
        assertNull(shown(form, R.id.error_message));
        // Month 13 cannot exist, so once the number passes, the expiry error is the one shown.
        type(form, R.id.expiryMMYY, "1320");
        assertFalse(form.checkErrorEditText());
        assertEquals(app.getString(R.string.error_expiration_date), shown(form, R.id.error_message));

        type(form, R.id.expiryMMYY, "01" + nextYear);
        // A two-digit CVV fails after the number and expiry pass, which shows the check order:
        // number, expiry, CVV.
        type(form, R.id.cvv, "12");
        assertFalse(form.checkErrorEditText());
        assertEquals(app.getString(R.string.error_cvv), shown(form, R.id.error_message));

        type(form, R.id.cvv, "123");
        assertTrue(form.checkErrorEditText());
        // getCardNumber returns the digits without the grouping spaces shown in the field.
        assertEquals("4111111111111111", form.getCardNumber());
        assertEquals("01", form.getMonth());
        assertEquals(String.valueOf(nextYear), form.getYear());

        type(form, R.id.cardNumber, "4111");
        // Shortening the number below six digits makes the form report null rather than a partial
        // prefix.
        assertEquals(null, bins.get(bins.size() - 1));
    }

    @Test
    public void iqamaFormNeedsATenCharacterIdThenADate() {
        CustomIqamaForm form = new CustomIqamaForm(app, null);
        // An empty ID fails with the empty message, not the invalid one.
        assertFalse(form.checkErrorEditText());
        assertEquals(app.getString(R.string.iqama_id_empty_msg), shown(form, R.id.tvIqamaIdErrorMsg));

        // Five characters is not empty but short of the ten required, so the invalid message
        // replaces the empty one in the same view.
        type(form, R.id.etIqamaId, "12345");
        assertFalse(form.checkErrorEditText());
        assertEquals(app.getString(R.string.iqama_id_invalid_msg), shown(form, R.id.tvIqamaIdErrorMsg));

        // With a valid ID its error hides, and the next check, the missing expiry date, fails in
        // its own view.
        type(form, R.id.etIqamaId, "1234567890");
        assertFalse(form.checkErrorEditText());
        assertNull(shown(form, R.id.tvIqamaIdErrorMsg));
        assertEquals(app.getString(R.string.iqama_expire_date_empty_msg), shown(form, R.id.tvIqamaExpireErrorMsg));

        // Calendar months are zero-based, so MARCH is 2; the details form below still shows it as
        // 03.
        form.setExpiryDate(2030, Calendar.MARCH, 5);
        assertTrue(form.checkErrorEditText());
        assertEquals("1234567890", form.getIqamaDetailInfo().getIqmaId());

        CustomIqamaDetailsForm details = new CustomIqamaDetailsForm(app, null);
        details.updateIqamaDetails(form.getIqamaDetailInfo());
        // The details view writes the expiry as day/month/year with two-digit day and month, so
        // day 5 of MARCH in 2030 reads 05/03/2030.
        assertEquals("05/03/2030", shown(details, R.id.tvIqamaExpire));
    }

    @Test
    public void storeCreditAmountIsSentOnlyWhenItIsANumber() {
        CustomPaymentTlcCashCircleChecked tlcCash = new CustomPaymentTlcCashCircleChecked(app, null);
        List<String> applied = new ArrayList<>();
        tlcCash.setOnCircleClickListener(new CustomPaymentTlcCashCircleChecked.OnTlcCashCircleClickListener() {
            @Override
            public void onApplyClick(String amount) {
                applied.add(amount);
            }
        });
        // Checking the circle reveals the amount entry.
        tlcCash.setChecked();
        assertEquals(View.VISIBLE, tlcCash.findViewById(R.id.enterAmountLayout).getVisibility());

        // An empty amount is never sent; the view shows its error instead.
        tlcCash.findViewById(R.id.btnApply).performClick();
        assertTrue(applied.isEmpty());
        assertEquals(View.VISIBLE, tlcCash.findViewById(R.id.tvErrorMsg).getVisibility());

        // A decimal amount is passed on exactly as typed.
        tlcCash.setCustomEditTextAmount("25.5");
        tlcCash.findViewById(R.id.btnApply).performClick();
        assertEquals(List.of("25.5"), applied);

        // tlcCashApplied feeds the outcome back into the view: failure shows the given message,
        // and success hides it and shows the applied layout.
        tlcCash.tlcCashApplied(false, "Not enough");
        assertEquals("Not enough", shown(tlcCash, R.id.tvErrorMsg));
        tlcCash.tlcCashApplied(true, null);
        assertNull(shown(tlcCash, R.id.tvErrorMsg));
        assertEquals(View.VISIBLE, tlcCash.findViewById(R.id.tlcCashAppliedLayout).getVisibility());
    }

    @Test
    public void voucherButtonAppliesOrRemovesAndTypingClearsTheError() {
        CustomAddCartVoucherCode voucher = new CustomAddCartVoucherCode(app, null);
        List<String> calls = new ArrayList<>();
        voucher.setListener(new CustomAddCartVoucherCode.OnCartVoucherCodeListener() {
            @Override public void onTextChangeChange(String text) { calls.add("text " + text); }
            @Override public void onRemoveVoucher(String voucherCode) { calls.add("remove " + voucherCode); }
            @Override public void onApplyVoucher(String code) { calls.add("apply " + code); }
        });
        // With a code set and the CTA labelled remove, the CTA click asks to remove the current
        // code.
        voucher.setVoucherCode("SALE10");
        voucher.setVoucherCTA(app.getString(R.string.btn_voucher_remove));
        voucher.findViewById(R.id.tvVoucherCta).performClick();

        voucher.setVoucherError(app.getString(R.string.label_invalidate_voucher));
        assertEquals(View.VISIBLE, voucher.findViewById(R.id.voucherCodeErrorLayout).getVisibility());
        // Typing hides the error and reports the new text; the following CTA click applies the
        // typed code, and by the end the CTA reads the apply label.
        type(voucher, R.id.edtVoucherCode, "NEW5");
        assertEquals(View.GONE, voucher.findViewById(R.id.voucherCodeErrorLayout).getVisibility());
        voucher.findViewById(R.id.tvVoucherCta).performClick();

        assertEquals(List.of("remove SALE10", "text NEW5", "apply NEW5"), calls);
        assertEquals(app.getString(R.string.btn_voucher_apply), shown(voucher, R.id.tvVoucherCta));
    }

    @Test
    public void paypalFormWantsAWellFormedEmailAndTypingClearsTheError() {
        CustomPaypalForm paypal = new CustomPaypalForm(app, null);
        // Views are reached by child position: child 1 is the email field and child 2 its error
        // text.
        EditText email = (EditText) paypal.getChildAt(1);
        TextView error = (TextView) paypal.getChildAt(2);
        assertFalse(paypal.checkErrorEditText());
        // Empty input gets the empty-email message.
        assertEquals(app.getString(R.string.msg_empty_email_address), error.getText().toString());

        // An address whose domain has no dot is rejected with a different message than an empty
        // one.
        email.setText("ann@example");
        assertFalse(paypal.checkErrorEditText());
        assertEquals(app.getString(R.string.enter_paypal_id), error.getText().toString());
        email.setText("ann@example.com");
        // Typing a well-formed address hides the error at once, before any validation call.
        assertEquals(View.GONE, error.getVisibility());
        assertTrue(paypal.checkErrorEditText());
        assertEquals("ann@example.com", paypal.getPaymentInfo().getPaypalId());
    }

    @Test
    public void phoneFormReadsAsTheStoredPhoneUntilTheNumberChanges() {
        UserTelephone stored = new UserTelephone();
        stored.setDialCode("+971");
        stored.setPhone("501234567");
        CustomPhoneForm phone = new CustomPhoneForm(app, null);
        phone.setPhoneNumber(stored);
        // Right after setPhoneNumber the form returns the stored telephone unchanged in string
        // form.
        assertEquals(stored.toString(), phone.getTelephone().toString());

        phone.setDialCode("+966", "SA");
        // Changing only the dial code yields that code followed by the stored number with no
        // separator: "+966" and "501234567" give "+966501234567".
        assertEquals("+966501234567", phone.getTelephone().toString());
    }

    @Test
    public void addressFormMarksTheFirstMissingFieldThenWantsACountryAndLetterOnlyNames() {
        CustomAddressForm address = new CustomAddressForm(app, null);
        type(address, R.id.firstName, "Ann");
        type(address, R.id.lastName, "Lee");
        // After the two names, address is the first empty field, and the failing check moves focus
        // to it.
        assertFalse(address.checkErrorEditText());
        assertTrue(address.findViewById(R.id.address).isFocused());

        type(address, R.id.address, "12 Palm Street");
        type(address, R.id.city, "Dubai");
        // Every text field has content, yet the check fails because no country has been chosen.
        assertFalse(address.checkErrorEditText());
        // another country's city does not belong to the new one
        address.setCountry(new CountryCode(2, "Saudi Arabia"));
        // Fails again after setCountry although every field still had text, until the city is
        // typed anew below.
        assertFalse(address.checkErrorEditText());
        type(address, R.id.city, "Riyadh");
        type(address, R.id.lastName, "Lee2");
        // Names take letters only; this error is set on the EditText through setError, not in a
        // separate view.
        assertFalse(address.checkErrorEditText());
        assertEquals(app.getString(R.string.msg_accepts_characters_only),
                ((EditText) address.findViewById(R.id.lastName)).getError().toString());

        type(address, R.id.lastName, "Lee");
        assertTrue(address.checkErrorEditText());
    }

    @Test
    public void vatFormLetsAnIncompleteFormThroughUntilItMustBeChecked() {
        CustomRegisteredVATForm vat = new CustomRegisteredVATForm(app, null);
        // While needToCheckError is false, an empty form passes.
        assertTrue(vat.checkErrorEditText());
        vat.setNeedToCheckError(true);
        assertFalse(vat.checkErrorEditText());

        ((EditText) vat.getChildAt(1)).setText("Ann Lee Trading");
        ((EditText) vat.getChildAt(3)).setText("12 Palm Street");
        ((EditText) vat.getChildAt(5)).setText("100200300400500");
        // Name, address and registration number are filled, but without a country the check still
        // fails.
        assertFalse(vat.checkErrorEditText());
        vat.setCountry(new CountryCode(2, "Saudi Arabia"));
        assertTrue(vat.checkErrorEditText());
        // The country ID comes from the CountryCode passed to setCountry.
        assertEquals(2, vat.getVATRegistration().getCountryID());
    }

    @Test
    public void bankTransferFormDropsTheLastOfAPastedNamesDigitsAndKeepsWorking() {
        CustomBankTransferForm bank = new CustomBankTransferForm(app, null);
        EditText holder = bank.findViewById(R.id.holderName);
        // The name is seven characters long, so the replace at 7 below inserts at its end.
        holder.setText("Ann Lee");
        // "12" pasted at the end of the name: the filter drops the last character typed
        holder.getText().replace(7, 7, "12");
        // Seven characters plus "12" would be nine; the field keeps eight.
        assertEquals("Ann Lee1", holder.getText().toString());

        // an edit elsewhere keeps the name's last character
        holder.getText().delete(0, 1);
        // Deleting the first character leaves the trailing "1", so an edit at the start does not
        // trim the end again.
        assertEquals("nn Lee1", holder.getText().toString());
    }
}
