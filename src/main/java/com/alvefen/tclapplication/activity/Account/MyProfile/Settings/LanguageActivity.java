/*
 * Lets the user pick a shipping country and an app language, shows the stored currency, and saves
 * only what differs from the values shown when the screen opened. setupCountry and setupLanguage
 * record those opening values in oldCountry and oldLanguage, and the Save button is enabled only
 * while a picker's result differs from them. On Save, a changed country goes to the settings
 * presenter as a shipping-country save and a currency save. The success callbacks write the new
 * country and currency into the session, fetch brands for that country and close the screen. A
 * changed language is stored only after the user confirms a restart prompt, and the task is then
 * relaunched from the splash screen.
 */
package com.alvefen.tclapplication.activity.Account.MyProfile.Settings;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.SplashScreen.SplashActivity;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.common.Constants;
import com.alvefen.tclapplication.common.FirebaseConstants;
import com.alvefen.tclapplication.customs.CustomButton;
import com.alvefen.tclapplication.customs.CustomToolbar;
import com.alvefen.tclapplication.customs.MesageDialogs.DialogPlus.JsDialogLoading;
import com.alvefen.tclapplication.customs.MesageDialogs.DialogPlus.SettingsDialog;
import com.alvefen.tclapplication.fragment.SellItem.AddPhoneNumber.CountryDialog;
import com.alvefen.tclapplication.marketing.FirebaseAnalyticsUtils;
import com.alvefen.tclapplication.marketing.GtmUtils;
import com.alvefen.tclapplication.object.CountryCode;
import com.alvefen.tclapplication.object.Currency;
import com.alvefen.tclapplication.object.Setting;
import com.alvefen.tclapplication.restapi.Apis;
import com.alvefen.tclapplication.utility.RetrofitUtils;
import com.alvefen.tclapplication.utility.Utils;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the toolbar's left-action listener and as the settings view passed to
 * SettingsPresenter, whose results come back through the view callbacks below.
 */
public class LanguageActivity extends AppCompatActivity implements CustomToolbar.OnActionLeftClickListener, iSettingsView {

    @BindView(R.id.languageName)
    TextView languageName;
    @BindView(R.id.shippingCountry)
    TextView tvShippingCountry;
    @BindView(R.id.currencyName)
    TextView tvCurrencyName;

    @BindView(R.id.custom_toolbar)
    CustomToolbar customToolbar;

    /**
     * Replaced with a new instance in saveCurrency before each currency save.
     */
    private iSettingsPresenter iSettingsPresenter;

    /**
     * Stays -1 until setupCountry finds a cached country or the user picks one;
     * saveShippingCountry sends this value.
     */
    private int countryID = -1;
    /**
     * Written to several session keys after a country save succeeds, and sent as the locale value
     * in the onResume analytics event.
     */
    private String mCountryCode = "";

    /**
     * Language label shown when the screen opened; comparisons with it decide whether Save is
     * enabled and whether saveChangeLanguage runs.
     */
    private String oldLanguage;
    /**
     * Country label shown when the screen opened, trimmed, so it can be compared with the trimmed
     * label read in saveSettings.
     */
    private String oldCountry;
    @BindView(R.id.save_settings)
    CustomButton saveSettings;
    @BindView(R.id.layoutCurrency)
    LinearLayout layoutCurrency;
    @BindView(R.id.layoutCountry)
    LinearLayout layoutCountry;

    CountryCode countryCode;
    private String currencyCode;
    /**
     * Both flags are recomputed on each Save press and read later by the success callbacks to
     * decide whether to finish.
     */
    boolean isChangedCountry = false;
    boolean isChangedLanguage = false;

    /**
     * ButterKnife.bind must run before any setup touches the views. The setups record the opening
     * labels before any picker can change them, and Save starts disabled because nothing differs
     * yet.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        ButterKnife.bind(this);

        iSettingsPresenter = new SettingsPresenter(this);
        customToolbar.setOnActionLeftClickListener(this);
        customToolbar.setTitle(getString(R.string.country_language));
        setupCountry();
        setupCurrency();
        setupLanguage();
        saveSettings.setEnable(false);

    }

    /**
     * An empty stored language falls back to the layout direction: RTL shows Arabic, anything else
     * shows English. Any non-empty value other than the English label shows Arabic.
     */
    private void setupLanguage() {
        String defLanguage = MyApplication.getSessionManager().getAppsLanguage();
        if (defLanguage.equals("")) {
            if (MyApplication.getSessionManager().getLayoutDirection() == ViewCompat.LAYOUT_DIRECTION_RTL) {
                languageName.setText(getString(R.string.Arabic));
            } else {
                languageName.setText(getString(R.string.English));
            }
        } else if (defLanguage.equals(getString(R.string.English))) {
            languageName.setText(getString(R.string.English));
        } else {
            languageName.setText(getString(R.string.Arabic));
        }
        oldLanguage = languageName.getText().toString().trim();
    }

