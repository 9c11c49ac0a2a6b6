/*
 * Converts dates to and from ISO 8601 text, building a new formatter on every call.
 */
package co.ralbevio.mobile.push.sdk.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * ISO 8601 date strings, written in UTC with milliseconds (e.g. 2017-03-01T10:15:30.000Z). Any
 * zone offset is accepted when reading.
 */
public class Iso8601 {

    public static DateFormat getFormat() {
        // A new SimpleDateFormat each time because that class is not thread-safe; XXX writes Z for
        // UTC and reads offsets such as +02:00.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    public static String toString(Date date) {
        return getFormat().format(date);
    }

    public static Date toDate(String iso8601) throws ParseException {
        // parse starts at the beginning of the text and may ignore trailing characters after a
        // valid date.
        return getFormat().parse(iso8601);
    }

    /**
     * For logs; a null date gives "null".
     */
    public static String toPrintableString(Date date) {
        return date == null ? "null" : toString(date);
    }
}
