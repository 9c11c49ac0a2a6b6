/*
 * Handles callbacks from the push SDK. On registration it uploads the logged-in user's profile as
 * user attributes. On each incoming message it posts a system notification that opens
 * DeepLinkingActivity when tapped. If a message carries an image, the image is downloaded in an
 * AsyncTask and the notification is posted from onPostExecute with a big picture; otherwise it is
 * posted at once with big text. Exceptions are caught and printed throughout, so a failure drops
 * the attribute upload or the notification instead of stopping the receiver.
 */
package com.alvefen.tclapplication.ibm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import co.ralbevio.mobile.push.sdk.api.MceBroadcastReceiver;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.OperationCallback;
import co.ralbevio.mobile.push.sdk.api.OperationResult;
import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.api.attribute.AttributesOperation;
import co.ralbevio.mobile.push.sdk.api.attribute.StringAttribute;
import co.ralbevio.mobile.push.sdk.api.broadcast.EventBroadcastHandler;
import co.ralbevio.mobile.push.sdk.api.event.Event;
import co.ralbevio.mobile.push.sdk.api.notification.ExpandableType;
import co.ralbevio.mobile.push.sdk.api.notification.NotificationDetails;
import co.ralbevio.mobile.push.sdk.api.registration.RegistrationDetails;
import co.ralbevio.mobile.push.sdk.location.MceLocation;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.DeepLinking.DeepLinkingActivity;
import com.alvefen.tclapplication.application.MyApplication;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MyMceBroadcastReceiver extends MceBroadcastReceiver {

    public static String TAG = MyMceBroadcastReceiver.class.getName();
    /**
     * The profile values default to empty strings and loggedOut to "1". With no logged-in user,
     * every attribute is still sent, with blank profile fields and is_logged_out set to "1".
     */
    private String email ="";
    private String fistName ="";
    private String lastName ="";
    private String gender ="";
    private String userId ="";
    private String loggedOut ="1";

    @Override
    public void onSdkRegistered(Context context) {
        RegistrationDetails details = MceSdk.getRegistrationClient().getRegistrationDetails(context);
        String channelID = "Channel ID is: " + details.getChannelId();
        String userID = "User ID is: " + details.getUserId();

            try{

                // The fields are filled only when a user is logged in. The numeric id becomes a
                // string because every attribute here is a StringAttribute.
                if (MyApplication.getUserStorage().isLoggedIn()) {
                    email = MyApplication.getUserStorage().getLoggedUser().getEmail();
                    fistName = MyApplication.getUserStorage().getLoggedUser().getFirstName();
                    lastName = MyApplication.getUserStorage().getLoggedUser().getLastName();
                    gender = MyApplication.getUserStorage().getLoggedUser().getGender();
                    userId = String.valueOf(MyApplication.getUserStorage().getLoggedUser().getId());
                    loggedOut ="0";
                }

                Attribute emailAtt = new StringAttribute("Email" ,email);
                Attribute fistNameAtt = new StringAttribute("First Name" ,fistName);
                Attribute lastNameAtt = new StringAttribute("Last Name" ,lastName);
                // Country comes from the session's shipping-country setting, whether or not a user
                // is logged in.
                Attribute countryAtt = new StringAttribute("Country" ,MyApplication.getSessionManager().getSettingsShippingCountry());
                Attribute genderAtt = new StringAttribute("Gender" ,gender);
                Attribute userIdAtt = new StringAttribute("User ID" ,userId);
                Attribute loggedOutAtt = new StringAttribute("is_logged_out" ,loggedOut);

                // The initial capacity of 1 is only a hint, and the list grows to hold all seven
                // attributes.
                List<Attribute> subscribeAttrs = new ArrayList<Attribute>(1);
                subscribeAttrs.add(emailAtt);
                subscribeAttrs.add(fistNameAtt);
                subscribeAttrs.add(lastNameAtt);
                subscribeAttrs.add(countryAtt);
                subscribeAttrs.add(genderAtt);
                subscribeAttrs.add(userIdAtt);
                subscribeAttrs.add(loggedOutAtt);


                List<String> unSubscribeAttrs = new ArrayList<String>(1);
                unSubscribeAttrs.add(emailAtt.getKey());
                unSubscribeAttrs.add(fistNameAtt.getKey());
                unSubscribeAttrs.add(lastNameAtt.getKey());
                unSubscribeAttrs.add(countryAtt.getKey());
                unSubscribeAttrs.add(genderAtt.getKey());
                unSubscribeAttrs.add(userIdAtt.getKey());
                unSubscribeAttrs.add(loggedOutAtt.getKey());

                OperationCallback<AttributesOperation> updateCallback =
                        new OperationCallback<AttributesOperation>() {
                            @Override
                            public void onSuccess(AttributesOperation operation, OperationResult result) {
                                String message =
                                        "Attributes operation was successful: " + operation.getType();
                            }

                            @Override
                            public void onFailure(AttributesOperation operation, OperationResult result) {
                                String message =
                                        "Attributes operation failed: "
                                                + operation.getType()
                                                + ". "
                                                + result.getMessage();
                            }
                        };

                // All seven attributes go out in one update call, and its outcome is passed to
                // updateCallback.
                MceSdk.getAttributesClient(false).updateUserAttributes(context, subscribeAttrs, updateCallback);
            }catch (Exception e){
                e.printStackTrace();
            }
    }

    /**
     * Attributes are not sent again when the registration changes or is updated; only
     * onSdkRegistered sends them.
     */
    @Override
    public void onSdkRegistrationChanged(Context context) { }

    @Override
    public void onSdkRegistrationUpdated(Context context) { }

    @Override
    public void onC2dmError(Context context, String errorId) {
        final String message = "ErrorId: " + errorId;
    }

    @Override
    public void onMessage(Context context, NotificationDetails pushNotification, Bundle bundle) {
        // The image path needs an expandable whose value is non-empty and whose type is image.
        // Anything else, including an expandable of another type, shows the text notification at
        // once.
        try {
            // Deal with expandable
            if (pushNotification.getExpandable() != null && pushNotification.getExpandable().getValue() != null &&
                    !pushNotification.getExpandable().getValue().isEmpty() &&
                    pushNotification.getExpandable().getType().equals(ExpandableType.image)) {
                // The download runs off the main thread. showNotification is then called with the
                // bitmap, or with null if the download failed, which falls back to the big-text
                // layout.
                new showNotificationWithImage(context, pushNotification).execute();
            } else {
                showNotification(context, pushNotification, null);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Builds and posts one notification per message. IconBig picks the layout: a big picture with
     * the message as summary text when it is present, otherwise the message as expandable big
     * text.
     */
    public void showNotification(Context context, NotificationDetails pushNotification, Bitmap IconBig){
        try{
            Uri defaultSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Intent intent = new Intent(context, DeepLinkingActivity.class);
            // Assumes the MCE payload is not null. A NullPointerException here is caught below,
            // and then no notification is shown at all. A message without an action has no link.
            String deepLinkingURL = pushNotification.getAction() != null ? pushNotification.getAction().getPayloadValue("value") : null;
            // These extras carry the link, attribution and mailing ID to DeepLinkingActivity when
            // the notification is tapped.
            intent.putExtra("payload", deepLinkingURL);
            intent.putExtra("attribution", pushNotification.getMceNotificationPayload().getAttribution());
            intent.putExtra("mailingId", pushNotification.getMceNotificationPayload().getMailingId());
            // Casting the current millis to an int gives a different ID for messages posted at
            // different moments, so each message gets its own notification instead of replacing
            // the last one. Used as the request code too, each notification has its own
            // PendingIntent, and tapping one opens the extras of its own message.
            int notificationId = (int) System.currentTimeMillis();
            // FLAG_UPDATE_CURRENT replaces the extras of any pending intent that already has this
            // request code, so a reused ID still opens the newest message.
            PendingIntent pi = PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(context.getApplicationContext(), "101");
            mBuilder.setContentIntent(pi);
            // The small icon is the app's own icon, taken from its application info.
            mBuilder.setSmallIcon(context.getApplicationInfo().icon);
            mBuilder.setContentTitle(pushNotification.getSubject());
            mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
            // Auto-cancel removes the notification once the user taps it.
            mBuilder.setAutoCancel(true) ;
            mBuilder.setSound(defaultSound);
            mBuilder.setColor(ContextCompat.getColor(context, R.color.white));
            if (IconBig != null) {
                NotificationCompat.BigPictureStyle s = new NotificationCompat.BigPictureStyle().bigPicture(IconBig);
                // show this text view only when the notification is expanded
                s.setSummaryText(pushNotification.getMessage());
                mBuilder.setContentText(pushNotification.getMessage());
                mBuilder.setStyle(s);
            }else{
                NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
                bigText.bigText(pushNotification.getMessage());
                mBuilder.setStyle(bigText);
            }

            NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Notification channels exist only from Android O on. Creating a channel with an ID
            // that already exists keeps that channel, so doing this for every message leaves one
            // channel "101".
            if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String channelId = "101";
                CharSequence name = "TLC";
                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel nc = new NotificationChannel(channelId, name, importance);
                nc.enableLights(true);
                nc.enableVibration(true);
                notificationManager.createNotificationChannel(nc);
            }
            notificationManager.notify(notificationId, mBuilder.build());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The remaining callbacks have empty bodies, so those SDK events cause no action in the app.
     */
    @Override
    public void onMessagingServiceRegistered(Context context) { }

    @Override
    public void onIllegalNotification(Context context, Intent intent) { }

    @Override
    public void onNonMceBroadcast(Context context, Intent intent) { }

    @Override
    public void onSessionStart(Context context, Date now) { }

    @Override
    public void onSessionEnd(Context context, Date now, long duration) { }

    @Override
    public void onNotificationAction(Context context,
                                     Date actionTime,
                                     String notificationID,
                                     String actionLabel,
                                     String actionType) { }

    @Override
    public void onEventsSend(Context context, List<Event> events) { }

    @Override
    public void onAttributesOperation(Context context, AttributesOperation operation) { }

    @Override
    public void onLocationEvent(Context context,
                                MceLocation location,
                                EventBroadcastHandler.LocationType locationType,
                                EventBroadcastHandler.LocationEventType locationEventType) { }

    @Override
    public void onLocationUpdate(Context context, Location location) { }

    /**
     * Downloads the image of one message and then shows that message's notification. The context
     * and message details are kept from construction until onPostExecute uses them.
     */
    public class showNotificationWithImage extends AsyncTask<String, Void, Bitmap> {

        public NotificationDetails mMceNotificationPayload;
        public Context mContext;

        public showNotificationWithImage(Context context, NotificationDetails pushNotification) {
            this.mMceNotificationPayload = pushNotification;
            this.mContext = context;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            try {
                showNotification(mContext, mMceNotificationPayload, bitmap);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        @Override
        public Bitmap doInBackground(String... strings) {
            try {
                // The expandable value is used as the image URL as it is. A malformed value or any
                // I/O error makes the task return null.
                URL url = new URL(mMceNotificationPayload.getExpandable().getValue());
                HttpURLConnection connection = null;
                connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();
                InputStream input = connection.getInputStream();
                // decodeStream returns null if the bytes are not a decodable image, which also
                // leads to the text layout.
                return BitmapFactory.decodeStream(input);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }
    }
}