    /**
     * The first cached country is the default. It is replaced by the first entry whose
     * country_code equals the stored shipping country code; for example, with entries coded x and
     * y and a stored y, the second entry is shown. With an empty list the label keeps its layout
     * text and countryID stays -1.
     */
    private void setupCountry() {
        List<CountryCode> countryList = getCountries();

        if (countryList != null && countryList.size() > 0) {
            tvShippingCountry.setText(countryList.get(0).getName());
            countryID = countryList.get(0).getId();
            mCountryCode = countryList.get(0).getCountry_code();

            String shippingCountryCode = MyApplication.getSessionManager().getSettingsShippingCountry();

            if (!shippingCountryCode.equals("")) {
                for (CountryCode mCountry : countryList) {
                    if (mCountry.getCountry_code().equals(shippingCountryCode)) {
                        tvShippingCountry.setText(mCountry.getName());
                        countryID = mCountry.getId();
                        mCountryCode = mCountry.getCountry_code();
                        break;
                    }
                }
            }
        }
        // Taken from whatever the label shows, including the layout text when no country was
        // found.
        oldCountry = tvShippingCountry.getText().toString().trim();
    }

    /**
     * Parses the session's cached country JSON with Gson into a new list on each call. An empty
     * stored string returns an empty list without parsing.
     */
    private List<CountryCode> getCountries() {
        String currenCountry = MyApplication.getSessionManager().getCountryCode();
        List<CountryCode> result = new ArrayList<>();
        if (currenCountry.equals("")) {
            return result;
        } else {
            result = Utils.getGsonManager().fromJson(currenCountry, new TypeToken<List<CountryCode>>(){}.getType());
            return result;
        }
    }

    /**
     * Looks up the stored currency code in the cached currency list. When no entry matches, the
     * label keeps its layout text.
     */
    private void setupCurrency() {
        Currency currency = getCurrency(MyApplication.getSessionManager().getCurrencySettings());
        if (currency != null) {
            tvCurrencyName.setText(currency.getCode());
        }
    }


