/*
 * Reports the tracking gate as enabled: isEnabled returns true with no condition checked.
 */
package app.tracking;

public abstract class TrackingGates {
    public static boolean isEnabled() {
        return true;
    }
}
