/*
 * A plain holder for one attribute. The fields are public and mutable, and the getters simply
 * return them.
 */
package co.ralbevio.mobile.push.sdk.api.attribute;

/**
 * A user or channel attribute: a key, a type tag ("string", "number", "date") and a value.
 */
public class Attribute {

    public String key;
    public String type;
    public Object value;

    public Attribute(String key, String type, Object value) {
        this.key = key;
        this.type = type;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getType() {
        return type;
    }

    public Object getValue() {
        return value;
    }

    @Override
    public String toString() {
        // Only key and type are quoted, so a StringAttribute "5" and a NumberAttribute 5 print the
        // same value.
        return "Attribute{key='" + key + "', type='" + type + "', value=" + value + "}";
    }
}
