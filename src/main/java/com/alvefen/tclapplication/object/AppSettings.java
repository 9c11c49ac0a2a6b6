/*
 * Converts and formats prices between USD and the currency chosen in the settings. Every call
 * looks the rate up again, either by parsing the stored currency list JSON or by scanning an
 * order's ExchangeRate list. When nothing matches it falls back to 1, so amounts pass through
 * unchanged. Conversions round to cents with BigDecimal HALF_UP. Formatting goes through a
 * US-symbol DecimalFormat, also HALF_UP, prefixed with the currency code read at call time. The
 * remaining methods give the price-note texts and the country.
 */
package com.alvefen.tclapplication.object;

import android.content.Context;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.my_purchase.Response.Incomplete.ExchangeRate;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.common.Constants;

import org.json.JSONArray;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

/**
 * Prices in the user's currency. The server gives prices in USD; the currency chosen in the
 * settings (SessionManager.getCurrencySettings) is worth "rate" units per USD, from the stored
 * currency list (or, for an order, from the rates the order was made with). "Convert" turns USD
 * into the chosen currency, "ConvertToUSD" goes back, and the "Format" methods give the
 * converted amount with the currency code, e.g. "AED 1,234.5". The "CodeFormat" methods take an
 * amount already in the chosen currency.
 */
public class AppSettings {

    /** Amount with up to two decimals. */
    private static final String PATTERN_PLAIN = "#,##0.##";
    /** Amount with exactly two decimals. */
    private static final String PATTERN_DECIMALS = "#,##0.00";
    /** Amount rounded to a whole unit. */
    private static final String PATTERN_ROUND = "#,##0";

    /** The country whose prices include VAT only. */
    private static final String HOME_COUNTRY = "AE";

    /**
     * Read fresh on each call, so a currency change shows up on the next conversion without any
     * reset.
     */
    private static String getCurrencyCode() {
        return MyApplication.getSessionManager().getCurrencySettings();
    }

