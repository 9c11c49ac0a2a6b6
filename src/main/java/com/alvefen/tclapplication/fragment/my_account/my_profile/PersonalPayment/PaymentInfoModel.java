/*
 * Runs every payout method request and chains check-service calls before a save. A bank transfer
 * goes through the IBAN check, then the SWIFT check, then the add or update, and each step starts
 * only from the previous step's success callback. One refusal therefore stops the chain with a
 * single onApiFailure. A PayPal method goes through one e-mail check. Every answer reaches the
 * OnPaymentInfoFinishListener with the caller's requestId, through ProfileCallback for the v3 API
 * or Checked for the checks.
 */
package com.alvefen.tclapplication.fragment.my_account.my_profile.PersonalPayment;

import android.content.Context;

import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.activity.Account.MyProfile.Payment.PpEmailValidation;
import com.alvefen.tclapplication.activity.Account.MyProfile.Payment.SwiftValidation;
import com.alvefen.tclapplication.activity.Account.MyProfile.Payment.iban.IbanValidation;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.fragment.my_account.my_profile.PersonalPayment.Object.PaymentInfo;
import com.alvefen.tclapplication.fragment.my_account.my_profile.PersonalPayment.Object.PaymentInfoPost;
import com.alvefen.tclapplication.fragment.my_account.my_profile.ProfileCallback;
import com.alvefen.tclapplication.restapi.Apis;
import com.alvefen.tclapplication.utility.Helpers;
import com.alvefen.tclapplication.utility.RetrofitUtils;
import com.alvefen.tclapplication.utility.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The payout method requests. A bank transfer's IBAN and SWIFT code, and a PayPal e-mail, are
 * checked with their check services before the method is saved; a refusal comes back as the
 * CommonError of what is wrong. A saved method that still needs its code comes back as its JSON
 * (the screens open the code dialog with it); the answers carrying the profile are kept by
 * {@link ProfileCallback}.
 */
class PaymentInfoModel implements IPaymentInfoModel {

    /**
     * Builds a fresh Apis proxy from the v3 Retrofit on every call; nothing is cached here.
     */
    private Apis apis() {
        return RetrofitUtils.retrofitV3().create(Apis.class);
    }

    /**
     * The checks use another Retrofit instance, so their answers are plain bodies read by Checked,
     * not by ProfileCallback.
     */
    private Apis checks() {
        return RetrofitUtils.validationRetrofit().create(Apis.class);
    }

    /**
     * The shipping country setting goes with every call except getProfile, which sends the user's
     * current country code.
     */
    private String country() {
        return MyApplication.getSessionManager().getSettingsShippingCountry();
    }

    /**
     * type is the id of the method changed ("" for a new one); isSharedMethod tells a change
     * (true) from an addition.
     */
    @Override
    public void iBanAndSwiftValidate(Context context, int requestId, String token, String userId, String type, PaymentInfo paymentInfo,
                                     boolean isSharedMethod, OnPaymentInfoFinishListener listener) {
        // Derived once from the method's country id; when it is null or empty, both the IBAN and
        // the SWIFT country comparisons are skipped.
        String countryCode = Helpers.getCountryCodeByCountryID(paymentInfo.getCountryId());
        // save and checkSwift are Runnables, so the same chain runs whether it starts at the IBAN
        // step or the SWIFT step.
        Runnable save = () -> save(context, requestId, token, userId, type, paymentInfo, isSharedMethod, listener);
        Runnable checkSwift = () -> {
            // A null or blank SWIFT code is not checked at all; the method is saved straight away.
            if (paymentInfo.getSwiftCode() == null || paymentInfo.getSwiftCode().trim().isEmpty()) {
                save.run();
                return;
            }
            // Only surrounding spaces are trimmed here, whereas the IBAN loses every space.
            checks().swiftValidation(ProfileCallback.language(), country(), "", paymentInfo.getSwiftCode().trim(), "json")
                    .enqueue(new Checked<SwiftValidation>(requestId, listener) {
                        @Override
                        void onChecked(SwiftValidation answer) {
                            // Refusals map by the service's error: "not_found" gives
                            // SWIFT_ERROR_NOT_FOUND, "format" gives SWIFT_ERROR_WRONG_KEY, and
                            // anything else, or no error, gives SWIFT_ERROR. A valid code then
                            // fails only on country, compared ignoring case: a method country of
                            // "AE" passes an answer of "ae" but not "GB".
                            if (!answer.isValid()) {
                                fail("not_found".equals(answer.getError()) ? CommonError.SWIFT_ERROR_NOT_FOUND
                                        : "format".equals(answer.getError()) ? CommonError.SWIFT_ERROR_WRONG_KEY : CommonError.SWIFT_ERROR);
                            } else if (countryCode != null && !countryCode.isEmpty() && !countryCode.equalsIgnoreCase(answer.getCountryCode())) {
                                fail(CommonError.SWIFT_ERROR_DOESNOT_MATCH);
                            } else {
                                save.run();
                            }
                        }
                    });
        };
        // With no IBAN the chain starts at the SWIFT step, so a bank transfer with neither code is
        // saved without any check.
        if (paymentInfo.getIban() == null || paymentInfo.getIban().trim().isEmpty()) {
            checkSwift.run();
            return;
        }
        // Every space is removed before the check, so "AB12 3456" is sent as "AB123456"; tabs and
        // other whitespace stay.
        checks().ibanValidation(ProfileCallback.language(), country(), "", paymentInfo.getIban().replace(" ", ""), "json")
                .enqueue(new Checked<IbanValidation>(requestId, listener) {
                    @Override
                    void onChecked(IbanValidation answer) {
                        if (!answer.isValid()) {
                            // Only a "checksum" error gets its own message, and every other
                            // refusal is INVALID_IBAN_ERROR. The country is compared only for a
                            // valid IBAN, and the SWIFT step runs only after both pass.
                            fail("checksum".equals(answer.getError()) ? CommonError.INVALID_IBAN_ERROR_WRONG_KEY : CommonError.INVALID_IBAN_ERROR);
                        } else if (countryCode != null && !countryCode.isEmpty() && !countryCode.equalsIgnoreCase(answer.getCountryCode())) {
                            fail(CommonError.INVALID_IBAN_ERROR_COUNTRY_MISMATCH);
                        } else {
                            checkSwift.run();
                        }
                    }
                });
    }

