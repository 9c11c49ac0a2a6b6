/*
 * Value type for one beacon. It is compared by UUID regardless of case, plus major and minor, so
 * it can sit in hash sets and be compared between scans.
 */
package co.ralbevio.mobile.push.sdk.beacons;

/**
 * An iBeacon seen in a scan, by its UUID, major and minor.
 */
public class DetectedIBeacon {

    public final String uuid;
    public final int major;
    public final int minor;

    public DetectedIBeacon(String uuid, int major, int minor) {
        this.uuid = uuid;
        this.major = major;
        this.minor = minor;
    }

    /**
     * The location id events carry for this beacon.
     */
    public String getId() {
        // For example, UUID "u" with major 1 and minor 2 gives "u/1/2".
        return uuid + "/" + major + "/" + minor;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DetectedIBeacon)) {
            return false;
        }
        DetectedIBeacon other = (DetectedIBeacon) o;
        return major == other.major && minor == other.minor && uuid.equalsIgnoreCase(other.uuid);
    }

    @Override
    public int hashCode() {
        // The UUID is lowercased so that beacons equal under equalsIgnoreCase get the same hash,
        // which hash sets need.
        return (uuid.toLowerCase().hashCode() * 31 + major) * 31 + minor;
    }

    @Override
    public String toString() {
        return getId();
    }
}
