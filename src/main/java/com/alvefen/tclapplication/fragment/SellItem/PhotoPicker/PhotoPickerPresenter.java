/*
 * Sends one photo as a multipart request and turns every outcome into exactly one saved record for
 * its original path. The request carries the time, the shrunk file, the language, the country, the
 * token and a signature of time and token. The callback records the result, and it also tells the
 * view when the session has expired.
 */
package com.alvefen.tclapplication.fragment.SellItem.PhotoPicker;

import android.content.Context;

import com.google.gson.JsonObject;
import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.localstorage.DatabaseHelper;
import com.alvefen.tclapplication.restapi.Apis;
import com.alvefen.tclapplication.utility.RetrofitUtils;
import com.alvefen.tclapplication.utility.Utils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Uploads a picked photo (its shrunk copy) to proposals/upload, signed with the upload time. The
 * file name the server gives, or "PHOTO_FAILED", is recorded against the original path in
 * DatabaseHelper, where PhotoPickerFragment waits for one record per photo.
 */
public class PhotoPickerPresenter implements IPhotoPickerPresenter {
    /**
     * This marker is saved in place of a file name, so a screen waiting for one record per photo
     * can still count a failed photo.
     */
    public static final String PHOTO_FAILED = "PHOTO_FAILED";
    private final IPhotoPickerView mView;

    public PhotoPickerPresenter(IPhotoPickerView view) {
        mView = view;
    }

    @Override
    public void uploadPhoto(String token, long time, String originPath, String decreasePath, Context context) {
        File file = new File(decreasePath);
        Map<String, RequestBody> parts = new HashMap<>();
        // The same time value is sent as a form part and is also signed together with the token
        // below.
        parts.put("time", RequestBody.create(String.valueOf(time), MediaType.parse("text/plain")));
        // The key carries a filename after the part name, so the part goes out named file and
        // carries the shrunk copy's file name.
        parts.put("file\"; filename=\"" + file.getName(), RequestBody.create(file, MediaType.parse("image/jpeg")));
        // A layout direction of 1 asks for Arabic text; any other value asks for English.
        String language = MyApplication.getSessionManager().getLayoutDirection() == 1 ? "ar" : "en";
        RetrofitUtils.retrofitV3().create(Apis.class)
                .uploadPhotoV3(language, MyApplication.getSessionManager().getCurrentUserCountryCode(), token,
                        Utils.authenticate(String.valueOf(time), token), parts)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.code() == CommonError.OK.getValue() && response.body() != null) {
                            // Success means the OK code with a body; the body's data.file_name is
                            // then saved against the original path.
                            DatabaseHelper.getInstance(context).savePhotoFile(originPath,
                                    response.body().getAsJsonObject("data").get("file_name").getAsString());
                            return;
                        }
                        // Every other response still saves a record, so the photo counts as
                        // answered. A session-expired code also makes the view send the user to
                        // log in.
                        DatabaseHelper.getInstance(context).savePhotoFile(originPath, PHOTO_FAILED);
                        if (response.code() == CommonError.SESSION_EXPIRED.getValue()) {
                            mView.onSessionExpired();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // Network failures are recorded the same way, but they never reach the
                        // view.
                        DatabaseHelper.getInstance(context).savePhotoFile(originPath, PHOTO_FAILED);
                    }
                });
    }
}
