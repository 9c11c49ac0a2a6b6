// Stand-in for the Amplitude Android SDK client (com.amplitude:android-sdk). It keeps the events
// it is handed in memory instead of sending them to Amplitude.
package com.amplitude.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AmplitudeClient {

    private final List<String> events = Collections.synchronizedList(new ArrayList<>());

    public void logEvent(String eventType) {
        // Kept without any initialize(), which the real client needs before it logs events.
        events.add(eventType);
    }
}
