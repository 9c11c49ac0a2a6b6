/*
 * Each public method turns its entries into Setting rows, marks as checked those equal to the
 * current value, and hands them to showList. showList builds one DialogPlus bottom sheet with a
 * SettingAdapter list. A picked row's position indexes back into the list the rows came from, so
 * that list must keep its order and size while the sheet is open. A flag shared by the row click
 * and the dismiss listener stops a pick from also being reported as a dismissal.
 */
package com.alvefen.tclapplication.fragment.SellItem.AddPhoneNumber;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.ItemOption;
import com.alvefen.tclapplication.adapters.SettingAdapter;
import com.alvefen.tclapplication.customs.MesageDialogs.DialogPlus.DialogLibrary.DialogPlus;
import com.alvefen.tclapplication.object.CountryCode;
import com.alvefen.tclapplication.object.Setting;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom-sheet pickers (country, dial code, nationality, currency, city or any list of names).
 * The entry matching the current value is shown checked. Picking another entry closes the sheet
 * and reports it; closing it any other way reports onDismissed().
 */
public class CountryDialog {

    /**
     * Countries by name, or by "name (dial code)" when isDialCode is set; current is then matched
     * against the dial code.
     */
    public static void show(Activity activity, String title, String current, List<CountryCode> countryCodes,
                            boolean isDialCode, OnCountryCodeClickListener listener) {
        List<Setting> settings = new ArrayList<>();
        for (CountryCode countryCode : countryCodes) {
            // For example, with isDialCode set, an entry named "Spain" with dial code "+34" shows
            // as "Spain (+34)" and is checked when current is "+34". Without isDialCode it shows
            // as "Spain" and is checked only when current is "Spain".
            String key = isDialCode ? countryCode.getDial_code() : countryCode.getName();
            String name = isDialCode ? countryCode.getName() + " (" + countryCode.getDial_code() + ")" : countryCode.getName();
            // A null key is never checked. Several entries sharing the current key all show as
            // checked.
            settings.add(new Setting(name, key != null && key.equals(current)));
        }
        showList(activity, title, settings, position -> listener.onSelectedCountryCode(countryCodes.get(position)),
                listener::onDismissed);
    }

    public static void show(Activity activity, String title, String current, List<CountryCode> countryCodes,
                            OnSelectNationalityListener listener) {
        List<Setting> settings = new ArrayList<>();
        for (CountryCode countryCode : countryCodes) {
            String nationality = countryCode.getNationality();
            settings.add(new Setting(nationality, nationality != null && nationality.equals(current)));
        }
        showList(activity, title, settings, position -> listener.onSelectedNationality(countryCodes.get(position)),
                listener::onDismissed);
    }

    public static void show(Activity activity, String title, String current, List<String> items,
                            OnSelectCityListener listener) {
        List<Setting> settings = new ArrayList<>();
        for (String item : items) {
            // items must not contain null, because a null entry throws here before the sheet
            // opens.
            settings.add(new Setting(item, item.equals(current)));
        }
        showList(activity, title, settings, position -> listener.onSelectedCity(items.get(position)),
                listener::onDismissed);
    }

    /**
     * The currencies of the given countries, each once, in list order.
     */
    public static void showSelectCurrency(Activity activity, String current, List<CountryCode> countryCodes,
                                          OnCurrencyClickListener listener) {
        // Example: countries with the currencies "EUR", "EUR", "USD" and "" give two rows, EUR and
        // USD. This is why a picked position indexes currencies and not countryCodes.
        List<String> currencies = new ArrayList<>();
        for (CountryCode countryCode : countryCodes) {
            String currency = countryCode.getCurrency();
            if (currency != null && !currency.isEmpty() && !currencies.contains(currency)) {
                currencies.add(currency);
            }
        }
        List<Setting> settings = new ArrayList<>();
        for (String currency : currencies) {
            settings.add(new Setting(currency, currency.equals(current)));
        }
        // The title always comes from a resource; this method takes no title parameter.
        showList(activity, activity.getString(R.string.label_currency), settings,
                position -> listener.onSelectedCurrency(currencies.get(position)), listener::onDismissed);
    }

    public static void showEditItemsSpinner(Activity activity, String title, String current, List<ItemOption> items,
                                            OnItemOptionClickListener listener) {
        List<Setting> settings = new ArrayList<>();
        for (ItemOption item : items) {
            settings.add(new Setting(item.getName(), item.getName() != null && item.getName().equals(current)));
        }
        // There is no dismiss callback, so closing without a pick reports nothing.
        showList(activity, title, settings, position -> listener.onSelectedItemOption(items.get(position)), null);
    }

    private static void showList(Activity activity, String title, List<Setting> settings, OnPicked onPicked,
                                 Runnable onDismissed) {
        // Nothing is shown and no listener is called if the activity is null or finishing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        DialogPlus dialog = new DialogPlus(activity, R.layout.dialog_select_country, Gravity.BOTTOM, true);
        dialog.setTitle(title);
        // The flag is an array so the lambdas below, which need effectively final variables, can
        // still change it.
        final boolean[] picked = {false};
        // This listener runs on every close, including the close caused by a pick, so it checks
        // the flag before reporting.
        dialog.setOnDismissListener(d -> {
            if (!picked[0] && onDismissed != null) {
                onDismissed.run();
            }
        });
        dialog.findViewById(R.id.buttonPrev).setVisibility(View.GONE);
        dialog.findViewById(R.id.buttonNext).setVisibility(View.GONE);
        // Done closes the sheet without a pick, so it is reported as onDismissed.
        dialog.findViewById(R.id.buttonDone).setOnClickListener(v -> dialog.dismiss());

        RecyclerView recyclerView = dialog.findViewById(R.id.recyclerView_settings);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new SettingAdapter(activity, settings, new SettingAdapter.OnSettingClickListener() {
            @Override
            public void onClick(Setting setting, int position) {
                // The flag must be set before dismiss(), because the dismiss listener may run
                // inside it and would otherwise report a dismissal as well.
                picked[0] = true;
                dialog.dismiss();
                // The listener is called after the sheet is closed.
                onPicked.onPicked(position);
            }

            @Override
            public void onDismiss() {
                // The adapter's own close request is handled like Done.
                dialog.dismiss();
            }
        }));
        // Scrolls to the first checked row. If no row is checked, the list stays at the top.
        for (int i = 0; i < settings.size(); i++) {
            if (settings.get(i).isCheck()) {
                layoutManager.scrollToPosition(i);
                break;
            }
        }
        dialog.show();
    }

    private interface OnPicked {
        void onPicked(int position);
    }

    public interface OnCountryCodeClickListener {
        void onSelectedCountryCode(CountryCode countryCode);

        void onDismissed();
    }

    public interface OnSelectNationalityListener {
        void onSelectedNationality(CountryCode countryCode);

        void onDismissed();
    }

    public interface OnSelectCityListener {
        void onSelectedCity(String city);

        void onDismissed();
    }

    public interface OnCurrencyClickListener {
        void onSelectedCurrency(String currency);

        void onDismissed();
    }

    public interface OnItemOptionClickListener {
        void onSelectedItemOption(ItemOption itemOption);
    }
}
