/*
 * Binds LanguageActivity's annotated fields to views in its layout and sends clicks on four views
 * to its handler methods; unbind undoes both. The one-argument constructor searches from the
 * window's decor view. Every lookup is required, so a missing id or a view of the wrong type makes
 * binding throw at once. Each clickable view is kept in a field so unbind can detach its listener.
 */
package com.alvefen.tclapplication.activity.Account.MyProfile.Settings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomButton;
import com.alvefen.tclapplication.customs.CustomToolbar;

public class LanguageActivity_ViewBinding implements Unbinder {
  private LanguageActivity target;

  /**
   * Holds the save button, kept so unbind can remove its click listener.
   */
  private View view2131297893;

  /**
   * Holds the currency row container.
   */
  private View view2131296767;

  /**
   * Holds the shipping country row container.
   */
  private View view2131296776;

  /**
   * Holds the language row container.
   */
  private View view2131296771;

  public LanguageActivity_ViewBinding(LanguageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LanguageActivity_ViewBinding(final LanguageActivity target, View source) {
    this.target = target;

    View view;
    target.languageName = Utils.findRequiredViewAsType(source, R.id.languageName, "field 'languageName'", TextView.class);
    target.tvShippingCountry = Utils.findRequiredViewAsType(source, R.id.shippingCountry, "field 'tvShippingCountry'", TextView.class);
    target.tvCurrencyName = Utils.findRequiredViewAsType(source, R.id.currencyName, "field 'tvCurrencyName'", TextView.class);
    target.customToolbar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolbar'", CustomToolbar.class);
    // A single lookup serves both the saveSettings field and its click handler. The view is cast
    // separately so the field gets the CustomButton type.
    view = Utils.findRequiredView(source, R.id.save_settings, "field 'saveSettings' and method 'saveSettings'");
    target.saveSettings = Utils.castView(view, R.id.save_settings, "field 'saveSettings'", CustomButton.class);
    view2131297893 = view;
    // The debouncing listener drops clicks that arrive before it re-enables on the next
    // main-thread pass, so a quick double tap cannot run saveSettings twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveSettings();
      }
    });
    target.layoutCurrency = Utils.findRequiredViewAsType(source, R.id.layoutCurrency, "field 'layoutCurrency'", LinearLayout.class);
    target.layoutCountry = Utils.findRequiredViewAsType(source, R.id.layoutCountry, "field 'layoutCountry'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.contain_currency, "method 'settingsCurrency'");
    view2131296767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingsCurrency();
      }
    });
    view = Utils.findRequiredView(source, R.id.contain_shipping_country, "method 'selectCountry'");
    view2131296776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCountry();
      }
    });
    view = Utils.findRequiredView(source, R.id.contain_language, "method 'showLanguage'");
    view2131296771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showLanguage();
      }
    });
  }

  /**
   * A second call throws because target is already null. Clearing the fields and the listeners
   * stops the views and this object from keeping the activity reachable.
   */
  @Override
  public void unbind() {
    LanguageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.languageName = null;
    target.tvShippingCountry = null;
    target.tvCurrencyName = null;
    target.customToolbar = null;
    target.saveSettings = null;
    target.layoutCurrency = null;
    target.layoutCountry = null;

    view2131297893.setOnClickListener(null);
    view2131297893 = null;
    view2131296767.setOnClickListener(null);
    view2131296767 = null;
    view2131296776.setOnClickListener(null);
    view2131296776 = null;
    view2131296771.setOnClickListener(null);
    view2131296771 = null;
  }
}