    @Override
    public void ppEmailValidate(Context context, int requestId, String token, String userId, String type, PaymentInfo paymentInfo,
                                boolean isSharedMethod, OnPaymentInfoFinishListener listener) {
        // The paypal id is the address that gets checked.
        checks().emailValidation(ProfileCallback.language(), country(), "", paymentInfo.getPaypalId(), 1, 1)
                .enqueue(new Checked<PpEmailValidation>(requestId, listener) {
                    @Override
                    void onChecked(PpEmailValidation answer) {
                        // A bad format or a failed SMTP check counts as invalid before the
                        // disposable test, so a disposable address with a bad format gets the
                        // invalid message.
                        if (!answer.isFormatValid() || !answer.isSmtpCheck()) {
                            fail(CommonError.MAILBOXLAYER_INVALID_EMAIL);
                        } else if (answer.isDisposable()) {
                            fail(CommonError.MAILBOXLAYER_DISPOSABLE_ERROR);
                        } else {
                            save(context, requestId, token, userId, type, paymentInfo, isSharedMethod, listener);
                        }
                    }
                });
    }

    /**
     * isEdit picks the request; paymentId is used only for an update, so an add ignores it.
     */
    private void save(Context context, int requestId, String token, String userId, String paymentId, PaymentInfo paymentInfo,
                      boolean isEdit, OnPaymentInfoFinishListener listener) {
        if (isEdit) {
            updatePaymentInfo(context, requestId, token, userId, paymentId, paymentInfo, listener);
        } else {
            addPaymentInfo(context, requestId, token, userId, paymentInfo, listener);
        }
    }

    @Override
    public void addPaymentInfo(Context context, int requestId, String token, String userId, PaymentInfo paymentInfo,
                               OnPaymentInfoFinishListener listener) {
        Gson gson = new Gson();
        // A JSON round trip copies the method into a new PaymentInfoPost with the same fields, so
        // later changes to paymentInfo do not reach the queued body.
        PaymentInfoPost body = gson.fromJson(gson.toJson(paymentInfo), PaymentInfoPost.class);
        // Utils.authenticate is given the JSON of this same body object, together with the token.
        apis().addPaymentDetailV3(ProfileCallback.language(), country(), userId, token,
                Utils.authenticate(gson.toJson(body), token), body).enqueue(saved(requestId, true, listener));
    }

    @Override
    public void updatePaymentInfo(Context context, int requestId, String token, String userId, String paymentId, PaymentInfo paymentInfo,
                                  OnPaymentInfoFinishListener listener) {
        apis().updatePaymentDetailV3(ProfileCallback.language(), country(), userId, paymentId, token,
                Utils.authenticate(new Gson().toJson(paymentInfo), token), paymentInfo).enqueue(saved(requestId, false, listener));
    }

    /**
     * A saved method still to be verified goes to the code dialog as its JSON; an added one that
     * needs no code is a non-verify success, a changed one a plain success.
     */
    private ProfileCallback saved(int requestId, boolean isAdd, OnPaymentInfoFinishListener listener) {
        return new ProfileCallback() {
            @Override
            protected void onOk(JsonObject data) {
                // A reply without payment_detail parses as an empty object. Every field is then
                // null, isVerified is false, and the listener gets onSuccess with "{}" as though a
                // code were needed.
                JsonObject detail = data.has("payment_detail") ? data.getAsJsonObject("payment_detail") : new JsonObject();
                PaymentInfo saved = Utils.getGsonManager().fromJson(detail, PaymentInfo.class);
                if (!saved.isVerified()) {
                    listener.onSuccess(detail.toString(), requestId);
                } else if (isAdd) {
                    listener.onNonVerifyPaymentSuccess(requestId);
                } else {
                    listener.onSuccess("", requestId);
                }
            }

            @Override
            protected void onError(MessageError error) {
                listener.onApiFailure(error, requestId);
            }
        };
    }

