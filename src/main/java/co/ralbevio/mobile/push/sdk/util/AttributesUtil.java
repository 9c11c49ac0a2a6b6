/*
 * Turns attribute lists and attribute key lists into JSON request bodies. Each build method wraps
 * the array produced by AttributeJson or MessagingManager.StringJson under one top-level field,
 * "attributes" or "keys", and serializes the object. The two get...AsString methods only delegate
 * to the matching build method.
 */
package co.ralbevio.mobile.push.sdk.util;

import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.attributes.AttributeJson;
import co.ralbevio.mobile.push.sdk.messaging.MessagingManager;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AttributesUtil {

	public static String getAttributesAsString(List<Attribute> attributes) throws JSONException {
		return buildAttributesPayload(attributes);
	}

	public static String getAttributeKeysAsString(List<String> keys) throws JSONException {
		return buildAttributesKeysPayload(keys);
	}

    public static JSONArray createJSONAttributesArray(List<Attribute> attributes) throws JSONException {
        return AttributeJson.toJSONArray(attributes);
    }

    public static JSONArray createJSONAttributeKeysArray(List<String> keys) throws JSONException {
        return MessagingManager.StringJson.toJSONArray(keys);
    }

    /**
     * For keys ["a","b"] the result is {"keys":["a","b"]}. Any JSONException from the array
     * conversion or from put reaches the caller unchanged.
     */
    public static String buildAttributesKeysPayload(List<String> keys) throws JSONException {
        JSONObject payload = new JSONObject();
        payload.put("keys", createJSONAttributeKeysArray(keys));

        return payload.toString();
    }

    public static String buildAttributesPayload(List<Attribute> attributes) throws JSONException {
        JSONObject payload = new JSONObject();
        payload.put("attributes", createJSONAttributesArray(attributes));

        return payload.toString();
    }
}
