/*
 * Base for the runnable that ends a scan. The scanner and the scan outcome are set on it before it
 * runs, and successful stays true unless setScanSuccessful changes it.
 */
package co.ralbevio.mobile.push.sdk.beacons;

import android.content.Context;

/**
 * Posted to end a scan after its duration: it stops the scanner with the scan's outcome.
 */
public abstract class BluetoothScanFinishTask implements Runnable {

    public final Context context;
    public MceSdkBluetoothScanner scanner;
    public boolean successful = true;

    public BluetoothScanFinishTask(Context context) {
        this.context = context;
    }

    public void setScanner(MceSdkBluetoothScanner scanner) {
        this.scanner = scanner;
    }

    public void setScanSuccessful(boolean successful) {
        this.successful = successful;
    }
}