    @Override
    public void deletePaymentInfo(Context context, int requestId, String token, String userId, String paymentId,
                                  OnPaymentInfoFinishListener listener) {
        apis().deletePaymentDetailV3(ProfileCallback.language(), country(), userId, paymentId, token).enqueue(message(requestId, listener));
    }

    @Override
    public void resendCodePaymentMethod(Context context, int requestId, String token, String paymentId, OnPaymentInfoFinishListener listener) {
        // Resend and verify call the same endpoint: a body with only payment_id asks for a code,
        // and verify's body adds code.
        JsonObject body = new JsonObject();
        body.addProperty("payment_id", paymentId);
        apis().getVerifyCodeUserPaymentV3(ProfileCallback.language(), country(), token,
                Utils.authenticate(body.toString(), token), body).enqueue(message(requestId, listener));
    }

    /** The code typed for the method paymentId (it comes in the place of the user id). */
    @Override
    public void verifyPaymentMethod(Context context, int requestId, String token, String code, String paymentId, PaymentInfo paymentInfo,
                                    OnPaymentInfoFinishListener listener) {
        JsonObject body = new JsonObject();
        body.addProperty("payment_id", paymentId);
        body.addProperty("code", code);
        apis().getVerifyCodeUserPaymentV3(ProfileCallback.language(), country(), token,
                Utils.authenticate(body.toString(), token), body).enqueue(new ProfileCallback() {
            @Override
            protected void onOk(JsonObject data) {
                // Success is not reported here. The profile is reloaded for the logged user first,
                // and the listener gets the reload's answer, success or failure.
                getProfile(context, requestId, token, String.valueOf(MyApplication.getUserStorage().getLoggedUser().getId()), listener);
            }

            @Override
            protected void onError(MessageError error) {
                listener.onApiFailure(error, requestId);
            }
        });
    }

    @Override
    public void getProfile(Context context, int requestId, String token, String userId, OnPaymentInfoFinishListener listener) {
        // Uses the user's current country code instead of the shipping country, and answers with
        // an empty message rather than the server's.
        apis().getProfileV3(ProfileCallback.language(), MyApplication.getSessionManager().getCurrentUserCountryCode(), userId, token)
                .enqueue(new ProfileCallback() {
                    @Override
                    protected void onOk(JsonObject data) {
                        // 666 is the bank transfer screen's reload once a new method's code is
                        // verified: it closes as for an added method that needs no code
                        if (requestId == 666) {
                            listener.onNonVerifyPaymentSuccess(requestId);
                        } else {
                            listener.onSuccess("", requestId);
                        }
                    }

                    @Override
                    protected void onError(MessageError error) {
                        listener.onApiFailure(error, requestId);
                    }
                });
    }

    /**
     * Shared by delete and resend: passes on the server's message text, or "" when the answer has
     * no message field.
     */
    private ProfileCallback message(int requestId, OnPaymentInfoFinishListener listener) {
        return new ProfileCallback() {
            @Override
            protected void onOk(JsonObject data) {
                listener.onSuccess(data.has("message") ? data.get("message").getAsString() : "", requestId);
            }

            @Override
            protected void onError(MessageError error) {
                listener.onApiFailure(error, requestId);
            }
        };
    }

    /** The answer of a check service; no answer is a network or server error, as for the API. */
    private abstract static class Checked<T> implements Callback<T> {
        private final int requestId;
        private final OnPaymentInfoFinishListener listener;

        Checked(int requestId, OnPaymentInfoFinishListener listener) {
            this.requestId = requestId;
            this.listener = listener;
        }

        /**
         * Called only from onResponse, with a successful reply's non-null body.
         */
        abstract void onChecked(T answer);

        /**
         * Wraps the CommonError through ProfileCallback.error with an empty message, so check
         * failures reach the listener in the same MessageError form as API failures.
         */
        void fail(CommonError error) {
            listener.onApiFailure(ProfileCallback.error(error, ""), requestId);
        }

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            // A non-2xx reply or a null body counts as SERVER_ERROR and never reaches onChecked.
            if (response.isSuccessful() && response.body() != null) {
                onChecked(response.body());
            } else {
                fail(CommonError.SERVER_ERROR);
            }
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            // Only an UnknownHostException becomes NETWORK_ERROR; timeouts and all other
            // exceptions become SERVER_ERROR.
            fail(t instanceof UnknownHostException ? CommonError.NETWORK_ERROR : CommonError.SERVER_ERROR);
        }
    }
}
