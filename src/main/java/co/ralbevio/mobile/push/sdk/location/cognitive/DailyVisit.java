/*
 * Truncates a date to the start of its day, so visits can be counted per day.
 */
package co.ralbevio.mobile.push.sdk.location.cognitive;

import java.util.Calendar;
import java.util.Date;

/**
 * Visits counted by day.
 */
public class DailyVisit {

    /**
     * The start (local midnight) of the day the date falls in.
     */
    public static Date getDailyDate(Date date) {
        // Uses the default time zone, so the day boundary is the device's; a time of 14:35:10.250
        // comes back as 00:00:00.000 of the same day.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }
}
