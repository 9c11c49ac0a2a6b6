/*
 * Binds the language-settings layout to typed fields. inflate creates the view tree and hands it
 * to bind. bind looks up each required child by id and passes them all to the private constructor,
 * and getRoot returns the outer LinearLayout. The object holds only final view references, so it
 * is built once per inflated tree and its fields need no null checks. bind checks the children in
 * a fixed order and throws at the first id it cannot find, so a layout that drops or renames one
 * of these views fails at bind time, not at first use.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomButton;
import com.alvefen.tclapplication.customs.CustomToolbar;

public final class ActivityLanguageBinding implements ViewBinding {
    /**
     * Outermost view of the layout. bind casts the root it receives to LinearLayout, so a root of
     * any other type fails with ClassCastException before this field is ever set.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout containCurrency;

    @NonNull
    public final RelativeLayout containLanguage;

    @NonNull
    public final RelativeLayout containShippingCountry;

    @NonNull
    public final TextView currencyName;

    @NonNull
    public final CustomToolbar customToolbar;

    @NonNull
    public final ImageView dropDownLanguage;

    @NonNull
    public final TextView languageName;

    @NonNull
    public final LinearLayout layoutCountry;

    @NonNull
    public final LinearLayout layoutCurrency;

    @NonNull
    public final CustomButton saveSettings;

    @NonNull
    public final TextView shippingCountry;

    private ActivityLanguageBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout containCurrency, @NonNull RelativeLayout containLanguage,
            @NonNull RelativeLayout containShippingCountry, @NonNull TextView currencyName,
            @NonNull CustomToolbar customToolbar, @NonNull ImageView dropDownLanguage,
            @NonNull TextView languageName, @NonNull LinearLayout layoutCountry,
            @NonNull LinearLayout layoutCurrency, @NonNull CustomButton saveSettings,
            @NonNull TextView shippingCountry) {
        this.rootView = rootView;
        this.containCurrency = containCurrency;
        this.containLanguage = containLanguage;
        this.containShippingCountry = containShippingCountry;
        this.currencyName = currencyName;
        this.customToolbar = customToolbar;
        this.dropDownLanguage = dropDownLanguage;
        this.languageName = languageName;
        this.layoutCountry = layoutCountry;
        this.layoutCurrency = layoutCurrency;
        this.saveSettings = saveSettings;
        this.shippingCountry = shippingCountry;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that bind received, so the binding and the inflated tree
        // share one root object.
        return rootView;
    }

    @NonNull
    public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching, so LayoutInflater returns the layout's own root rather
        // than parent, which bind needs. parent is still used to build the root's layout params.
        View root = inflater.inflate(R.layout.activity_language, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // The tree is fully inflated, and attached if asked, before any child lookup runs.
        return bind(root);
    }

    @NonNull
    public static ActivityLanguageBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its id.
        int id;
        // Each failed lookup breaks out of this labeled block, skipping the return and landing on
        // the throw with id still holding the id that failed. For example, if contain_currency is
        // found but contain_language is not, id equals R.id.contain_language when the message is
        // built.
        missingId: {
            id = R.id.contain_currency;
            // findChildViewById looks among the views below rootView, at any depth, not at
            // rootView itself.
            RelativeLayout containCurrency = ViewBindings.findChildViewById(rootView, id);
            if (containCurrency == null) {
                break missingId;
            }

            id = R.id.contain_language;
            RelativeLayout containLanguage = ViewBindings.findChildViewById(rootView, id);
            if (containLanguage == null) {
                break missingId;
            }

            id = R.id.contain_shipping_country;
            RelativeLayout containShippingCountry = ViewBindings.findChildViewById(rootView, id);
            if (containShippingCountry == null) {
                break missingId;
            }

            id = R.id.currencyName;
            TextView currencyName = ViewBindings.findChildViewById(rootView, id);
            if (currencyName == null) {
                break missingId;
            }

            id = R.id.custom_toolbar;
            CustomToolbar customToolbar = ViewBindings.findChildViewById(rootView, id);
            if (customToolbar == null) {
                break missingId;
            }

            id = R.id.drop_down_language;
            ImageView dropDownLanguage = ViewBindings.findChildViewById(rootView, id);
            if (dropDownLanguage == null) {
                break missingId;
            }

            id = R.id.languageName;
            TextView languageName = ViewBindings.findChildViewById(rootView, id);
            if (languageName == null) {
                break missingId;
            }

            id = R.id.layoutCountry;
            LinearLayout layoutCountry = ViewBindings.findChildViewById(rootView, id);
            if (layoutCountry == null) {
                break missingId;
            }

            id = R.id.layoutCurrency;
            LinearLayout layoutCurrency = ViewBindings.findChildViewById(rootView, id);
            if (layoutCurrency == null) {
                break missingId;
            }

            id = R.id.save_settings;
            CustomButton saveSettings = ViewBindings.findChildViewById(rootView, id);
            if (saveSettings == null) {
                break missingId;
            }

            id = R.id.shippingCountry;
            TextView shippingCountry = ViewBindings.findChildViewById(rootView, id);
            if (shippingCountry == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded. The cast assumes the layout root is
            // a LinearLayout.
            return new ActivityLanguageBinding((LinearLayout) rootView, containCurrency,
                    containLanguage, containShippingCountry, currencyName, customToolbar,
                    dropDownLanguage, languageName, layoutCountry, layoutCurrency, saveSettings,
                    shippingCountry);
        }
        // Looks up the resource name of the failing id for the message, for example
        // "com.alvefen.tclapplication:id/save_settings".
        String missingId = rootView.getResources().getResourceName(id);
        // The same exception covers all eleven lookups, and only the resource name in the message
        // tells which view was absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
