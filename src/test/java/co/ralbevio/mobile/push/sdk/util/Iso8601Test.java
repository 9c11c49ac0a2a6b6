/*
 * Checks that Iso8601 writes a Date in UTC with milliseconds, and that parsing either that form or
 * the same time written at +02:00 gives back the same instant.
 */
package co.ralbevio.mobile.push.sdk.util;

import static org.junit.Assert.assertEquals;

import java.util.Date;

import org.junit.Test;

/** ISO 8601 strings are written in UTC and read back to the same instant, whatever their offset. */
public class Iso8601Test {

    @Test
    public void datesRoundTripAndOffsetsAreHonoured() throws Exception {
        Date date = new Date(1488363330123L);
        assertEquals("2017-03-01T10:15:30.123Z", Iso8601.toString(date));
        assertEquals(date, Iso8601.toDate(Iso8601.toString(date)));
        // The clock reads two hours later at +02:00, yet parses to the same instant as the Z form,
        // so the offset is applied.
        assertEquals(date, Iso8601.toDate("2017-03-01T12:15:30.123+02:00"));
    }
}
