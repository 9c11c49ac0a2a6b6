/*
 * A request body filled field by field through setters; a field left unset stays null. radioType
 * and considerIp are both held as text.
 */
package com.alvefen.tclapplication.activity.SplashScreen.UserLocationRequest;

import java.util.List;

/**
 * The body of a Google geolocation request (geolocation/v1/geolocate).
 */
public class LocationRequest {
    private String radioType;
    private String considerIp;
    /**
     * Each entry names one access point by its MAC address.
     */
    private List<WifiAccessPoint> wifiAccessPoints;

    public void setRadioType(String radioType) {
        this.radioType = radioType;
    }

    public void setConsiderIp(String considerIp) {
        this.considerIp = considerIp;
    }

    public void setWifiAccessPoints(List<WifiAccessPoint> wifiAccessPoints) {
        this.wifiAccessPoints = wifiAccessPoints;
    }
}
