/*
 * Sends the count, tab count, profile, proceed and event requests through a fresh Retrofit service
 * each time, using the language and country helpers from GetMyItemPresenter. Replies with
 * CommonError.OK and a body are parsed with the shared Gson manager. Parse errors become
 * DATA_ERROR, while other codes and network failures go through MessageError.of, so each count or
 * profile request ends in exactly one view callback. proceed and sentEvent never reach the view.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.main;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.MyItemDataCount;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.MyItemTabDataCount;
import com.alvefen.tclapplication.activity.Account.MyProfile.ProfileInformation;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.common.Constants;
import com.alvefen.tclapplication.customs.MesageDialogs.DialogPlus.JsDialogLoading;
import com.alvefen.tclapplication.fragment.SellItem.EventCapture;
import com.alvefen.tclapplication.restapi.Apis;
import com.alvefen.tclapplication.utility.Helpers;
import com.alvefen.tclapplication.utility.RetrofitUtils;
import com.alvefen.tclapplication.utility.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static com.alvefen.tclapplication.activity.Account.MyItems.getItemsApis.GetMyItemPresenter.country;
import static com.alvefen.tclapplication.activity.Account.MyItems.getItemsApis.GetMyItemPresenter.error;
import static com.alvefen.tclapplication.activity.Account.MyItems.getItemsApis.GetMyItemPresenter.language;

/**
 * Counts of the seller's items from my-accounts/{id}/my-items (count=true): without a tab, the
 * stages ("summary") and pending actions ("notification"); with a tab, the counts of that group's
 * tabs. Also refreshes the stored profile and sends sell events.
 */
public class MyItemPresenter implements IMyItemPresenter {
    private final IMyItemView mView;

    public MyItemPresenter(IMyItemView view) {
        mView = view;
    }

    private static Apis apis() {
        // A new service proxy is created for every request; none is cached.
        return RetrofitUtils.retrofitV3().create(Apis.class);
    }

    @Override
    public void getMyItemCount(String token, int userId, boolean showLoading) {
        if (showLoading) {
            JsDialogLoading.show(mView.getActivity());
        }
        apis().getMyItemCountV3(language(), country(), userId, token, true).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Cancelled on every reply, even when showLoading was false and no dialog was
                // shown.
                JsDialogLoading.cancel();
                if (response.code() == CommonError.OK.getValue() && response.body() != null) {
                    MyItemDataCount count;
                    try {
                        // The return keeps a failed parse from also reaching onSuccess. onSuccess
                        // sits outside the try, so an exception thrown by the view is not turned
                        // into DATA_ERROR.
                        count = Utils.getGsonManager().fromJson(response.body().get("data"), MyItemDataCount.class);
                    } catch (RuntimeException e) {
                        mView.onFailed(error(CommonError.DATA_ERROR, ""));
                        return;
                    }
                    mView.onSuccess(count);
                } else {
                    mView.onFailed(MessageError.of(response));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                JsDialogLoading.cancel();
                mView.onFailed(MessageError.of(t));
            }
        });
    }

    @Override
    public void getMyItemTabCount(String token, String tabName, int userId) {
        // Unlike getMyItemCount, the tab counts always show the loading dialog.
        JsDialogLoading.show(mView.getActivity());
        apis().getMyItemTabCountV3(language(), country(), userId, token, true, tabName).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsDialogLoading.cancel();
                if (response.code() == CommonError.OK.getValue() && response.body() != null) {
                    MyItemTabDataCount count;
                    try {
                        count = Utils.getGsonManager().fromJson(response.body().get("data"), MyItemTabDataCount.class);
                    } catch (RuntimeException e) {
                        mView.onFailed(error(CommonError.DATA_ERROR, ""));
                        return;
                    }
                    // tabName is passed back with the counts so the view can tell which group they
                    // belong to.
                    mView.onTabCountSuccess(tabName, count);
                } else {
                    mView.onFailed(MessageError.of(response));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                JsDialogLoading.cancel();
                mView.onFailed(MessageError.of(t));
            }
        });
    }

    /** Stores the fresh profile, with the notices the my-items screen may have to show. */
    @Override
    public void getProfile(Activity activity, String token, int userId) {
        // No loading dialog is shown for the profile, and userId is sent as a string.
        apis().getProfileV3(language(), country(), String.valueOf(userId), token).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == CommonError.OK.getValue() && response.body() != null) {
                    try {
                        // The profile goes to user storage first and then to the session manager.
                        // An exception from parsing or from either store is reported as DATA_ERROR
                        // and skips onProfileSuccess.
                        JsonObject data = response.body().getAsJsonObject("data");
                        ProfileInformation information = Utils.getGsonManager().fromJson(
                                data.get(Constants.User.INFORMATION.toString()), ProfileInformation.class);
                        MyApplication.getUserStorage().updateUserData(information);
                        Helpers.udpateSessionManagerData(information);
                    } catch (RuntimeException e) {
                        mView.onFailed(error(CommonError.DATA_ERROR, ""));
                        return;
                    }
                    mView.onProfileSuccess();
                } else {
                    mView.onFailed(MessageError.of(response));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Network failures reach onFailed like the other requests, but there is no dialog
                // to cancel here.
                mView.onFailed(MessageError.of(t));
            }
        });
    }

    /** Tells the server the seller went ahead to the price reduction list; the answer has no body. */
    @Override
    public void proceed(String token) {
        // Both callbacks are empty, so neither success nor failure is reported anywhere.
        apis().proceed(language(), country(), token).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
            }
        });
    }

    /** Reports a step of the sell flow; the result is not shown. */
    @Override
    public void sentEvent(EventCapture eventCapture) {
        // The token comes from the session manager, not from the caller.
        String token = MyApplication.getSessionManager().getToken();
        // The event is serialized with a new default Gson and passed, together with the token, to
        // Utils.authenticate. The EventCapture object itself is passed as a separate argument.
        apis().eventCaptureV3(language(), country(), token,
                Utils.authenticate(new Gson().toJson(eventCapture), token), eventCapture).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
            }

            // Failures are ignored, just like the reply.
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
            }
        });
    }
}
