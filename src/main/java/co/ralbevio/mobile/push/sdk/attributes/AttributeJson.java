/*
 * Converts attributes to JSON objects with key, type and value fields and back again, choosing the
 * subclass from the type tag. The array methods map each element in order, and a null list or
 * array becomes an empty result.
 */
package co.ralbevio.mobile.push.sdk.attributes;

import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.api.attribute.NumberAttribute;
import co.ralbevio.mobile.push.sdk.api.attribute.StringAttribute;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Utility class for converting attributes to and from JSON.
 */
public class AttributeJson {
    // json keys
    public enum Key {
        /**
         * The enum names are the JSON field names, so renaming a constant changes the stored and
         * sent format.
         */
        key,
        type,
        value
    }

    public static JSONObject toJSON(Attribute attribute) throws JSONException {
        JSONObject json = new JSONObject();
        json.put(Key.key.name(), attribute.getKey());
        json.put(Key.type.name(), attribute.getType());
        // The value is put as it is. On a null value the field is left out, and fromJSON then
        // throws when it reads the value.
        json.put(Key.value.name(), attribute.getValue());
        return json;
    }

    public static Attribute fromJSON(JSONObject json) throws JSONException {
        String key = json.getString(Key.key.name());
        String type = json.getString(Key.type.name());
        if ("number".equals(type)) {
            Object value = json.get(Key.value.name());
            // Numbers may also arrive as JSON strings; for example, "12" becomes Double 12.0. A
            // non-numeric string throws NumberFormatException.
            return new NumberAttribute(key, value instanceof Number ? (Number) value : Double.valueOf(String.valueOf(value)));
        } else if ("string".equals(type)) {
            // getString converts a non-string value to text, so a stored 5 reads back as "5".
            return new StringAttribute(key, json.getString(Key.value.name()));
        }
        // Any other tag, such as "date", keeps the raw JSON value in a base Attribute.
        return new Attribute(key, type, json.get(Key.value.name()));
    }

    public static JSONArray toJSONArray(List<Attribute> attributes) throws JSONException {
        JSONArray arr = new JSONArray();
        if (attributes != null) {
            for (Attribute attribute : attributes) {
                arr.put(toJSON(attribute));
            }
        }
        return arr;
    }

    /**
     * A null array gives an empty list.
     */
    public static List<Attribute> fromJSONArray(JSONArray json) throws JSONException {
        List<Attribute> attributes = new ArrayList<>();
        if (json != null) {
            for (int i = 0; i < json.length(); ++i) {
                attributes.add(fromJSON(json.getJSONObject(i)));
            }
        }
        return attributes;
    }
}
