// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics). It keeps the events
// and user properties it is handed in memory instead of sending them to Google.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    /** One logged event. */
    public static class Event {
        public final String name;
        public final Bundle params;

        Event(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }

    private final List<Event> events = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, String> userProperties = Collections.synchronizedMap(new HashMap<>());
    private String userId;

    /**
     * The context is ignored here, while the SDK uses it to set up its instance.
     */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /**
     * Accepts any event name, unlike the SDK, which rejects names that are too long or reserved.
     */
    public void logEvent(String name, Bundle params) {
        events.add(new Event(name, params == null ? new Bundle() : new Bundle(params)));
    }

    public void setUserProperty(String name, String value) {
        if (value == null) {
            userProperties.remove(name);
        } else {
            userProperties.put(name, value);
        }
    }

    public void setUserId(String id) {
        userId = id;
    }
}
