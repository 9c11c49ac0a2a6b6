/*
 * Holds a notification action's type, name and string payload map, and exposes them through the
 * Action interface. The fields are public and the map is stored by reference. getPayloadKeys
 * returns the map's live key set, so changes to the original map show through.
 */
package co.ralbevio.mobile.push.sdk.notification;

import co.ralbevio.mobile.push.sdk.api.notification.Action;

import java.util.Map;
import java.util.Set;

public class ActionImpl implements Action {
    public String type;
    public String name;
    public Map<String, String> payload;

    public ActionImpl(String type, String name, Map<String, String> payload) {
        this.type = type;
        this.name = name;
        this.payload = payload;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Set<String> getPayloadKeys() {
        return payload.keySet();
    }

    @Override
    public String getPayloadValue(String key) {
        return payload.get(key);
    }
}
