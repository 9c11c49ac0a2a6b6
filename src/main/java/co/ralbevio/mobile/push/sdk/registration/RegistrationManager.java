/*
 * Drives the SDK's registration with the server. It makes a one-time registration POST that moves
 * the stored SDK state from UNREGISTERED to REGISTERED, a PUT that updates an existing
 * registration, and a PUT that reports the device time zone. Request bodies are JSON built here
 * from values read through RegistrationPreferences and the messaging preferences. Each call counts
 * as a success only on one exact HTTP status: 200 for registration, 204 for update and 202 for
 * time zone. After a successful registration it records versions and queues follow-up
 * delivery-channel and Zebra work; the first registration also starts the background tasks. Reads
 * and writes of the SDK state are guarded by a lock on the SdkState class.
 */
package co.ralbevio.mobile.push.sdk.registration;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import co.ralbevio.mobile.push.sdk.SdkPreferences;
import co.ralbevio.mobile.push.sdk.api.Constants;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.OperationResult;
import co.ralbevio.mobile.push.sdk.api.SdkState;
import co.ralbevio.mobile.push.sdk.events.EventsTask;
import co.ralbevio.mobile.push.sdk.messaging.MessagingManager;
import co.ralbevio.mobile.push.sdk.messaging.MessagingPreferences;
import co.ralbevio.mobile.push.sdk.session.SessionTrackingTask;
import co.ralbevio.mobile.push.sdk.task.MceSdkTaskScheduler;
import co.ralbevio.mobile.push.sdk.util.AttributesUtil;
import co.ralbevio.mobile.push.sdk.util.HttpHelper;
import co.ralbevio.mobile.push.sdk.util.Iso8601;
import co.ralbevio.mobile.push.sdk.util.Logger;
import co.ralbevio.mobile.push.sdk.zebra.ZebraManager;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class RegistrationManager {

    //Names of json params
    private static final String APP_KEY = "appKey";

    private static final String INSTALL_DATE = "installDate";

    private static final String INSTALL_ID = "installId";

    private static final String TIMEZONE_ID = "timezoneId";

    private static final String CHANNEL_ID = "channelId";

    private static final String USER_ID = "userId";

    private static final String IS_PUSH_ENABLED = "isPushEnabled";

    private static final String REGISTRATION_ID = "registrationId";

    private static final String INVALIDATE_EXISTING_USER = "invalidateExistingUser";

    /**
     * Registration succeeds only on this code. Any other status, including other 2xx codes, is
     * treated as a failure by register.
     */
    private static final int HTTP_RESP_CODE_ACCEPTED = 200;

    /**
     * updateRegistration accepts only 204, so a 200 from the update PUT counts as a failure.
     */
    private static final int HTTP_RESP_CODE_UPDATE_SUCCESS = 204;

    /**
     * updateTimezone accepts only 202, which is a different success code from the other two calls.
     */
    private static final int HTTP_RESP_CODE_TIMEZONE_UPDATE_SUCCESS = 202;

    private static final String TAG = "RegistrationManager";

    /**
     * Invokes once the sdk is initialized to set the registered sdk version
     */
    public static void init(Context context) {
        // The version stored here is the one the SDK was initialized with, separate from the
        // last-updated SDK version written after a successful registration.
        RegistrationPreferences.setRegisteredSdkVer(context, MceSdk.getSdkVerNumber());
    }

    /**
     * Register the sdk with the server
     */
	public static OperationResult register(Context context) {
        // The state is checked under the same lock that later writes REGISTERED. A null state,
        // meaning none was ever stored, also fails the UNREGISTERED test. The abort is reported as
        // success with no response. The lock is released before the network request, so the
        // request itself is not serialized by it.
        synchronized (SdkState.class) {
            SdkState sdkState = RegistrationPreferences.getSdkState(context);
            if (!SdkState.UNREGISTERED.equals(sdkState)) {
                Logger.d(TAG, "Sdk is not in unregistered state. Aborting registration");
                return new OperationResult(true, null, null);
            }
        }

        Logger.i(TAG, "Attempt to register sdk.");
		HttpHelper.Response resp;
		String requestBody;
        String channelId = null;
		try {
            // The channel id is read before the request, so it holds the value from before this
            // registration. Null or empty later marks a first registration, and only then are the
            // background tasks started.
            channelId = RegistrationPreferences.getChannelId(context);
			requestBody = buildSDKRegistrationMsg(context);
            resp = HttpHelper.postJson(RegistrationPreferences.URL.getRegistrationUrl(context), requestBody);
            int httpRespCode = resp.getHttpResponseCode();
            if (httpRespCode == HTTP_RESP_CODE_ACCEPTED) {
                // This parse can also overwrite the stored user id. It returns null when the body
                // is not valid JSON or has no channelId, and in that case the method fails with
                // the response attached.
                String id = getChannelIdFromResponse(resp, context);
                if (id != null) {
                    // The channel id and the REGISTERED state are written inside one locked block,
                    // so the state check at the top of this method never sees the state without
                    // the new channel id.
                    synchronized (SdkState.class) {
                        RegistrationPreferences.setChannelId(context, id);
                        RegistrationPreferences.setSdkState(context, SdkState.REGISTERED);
                    }
                    MessagingManager.broadcastFeedback(context,
                            Constants.Feedback.BroadcastAction.SDK_REGISTERED, null, null);
                } else {
                    return new OperationResult(false, resp, null);
                }
                // Clearing GDPR means later registration messages no longer force
                // invalidateExistingUser to true, unless the separate invalidate flag is set.
                RegistrationPreferences.setGdpr(context, false);
                RegistrationClientImpl.setRegisteredVersion(context);
                Logger.writeToProfile("registrationData", requestBody);
                // For example, a fresh install with no stored channel id enters this block. A
                // re-registration where "abc" was already stored skips the task scheduling but
                // still runs the steps below.
                if (channelId == null || channelId.length() == 0) {
                    Logger.d(TAG, "sdk registered successfully");
                    Logger.event(Logger.LogEvent.SDK_REG, "success", requestBody);

                    long phoneHomeInterval =  SdkPreferences.getPhoneHomeInterval(context);
                    Logger.d(TAG, "Phone home frequency on registration: " + phoneHomeInterval);
                    // An interval of 0 runs phone home once, immediately. Any other value starts
                    // the repeating phone-home task instead.
                    if (phoneHomeInterval == 0L) {
                        Logger.d(TAG, "Running phone home after registration");
                        PhoneHomeManager.onAppStartup(context);
                    } else {
                        MceSdkTaskScheduler.startRepeatingTask(context, PhoneHomeTask.getInstance(), null, false);
                    }
                    MceSdkTaskScheduler.startRepeatingTask(context, EventsTask.getInstance(), null, true);
                    // Session tracking starts only when both preferences are true, and the
                    // activated flag is set after the one-time task has been scheduled.
                    if (SdkPreferences.isSessionTrackingEnabled(context) && SdkPreferences.isSessionServiceEnabled(context)) {
                        Logger.d(TAG, "Enabling session tracking service");
                        MceSdkTaskScheduler.startOneTimeTask(context, SessionTrackingTask.getInstance(), null, true);
                        SdkPreferences.setSessionServiceActivated(context, true);
                    } else {
                        Logger.d(TAG, "No session tracking service");
                    }
                }
                // The OS and SDK versions are recorded on every successful registration, first or
                // not.
                RegistrationPreferences.setLastUpdatedOSVer(context, Build.VERSION.SDK_INT);
                RegistrationPreferences.setLastUpdatedSDKVer(context, MceSdk.getSdkVerNumber());
                // The OperationResult from verifyZebra is ignored here, so a Zebra failure does
                // not fail registration.
                verifyZebra(context);
                if (shouldUpdateZebraClientId(context)) {
                    RegistrationIntentService.addToQueue(context, RegistrationIntentService.RegistrationType.ZEBRA_REGISTRATION);
                }
                // When messaging is enabled, the token check runs under MESSAGING_SYNC. Without a
                // token, a full delivery-channel registration is queued; with one, an update is
                // queued. Both run later through RegistrationIntentService, not inline.
                if (MessagingPreferences.isMessagingServiceEnabled(context)) {
                    synchronized(MessagingManager.MESSAGING_SYNC) {
                    	if (!MessagingManager.hasRegistrationToken(context)) {
	                    	Logger.d(TAG, "Delivery channel is enabled on registration - initializing delivery channel registration");
	                    	RegistrationIntentService.addToQueue(context,
	                    			RegistrationIntentService.RegistrationType.DELIVERY_CHANNEL_REGISTRATION);
                    	} else {
	                    	Logger.d(TAG, "Delivery channel is enabled on registration and token is already obtained - updating delivery channel registration");
	                    	RegistrationIntentService.addToQueue(context,
	                    			RegistrationIntentService.RegistrationType.DELIVERY_CHANNEL_REGISTRATION_UPDATE);
                    	}
                    }
                }
                return new OperationResult(true, resp, null);
            }
            else {
                Logger.e(TAG, "Error Registering the sdk: " + resp.toString());
                Logger.e(TAG, "HTTP CODE=" + resp.getHttpResponseCode() +
                        " ,HTTP Response= " + resp.getHttpResponseMessage());
                // A 400 whose body names an invalid application key is returned as success. The
                // state stays UNREGISTERED and no channel id is stored.
                if (RegistrationManager.isInvalidAppkeyResponse(resp)) {
                    Logger.d(TAG, "Invalid Application Key found returning true");
                    return new OperationResult(true, resp, null);
                }
            }
		} catch (JSONException e) {
			Logger.e(TAG, "Error while registering the sdk", e);
		} catch (MalformedURLException e) {
			Logger.e(TAG, "Error while registering the sdk. Malformed registration URL.", e);
		} catch (IOException e) {
			Logger.e(TAG, "Error while registering the sdk", e);
		} catch (PackageManager.NameNotFoundException e) {
			Logger.e(TAG, "Error while registering the sdk", e);
		}
		// This point is reached for non-200 responses other than the invalid-key case and for
		// every caught exception. No response is attached to the result.
		return new OperationResult(false, null, null);
	}

    /**
     * Probes for the MPactClient class by name. Any Throwable, such as ClassNotFoundException or
     * NoClassDefFoundError, is taken to mean Zebra is absent and yields success. When the class is
     * present, the result is whatever ZebraManager.updateZebraClientId returns.
     */
    public static OperationResult verifyZebra(Context context) {
        try {
            Class.forName("com.zebra.mpact.mpactclient.MPactClient");
            return new OperationResult(ZebraManager.updateZebraClientId(context), null, null);
        } catch (Throwable e) {
            Logger.d(TAG, "Zebra not detected");
        }
        return new OperationResult(true, null, null);
    }

    /**
     * Uses the same class probe as verifyZebra, but an absent class yields false here, so no Zebra
     * registration is queued.
     */
    public static boolean shouldUpdateZebraClientId(Context context) {
        try {
            Class.forName("com.zebra.mpact.mpactclient.MPactClient");
            return ZebraManager.shouldUpdateZebraClientId(context);
        } catch (Throwable e) {
            Logger.d(TAG, "Zebra not detected");
        }
        return false;
    }

    /**
     * This method tries to update the sdk registration
     * with the server. Depending on return code it returns the status.
     * The app key used in the url is taken from the appKey param, or from the
     * stored app key if the param is null.
     */
    public static OperationResult updateRegistration(Context context, String appKey) {
    	Logger.i(TAG, "Attempt to update sdk registration.");
    	String requestBody;
    	try {
    		// This block runs only when no old app key is stored. With no push registration id, a
    		// blocking phone home is tried first. If the id is still empty afterwards, the method
    		// falls back to a full register and returns its result. When an old app key exists,
    		// the update goes ahead even without a registration id.
    		if (null == RegistrationPreferences.getOldAppKey(context)) {
    			if (MessagingPreferences.getRegistrationId(context).length() == 0) {
    				Logger.d(TAG, "No registration if found before update. Phoning home first");
    				PhoneHomeManager.phoneHome(context, true);
    			}
    			if (MessagingPreferences.getRegistrationId(context).length() == 0) {
    				Logger.d(TAG, "Phone home did not provide token. Registering sdk");
					return RegistrationManager.register(context);
    			}
    		}
    		requestBody = buildRegistrationUpdateMsg(context);
            // The URL uses the appKey argument when it is non-null and the stored key otherwise.
            // The body always carries the stored key, so during a key change the URL key and the
            // payload key differ.
            HttpHelper.Response resp = HttpHelper.sendJson(RegistrationPreferences.URL.getRegistrationUrl(context, appKey), "PUT", requestBody);
    		int httpRespCode = resp.getHttpResponseCode();
    		if (httpRespCode == HTTP_RESP_CODE_UPDATE_SUCCESS) {
    			Logger.i(TAG, "Registration updated successfully");
    			Logger.writeToProfile("updatedRegistrationData", requestBody);
    			if (MessagingPreferences.isMessagingServiceEnabled(context)) {
    				// Server messaging service should not be set as enabled until updating registration succeeds
    				MessagingPreferences.setServerMessagingServiceRegistered(context, true);                    
    				// Unlike register, nothing is queued here when a token already exists. Only a
    				// missing token triggers a full delivery-channel registration.
    				synchronized(MessagingManager.MESSAGING_SYNC) {
                	    if (!MessagingManager.hasRegistrationToken(context)) {
                	    	Logger.d(TAG, "Delivery channel is enabled and no previous registration was detected on registration update - initializing delivery channel registration");
                	    	RegistrationIntentService.addToQueue(context,
                	    			RegistrationIntentService.RegistrationType.DELIVERY_CHANNEL_REGISTRATION);
                	    }
    				}
    			}

            	String oldAppKey = RegistrationPreferences.getAppKey(context);
    			Logger.d(TAG, "After update comparing appkeys. url: " + appKey + ", payload: " + oldAppKey);
    			// For example, with appKey "B" and stored key "A", the old key is cleared, the
    			// state is set to REGISTERED and SDK_REGISTRATION_CHANGED is broadcast. With a
    			// null appKey or a matching key, only SDK_REGISTRATION_UPDATED is broadcast. The
    			// stored app key itself is not changed here.
    			if (appKey != null && !appKey.equals(oldAppKey)) {
    				Logger.d(TAG, "Clearing old appkey");
    				RegistrationPreferences.setOldAppKey(context, null);
    				RegistrationPreferences.setSdkState(context, SdkState.REGISTERED);
                    MessagingManager.broadcastFeedback(context, Constants.Feedback.BroadcastAction.SDK_REGISTRATION_CHANGED, null, null);
    			} else {
    			    MessagingManager.broadcastFeedback(context, Constants.Feedback.BroadcastAction.SDK_REGISTRATION_UPDATED, null, null);
                }
                return new OperationResult(true, resp, null);
    		}
    		// Any status other than 204 fails, with the response attached for the caller to
    		// inspect.
    		return new OperationResult(false, resp, null);
    	} catch (JSONException e) {
    		Logger.e(TAG, "Error while updating sdk registration", e);
    	} catch (MalformedURLException e) {
    		Logger.e(TAG, "Error while updating sdk registration. Malformed registration URL.", e);
    	} catch (IOException e) {
    		Logger.e(TAG, "Error while updating sdk registration", e);
    	}
    	return new OperationResult(false, null, null);
    }

    /**
     * This method tries to update the sdk
     * timezone with the server. Depending on return code it returns the status.
     */
    public static OperationResult updateTimezone(Context context) {
    	Logger.i(TAG, "Attempt to update sdk registered timezone.");
        String requestBody;
        try {
            // The time zone URL is built from the stored app key, user id and channel id, so this
            // call depends on an earlier successful registration.
            requestBody = buildTimezoneUpdateMsg(context);
            HttpHelper.Response resp = HttpHelper.sendJson(RegistrationPreferences.URL.getTimezoneUpdateUrl(context), "PUT", requestBody);
            int httpRespCode = resp.getHttpResponseCode();
            if (httpRespCode == HTTP_RESP_CODE_TIMEZONE_UPDATE_SUCCESS) {
            	return new OperationResult(true, resp, null);
            }
            return new OperationResult(false, resp, null);
        } catch (JSONException e) {
            Logger.e(TAG, "Error while updating sdk registered timezone", e);
        } catch (MalformedURLException e) {
            Logger.e(TAG, "Error while updating sdk registered timezone. Malformed registration URL.", e);
        } catch (IOException e) {
            Logger.e(TAG, "Error while updating sdk registered timezone", e);
        }
    	return new OperationResult(false, null, null);
    }

    public static String buildTimezoneUpdateMsg(Context context) throws JSONException {
        JSONObject json = new JSONObject();
        // The body holds only the default time zone id, for example "Europe/Paris".
        json.put(TIMEZONE_ID, TimeZone.getDefault().getID());
        return json.toString();
    }

    public static String buildSDKRegistrationMsg(Context context) throws JSONException, PackageManager.NameNotFoundException {
        JSONObject json = new JSONObject();
        json.put(TIMEZONE_ID, TimeZone.getDefault().getID());
        // The install id is the device's ANDROID_ID, read live from system settings each time
        // rather than stored by the SDK.
        json.put(INSTALL_ID, RegistrationPreferences.getDeviceId(context));
        json.put(INVALIDATE_EXISTING_USER, RegistrationPreferences.isInvalidateExistingUser(context) || RegistrationPreferences.isGdpr(context)); // So that invalidateExistingUser will always be set to true if gdpr is true
        // installDate is the moment this message is built, formatted as ISO 8601.
        json.put(INSTALL_DATE, Iso8601.toString(new Date()));
        setRegistrationAttributes(context, json);
        // The device attributes are sent as a JSON array under "attributes", after the push
        // fields.
        json.put("attributes", AttributesUtil.createJSONAttributesArray(DeviceAttributes.initAttributes(context)));
        return json.toString();
    }

    public static String buildRegistrationUpdateMsg(Context context) throws JSONException {
        JSONObject json = new JSONObject();
        // org.json's put removes the key when the value is null, so an unset channel or user id is
        // simply left out of the body.
        json.put(CHANNEL_ID, RegistrationPreferences.getChannelId(context));
        json.put(USER_ID, RegistrationPreferences.getUserId(context));
        json.put(APP_KEY, RegistrationPreferences.getAppKey(context));
        json.put(INSTALL_ID, RegistrationPreferences.getDeviceId(context));
        setRegistrationAttributes(context, json);
        return json.toString();
    }

	/**
	 * Chooses the push fields from three cases. A current token is sent with isPushEnabled true.
	 * Otherwise an old token is sent with isPushEnabled false. With neither, only isPushEnabled
	 * false is sent. An empty string counts as absent in both checks.
	 */
	public static void setRegistrationAttributes(Context context, JSONObject json) throws JSONException {
		String rid = MessagingManager.getRegistrationId(context);
		String oldRid = MessagingPreferences.getOldRegistrationId(context);
		Logger.d(TAG, "Registration ID on update: " + rid + " (old: " + oldRid);
		if (rid != null && rid.length() > 0) {
        	json.put(REGISTRATION_ID, rid);
        	json.put(IS_PUSH_ENABLED, true);
		} else if (oldRid != null && oldRid.length() > 0) {
			json.put(REGISTRATION_ID, oldRid);
        	json.put(IS_PUSH_ENABLED, false);
		} else {
			json.put(IS_PUSH_ENABLED, false);
		}
	}

    /**
     * Parsing errors are caught inside this method and turned into a null return, so register sees
     * null rather than an exception. When present, the user id is saved before the channel id is
     * read.
     */
    public static String getChannelIdFromResponse(HttpHelper.Response resp, Context c) throws JSONException {
    	String mChannelId = null;
    	JSONObject serverJSON;
    	try {
			serverJSON = new JSONObject(resp.getResponseMessage());
			// optString yields null when userId is missing, so the channel id is still read.
			String userIdFromResponse = serverJSON.optString(USER_ID, null);
			if (userIdFromResponse != null) {
				Logger.d(TAG, "Found user id in response: " + userIdFromResponse);
				String existingUserId = RegistrationPreferences.getUserId(c);
				// A response user id that differs from the stored one, including when none is
				// stored, replaces it. An equal id is left untouched.
				if (!userIdFromResponse.equals(existingUserId)) {
					Logger.d(TAG, "Replacing current user id: " + existingUserId);
					RegistrationPreferences.setUserId(c, userIdFromResponse);
				}
			} else {
				Logger.d(TAG, "No user id was found in response");
			}
			// getString throws when channelId is missing, which lands in the catch and leaves the
			// result null.
			mChannelId = serverJSON.getString(CHANNEL_ID);
        	Logger.d(TAG, "Found channel id in response: " + mChannelId);
		} catch (JSONException e) {
			Logger.e(TAG + "JSON Exception in reg response: " +
							"HttpCode:" + resp.getHttpResponseCode()
									+ " ,HttpResponseMsg: " + resp.getHttpResponseMessage(),
					e.getMessage());
		}
    	return mChannelId;
    }

    /**
     * True only for HTTP 400 with the invalid-key phrase in the body. register uses this to report
     * that rejection as a success.
     */
    public static boolean isInvalidAppkeyResponse(HttpHelper.Response resp) {
        return ((resp.getHttpResponseCode() == HttpURLConnection.HTTP_BAD_REQUEST)
                && resp.getResponseMessage().indexOf("Invalid Application Key") > 0);
    }
}
