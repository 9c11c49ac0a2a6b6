/*
 * Shows the countries returned by MultiCountryPresenter in a grid and stores the one the user
 * picks as shipping country and currency. The number of countries that arrive decides the grid's
 * column count and whether an extra "International" tile or the separate rest-of-world row is
 * shown. Choosing a listed country writes it to the session; for a logged-in user it also sends
 * the country and currency to the server, and the screen finishes when the iSettingsView callbacks
 * report back. Choosing "International" opens InternationalActivity, which can close this screen
 * through the static activity field.
 */
package com.alvefen.tclapplication.activity.MultiCountry;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.Account.MyProfile.Settings.SettingsPresenter;
import com.alvefen.tclapplication.activity.Account.MyProfile.Settings.iSettingsPresenter;
import com.alvefen.tclapplication.activity.Account.MyProfile.Settings.iSettingsView;
import com.alvefen.tclapplication.activity.Login.LoginRegisterActivity;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.common.FirebaseConstants;
import com.alvefen.tclapplication.localstorage.UserStorage;
import com.alvefen.tclapplication.marketing.CleverTapUtils;
import com.alvefen.tclapplication.marketing.FirebaseAnalyticsUtils;
import com.alvefen.tclapplication.marketing.GtmUtils;
import com.alvefen.tclapplication.object.CountryCode;
import com.alvefen.tclapplication.restapi.Apis;
import com.alvefen.tclapplication.utility.Helpers;
import com.alvefen.tclapplication.utility.RetrofitUtils;
import com.alvefen.tclapplication.utility.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MultiCountryActivity extends AppCompatActivity implements iSettingsView, IMultiCountryView {

    private MultiCountryAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.containRestCountry)
    LinearLayout containRestCountry;
    @BindView(R.id.countryImage)
    ImageView countryImage;
    private iSettingsPresenter mSettingsPresenter;
    private IMultiCountryPresenter mMultiCountryPresenter;
    /**
     * Set in onResume and read by InternationalActivity to close this screen once a country is
     * saved there.
     */
    public static MultiCountryActivity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country_selection);
        ButterKnife.bind(this);
        mSettingsPresenter = new SettingsPresenter(this);
        mMultiCountryPresenter = new MultiCountryPresenter(this);
        // The result is handled by onGetMultiCountrySuccess or onGetMultiCountryFailed, and the
        // adapter is only created on success.
        mMultiCountryPresenter.getMultiCountry();
        try {
            // Errors from the image helper are only logged, so the screen still opens without the
            // flag image.
            Helpers.setImageWithGlide(this, "http://203.0.113.10/mobile_api/api/web/images/flags/all.png", countryImage, R.drawable.image_international, true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        activity = this;
        GtmUtils.openScreenEvent(this, "Multi-country Selection");
        FirebaseAnalyticsUtils.viewScreenEvent(FirebaseConstants.Parameter.COUNTRIES.toString(), null, null, null);
    }

    /**
     * Passes the adapter's current list as a serializable extra, including any International entry
     * that was appended.
     */
    @OnClick(R.id.containRestCountry)
    public void onRestCountrySelected() {
        Intent intent = new Intent(this, InternationalActivity.class);
        intent.putExtra(InternationalActivity.MULTI_COUNTRY, adapter.getCountryCodes());
        startActivity(intent);
    }

    private void submitShippingCountry(CountryCode countryCode) {
        // The International tile is recognised by its display text, not by its -1 id, and opens
        // the continent picker instead of saving.
        if (countryCode.getName().equals(getString(R.string.text_international))) {
            Intent intent = new Intent(this, InternationalActivity.class);
            intent.putExtra(InternationalActivity.MULTI_COUNTRY, adapter.getCountryCodes());
            startActivity(intent);
        } else {
            MyApplication.getSessionManager().setMultiCountry(countryCode.getCountry_code());
            MyApplication.getSessionManager().setShippingCountry(countryCode.getCountry_code());
            MyApplication.getSessionManager().setCurrencySettings(countryCode.getCurrency());
            if (MyApplication.getSessionManager().getIsSignUp()) {
                CleverTapUtils.Companion.loginSignUp(true, MyApplication.getSessionManager().getPlatform(), countryCode.getName(), MyApplication.getUserStorage().getLoggedUser().isUserConsent());
            }
            // Unlike InternationalActivity, this path also stores the country id in user storage.
            MyApplication.getUserStorage().setCountryID(countryCode.getId());
            // Guests close the screen immediately, while logged-in users wait for
            // onCountryChangeSuccess or onFailure.
            if (MyApplication.getSessionManager().isUserLogin()) {
                UserStorage userStorage = new UserStorage(this);
                mSettingsPresenter.saveShippingCountry(MyApplication.getSessionManager().getToken(), String.valueOf(userStorage.getLoggedUser().getId()), countryCode.getId());
                saveMyCurrency(MyApplication.getSessionManager().getToken(), MyApplication.getSessionManager().getCurrencySettings());
            } else {
                finish();
            }
        }
    }

    /**
     * Back is swallowed, so the user can only leave this screen by choosing a country.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onCurrencyChangeSuccess() {

    }

    @Override
    public void onFailure(MessageError error) {
        // Closes even when the server rejects the change; the session values written in
        // submitShippingCountry remain.
        finish();
    }

    @Override
    public void onCountryChangeSuccess() {
        MyApplication.getSessionManager().setMultiCountrySynchronized(true);
        finish();
    }

    @Override
    public void onGetMultiCountrySuccess(List<CountryCode> countryCodes) {
        // Chooses a span count and may append an International tile with id -1 so the last row
        // fills. Whenever a tile is appended the rest-of-world row is hidden, so International
        // appears once. The list from the presenter is changed in place.
        int line = 0;
        if (countryCodes != null) {
            // Three or more countries use 3 columns and are padded when the count is not a
            // multiple of 3: 4 becomes 5 tiles, while 6 stays 6 and the rest-of-world row is
            // shown.
            if (countryCodes.size() >= 3) {
                line = 3;
                if (countryCodes.size() % 3 != 0) {
                    countryCodes.add(new CountryCode(-1, getString(R.string.text_international)));
                    containRestCountry.setVisibility(View.GONE);
                } else {
                    containRestCountry.setVisibility(View.VISIBLE);
                }
            } else if ((countryCodes.size() + 1) % 3 != 0 && countryCodes.size() % 3 != 0) {
                if ((countryCodes.size() + 1) % 2 == 0 || countryCodes.size() % 2 == 0) {
                    // Logs size % 2 at error level; only a size of 1 reaches this line, so it logs
                    // 1.
                    Log.e("Step 3", "" + countryCodes.size() % 2);
                    line = 2;
                    if (countryCodes.size() % 2 != 0) {
                        countryCodes.add(new CountryCode(-1, getString(R.string.text_international)));
                        containRestCountry.setVisibility(View.GONE);
                    } else {
                        containRestCountry.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                line = 3;
                if (countryCodes.size() % 3 != 0) {
                    countryCodes.add(new CountryCode(-1, getString(R.string.text_international)));
                    containRestCountry.setVisibility(View.GONE);
                } else {
                    containRestCountry.setVisibility(View.VISIBLE);
                }
            }
        } else {
            line = 3;
            containRestCountry.setVisibility(View.VISIBLE);
        }
        // Taps on a tile go to submitShippingCountry. A null list becomes an empty one, so the
        // adapter always has a list.
        adapter = new MultiCountryAdapter(this, countryCodes == null ? new ArrayList<CountryCode>() : countryCodes, new MultiCountryAdapter.OnCountrySelectedListener() {
            @Override
            public void onSelected(CountryCode countryCode) {
                submitShippingCountry(countryCode);
            }
        });
        // A null list is laid out like an empty one, since GridLayoutManager rejects a span count
        // below 1.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, line);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onGetMultiCountryFailed(MessageError error) {
        // Maps the error code to a CommonError, and nothing is shown once the activity is
        // finishing.
        CommonError commonError = CommonError.fromInt(error.getCode());
        if (!isFinishing())
            switch (commonError) {
                case SESSION_EXPIRED:
                    // An expired session opens the login screen.
                    getActivity().startActivity(new Intent(getActivity(), LoginRegisterActivity.class));
                    getActivity().onBackPressed();
                    break;
                case NETWORK_ERROR:
                    // The retry button requests the country list again; the other button does
                    // nothing further.
                    Utils.showRetryDialog(this, getString(R.string.msg_no_internet_connection),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    mMultiCountryPresenter.getMultiCountry();
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                    break;
                // Data and server errors show a warning dialog, a failed result shows a short
                // toast, and any other code is ignored.
                case DATA_ERROR:
                    Utils.showConfirmDialog(this, getString(R.string.dialog_warning), getString(R.string.msg_unexpected_error));
                    break;
                case SERVER_ERROR:
                    Utils.showConfirmDialog(this, getString(R.string.dialog_warning), getString(R.string.msg_unexpected_sending_request));
                    break;
                case RESULT_ERROR:
                    Toast.makeText(this, getString(R.string.msg_unexpected_sending_request), Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
    }

    /**
     * Same request as InternationalActivity.saveMyCurrency: a signed {"currency": ...} body, "ar"
     * or "en" from the layout direction, and both response and failure ignored.
     */
    private void saveMyCurrency(String session, String currency) {
        Apis api = RetrofitUtils.retrofitV3().create(Apis.class);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("currency", currency);
        String signature = Utils.authenticate(jsonObject.toString(), session);
        String layoutDirection = MyApplication.getSessionManager().getLayoutDirection() == 1 ? "ar" : "en";
        Call<JsonObject> callApi = api.saveCurrencyForUserV3(layoutDirection, session, signature, jsonObject);
        callApi.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

            }
        });
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
