/*
 * Logs the given name, with no properties, as an event on the default Amplitude instance.
 */
package com.alvefen.tclapplication.marketing.object;

import com.amplitude.api.Amplitude;

/**
 * Hands named steps of the sell flow to Amplitude.
 */
public class AmplitudeHelper {

    public static void sendEvent(String eventName) {
        Amplitude.getInstance().logEvent(eventName);
    }
}
