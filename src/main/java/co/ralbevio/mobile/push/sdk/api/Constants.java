/*
 * Holds the feedback names that the SDK's broadcasts and the application's receiver agree on.
 */
package co.ralbevio.mobile.push.sdk.api;

/**
 * Constants shared between the SDK and the application.
 */
public class Constants {

    public static class Feedback {

        /**
         * The feedback the SDK broadcasts to the application; the name goes into the FEEDBACK_KEY
         * extra.
         */
        public enum BroadcastAction {
            /**
             * The receiver turns names back into constants with valueOf. Renaming a constant
             * therefore sends broadcasts with the old name down the non-SDK path.
             */
            SDK_REGISTERED,
            SDK_REGISTRATION_CHANGED,
            SDK_REGISTRATION_UPDATED,
            DELIVERY_CHANNEL_REGISTERED,
            MESSAGE_RECEIVED,
            ILLEGAL_MESSAGE_RECEIVED,
            SEND_EVENTS,
            ATTRIBUTES_OPERATION,
            LOCATION_UPDATE,
            NOTIFICATION_ACTION,
            SESSION_START,
            SESSION_END
        }
    }
}
