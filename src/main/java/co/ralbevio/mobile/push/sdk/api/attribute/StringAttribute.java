/*
 * Fixes the type tag to "string", so AttributeJson rebuilds it as this class.
 */
package co.ralbevio.mobile.push.sdk.api.attribute;

/**
 * User attribute that holds a string value.
 */
public class StringAttribute extends Attribute {

    public StringAttribute(String key, String value) {
        super(key, "string", value);
    }
}
