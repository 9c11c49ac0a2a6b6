/*
 * Collects the beacons of the configured UUID during one scan, then compares them with the set
 * saved from the previous scan to send enter and exit location events. onScanStart empties the
 * set, and each advertisement is parsed and filtered into it. onScanEnd sends the events, logs,
 * and saves the new set for the next comparison. A failed scan changes nothing, so the saved set
 * always reflects the last successful scan.
 */
package co.ralbevio.mobile.push.sdk.beacons;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import co.ralbevio.mobile.push.sdk.location.LocationEventsIntentService;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Picks the iBeacon advertisements of the configured UUID out of a scan. When the scan ends, the
 * beacons that appeared since the last scan are reported as entered and the ones gone as exited.
 */
public class IBeaconDetector implements MceBluetoothScanner.BluetoothScannerListener {

    private final Context context;
    /**
     * A set, so repeated advertisements of the same beacon within one scan count once.
     */
    private final Set<DetectedIBeacon> detected = new HashSet<>();

    public IBeaconDetector(Context context) {
        this.context = context;
    }

    @Override
    public void onScanStart() {
        detected.clear();
    }

    @Override
    public void onNewScanData(BluetoothDevice device, int rssi, byte[] scanRecord) {
        DetectedIBeacon iBeacon = parse(scanRecord);
        // The UUID is read for every advertisement, so a changed setting applies mid-scan. With no
        // UUID set, nothing is kept.
        String uuid = IBeaconsPreferences.getBeaconsUUID(context);
        if (iBeacon != null && uuid != null && uuid.equalsIgnoreCase(iBeacon.uuid)) {
            detected.add(iBeacon);
        }
    }

    @Override
    public void onScanEnd(boolean success) {
        // Returning before the comparison keeps a failed scan from reporting every saved beacon as
        // exited.
        if (!success) {
            return;
        }
        Set<DetectedIBeacon> previous = IBeaconsPreferences.getLastScanIBeacons(context);
        for (DetectedIBeacon iBeacon : detected) {
            if (!previous.contains(iBeacon)) {
                LocationEventsIntentService.sendLocationEvent(context, "ibeacon", iBeacon.getId(), "enter");
            }
        }
        for (DetectedIBeacon iBeacon : previous) {
            if (!detected.contains(iBeacon)) {
                LocationEventsIntentService.sendLocationEvent(context, "ibeacon", iBeacon.getId(), "exit");
            }
        }
        Logger.d("@Location.@Bluetooth.@Detector", "iBeacons in scan: " + detected, "Bcn");
        // A copy is saved, so clearing detected at the next onScanStart does not touch what was
        // handed over.
        IBeaconsPreferences.setLastScanIBeacons(context, new HashSet<>(detected));
    }

    /**
     * An iBeacon advertisement holds the Apple manufacturer data 0x4C 0x00 0x02 0x15 followed by
     * the 16-byte UUID, the 2-byte major and the 2-byte minor (big-endian).
     */
    public static DetectedIBeacon parse(byte[] scanRecord) {
        if (scanRecord == null) {
            return null;
        }
        // The test i + 24 < length keeps all 24 bytes, from the 4-byte prefix through the minor,
        // inside the array. For example, a 30-byte record tries i from 0 to 5.
        for (int i = 0; i + 24 < scanRecord.length; i++) {
            // The first match wins; any later beacon data in the same record is ignored.
            if ((scanRecord[i] & 0xff) == 0x4c && scanRecord[i + 1] == 0x00
                    && scanRecord[i + 2] == 0x02 && scanRecord[i + 3] == 0x15) {
                StringBuilder hex = new StringBuilder();
                for (int j = 0; j < 16; j++) {
                    // Each UUID byte becomes two lowercase hex digits. Locale.US keeps the
                    // formatting independent of the device locale.
                    hex.append(String.format(Locale.US, "%02x", scanRecord[i + 4 + j] & 0xff));
                }
                // Splits the 32 hex digits into groups of 8-4-4-4-12, the usual UUID layout.
                String uuid = hex.substring(0, 8) + "-" + hex.substring(8, 12) + "-" + hex.substring(12, 16)
                        + "-" + hex.substring(16, 20) + "-" + hex.substring(20);
                // Masking keeps the bytes unsigned. For example, bytes 0x01 0x02 give major 258,
                // and 0xff 0xff gives 65535 rather than a negative number.
                int major = ((scanRecord[i + 20] & 0xff) << 8) | (scanRecord[i + 21] & 0xff);
                int minor = ((scanRecord[i + 22] & 0xff) << 8) | (scanRecord[i + 23] & 0xff);
                return new DetectedIBeacon(uuid, major, minor);
            }
        }
        return null;
    }
}
