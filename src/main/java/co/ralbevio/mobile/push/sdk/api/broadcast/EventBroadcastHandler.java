package co.ralbevio.mobile.push.sdk.api.broadcast;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;

import co.ralbevio.mobile.push.sdk.api.attribute.AttributesOperation;
import co.ralbevio.mobile.push.sdk.api.event.Event;
import co.ralbevio.mobile.push.sdk.api.notification.NotificationDetails;
import co.ralbevio.mobile.push.sdk.location.MceLocation;

import java.util.Date;
import java.util.List;

/**
 * Implement this interface when the default behavior of handling events is not sufficient.
 */
public interface EventBroadcastHandler {
    /**
     * Event generated when message arrives from MCE.
     *
     * @param context
     *         SDK context
     * @param details
     *         Information describing details of the message
     * @param notificationExtras
     *         Bundle of additional payload sent with the message
     */
    void onMessage(Context context, NotificationDetails details, Bundle notificationExtras);

    /**
     * Event generated when device registers to receive MCE messages.
     *
     * @param context
     *         SDK context
     */
    void onMessagingServiceRegistered(Context context);

    /**
     * Called when there is a C2DM error.
     * This method must take care not to crash on a null input.
     *
     * @param context
     *         SDK context
     * @param errorId
     *         A C2DM error code. Can be <b>null</b>.
     */
    void onC2dmError(Context context, String errorId);

    /**
     * Event generated when device registers with MCE backend.
     *
     * @param context
     *         SDK context
     */
    void onSdkRegistered(Context context);

    /**
     * Event generated when device re-registers with MCE backend.
     *
     * @param context
     *         SDK context
     */
    void onSdkRegistrationUpdated(Context context);

    /**
     * Event generated when device was re-registered because it's registration changed.
     *
     * @param context
     *         SDK context
     */
    void onSdkRegistrationChanged(Context context);

    /**
     * Event generated when user starts app session.
     *
     * @param context
     *        SDK context
     * @param sessionStartDate
     *        The session start date
     */
    void onSessionStart(Context context, Date sessionStartDate);

    /**
     * Event generated when user finishes app session.
     *
     * @param context
     *         SDK context
     * @param sessionEndDate
     *         The session end date
     * @param sessionDuration
     *         Duration of the completed session
     */
    void onSessionEnd(Context context, Date sessionEndDate, long sessionDuration);

    /**
     * Event generated when a notification received from the MCE backend should not be displayed.
     *
     * @param context
     *         SDK context
     * @param bundle
     *         Bundle of additional payload sent with the message.
     */
    void onIllegalNotification(Context context, Intent bundle);

    /**
     * Type of location behavior.
     */
    enum LocationType {
        /** Geofence event */
        geofence,
        /** iBeacon event */
        ibeacon
    }

    /**
     * Type of the location event.
     */
    enum LocationEventType {
        /** Location enter */
        enter,

        /** Location exit */
        exit,

        /**
         *  Location dwell
         *  <p/>
         *  This type of events describes period
         */
        dwell
    }

    /**
     * Event generated when there is a location event.
     *
     * @param context
     *        SDK context
     * @param location
     *        MceLocation of the triggered location behavior.
     * @param locationType
     *        Type of location behavior.
     * @param locationEventType
     *        Type of the location event.
     */
    void onLocationEvent(Context context, MceLocation location, LocationType locationType, LocationEventType locationEventType);

    /**
     * Event generated when there is a location update.
     *
     * @param context
     *        SDK context
     * @param location
     *        Location platform object with received coordinates.
     */
    void onLocationUpdate(Context context, Location location);

    /**
     * Let you handle notification action.
     *
     * @param context
     *        SDK context
     * @param timestamp
     *        Notification timestamp
     * @param attribution
     *        Notification attribution
     * @param mailingId
     *        Notification mailing Id
     * @param actionType
     *        Notification action type
     */
    void onNotificationAction(Context context, Date timestamp, String attribution, String mailingId, String actionType);

    /**
     * Occurs when attributes operation is being executed.
     *
     * @param context
     *        SDK context
     * @param operation
     *        The attributes operation to be executed.
     */
    void onAttributesOperation(Context context, AttributesOperation operation);

    /**
     * Occurs when events are send to backend.
     *
     * @param context
     *        SDK context
     * @param events
     *        Events
     */
    void onEventsSend(Context context, List<Event> events);

    /**
     * Occurs when SDK receive any Intent which is not related to MCE
     *
     * @param context
     *        SDK context
     * @param intent
     *        Android intent
     */
    void onNonMceBroadcast(Context context, Intent intent);
}
