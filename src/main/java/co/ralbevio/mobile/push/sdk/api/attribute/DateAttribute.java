package co.ralbevio.mobile.push.sdk.api.attribute;

import co.ralbevio.mobile.push.sdk.util.Iso8601;

import java.util.Date;

/**
 * User attribute that holds date value.
 */
public class DateAttribute extends Attribute {
    /**
     * Create date attribute based on the provided date.
     *
     * @param key
     *        Attribute name
     * @param dateVal
     *        Attribute value
     */
    public DateAttribute(String key, Date dateVal) {
        // Stores the value as an ISO 8601 string tagged with the "date" type, not as a raw Date.
        super(key, "date", Iso8601.toString(dateVal));
    }
}