    /**
     * Units of the chosen currency per USD, from the stored currency list. USD, and a currency
     * the list lacks, count as 1.
     */
    private static double getRate() {
        String code = getCurrencyCode();
        String currencyList = MyApplication.getSessionManager().getCurrencyList();
        // No stored list yet, so every amount is left as it is in USD.
        if (currencyList.isEmpty()) {
            return 1;
        }
        try {
            // Any parse failure, a missing key or a non-numeric rate is caught below and gives the
            // rate 1.
            JSONArray currencies = new JSONObject(currencyList).getJSONArray(Constants.Currency.CURRENCIES.toString());
            for (int i = 0; i < currencies.length(); i++) {
                JSONObject currency = currencies.getJSONObject(i);
                // Matching ignores case, and the first entry that matches wins.
                if (currency.getString(Constants.Currency.CURRENCY.toString()).equalsIgnoreCase(code)) {
                    return currency.getDouble(Constants.Currency.RATE.toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 1;
    }

    /** The chosen currency's rate among the rates an order was made with; 1 if it is not there. */
    private static double getRate(List<ExchangeRate> exchangeRates) {
        String code = getCurrencyCode();
        // A null list, or an entry with no currency, gives no match and so the rate 1.
        if (exchangeRates != null) {
            for (ExchangeRate exchangeRate : exchangeRates) {
                if (code.equalsIgnoreCase(exchangeRate.getCurrency())) {
                    return exchangeRate.getRate();
                }
            }
        }
        return 1;
    }

    private static double round(double amount, int decimals) {
        // Going through Double.toString rounds the printed decimal, not the binary value. For
        // example, 10.005 becomes 10.01, whereas new BigDecimal(10.005) lies just below 10.005 and
        // would give 10.00.
        return new BigDecimal(Double.toString(amount)).setScale(decimals, RoundingMode.HALF_UP).doubleValue();
    }

    private static DecimalFormat decimalFormat(String pattern) {
        // US symbols keep "," for grouping and "." for decimals whatever the device locale;
        // HALF_UP replaces DecimalFormat's default HALF_EVEN.
        DecimalFormat format = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format;
    }

    private static String format(double amount, String pattern) {
        // With 1234.5 the three patterns give "1,234.5", "1,234.50" and "1,235", each after the
        // code and a space.
        return getCurrencyCode() + " " + decimalFormat(pattern).format(amount);
    }

    public static double currencyConvert(double usd) {
        // Example: 10 USD at a rate of 3.5 gives 35.0.
        return round(usd * getRate(), 2);
    }

    public static double currencyConvertExchangeRate(double usd, List<ExchangeRate> exchangeRates) {
        // Uses the rate the order was made with, so the result does not depend on the stored
        // currency list.
        return round(usd * getRate(exchangeRates), 2);
    }

    /**
     * For an amount the user types in: rounded up to the cent, so the amount filled in is never
     * below the one asked for.
     */
    public static double currencyConvertForEnterInstallmentField(double usd) {
        // Example: 33.331 becomes 33.34, and 33.33 stays 33.33; for a negative amount CEILING
        // moves toward zero.
        return new BigDecimal(Double.toString(usd * getRate())).setScale(2, RoundingMode.CEILING).doubleValue();
    }

    public static double currencyConvertToUSD(double amount) {
        // The reverse of currencyConvert: 35 at a rate of 3.5 gives 10.0 USD.
        return round(amount / getRate(), 2);
    }

    public static double currencyConvertToUSDNoRounded(double amount) {
        // Keeps the full quotient: 10 at a rate of 3 gives 3.333..., where currencyConvertToUSD
        // gives 3.33.
        return amount / getRate();
    }

    public static long currencyConvertToUSDRoundOff(double amount) {
        // Math.round rounds half up to a whole USD: 36 at a rate of 3.5 is about 10.29, giving 10.
        return Math.round(amount / getRate());
    }

    public static double currencyConvertToUSDExchangeRate(double amount, List<ExchangeRate> exchangeRates) {
        return round(amount / getRate(exchangeRates), 2);
    }

    public static double currencyConvertToUSDNoRoundedExchangeRate(double amount, List<ExchangeRate> exchangeRates) {
        return amount / getRate(exchangeRates);
    }

    public static String currencyFormat(Context context, double usd) {
        return format(usd * getRate(), PATTERN_PLAIN);
    }

    public static String currencyFormatNoRound(Context context, double usd) {
        return format(usd * getRate(), PATTERN_DECIMALS);
    }

    public static String currencyFormatRoundOff(Context context, double usd) {
        return format(usd * getRate(), PATTERN_ROUND);
    }

    public static String currencyFormatRoundOffRestockingFee(double usd) {
        return format(usd * getRate(), PATTERN_ROUND);
    }

    public static String currencyFormatForPriceDetials(Context context, double usd) {
        return format(usd * getRate(), PATTERN_DECIMALS);
    }

    public static String currencyFormatNoRoundPriceDetails(Context context, double usd) {
        return format(usd * getRate(), PATTERN_DECIMALS);
    }

    public static String currencyFormatForLongString(Context context, double usd, boolean roundOff) {
        // roundOff picks whole units over exactly two decimals.
        return format(usd * getRate(), roundOff ? PATTERN_ROUND : PATTERN_DECIMALS);
    }

    public static String currencyFormatForLongStringExchangeRate(Context context, double usd, boolean roundOff, List<ExchangeRate> exchangeRates) {
        return format(usd * getRate(exchangeRates), roundOff ? PATTERN_ROUND : PATTERN_DECIMALS);
    }

    public static String currencyFormatForMyItem(Context context, double usd, boolean roundOff) {
        return format(usd * getRate(), roundOff ? PATTERN_ROUND : PATTERN_DECIMALS);
    }

    public static String currencyFormatExchangeRate(Context context, double usd, List<ExchangeRate> exchangeRates) {
        return format(usd * getRate(exchangeRates), PATTERN_PLAIN);
    }

    public static String currencyFormatNoRoundExchangeRate(Context context, double usd, List<ExchangeRate> exchangeRates) {
        return format(usd * getRate(exchangeRates), PATTERN_DECIMALS);
    }

    public static String currencyCodeFormat(Context context, double amount) {
        // No rate is applied: an amount of 350 gives the code followed by "350", whatever the
        // rate.
        return format(amount, PATTERN_PLAIN);
    }

    public static String currencyCodeFormatPriceDetails(Context context, double amount) {
        return format(amount, PATTERN_DECIMALS);
    }

    public static String currencyCodeFormatRoundOff(Context context, double amount) {
        return format(amount, PATTERN_ROUND);
    }

    public static String getPriceDetailsFormat(double amount) {
        return format(amount, PATTERN_DECIMALS);
    }

    /** A USD amount without its code and without trailing zeros: 0 gives "0". */
    public static String currencyUsdFormat(double usd) {
        // Keeps grouping: 1234.5 gives "1,234.5".
        return decimalFormat(PATTERN_PLAIN).format(usd);
    }

    /** An amount as the API takes it: two decimals, a dot and no grouping, e.g. "1234.50". */
    public static String amountAccordingToServerFormat(double amount) {
        // Uses the same HALF_UP and US symbols as the display formats, so 0.5 gives "0.50" on any
        // device.
        return decimalFormat("0.00").format(amount);
    }

    /** Rounds to two decimals in a form Double.parseDouble reads back. */
    public static DecimalFormat getNumberFormatter() {
        // Returns a new formatter each time, so callers may keep or change it without affecting
        // others.
        return decimalFormat("0.##");
    }

    public static String getCurrencyCodeForLanguage(Context context, String currencyCode) {
        return currencyCode;
    }

    /** The country the user shops in: the one chosen in the settings, else the detected one. */
    public static String getUserSelectedCountry() {
        return MyApplication.getSessionManager().getSettingsShippingCountry();
    }

    /**
     * The note beside a price: "All inclusive" where the price includes duties (allInclusive 1),
     * else that duties and taxes may apply. The title form heads the dialog that explains it.
     */
    public static String getAllInclusiveText(Context context, int allInclusive, boolean isTitle) {
        // Only the value 1 means all-inclusive; any other value shows the duties note, and isTitle
        // then has no effect.
        if (allInclusive == 1) {
            return context.getString(isTitle ? R.string.label_all_inclusive_ : R.string.label_cart_inclusive);
        }
        return context.getString(R.string.lable_duty_tax_may_apply);
    }

    /**
     * What the price includes in the given country: VAT in the home country, customs and duties
     * elsewhere, and shipping too when the app sells across countries (shipping is then part of
     * the price).
     */
    public static String getAllInclusiveDetailsText(Context context, int allInclusive, String countryCode) {
        if (allInclusive != 1) {
            return context.getString(R.string.lable_duty_tax_may_apply_details);
        }
        // Checked before the multi-country setting, so the home country always gets the VAT text.
        // Case is ignored, and a null code never matches.
        if (HOME_COUNTRY.equalsIgnoreCase(countryCode)) {
            return context.getString(R.string.label_vat_inclusive_details);
        }
        // Example: for allInclusive 1 and country "SA", the text includes free shipping when
        // multi-country is on, and otherwise only customs and duties.
        if (MyApplication.getSessionManager().isAllowMultiCountry()) {
            return context.getString(R.string.label_all_inclusive_free_shipping_customs_and_duties_details);
        }
        return context.getString(R.string.label_all_inclusive_customs_and_duties_details);
    }
}