    /**
     * Any exception is printed and dropped here; the outcome of the request arrives through
     * onCurrencyChangeSuccess or onFailure.
     */
    public void saveCurrency(){
        try {
            iSettingsPresenter = new SettingsPresenter(this);
            iSettingsPresenter.saveCurrency(MyApplication.getSessionManager().getToken(), currencyCode);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Scans the CURRENCIES array in order and builds a Currency from the name, code and rate of
     * the first item whose CURRENCY field equals the given code. It returns null when nothing
     * matches.
     */
    private Currency getCurrency(String currencyDefault) {
        try {
            // Any parse failure, or a missing key or field, is swallowed and gives null.
            JSONObject jsonObject = new JSONObject(MyApplication.getSessionManager().getCurrencyList());
            JSONArray jsonArray = jsonObject.getJSONArray(Constants.Currency.CURRENCIES.toString());
            for (int index = 0; index < jsonArray.length(); index++) {
                JSONObject item = jsonArray.getJSONObject(index);
                if (item.getString(Constants.Currency.CURRENCY.toString()).equals(currencyDefault)) {
                    return new Currency(jsonArray.getJSONObject(index).getString(Constants.Currency.NAME.toString()),
                            jsonArray.getJSONObject(index).getString(Constants.Currency.CURRENCY.toString()),
                            jsonArray.getJSONObject(index).getDouble(Constants.Currency.RATE.toString()));
                }
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }

        return null;
    }

    /**
     * Opens the country picker with the current label preselected and a freshly parsed country
     * list.
     */
    @OnClick(R.id.contain_shipping_country)
    public void selectCountry() {
        try {
            CountryDialog.show(getActivity(), getString(R.string.title_select_country), tvShippingCountry.getText().toString().trim(), getCountries(), false, new CountryDialog.OnCountryCodeClickListener() {
                @Override
                public void onSelectedCountryCode(CountryCode item) {
                    countryCode = item;
                    tvShippingCountry.setText(item.getName());
                    // currencyCode is what saveCurrency sends, so it must be set here before Save
                    // is pressed. A country whose currency the cached list lacks keeps the stored
                    // currency.
                    Currency currency = getCurrency(item.getCurrency());
                    currencyCode = currency != null ? currency.getCode() : MyApplication.getSessionManager().getCurrencySettings();
                    tvCurrencyName.setText(currencyCode);
                    countryID = item.getId();
                    mCountryCode = item.getCountry_code();
                    // Enabled only when the picked country's name differs from the one shown on
                    // open.
                    saveSettings.setEnable(!oldCountry.equals(tvShippingCountry.getText().toString().trim()));
                }

                @Override
                public void onDismissed() {
                    //do nothing
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Runs only while Save is enabled. It sends the session token, the logged-in user's id as a
     * string, and countryID.
     */
    public void saveShippingCountry(){
        if(saveSettings.isEnableClick())
            iSettingsPresenter.saveShippingCountry(MyApplication.getSessionManager().getToken(), String.valueOf(MyApplication.getUserStorage().getLoggedUser().getId()), countryID);
    }

    @OnClick(R.id.contain_currency)
    public void settingsCurrency() {

    }

    /**
     * Shows a two-option dialog built by getLanguages. Picking an option only changes the label;
     * nothing is stored until Save.
     */
    @OnClick(R.id.contain_language)
    public void showLanguage() {
        try {
            SettingsDialog.show(this, getString(R.string.title_select_language), getLanguages(), R.layout.dialog_settings, new SettingsDialog.OnSettingsListener() {
                @Override
                public void OnClicked(Setting mSetting, int id) {
                    languageName.setText(mSetting.getName());
                    // Compares the chosen label with the language shown on open, as saveSettings
                    // does.
                    if (!mSetting.getName().equals(oldLanguage)) {
                        saveSettings.setEnable(true);
                    } else{
                        saveSettings.setEnable(false);
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Always returns English at index 0 and Arabic at index 1. The current label decides which one
     * is checked: the English label checks English, and any other text checks Arabic.
     */
    private List<Setting> getLanguages() {
        List<Setting> languageLists = new ArrayList<>();
        if (languageName.getText().toString().trim().equals(getString(R.string.English))) {
            languageLists.add(0, new Setting(getString(R.string.English), true));
            languageLists.add(1, new Setting(getString(R.string.Arabic), false));
        } else {
            languageLists.add(0, new Setting(getString(R.string.English), false));
            languageLists.add(1, new Setting(getString(R.string.Arabic), true));
        }
        return languageLists;
    }

    @Override
    public void OnToolbarActionLeftClick() {
        onBackPressed();
    }

    /**
     * Returns this activity, which is then used as the context for the country picker.
     */
    @Override
    public Activity getActivity() {
        return this;
    }



    /**
     * The loading dialog is shown first. The country requests start before the language prompt. If
     * both values changed, the prompt hides the loading dialog while the country requests are
     * still pending.
     */
    @OnClick(R.id.save_settings)
    public void saveSettings() {
        if(saveSettings.isEnableClick()){
            JsDialogLoading.show(this);
            isChangedCountry = !oldCountry.equals(tvShippingCountry.getText().toString().trim());
            isChangedLanguage = !oldLanguage.equals(languageName.getText().toString().trim());

            if(isChangedCountry){
                saveShippingCountry();
                saveCurrency();
            }
            if(isChangedLanguage){
                saveChangeLanguage();
            }
        }
    }

    /**
     * Hides the loading dialog and asks the user to confirm a restart. Confirming stores the
     * language label and the matching direction: English gets LTR and the other choice gets RTL.
     * Then the task restarts. Cancelling only closes the prompt, so nothing is stored and the
     * screen stays open.
     */
    private void saveChangeLanguage() {
        JsDialogLoading.cancel();
        Utils.showDialog(this, getResources().getString(R.string.msg_restart_application_required),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (languageName.getText().toString().equals(getString(R.string.English))) {
                            MyApplication.getSessionManager().setAppsLanguage(getString(R.string.English));
                            MyApplication.getSessionManager().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                        } else {
                            MyApplication.getSessionManager().setAppsLanguage(getString(R.string.Arabic));
                            MyApplication.getSessionManager().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                        }
                        restartApplication();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                    }
                });
    }

    /**
     * Sets the refresh flag before launching. NEW_TASK together with CLEAR_TASK starts
     * SplashActivity as the root of a fresh task, which removes this activity and the others from
     * the old task.
     */
    private void restartApplication() {
        MyApplication.getSessionManager().setNeedToRefreshData(true);
        Intent in = new Intent(this, SplashActivity.class);
        in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        in.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(in);
    }



    @Override
    public void onCountryChangeSuccess() {
        // The currency save relies on currencyCode, which is set only through selectCountry.
        saveCountrySuccessful();
        saveCurrencySuccessful();
        JsDialogLoading.cancel();
        // A language change saved with it keeps the screen under its restart prompt.
        if (!isChangedLanguage)
            finish();
    }

    /**
     * Closes the screen unless a language change is waiting at its restart prompt.
     */
    @Override
    public void onCurrencyChangeSuccess() {
        JsDialogLoading.cancel();
        if (!isChangedLanguage)
            finish();
    }

    /**
     * Stores the user's countryID and writes the same mCountryCode under four session keys. It
     * marks country-dependent data for refresh, refetches brands, and notifies listeners through a
     * local broadcast.
     */
    public void saveCountrySuccessful() {
        MyApplication.getUserStorage().setCountryID(countryID);
        MyApplication.getSessionManager().setShipToCountryCode(mCountryCode);
        MyApplication.getSessionManager().setNeedToRefreshCountryChangeData(true);
        MyApplication.getSessionManager().setMultiCountry(mCountryCode);
        MyApplication.getSessionManager().setCurrentUserCountryCode(mCountryCode);
        // getBrands reads the current user country code from the session, so it must run after
        // setCurrentUserCountryCode.
        getBrands();
        // Disabling the button makes a second press of Save do nothing, because saveSettings
        // checks isEnableClick.
        saveSettings.setEnable(false);
        Toast.makeText(this, getString(R.string.msg_save_shipping_country_success), Toast.LENGTH_SHORT).show();
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("com.alvefen.fragment.REFRESH_VAT_MPP"));
    }

    /**
     * Requests every brand in "ar" when the stored direction is RTL and in "en" otherwise. Only an
     * OK response stores the body and clears the country-change refresh flag; any other outcome
     * leaves the flag set.
     */
    private void getBrands() {
        RetrofitUtils.retrofitV3().create(Apis.class)
                .getBrandV3((MyApplication.getSessionManager().getLayoutDirection() == ViewCompat.LAYOUT_DIRECTION_RTL) ? "ar" : "en", MyApplication.getSessionManager().getCurrentUserCountryCode(), MyApplication.getSessionManager().getToken(), "all")
                .enqueue(new Callback<JsonArray>() {
                    @Override
                    public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                        try {
                            if (response.code() == CommonError.OK.getValue()) {
                                MyApplication.getSessionManager().setAllBrands(response.body().toString());
                                MyApplication.getSessionManager().setNeedToRefreshCountryChangeData(false);
                            } else {//other error
                                new MessageError().setCode(CommonError.RESULT_ERROR.getValue());
                            }
                        } catch (NullPointerException ex) {
                            ex.printStackTrace();
                            MessageError error = new MessageError();
                            error.setCode(CommonError.DATA_ERROR.getValue());
                            error.setMessage("");
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonArray> call, Throwable t) {
                        MessageError error = new MessageError();
                        error.setMessage("");
                        // A failed host lookup is classed as a network error; every other failure
                        // is classed as a server error.
                        if (t instanceof UnknownHostException) { //network error
                            error.setCode(CommonError.NETWORK_ERROR.getValue());
                        } else { //other errors
                            error.setCode(CommonError.SERVER_ERROR.getValue());
                        }
                    }
                });
    }


    /**
     * Stores currencyCode, the currency picked with the newly saved country.
     */
    public void saveCurrencySuccessful() {
        MyApplication.getSessionManager().changeSettingDefault(true);
        MyApplication.getSessionManager().setCurrencySettings(currencyCode);
    }

    /**
     * Sends the screen-view analytics events each time the screen resumes, using the country code
     * set in onCreate or by a later pick.
     */
    @Override
    public void onResume() {
        super.onResume();
        GtmUtils.openScreenEvent(this, "My Account - Country And Language");
        FirebaseAnalyticsUtils.viewScreenEvent(FirebaseConstants.Parameter.LOCALE.toString(), mCountryCode, null, null);
    }

    /**
     * Only hides the loading dialog. The screen stays open and Save stays enabled, so the user can
     * press it again.
     */
    @Override
    public void onFailure(MessageError error) {
        JsDialogLoading.cancel();
    }
}
