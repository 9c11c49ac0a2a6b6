/*
 * Starts the featured-country fetch, whose result comes back through IMultiCountryView.
 */
package com.alvefen.tclapplication.activity.MultiCountry;

public interface IMultiCountryPresenter {
    void getMultiCountry();
}
