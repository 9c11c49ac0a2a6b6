/*
 * Runs PhonePresenter against the api rule's server, with user 1's profile loaded. logIn fetches
 * that profile synchronously through Retrofit and keeps it before it creates the presenter. The
 * nested View records the callbacks the tests assert on. One test adds a number the user already
 * has and expects a rejection that adds no row. The other changes the verified primary number: a
 * wrong new code is rejected under VERIFY_CODE, and only both right codes make the new number the
 * primary one in the stored user and remove the old row's code.
 */
package com.alvefen.tclapplication.fragment.my_account.my_profile.AddressAndContact.Contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.activity.Account.MyProfile.ProfileResponse;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.fragment.my_account.my_profile.AddressAndContact.Contact.object.OTPResponse;
import com.alvefen.tclapplication.fragment.my_account.my_profile.AddressAndContact.Contact.object.Telephone;
import com.alvefen.tclapplication.fragment.my_account.my_profile.AddressAndContact.Contact.object.VerifyChangeOTP;
import com.alvefen.tclapplication.object.UserTelephone;
import com.alvefen.tclapplication.restapi.Apis;
import com.alvefen.tclapplication.testing.StandInApi;
import com.alvefen.tclapplication.utility.RetrofitUtils;
import com.alvefen.tclapplication.utility.Utils;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.function.BooleanSupplier;

/** A phone number is the user's once; the verified primary one moves only with both codes. */
@RunWith(RobolectricTestRunner.class)
public class PhonePresenterTest {

    @Rule
    public final StandInApi api = new StandInApi();

    /** Records what the presenter reports, as a phone screen would show it. */
    private static class View implements IPhoneView {
        /**
         * Each View builds its own activity, which the tests pass to the presenter as the context.
         */
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        boolean verified;
        OTPResponse otp;
        MessageError error;
        /**
         * The request code of the last failure, compared against 0 and PhonePresenter.VERIFY_CODE.
         */
        int errorRequest;

        @Override
        public void onVerifyPhoneNumberSuccess() {
            verified = true;
        }

        @Override
        public void onCreateUpdatePhoneNumberAndSendVerifyCodeSuccess(int requestCode, String phoneId, String dialCode) {
        }

        @Override
        public void OnFailed(MessageError error, int requestCode, boolean isOTP, String response) {
            this.error = error;
            errorRequest = requestCode;
        }

        @Override
        public void onChangePhoneOTPSuccess(OTPResponse otpResponse) {
            otp = otpResponse;
        }
    }

    private View view;
    private PhonePresenter presenter;

    @Before
    public void logIn() throws Exception {
        MyApplication.getSessionManager().setToken("token-sara-1");
        // execute() runs on the test thread and blocks until the profile arrives. Its data object
        // is kept before the presenter is built, so every test starts from the server's profile.
        ProfileResponse.keep(RetrofitUtils.retrofitV3().create(Apis.class)
                .getProfileV3("en", "AE", "1", "token-sara-1").execute().body().getAsJsonObject("data"));
        view = new View();
        presenter = new PhonePresenter(view);
    }

    @Test
    public void aNumberTheUserHasIsNotAddedTwice() {
        // Request code 0, with a number the user already has.
        presenter.createPhone(view.activity, 0, "1", "token-sara-1", new Telephone("+971", "559876543"));
        waitFor(() -> view.error != null);
        // fromInt turns the int code back into the enum so the assert names the error.
        assertEquals(CommonError.RESULT_ERROR, CommonError.fromInt(view.error.getCode()));
        assertEquals(0, view.errorRequest);
        // The server still holds two phone rows, so nothing was inserted.
        assertEquals(2, api.server().data().array("user_phones").size());
    }

    @Test
    public void theVerifiedPrimaryNumberMovesOnlyWithBothCodes() {
        // Starting the change returns the ids of the old and new phone rows; the old one is 101.
        presenter.changePhoneOTP(view.activity, "token-sara-1", new Telephone("+971", "521112223"));
        waitFor(() -> view.otp != null);
        assertEquals("101", view.otp.getUserPhoneId());
        // Both codes are read straight from the server's rows, since the test cannot receive them
        // as a user would.
        String oldCode = api.server().data().find("user_phones", "id", "101").get("verify_code").getAsString();
        String newCode = api.server().data().find("user_phones", "id", view.otp.getNewUserPhoneId()).get("verify_code").getAsString();

        VerifyChangeOTP codes = new VerifyChangeOTP();
        codes.setUserPhoneId(view.otp.getUserPhoneId());
        codes.setNewUserPhoneId(view.otp.getNewUserPhoneId());
        codes.setOldPhoneCode(oldCode);
        // Any code other than the real one will do: "0000", or "0001" if the real code happens to
        // be "0000".
        codes.setNewPhoneCode(newCode.equals("0000") ? "0001" : "0000");
        presenter.sendVerifyChangeOTP(view.activity, "1", "token-sara-1", codes);
        waitFor(() -> view.error != null);
        // A wrong new code arrives through OnFailed under VERIFY_CODE, not as a verified result.
        assertEquals(PhonePresenter.VERIFY_CODE, view.errorRequest);

        codes.setNewPhoneCode(newCode);
        presenter.sendVerifyChangeOTP(view.activity, "1", "token-sara-1", codes);
        waitFor(() -> view.verified);
        // The logged user keeps the phones as a JSON string, so Gson parses it with a TypeToken
        // for the list type.
        List<UserTelephone> phones = Utils.getGsonManager().fromJson(MyApplication.getUserStorage().getLoggedUser().getTelephone(),
                new TypeToken<List<UserTelephone>>() {
                }.getType());
        // The new number is expected first in the list, marked both primary and verified.
        UserTelephone primary = phones.get(0);
        assertEquals("521112223", primary.getPhone());
        assertEquals(true, primary.isPrimary() && primary.isVerified());
        // After the change succeeds, the old row no longer has a verify code.
        assertNull(api.server().data().find("user_phones", "id", "101").get("verify_code"));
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
