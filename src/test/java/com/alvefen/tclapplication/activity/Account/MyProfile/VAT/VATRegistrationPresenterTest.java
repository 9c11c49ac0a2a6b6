/*
 * Exercises VAT registration in two ways: directly through VATRegistrationPresenter, whose results
 * a small recording view catches, and through VATRegistrationActivity's form. Both set the token
 * and store the profile first. The presenter's outcome is read back through
 * Helpers.getVatRegistration, and the screen's through the server's user row. waitFor runs the
 * main looper until the asynchronous answers land.
 */
package com.alvefen.tclapplication.activity.Account.MyProfile.VAT;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.Account.MyProfile.ProfileResponse;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.restapi.Apis;
import com.alvefen.tclapplication.testing.ScreenTap;
import com.alvefen.tclapplication.testing.StandInApi;
import com.alvefen.tclapplication.utility.Helpers;
import com.alvefen.tclapplication.utility.RetrofitUtils;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.function.BooleanSupplier;

/**
 * A VAT registration needs a 15-digit TRN; the profile then carries it until it is ended. A
 * registered user's changed TRN is saved from the VAT screen.
 */
@RunWith(RobolectricTestRunner.class)
public class VATRegistrationPresenterTest {

    @Rule
    public final StandInApi api = new StandInApi();

    /**
     * Records the presenter's callbacks so the test can poll them. The tests below use this class,
     * not Android's View.
     */
    private static class View implements IVATRegistrationView {
        boolean success;
        MessageError error;

        @Override
        public void onSuccess() {
            success = true;
        }

        @Override
        public void onFailed(MessageError messageError) {
            error = messageError;
        }
    }

    @Test
    public void aRegistrationWithAValidTrnIsKeptUntilEnded() throws Exception {
        MyApplication.getSessionManager().setToken("token-sara-1");
        ProfileResponse.keep(RetrofitUtils.retrofitV3().create(Apis.class)
                .getProfileV3("en", "AE", "1", "token-sara-1").execute().body().getAsJsonObject("data"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = new View();
        // One presenter and one registration object are reused for all three calls.
        VATRegistrationPresenter presenter = new VATRegistrationPresenter(view);
        VATRegistration registration = new VATRegistration();
        registration.setName("Haddad Trading");
        registration.setAddress("12 Marina Walk, Dubai");
        registration.setCountryID(225);

        // Four digits is short of the 15 needed, so the presenter reports RESULT_ERROR and nothing
        // is stored.
        registration.setTrn("1234");
        presenter.register(activity, "token-sara-1", 1, registration);
        waitFor(() -> view.error != null);
        assertEquals(CommonError.RESULT_ERROR, CommonError.fromInt(view.error.getCode()));
        assertNull(Helpers.getVatRegistration());

        // Fifteen digits, so this call is accepted and the stored registration carries the TRN.
        registration.setTrn("100123456700003");
        presenter.register(activity, "token-sara-1", 1, registration);
        waitFor(() -> view.success);
        assertEquals("100123456700003", Helpers.getVatRegistration().getTrn());

        // Reset first, or the next wait would end at once on the earlier success.
        view.success = false;
        VATUnRegister end = new VATUnRegister();
        // A vat_registered value of 0 ends the registration, after which none is stored.
        end.setVat_registered(0);
        presenter.register(activity, "token-sara-1", 1, end);
        waitFor(() -> view.success);
        assertNull(Helpers.getVatRegistration());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aChangedTrnIsSavedFromTheScreen() throws Exception {
        MyApplication.getSessionManager().setToken("token-sara-1");
        // The registration is put on the server row before the profile is loaded, so the stored
        // profile shows a registered user.
        JsonObject user = api.server().data().find("users", "id", "1");
        JsonObject registered = new JsonObject();
        registered.addProperty("name", "Haddad Trading");
        registered.addProperty("address", "12 Marina Walk, Dubai");
        registered.addProperty("trn", "100123456700003");
        registered.addProperty("country_id", 225);
        user.add("vat_registration", registered);
        ProfileResponse.keep(RetrofitUtils.retrofitV3().create(Apis.class)
                .getProfileV3("en", "AE", "1", "token-sara-1").execute().body().getAsJsonObject("data"));
        VATRegistrationActivity activity = Robolectric.buildActivity(VATRegistrationActivity.class).setup().get();

        ViewGroup form = activity.findViewById(R.id.customRegisteredVATForm);
        ((EditText) form.getChildAt(5)).setText("100123456700011");
        ScreenTap.on(activity.findViewById(R.id.buttonSubmit));
        // The server keeps the TRN before it answers; the screen closes once the answer is in.
        waitFor(activity::isFinishing);
        // user is the server's own row, so the changed TRN is read from it directly.
        assertEquals("100123456700011", user.getAsJsonObject("vat_registration").get("trn").getAsString());
    }

    /**
     * Runs the main looper every 20 ms until the condition holds. The test fails after about 10 s.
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
