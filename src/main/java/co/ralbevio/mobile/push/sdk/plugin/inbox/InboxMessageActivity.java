package co.ralbevio.mobile.push.sdk.plugin.inbox;

import android.app.Activity;

/**
 * Inbox Message Activity class.
 */
public abstract class InboxMessageActivity extends Activity {
}
