/*
 * Receives the outcome of one featured-country request: the list, or an error.
 */
package com.alvefen.tclapplication.activity.MultiCountry;

import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.object.CountryCode;

import java.util.List;

/**
 * The featured-country screen (MultiCountryActivity): it shows the countries the server offers
 * here, or the reason they could not be had.
 */
public interface IMultiCountryView {
    /**
     * Called with the parsed list once the server answers with the OK code.
     */
    void onGetMultiCountrySuccess(List<CountryCode> countryCodes);

    /**
     * The error's code tells a network, server, result or data failure, and its message is empty.
     */
    void onGetMultiCountryFailed(MessageError error);
}
