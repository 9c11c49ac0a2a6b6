/*
 * Fixes the type tag to "number", so AttributeJson rebuilds it as this class.
 */
package co.ralbevio.mobile.push.sdk.api.attribute;

/**
 * User attribute that holds a numeric value.
 */
public class NumberAttribute extends Attribute {

    public NumberAttribute(String key, Number value) {
        super(key, "number", value);
    }
}
