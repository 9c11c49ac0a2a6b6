/*
 * Wraps Android Bluetooth LE scanning and fans scan events out to registered listeners. startScan
 * first tells listeners a scan is starting, then looks up an enabled adapter and starts an
 * unfiltered scan in low-latency or low-power mode, recording beacon availability on success.
 * ScannerCallback turns each system result into a sendScanData dispatch, and a scan failure runs
 * the shared finish task at once. stopScan tells listeners the scan ended and then empties the
 * listener list, so listeners must be added again before each scan. Every dispatch and every
 * change to the list happens under the list's own monitor.
 */
package co.ralbevio.mobile.push.sdk.beacons;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Build;
import android.os.Handler;

import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.LinkedList;
import java.util.List;

public class MceSdkBluetoothScanner {


    /**
     * Holds at most one listener per concrete class. Callbacks run on the dispatching thread while
     * this lock is held, so a callback that adds a listener changes the LinkedList during
     * iteration, which its iterator reports with ConcurrentModificationException.
     */
    public final List<MceBluetoothScanner.BluetoothScannerListener> SCANNER_LISTENERS = new LinkedList<>();
    public Context context = null;
    public ScannerCallback scannerCallback = null;
    public BluetoothAdapter bluetoothAdapter = null;
    public BluetoothScanFinishTask scanFinishTask = null;
    public Handler scanHandler = null;

    public MceSdkBluetoothScanner(Context context, Handler scanHandler, BluetoothScanFinishTask scanFinishTask) {
        this.context = context;
        this.scanHandler = scanHandler;
        this.scanFinishTask = scanFinishTask;
        scannerCallback = new ScannerCallback();
    }

    public void addScannerListener(MceBluetoothScanner.BluetoothScannerListener listener) {

        synchronized (SCANNER_LISTENERS) {

            for (MceBluetoothScanner.BluetoothScannerListener currentListener : SCANNER_LISTENERS) {
                // Duplicates are judged by exact runtime class, not by object identity. A second
                // instance of an already registered class is dropped, while a subclass of it
                // counts as a different class and is added.
                if (currentListener.getClass().equals(listener.getClass())) {
                    Logger.d("@Location.@Bluetooth.@Scanner" , "Listener class " + listener.getClass() + " already exists - aborting addition", "Bcn" );
                    return;
                }
            }

            SCANNER_LISTENERS.add(listener);
        }
    }

    public void sendStartScan() {
        Logger.v("@Location.@Bluetooth.@Scanner" , "Bluetooth callback start scan was called", "Bcn");

        synchronized (SCANNER_LISTENERS) {

            Logger.v("@Location.@Bluetooth.@Scanner" , "Bluetooth callback start scan is being dispatched", "Bcn");

            for (MceBluetoothScanner.BluetoothScannerListener listener : SCANNER_LISTENERS) {
                listener.onScanStart();
            }
        }
    }

    public void sendStopScan(boolean success) {

        Logger.v("@Location.@Bluetooth.@Scanner" , "Bluetooth callback stop scan was called " + success, "Bcn");

        synchronized (SCANNER_LISTENERS) {

            Logger.v("@Location.@Bluetooth.@Scanner" , "Bluetooth callback stop scan is being dispatched", "Bcn");

            for (MceBluetoothScanner.BluetoothScannerListener listener : SCANNER_LISTENERS) {
                listener.onScanEnd(success);
            }

            // The list is emptied after every stop, whether or not the scan succeeded, so the next
            // scan only reaches listeners registered after this point.
            SCANNER_LISTENERS.clear();
        }
    }

    public void sendScanData(BluetoothDevice device, int rssi, byte[] scanRecord) {

        synchronized (SCANNER_LISTENERS) {

            Logger.v("@Location.@Bluetooth.@Scanner" , "Bluetooth callback on scan result is being dispatched", "Bcn");

            for (MceBluetoothScanner.BluetoothScannerListener listener : SCANNER_LISTENERS) {
                listener.onNewScanData(device, rssi, scanRecord);
            }
        }
    }

