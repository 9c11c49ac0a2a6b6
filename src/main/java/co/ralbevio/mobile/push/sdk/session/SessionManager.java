package co.ralbevio.mobile.push.sdk.session;

import android.content.Context;
import android.os.Bundle;

import co.ralbevio.mobile.push.sdk.SdkPreferences;
import co.ralbevio.mobile.push.sdk.api.Constants;
import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.api.attribute.NumberAttribute;
import co.ralbevio.mobile.push.sdk.api.event.ApplicationEvent;
import co.ralbevio.mobile.push.sdk.events.EventsManager;
import co.ralbevio.mobile.push.sdk.messaging.MessagingManager;
import co.ralbevio.mobile.push.sdk.util.Iso8601;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Manages all logic that is related to app sessions
 */

public class SessionManager {

    public static class SessionState {
        public Date sessionStartDate;
        public Date sessionEndDate;

        public SessionState(Date sessionStartDate, Date sessionEndDate) {
            this.sessionStartDate = sessionStartDate;
            this.sessionEndDate = sessionEndDate;
        }

        public Date getSessionStartDate() {
            return sessionStartDate;
        }

        public Date getSessionEndDate() {
            return sessionEndDate;
        }

        /**
         * Returns the length of the tracked session in full minutes.
         * <p/>
         * The length is determined by calculating the difference between the start and end dates.
         */
        public long getSessionLengthInMinutes() {

            Date endDate = getSessionEndDate();
            Date startDate = getSessionStartDate();

            // The division is integer division on longs, so the value is already truncated before
            // Math.round sees it; 119999 ms gives 1 minute, not 2. Either date being null throws
            // here.
            long measuredTime = Math.round((endDate.getTime() - startDate.getTime()) / (60 * 1000L));
            return measuredTime;
        }
    }

    /**
     * Returns the various session state values.
     * <p/>
     * Repeatedly calling this method with the same current session might return different results depending
     * on whether an existing session timed out or not.
     */

    public static SessionState getSessionState(Context context) {
        // No stored start yields a state with both dates null.
        Date startDate = SdkPreferences.getSessionStarTime(context);
        Date endDate = null;

        if (startDate != null) {
            Logger.d("SessionManager", "Found session start: " + Iso8601.toPrintableString(startDate));
            // Found a session start, now check if the session has timed out yet
            endDate = SdkPreferences.getLastPauseTime(context);
            // A pause date with tracking disabled is returned as the end date without any timeout
            // check.
            if (endDate != null) {
                Logger.d("SessionManager", "App in background since: " + Iso8601.toPrintableString(endDate));
                if (SdkPreferences.isSessionTrackingEnabled(context)) {
                    long currentTime = new Date().getTime();
                    // A session counts as timed out only when the pause has lasted longer than the
                    // configured duration; until then the end date is cleared so the session still
                    // reads as open.
                    if (currentTime - endDate.getTime() > SdkPreferences.getSessionDuration(context)) {
                        Logger.d("SessionManager", "Session timed out");
                    } else {
                        endDate = null;
                    }
                }

            } else { // No pause date means that the session hasn't ended yet
                // If session tracking is not enabled then always return the current date as session end date
                if (!SdkPreferences.isSessionTrackingEnabled(context)) {
                    // With tracking disabled and no pause recorded, the session end is always
                    // "now", so repeated calls give growing lengths.
                    endDate = new Date();
                }
            }
        }
        return new SessionState(startDate, endDate);
    }

    /**
     * Records the tracked session start time.
     * <p/>
     * Sends a local broadcast in case somebody is listening to session start events.
     */
    public static void startSession(Context context, Date sessionStart) {

        Logger.d("SessionManager", "Starting new session at: " + Iso8601.toPrintableString(sessionStart));

        // The resume time is set to the same instant as the start, and any old pause is cleared so
        // the new session is not seen as timed out.
        SdkPreferences.setSessionStarTime(context, sessionStart);
        SdkPreferences.setLastResumeTime(context, sessionStart);
        SdkPreferences.setLastPauseTime(context, null);

        // Queue a session start event with the session date
        sendSessionStartEvent(context, sessionStart);

        // Broadcast the session start event locally
        Bundle eventExtra = new Bundle();
        eventExtra.putLong("co.ralbevio.mobile.push.sdk.EVENT_TIME", sessionStart.getTime());

        MessagingManager.broadcastFeedback(context, Constants.Feedback.BroadcastAction.SESSION_START, eventExtra, null);
    }

    /**
     * Ends the current session and records the end time of the current session.
     * <p/>
     * Sends a local broadcast in case somebody is listening to session end events.
     */
    public static void endSession(Context context, SessionState session, Date newSessionStart) {
        // The session must carry both dates; the end date and the length calculation below
        // dereference them.
        Logger.d("SessionManager", "Ending current session [" + Iso8601.toPrintableString(session.getSessionStartDate()) + " - " + Iso8601.toPrintableString(session.getSessionEndDate()) + "]");

        // Stored session values are cleared before events are sent, so a concurrent state check
        // finds no open session to end twice.
        SdkPreferences.setLastPauseTime(context, null);
        SdkPreferences.setSessionStarTime(context, null);
        SdkPreferences.setLastResumeTime(context, null);

        // Queue a session end event with the session date and the session length in minutes
        sendSessionEndEvent(context, session);

        // Broadcast the session end event locally
        Bundle eventExtra = new Bundle();
        eventExtra.putLong("co.ralbevio.mobile.push.sdk.EVENT_TIME", session.getSessionEndDate().getTime());
        long sessionLengthMinutes = session.getSessionLengthInMinutes();
        eventExtra.putLong("co.ralbevio.mobile.push.sdk.SESSION_LENGTH", sessionLengthMinutes);

        MessagingManager.broadcastFeedback(context, Constants.Feedback.BroadcastAction.SESSION_END, eventExtra, null);

        // If a new session start date was given, start that session right away
        if (newSessionStart != null) {
            Logger.d("SessionManager", "Starting a new session at " + Iso8601.toPrintableString(newSessionStart) + " after ending last session");
            startSession(context, newSessionStart);
        }
    }

    /**
     * Queues the session start event with the given start date
     */
    public static void sendSessionStartEvent(Context context, Date sessionStartDate) {
        EventsManager.addEvent(context,
                new ApplicationEvent("sessionStarted", sessionStartDate, null),
                false);
    }

    /**
     * Queues the session end event with the given session end date and session length
     */
    public static void sendSessionEndEvent(Context context, SessionState session) {
        EventsManager.addEvent(context,
                new ApplicationEvent("sessionEnded", session.getSessionEndDate(), getSessionEndAttributes(session)),
                false);
    }

    /**
     * Holds a single attribute, the session length in whole minutes; the millisecond duration is
     * only logged.
     */
    public static List<Attribute> getSessionEndAttributes(SessionState session) {
        List<Attribute> eventAttributes = new ArrayList<Attribute>(1);

        long sessionLengthMinutes = session.getSessionLengthInMinutes();
        eventAttributes.add(new NumberAttribute("sessionLength", sessionLengthMinutes));

        // Throws if either date is null, same as the minute calculation.
        long sessionDuration = session.getSessionEndDate().getTime() - session.getSessionStartDate().getTime();
        Logger.d("SessionManager", "Session length: " + sessionLengthMinutes + " minutes [" + sessionDuration + " ms]");

        return eventAttributes;
    }
}
