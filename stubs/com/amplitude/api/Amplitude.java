// Stand-in for the Amplitude Android SDK entry point (com.amplitude:android-sdk): hands out the
// one default client.
package com.amplitude.api;

public class Amplitude {

    private static AmplitudeClient instance;

    public static synchronized AmplitudeClient getInstance() {
        if (instance == null) {
            instance = new AmplitudeClient();
        }
        return instance;
    }
}
