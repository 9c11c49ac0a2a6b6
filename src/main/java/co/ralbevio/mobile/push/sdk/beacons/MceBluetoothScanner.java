/*
 * Holds only the listener contract through which a scan feeds advertisements to consumers such as
 * IBeaconDetector.
 */
package co.ralbevio.mobile.push.sdk.beacons;

import android.bluetooth.BluetoothDevice;

/**
 * Bluetooth LE scanning of the SDK.
 */
public class MceBluetoothScanner {

    /**
     * Told when a scan starts and ends, and of every advertisement seen in between.
     */
    public interface BluetoothScannerListener {

        void onScanStart();

        /**
         * IBeaconDetector ignores everything collected during a scan that ends with false.
         */
        void onScanEnd(boolean success);

        void onNewScanData(BluetoothDevice device, int rssi, byte[] scanRecord);
    }
}
