// Stand-in for the Adjust attribution SDK's entry point (com.adjust.sdk). It keeps the events it
// is handed in memory instead of sending them to Adjust.
package com.adjust.sdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Adjust {

    private static final List<AdjustEvent> events = Collections.synchronizedList(new ArrayList<>());

    public static void trackEvent(AdjustEvent event) {
        events.add(event);
    }
}
