/*
 * Persists inbox sync state through the inherited Preferences accessors: the last sync value, the
 * time of the last sync call, per-day sync counters and a pending status-update payload. canSync
 * decides whether a sync may run now under one of two policies, and updateSyncCount records a sync
 * afterwards. canSync never increments the count, so the interval and daily limits only take
 * effect if updateSyncCount is called after each sync.
 */
package co.ralbevio.mobile.push.sdk.plugin.inbox;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.Preferences;
import co.ralbevio.mobile.push.sdk.location.cognitive.DailyVisit;
import co.ralbevio.mobile.push.sdk.util.Iso8601;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.Date;

/**
 * Data store class for Inbox SDK logic.
 */
public class InboxPreferences extends Preferences {

    /**
     * Limits applied by canSync, where a zero maxSyncsPerDay or minIntervalBetweenSyncs disables
     * that check. The two key strings keep each policy's counter and day apart.
     */
    public static class SyncPolicy {
        public int maxSyncsPerDay;
        public long minIntervalBetweenSyncs;
        public String syncCountKey;
        public String syncDateKey;

        public SyncPolicy(int maxSyncsPerDay, long minIntervalBetweenSyncs, String syncCountKey, String syncDateKey) {
            this.maxSyncsPerDay = maxSyncsPerDay;
            this.minIntervalBetweenSyncs = minIntervalBetweenSyncs;
            this.syncCountKey = syncCountKey;
            this.syncDateKey = syncDateKey;
        }
    }

    /**
     * Regular syncs are allowed at most 288 times per day and at least 5 * 60 * 1000 = 300000 ms
     * apart, and 288 such 5-minute intervals make 24 hours.
     */
    public static final SyncPolicy REGULAR_SYNC_POLICY =
            new SyncPolicy(288, 5 * 60 * 1000, "inboxSyncCount", "inboxSyncCountDay");
    /**
     * Both limits are zero, so new-message syncs are never refused by interval or count, and only
     * the day rollover bookkeeping runs.
     */
    public static final SyncPolicy NEW_MESSAGE_SYNC_POLICY =
            new SyncPolicy(0, 0, "newMessageInboxSyncCount", "newMessageInboxSyncCountDay");

    public static String getLastSync(Context context) {
        return getString(context, "inboxLastSync", null);
    }

    public static void setLastSync(Context context, String value) {
        setString(context, "inboxLastSync", value);
        Logger.d("InboxPreferences", "Setting last sync  to " + value);
    }

    public static void setLastSyncCallDate(Context context, Date value) {
        Logger.d("InboxPreferences", "Setting last sync date to " + Iso8601.toPrintableString(value));
        setLong(context, "inboxLastSyncDate", value.getTime());
    }

    /**
     * Returns 0 when a sync is allowed, 1001 when it comes too soon after the last sync call, and
     * 1002 when today's count has reached the limit.
     */
    public static int canSync(Context context, Date atDate, boolean newMessage) {

        // A one-shot override that is cleared here, so only the next call bypasses every check.
        if (getBoolean(context, "MCE_CAN_SYNC_OVERRIDE", false)) {
            setBoolean(context, "MCE_CAN_SYNC_OVERRIDE", false);
            return 0;
        }

        Logger.d("InboxPreferences", "Can sync called with " + atDate + " (" + newMessage + ")");

        SyncPolicy syncPolicy = (newMessage) ? NEW_MESSAGE_SYNC_POLICY : REGULAR_SYNC_POLICY;

        // The same key is used under both policies because updateSyncCount stores it for both, and
        // it defaults to 0 so a first sync passes. Example: lastSync 10:00:00 and atDate 10:03:00
        // give 180000 < 300000, so 1001.
        long lastSync = getLong(context, "inboxLastSyncDate", 0);
        Logger.d("InboxPreferences", "Last sync was at " + new Date(lastSync));
        if (syncPolicy.minIntervalBetweenSyncs > 0 && atDate.getTime() - lastSync < syncPolicy.minIntervalBetweenSyncs) {
            Logger.d("InboxPreferences", "Sync happened too soon (" + newMessage + ")");
            return 1001;
        }

        Date currentDailyDate = DailyVisit.getDailyDate(atDate);
        Date previousDailyDate = new Date(getLong(context, syncPolicy.syncDateKey, 0));

        // On the first call of a new day the stored day is replaced, the count is reset to 0 and
        // the sync is allowed without a count check.
        if (currentDailyDate.getTime() != previousDailyDate.getTime()) {
            Logger.d("InboxPreferences", "New day for sync - restarting count (" + newMessage + ")");
            setLong(context, syncPolicy.syncDateKey, currentDailyDate.getTime());
            setInt(context, syncPolicy.syncCountKey, 0);
            return 0;
        }

        int currentSyncCount = getInt(context, syncPolicy.syncCountKey, 0);
        Logger.d("InboxPreferences", "Sync count for test is " + currentSyncCount + " with limit " + syncPolicy.maxSyncsPerDay + " (" + newMessage + ")");
        // Example: a count of 288 against the limit of 288 returns 1002.
        if (syncPolicy.maxSyncsPerDay > 0 && currentSyncCount >= syncPolicy.maxSyncsPerDay) {
            Logger.d("InboxPreferences", "Sync count limit reached (" + newMessage + ")");
            return 1002;
        }

        Logger.d("InboxPreferences", "Sync is available (" + newMessage + ")");
        return 0;
    }

    /**
     * Stores atDate as the last sync call time under either policy, then increments the daily
     * count only when the policy has a limit.
     */
    public static void updateSyncCount(Context context, boolean newMessage, Date atDate) {
        setLastSyncCallDate(context, atDate);

        SyncPolicy syncPolicy = (newMessage) ? NEW_MESSAGE_SYNC_POLICY : REGULAR_SYNC_POLICY;

        if (syncPolicy.maxSyncsPerDay > 0) {
            int count = getInt(context, syncPolicy.syncCountKey, 0) + 1;
            Logger.d("InboxPreferences", "Updated sync count to " + count + " (" + newMessage + ")");
            setInt(context, syncPolicy.syncCountKey, count);
        }
    }

    public static String getInboxStatusUpdatePayload(Context context) {
        return getString(context, "inboxStatusUpdatePayload", null);
    }

    public static void setInboxStatusUpdatePayload(Context context, String value) {
        setString(context, "inboxStatusUpdatePayload", value);
        Logger.d("InboxPreferences", "Setting inbox status payload to " + value);
    }
}
