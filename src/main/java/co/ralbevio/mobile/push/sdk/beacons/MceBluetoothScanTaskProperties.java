package co.ralbevio.mobile.push.sdk.beacons;

import co.ralbevio.mobile.push.sdk.util.property.Property;

/**
 * Carries the scan chain's task id between scheduled job runs; the no-argument constructor leaves
 * taskId null until it is filled.
 */
public class MceBluetoothScanTaskProperties {
    @Property
    public String taskId;

    public MceBluetoothScanTaskProperties() {
    }

    public MceBluetoothScanTaskProperties(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskId() {
        return taskId;
    }
}
