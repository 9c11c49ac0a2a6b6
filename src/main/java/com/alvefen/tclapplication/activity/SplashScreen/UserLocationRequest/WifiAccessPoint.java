/*
 * A single access-point entry that carries only its MAC address, which stays null until the caller
 * sets it.
 */
package com.alvefen.tclapplication.activity.SplashScreen.UserLocationRequest;

/**
 * One Wi-Fi access point of a Google geolocation request.
 */
public class WifiAccessPoint {
    private String macAddress;

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }
}
