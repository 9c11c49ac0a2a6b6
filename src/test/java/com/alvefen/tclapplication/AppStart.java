/*
 * Walks the app's screens from the launcher onwards, printing and saving them rather than
 * asserting anything. Each started activity runs for 300 ms before it is captured, and the next
 * started intent is awaited for up to 8 seconds. A tap on the skip link gets a further 3 seconds.
 * The walk ends when no activity starts.
 */
package com.alvefen.tclapplication;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alvefen.tclapplication.testing.ScreenTap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * Starts the app in its host: `mvn -q test -Dtest=AppStart` (the name is outside surefire's test
 * patterns, so a plain `mvn test` does not run it). It starts the stand-in API server, points the
 * app's API setting at it, launches the activity the manifest marks as launcher and follows the
 * screens the app opens, printing each one with its visible texts and saving it as
 * target/screens/NN-Name.png. Where the app waits for the user on the welcome pager, it taps
 * "not ready to sign up", the way into the shop without an account.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        try (AppDriver app = new AppDriver()) {
            System.out.println("API stand-in at " + app.server.url());
            Intent intent = app.launcherIntent();
            int n = 0;
            while (intent != null) {
                Activity screen = app.start(intent);
                // 300 ms of looper time lets the first server replies fill the screen before it is
                // captured.
                app.runFor(300);
                show(++n, screen);
                intent = app.nextStarted(8_000);
                if (intent == null) {
                    View skip = screen.findViewById(R.id.tvNotReadyToSignUp);
                    // isShown also checks the view's ancestors, so the link is tapped only when it
                    // is actually on screen.
                    if (skip != null && skip.isShown()) {
                        System.out.println("   (tap: not ready to sign up)");
                        ScreenTap.on(skip);
                        intent = app.nextStarted(3_000);
                    }
                }
            }
        }
    }

    private static void show(int n, Activity screen) throws Exception {
        String name = screen.getClass().getSimpleName();
        // Two-digit numbering keeps the files in visit order when sorted by name.
        File png = new File("target/screens", String.format("%02d-%s.png", n, name));
        AppDriver.savePng(screen, png);
        System.out.println(n + ". " + name + "  (" + png.getPath() + ")");
        for (String text : AppDriver.visibleTexts(screen.getWindow().getDecorView())) {
            // Newlines are replaced so each text prints on one line.
            System.out.println("   " + text.replace('\n', ' '));
        }
    }
}
