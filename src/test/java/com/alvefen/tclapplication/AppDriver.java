/*
 * Lets tests run the whole app under Robolectric. The constructor gives the package a signature,
 * enables ButterKnifeClicks, starts an ApiServer and points the session manager's base URL at it.
 * Callers then start activities from intents, pump the main looper with nextStarted or runFor so
 * server replies are delivered, and read or save what is on screen. close stops the server, so the
 * driver belongs in try-with-resources, as AppStart uses it.
 */
package com.alvefen.tclapplication;

import com.alvefen.tclapplication.testing.ButterKnifeClicks;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvefen.tclapplication.application.MyApplication;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import stubs.server.ApiServer;

/**
 * The host's part of running the app under Robolectric: the stand-in API server on 127.0.0.1
 * with the app's API setting pointed at it, activities created when the app starts them, and the
 * main looper run while the server answers.
 */
public final class AppDriver implements AutoCloseable {
    public final ApiServer server;
    /**
     * Fetched once, and used for every package and started-activity lookup.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    public AppDriver() throws IOException {
        // An installed app is signed; Robolectric's package has no certificate until given one.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature("3082010a0282010100")};
        ButterKnifeClicks.enable();
        server = ApiServer.start();
        // Set after the server has started, so its actual URL is known.
        MyApplication.getSessionManager().setBaseUrlServer(server.url());
    }

    /** The intent of the activity the manifest marks as launcher. */
    public Intent launcherIntent() {
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /** Creates, starts and resumes the activity an intent names. */
    @SuppressWarnings("unchecked")
    public Activity start(Intent intent) {
        try {
            // The class is loaded from the intent's component by name, so the intent has to name
            // an explicit component.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup() takes the activity through create, start and resume to visible, so the
            // activity returned is already on screen.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // A component naming a class that cannot be loaded becomes an unchecked failure for
            // the caller.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main looper, while the server answers, until the app starts an activity; returns
     * its intent, or null when none is started within the time.
     */
    public Intent nextStarted(long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        do {
            // Idling first delivers posted work, including callbacks from server replies, before
            // the check for a started activity.
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null) {
                return started;
            }
            // Sleeping 10 ms between idles gives the server time to answer. The loop body runs at
            // least once, even with a zero timeout.
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
        return null;
    }

    /** Runs the main looper for a while, as the server answers. */
    public void runFor(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            // Each pass idles the looper and then sleeps 10 ms. The body runs at least once, and
            // the total can overrun millis by up to one pass.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
    }

    /** The texts of the visible text views under a view, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collectTexts(view, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        // A view that is not VISIBLE hides its whole subtree, so the walk returns before looking
        // at its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // Texts are trimmed and empty ones skipped, so blank labels never enter the list.
            String text = ((TextView) view).getText().toString().trim();
            if (!text.isEmpty()) {
                texts.add(text);
            }
        }
        // Children are visited in index order, depth first, which gives the order the method
        // promises.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    /** The text view showing the text, in the view or under it, or null. */
    public static View viewWithText(View view, String text) {
        // Only the whole text matches. The search is depth first, and the first match in child
        // order is returned.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Draws an activity's window at the screen's size and saves it as a PNG. */
    public static void savePng(Activity activity, File file) throws IOException {
        View decor = activity.getWindow().getDecorView();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        // The decor view is measured and laid out at exactly the display size, so the bitmap it
        // draws into is filled edge to edge.
        decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // Creates the target directories when they are missing.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Override
    public void close() {
        server.stop();
    }
}
