/*
 * Shared repeating task pairing the alarm-based PhoneHomeIntentService with PhoneHomeJob;
 * phoneHome cancels and restarts scheduling through it.
 */
package co.ralbevio.mobile.push.sdk.registration;

import co.ralbevio.mobile.push.sdk.task.MceSdkRepeatingTask;

public class PhoneHomeTask extends MceSdkRepeatingTask {

    public static final PhoneHomeTask INSTANCE = new PhoneHomeTask();

    public static PhoneHomeTask getInstance() {
        return INSTANCE;
    }

    public PhoneHomeTask() {
        super(new PhoneHomeIntentService(), new PhoneHomeJob());
    }

}
