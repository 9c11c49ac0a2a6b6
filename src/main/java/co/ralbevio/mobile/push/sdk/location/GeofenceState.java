/*
 * A mutable record of one geofence. Id, position, radius and dwell time are fixed at construction.
 * The entered, dwelled, active and setOnDevice flags and the enter time are changed through
 * setters as the state evolves.
 */
package co.ralbevio.mobile.push.sdk.location;

/**
 * What the SDK knows about one geofence on this device: where it is, whether it is monitored and
 * whether the device is inside it.
 */
public class GeofenceState {

    private final String id;
    private final float latitude;
    private final float longitude;
    private final int radius;
    private final int dwellTime;
    /**
     * entered, dwelled and active take their first values from the constructor. setOnDevice always
     * starts false, because the constructor cannot set it.
     */
    private boolean entered;
    private boolean dwelled;
    private boolean active;
    private boolean setOnDevice;
    /**
     * -1 until setEnterTime is called. The constructor never sets it, so a newly built state
     * always starts at -1, even when entered is true.
     */
    private long enterTime = -1;

    /**
     * Dwell time is stored as given, with no range check. LocationApi documents it in seconds.
     */
    public GeofenceState(String id, float latitude, float longitude, int radius, int dwellTime, boolean entered, boolean dwelled, boolean active) {
        this.id = id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.dwellTime = dwellTime;
        this.entered = entered;
        this.dwelled = dwelled;
        this.active = active;
    }

    public String getId() {
        return id;
    }

    public float getLatitude() {
        return latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public int getRadius() {
        return radius;
    }

    public int getDwellTime() {
        return dwellTime;
    }

    public boolean isEntered() {
        return entered;
    }

    public void setEntered(boolean entered) {
        this.entered = entered;
    }

    public boolean isDwelled() {
        return dwelled;
    }

    public void setDwelled(boolean dwelled) {
        this.dwelled = dwelled;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isSetOnDevice() {
        return setOnDevice;
    }

    public void setSetOnDevice(boolean setOnDevice) {
        this.setOnDevice = setOnDevice;
    }

    public long getEnterTime() {
        return enterTime;
    }

    public void setEnterTime(long enterTime) {
        this.enterTime = enterTime;
    }

    @Override
    public String toString() {
        // Position, radius, dwell time and enter time are left out, so log lines show the id and
        // the flags only.
        return "GeofenceState{" + id + ", entered=" + entered + ", dwelled=" + dwelled + ", active=" + active + ", onDevice=" + setOnDevice + "}";
    }
}
