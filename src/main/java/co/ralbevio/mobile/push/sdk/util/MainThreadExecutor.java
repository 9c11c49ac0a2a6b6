/*
 * Posts each command to the main looper's queue, so it runs later on the UI thread even when
 * execute is called from that thread.
 */
package co.ralbevio.mobile.push.sdk.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Runs the given commands on the main thread.
 */
public class MainThreadExecutor implements Executor {

    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
