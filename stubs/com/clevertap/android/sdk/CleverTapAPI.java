// Stand-in for the CleverTap Android SDK's CleverTapAPI (engagement analytics). It keeps the
// events and profile updates it is handed in memory instead of sending them anywhere.
package com.clevertap.android.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CleverTapAPI {

    private static CleverTapAPI instance;

    /** One recorded call: the event name and what came with it. */
    public static class Event {
        public final String name;
        public final Map<String, Object> properties;
        public final List<HashMap<String, Object>> items;

        Event(String name, Map<String, Object> properties, List<HashMap<String, Object>> items) {
            this.name = name;
            this.properties = properties;
            this.items = items;
        }
    }

    private final List<Event> events = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Object> profile = Collections.synchronizedMap(new HashMap<>());

    public static synchronized CleverTapAPI getDefaultInstance(Context context) {
        // The context is ignored and an instance is always made here, while the CleverTap SDK
        // returns null when the manifest lacks the account ID and token.
        if (instance == null) {
            instance = new CleverTapAPI();
        }
        return instance;
    }

    public void pushEvent(String eventName, Map<String, Object> eventActions) {
        events.add(new Event(eventName, new HashMap<>(eventActions), null));
    }

    public void pushEvent(String eventName) {
        events.add(new Event(eventName, new HashMap<>(), null));
    }

    public void pushChargedEvent(HashMap<String, Object> chargeDetails, ArrayList<HashMap<String, Object>> items) {
        events.add(new Event("Charged", new HashMap<>(chargeDetails), new ArrayList<>(items)));
    }

    public void pushProfile(Map<String, Object> profileUpdate) {
        profile.putAll(profileUpdate);
    }

    public void onUserLogin(Map<String, Object> profileUpdate) {
        profile.clear();
        profile.putAll(profileUpdate);
    }
}
