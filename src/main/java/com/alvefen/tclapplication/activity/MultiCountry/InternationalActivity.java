/*
 * Lets the user pick a country outside the main list, grouped by continent, and save it as the
 * shipping country and currency. onCreate loads the full country list once into countryCodes,
 * builds a sorted list of distinct continents from it, and shows the countries of the first
 * continent in a two-column grid. Choosing a continent in a dialog refilters the grid and disables
 * Save until a country is tapped. Save writes the choice to the session; for a logged-in user it
 * also sends the shipping country and currency to the server, and the iSettingsView callbacks then
 * close this screen and the MultiCountryActivity beneath it.
 */
package com.alvefen.tclapplication.activity.MultiCountry;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.Account.MyProfile.Settings.SettingsPresenter;
import com.alvefen.tclapplication.activity.Account.MyProfile.Settings.iSettingsPresenter;
import com.alvefen.tclapplication.activity.Account.MyProfile.Settings.iSettingsView;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.common.FirebaseConstants;
import com.alvefen.tclapplication.customs.CustomButton;
import com.alvefen.tclapplication.customs.MesageDialogs.DialogPlus.JsDialogLoading;
import com.alvefen.tclapplication.customs.MesageDialogs.DialogPlus.SettingsDialog;
import com.alvefen.tclapplication.localstorage.UserStorage;
import com.alvefen.tclapplication.marketing.CleverTapUtils;
import com.alvefen.tclapplication.marketing.FirebaseAnalyticsUtils;
import com.alvefen.tclapplication.marketing.GtmUtils;
import com.alvefen.tclapplication.object.CountryCode;
import com.alvefen.tclapplication.object.Setting;
import com.alvefen.tclapplication.restapi.Apis;
import com.alvefen.tclapplication.utility.RetrofitUtils;
import com.alvefen.tclapplication.utility.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InternationalActivity extends AppCompatActivity implements iSettingsView {


    /**
     * Intent extra key under which MultiCountryActivity passes its own country list.
     */
    public static final String MULTI_COUNTRY = "MULTI_COUNTRY";
    private iSettingsPresenter mSettingsPresenter;
    private InternationalAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.buttonSave)
    CustomButton buttonSave;
    @BindView(R.id.continentName)
    TextView continentName;
    /**
     * Continents shown in the picker dialog; their check flags mark the one currently displayed.
     */
    private List<Setting> continents;
    /**
     * Full country list loaded in onCreate. getCountryCodesByContinent filters it, so it must be
     * loaded before the adapter is built.
     */
    private List<CountryCode> countryCodes;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_international_country);
        ButterKnife.bind(this);
        mSettingsPresenter = new SettingsPresenter(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        countryCodes = Utils.getCountryCodes();
        continents = getContinent();
        // The alphabetically first continent is shown at start. With no countries, the label keeps
        // its layout text and the filter below runs on that text.
        if (continents != null && continents.size() > 0) {
            continentName.setText(continents.get(0).getName());
        }
        // Save stays disabled until a country is tapped, so save() does nothing without a
        // selection in the current list.
        buttonSave.setEnable(false);
        adapter = new InternationalAdapter(this, getCountryCodesByContinent(continentName.getText().toString()), new InternationalAdapter.OnChangeYourCountryListener() {
            @Override
            public void onChanged(int position) {
                // Only the first tap after a list change enables Save and scrolls to the tapped
                // item. Later taps leave both alone until a continent change disables Save again.
                if (!buttonSave.isEnableClick()) {
                    buttonSave.setEnable(true);
                    recyclerView.getLayoutManager().scrollToPosition(position);
                }
            }
        });
        recyclerView.setAdapter(adapter);

    }

    /**
     * Collects each continent once, comparing names in upper case, so "Asia" and "ASIA" give one
     * entry that keeps the first spelling met. The result is sorted case-insensitively, e.g.
     * Europe, asia, Africa become Africa, asia, Europe. Every entry starts unchecked.
     */
    private List<Setting> getContinent() {
        List<CountryCode> countryCodes = Utils.getCountryCodes();
        List<Setting> settings = new ArrayList<>();
        if (countryCodes != null && countryCodes.size() > 0) {
            for (CountryCode countryCode : countryCodes) {
                if (!isExistedContinent(countryCode.getContinent().toUpperCase(), settings)) {
                    settings.add(new Setting(countryCode.getContinent(), false));
                }
            }
        }
        if (settings.size() > 0) {
            Collections.sort(settings, new Comparator<Setting>() {
                @Override
                public int compare(Setting s1, Setting s2) {
                    return s1.getName().toLowerCase().compareToIgnoreCase(s2.getName().toLowerCase());
                }
            });
        }
        return settings;
    }

    private boolean isExistedContinent(String continentName, List<Setting> continents) {
        if (continents == null || continents.size() == 0) {
            return false;
        }
        for (Setting continent : continents) {
            if (continent.getName().toUpperCase().equals(continentName)) {
                return true;
            }
        }
        return false;
    }

    private List<CountryCode> getCountryCodes() {
        List<CountryCode> countryCodes = Utils.getCountryCodes();
        List<CountryCode> selectedCountryCodes = new ArrayList<>();
        ArrayList<CountryCode> countryCodes1 = (ArrayList<CountryCode>) getIntent().getSerializableExtra(MULTI_COUNTRY);
        if (countryCodes != null && countryCodes.size() > 0) {
            for (int i = 0; i < countryCodes.size(); i++) {
                if (!isExisted(countryCodes.get(i).getId(), countryCodes1)) {
                    selectedCountryCodes.add(countryCodes.get(i));
                }
            }
        }
        return selectedCountryCodes;
    }

    /**
     * Matches continent names after lower-casing and trimming both sides, so " europe " selects
     * countries whose continent is "Europe". Returns an empty list when nothing matches or
     * countryCodes is empty.
     */
    private List<CountryCode> getCountryCodesByContinent(String continentName) {
        List<CountryCode> countryCodes1 = new ArrayList<>();
        if (countryCodes != null && countryCodes.size() > 0) {
            for (CountryCode countryCode : countryCodes) {
                if (countryCode.getContinent().toLowerCase().trim().equals(continentName.toLowerCase().trim())) {
                    countryCodes1.add(countryCode);
                }
            }
        }
        return countryCodes1;
    }

    private boolean isExisted(int id, ArrayList<CountryCode> countryCodes) {
        for (int i = 0; i < countryCodes.size(); i++) {
            if (countryCodes.get(i).getId() == id) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks only the continent whose name equals the given one exactly, case included, and clears
     * every other flag, so the dialog shows a single selection.
     */
    private void resetContinentSelected(String name) {
        if (continents != null && continents.size() > 0) {
            for (int i = 0; i < continents.size(); i++) {
                continents.get(i).setCheck(name.equals(continents.get(i).getName()));
            }
        }
    }

    @Override
    public void onFailure(MessageError error) {
        // Closes this screen and the country selection screen below it. If the static reference is
        // null, the resulting exception is caught and logged.
        finish();
        try {
            MultiCountryActivity.activity.finish();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onCountryChangeSuccess() {
        // Marks the session as synchronized before closing both screens and dismissing the loading
        // dialog that save() showed.
        MyApplication.getSessionManager().setMultiCountrySynchronized(true);
        finish();
        try {
            MultiCountryActivity.activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
        JsDialogLoading.cancel();
    }

    @Override
    public void onCurrencyChangeSuccess() {

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @OnClick(R.id.buttonClose)
    public void close() {
        onBackPressed();
    }


    @OnClick(R.id.containContinent)
    public void containContinentClick() {
        try {
            // Picking a continent disables Save because any selection belonged to the previous
            // list, then updates the label, the check flags and the grid contents. Errors while
            // showing the dialog are only logged.
            SettingsDialog.show(this, "", continents, R.layout.dialog_settings, new SettingsDialog.OnSettingsListener() {
                @Override
                public void OnClicked(Setting setting, int position) {
                    buttonSave.setEnable(false);
                    continentName.setText(setting.getName());
                    resetContinentSelected(setting.getName());
                    adapter.setCountryCodes(getCountryCodesByContinent(setting.getName()));
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @OnClick(R.id.buttonSave)
    public void save() {
        // Ignored until a country has been tapped since the last list change.
        if (buttonSave.isEnableClick()) {
            JsDialogLoading.show(this);
            CountryCode countryCode = adapter.getCountrySelected();
            if (countryCode != null) {
                // The same country code becomes both the multi-country and the shipping country,
                // and its currency becomes the currency setting, before any server call.
                MyApplication.getSessionManager().setMultiCountry(countryCode.getCountry_code());
                MyApplication.getSessionManager().setShippingCountry(countryCode.getCountry_code());
                MyApplication.getSessionManager().setCurrencySettings(countryCode.getCurrency());
                if (MyApplication.getSessionManager().getIsSignUp()) {
                    CleverTapUtils.Companion.loginSignUp(true, MyApplication.getSessionManager().getPlatform(), countryCode.getName(), MyApplication.getUserStorage().getLoggedUser().isUserConsent());
                }
                // For logged-in users the shipping country and currency go to the server, and the
                // screen stays open here until a view callback finishes it. For guests the dialog
                // is cancelled and both screens close at once.
                if (MyApplication.getSessionManager().isUserLogin()) {
                    UserStorage userStorage = new UserStorage(this);
                    mSettingsPresenter.saveShippingCountry(MyApplication.getSessionManager().getToken(), String.valueOf(userStorage.getLoggedUser().getId()), countryCode.getId());
                    saveMyCurrency(MyApplication.getSessionManager().getToken(), MyApplication.getSessionManager().getCurrencySettings());
                } else {
                    JsDialogLoading.cancel();
                    finish();
                    try {
                        MultiCountryActivity.activity.finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Sends {"currency": currency} signed with the session token by Utils.authenticate. The
     * language is "ar" when the layout direction is 1 and "en" otherwise. The request is queued
     * asynchronously and both its response and its failure are ignored, so it does not affect when
     * the screen closes.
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
    public void onResume() {
        super.onResume();
        // Reports the screen view to the analytics helpers each time the screen comes to the
        // front.
        GtmUtils.openScreenEvent(this, "International Selection");
        FirebaseAnalyticsUtils.viewScreenEvent(FirebaseConstants.Parameter.CHANGE_COUNTRY.toString(), null, null, null);
    }
}