    /**
     * Returns null in two cases: no BluetoothManager service, or an adapter that exists but is
     * disabled. A null adapter from the manager is passed through unchanged, so callers still have
     * to check for null.
     */
    public final BluetoothAdapter getBluetoothAdapter() {

        Logger.v("@Location.@Bluetooth.@Scanner" , "Getting bluetooth adapter", "Bcn");

        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        if (manager == null) {
            Logger.d("@Location.@Bluetooth.@Scanner" , "Got null bluetooth adapter", "Bcn");
            return null;
        }

        BluetoothAdapter adapter = manager.getAdapter();

        if (adapter != null && !adapter.isEnabled()) {
            Logger.d("@Location.@Bluetooth.@Scanner" , "Bluetooth is disabled, returning null adapter", "Bcn");
            return null;
        }

        return adapter;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public boolean startScan(final boolean forceFullTime) {

        // Listeners are told about the start before the adapter check, so they get onScanStart
        // even when this method goes on to return false.
        sendStartScan();

        Logger.d("@Location.@Bluetooth.@Scanner" , "Bluetooth scanner start scan was called [" + this + "]", "Bcn");

	    bluetoothAdapter = getBluetoothAdapter();
	    if (bluetoothAdapter == null) {
		    return false;
	    }

        Logger.d("@Location.@Bluetooth.@Scanner" , "Bluetooth scanner starting scan " + bluetoothAdapter  + " [" + this + "]", "Bcn");

        ScanSettings.Builder settingsBuilder = new ScanSettings.Builder();

        // forceFullTime trades battery for faster detection. True selects SCAN_MODE_LOW_LATENCY,
        // and false selects SCAN_MODE_LOW_POWER.
        if (forceFullTime) {
            Logger.d("@Location.@Bluetooth.@Scanner", "Bluetooth scanner set to low latency", "Bcn");
            settingsBuilder.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);
        } else {
            Logger.d("@Location.@Bluetooth.@Scanner" , "Bluetooth scanner set to low power", "Bcn");
            settingsBuilder.setScanMode(ScanSettings.SCAN_MODE_LOW_POWER);
        }

        try {
            // The empty filter list asks for every advertisement. getBluetoothLeScanner can return
            // null if Bluetooth is switched off after the adapter check, and the resulting
            // NullPointerException is caught below so that the method returns false.
            bluetoothAdapter.getBluetoothLeScanner().startScan(new LinkedList<ScanFilter>(), settingsBuilder.build(), scannerCallback);
            // Availability is recorded only after the system has accepted the scan.
            BeaconsAvailabilityTracker.INSTANCE.updateAvailability(context, true, null);
            return true;
        } catch (NullPointerException t) {
            Logger.d("@Location.@Bluetooth.@Scanner" , "Bluetooth disabled during start operation [" + this + "]", "Bcn");
        }

        return false;
    }


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void stopScan(boolean success) {

        Logger.d("@Location.@Bluetooth.@Scanner" , "Bluetooth scanner stop scan was called [" + this + "]", "Bcn");

        sendStopScan(success);

	    // The adapter is looked up again instead of reusing the one stored at start. If Bluetooth
	    // has since been disabled, the lookup returns null and the system stop call is skipped.
	    // Listeners have still been notified above.
	    bluetoothAdapter = getBluetoothAdapter();

	    if(bluetoothAdapter != null &&  bluetoothAdapter.getBluetoothLeScanner() != null) {
		    bluetoothAdapter.getBluetoothLeScanner().stopScan(scannerCallback);
	    }
    }

    /**
     * A single instance is created in the constructor and passed to both the start and stop calls;
     * the system identifies which scan to stop by this callback object.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public class ScannerCallback extends ScanCallback {

        private ScannerCallback() {
        }

        @Override
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public void onScanResult(int callbackType, ScanResult result) {

            Logger.v("@Location.@Bluetooth.@Scanner" , "Bluetooth callback on scan result was called", "Bcn");

            super.onScanResult(callbackType, result);
            // Passes the raw advertisement bytes on to every registered listener.
            sendScanData(result.getDevice(), result.getRssi(), result.getScanRecord().getBytes());
        }


        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            super.onBatchScanResults(results);

            for (ScanResult r : results) {
                // Batched results are replayed one at a time through onScanResult, labelled as
                // all-matches results, so listeners cannot tell batched results from single ones.
                onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, r);
            }
        }

        @Override
        public void onScanFailed(int errorCode) {

            Logger.v("@Location.@Bluetooth.@Scanner" , "Bluetooth callback scan failed received: " + errorCode, "Bcn");

            super.onScanFailed(errorCode);

            // The task is marked unsuccessful before it runs so that it sees the failure. Its
            // pending post on the handler is removed first, so the finish logic does not fire a
            // second time when the original delay expires.
            synchronized (scanFinishTask) {
                scanFinishTask.setScanSuccessful(false);
                scanHandler.removeCallbacks(scanFinishTask);
                scanFinishTask.run();
            }
        }
    }


}
