/*
 * Runs PaymentInfoPresenter against the api rule's server and checks how a payout method is
 * validated, saved and verified. logIn sets the token and a one-country list, and keeps user 1's
 * profile, which it fetches synchronously before the presenter is built. The View records the
 * message or error each call reports. Each test resets the field it polls before the next call, so
 * waitFor waits for a new report. The tests cover bank transfer rejections, a PayPal address from
 * check to verification, and a revoked token coming back as SESSION_EXPIRED.
 */
package com.alvefen.tclapplication.fragment.my_account.my_profile.PersonalPayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.activity.Account.MyProfile.ProfileResponse;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.fragment.my_account.my_profile.PersonalPayment.Object.PaymentInfo;
import com.alvefen.tclapplication.restapi.Apis;
import com.alvefen.tclapplication.testing.StandInApi;
import com.alvefen.tclapplication.utility.RetrofitUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

/** The checks a payout method passes before it is saved, and the code that verifies it. */
@RunWith(RobolectricTestRunner.class)
public class PaymentInfoPresenterTest {

    @Rule
    public final StandInApi api = new StandInApi();

    /** Records what the presenter reports, as a payout screen would show it. */
    private static class View implements IPaymentInfoView {
        /**
         * Each View builds its own activity; getActivity returns the same one the tests pass in.
         */
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String message;
        MessageError error;

        @Override
        public void onChangePaymentSuccess(String message, int requestCode) {
            this.message = message;
        }

        @Override
        public void onAddNonVerifyPaymentSuccess(int requestCode) {
            // The callback carries no message, so a fixed text is stored; a waitFor on message
            // then also ends for this callback.
            message = "added";
        }

        @Override
        public void onChangePaymentInfoFailed(MessageError error, int requestCode) {
            this.error = error;
        }

        @Override
        public Activity getActivity() {
            return activity;
        }
    }

    private View view;
    private PaymentInfoPresenter presenter;

    @Before
    public void logIn() throws Exception {
        MyApplication.getSessionManager().setToken("token-sara-1");
        // The session's country list has a single entry, whose id 225 is the country that
        // bankTransfer sets.
        MyApplication.getSessionManager().setCountryCode("[{\"id\":225,\"name\":\"United Arab Emirates\",\"country_code\":\"AE\"}]");
        // A blocking call on the test thread. The profile is kept before the presenter is created.
        ProfileResponse.keep(RetrofitUtils.retrofitV3().create(Apis.class)
                .getProfileV3("en", "AE", "1", "token-sara-1").execute().body().getAsJsonObject("data"));
        view = new View();
        presenter = new PaymentInfoPresenter(view);
    }

    /**
     * Every bank transfer uses country 225 and the same holder name; only the IBAN and the SWIFT
     * code vary between cases.
     */
    private PaymentInfo bankTransfer(String iban, String swift) {
        PaymentInfo info = new PaymentInfo();
        info.setPaymentMethod("Bank Transfer");
        info.setName("Sara Haddad");
        info.setCountryId("225");
        info.setIban(iban);
        info.setSwiftCode(swift);
        return info;
    }

    @Test
    public void ibanAndSwiftCodeMustBothBelongToTheChosenCountry() {
        // Request code 444. The IBAN belongs to a country other than 225, so the country check
        // fails first.
        presenter.iBanValidation(view.activity, 444, "token-sara-1", "1", "", bankTransfer("GB82WEST12345698765432", "EBILAEAD"), false);
        waitFor(() -> view.error != null);
        assertEquals(CommonError.INVALID_IBAN_ERROR_COUNTRY_MISMATCH, CommonError.fromInt(view.error.getCode()));

        // Without this reset, the next waitFor would return at once on the previous error.
        view.error = null;
        // The IBAN now matches the country, but the SWIFT code is unknown, so the error is
        // SWIFT_ERROR_NOT_FOUND.
        presenter.iBanValidation(view.activity, 444, "token-sara-1", "1", "", bankTransfer("AE070331234567890123456", "DEUTDEFF"), false);
        waitFor(() -> view.error != null);
        assertEquals(CommonError.SWIFT_ERROR_NOT_FOUND, CommonError.fromInt(view.error.getCode()));

        view.error = null;
        // A malformed SWIFT code is reported with its own code, SWIFT_ERROR_WRONG_KEY, not as not
        // found.
        presenter.iBanValidation(view.activity, 444, "token-sara-1", "1", "", bankTransfer("AE070331234567890123456", "EBIL12"), false);
        waitFor(() -> view.error != null);
        assertEquals(CommonError.SWIFT_ERROR_WRONG_KEY, CommonError.fromInt(view.error.getCode()));
    }

    @Test
    public void aPayPalAddressIsCheckedSavedAndVerifiedWithItsCode() {
        PaymentInfo payPal = new PaymentInfo();
        payPal.setPaymentMethod("Paypal");
        payPal.setPaypalId("sara@mailinator.com");
        // The first address is refused as a disposable mailbox, and nothing is saved.
        presenter.ppEmailValidate(view.activity, 444, "token-sara-1", "1", "", payPal, false);
        waitFor(() -> view.error != null);
        assertEquals(CommonError.MAILBOXLAYER_DISPOSABLE_ERROR, CommonError.fromInt(view.error.getCode()));

        payPal.setPaypalId("sara@example.com");
        presenter.ppEmailValidate(view.activity, 444, "token-sara-1", "1", "", payPal, false);
        // On success the message is JSON whose id names the saved payment_details row.
        waitFor(() -> view.message != null);
        String id = com.google.gson.JsonParser.parseString(view.message).getAsJsonObject().get("id").getAsString();
        JsonObject saved = api.server().data().find("payment_details", "id", id);
        // A saved method starts unverified, with is_verified "0".
        assertEquals("0", saved.get("is_verified").getAsString());

        view.message = null;
        // Request code 1. The verify code is read from the saved row, and the last argument is
        // null.
        presenter.verifyPaymentMethod(view.activity, 1, "token-sara-1", id, saved.get("verify_code").getAsString(), null);
        waitFor(() -> view.message != null);
        // The stored user's payment details are a JSON string, so the check looks for the verified
        // flag as a substring.
        assertTrue(MyApplication.getUserStorage().getLoggedUser().getPaymentDetails().contains("\"is_verified\":\"1\""));
    }

    @Test
    public void anEndedSessionIsReportedAsExpired() {
        // The token is revoked before the call, so the delete of record 201 is answered as an
        // ended session.
        api.server().data().revokeToken("token-sara-1");
        presenter.deletePaymentInfo(view.activity, 103, "token-sara-1", "1", "201");
        waitFor(() -> view.error != null);
        assertEquals(CommonError.SESSION_EXPIRED, CommonError.fromInt(view.error.getCode()));
    }

    /**
     * Fails with "timed out" after 10 seconds of pumping the looper.
     */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
