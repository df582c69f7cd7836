/*
 * Reports the analytics gate as enabled: isEnabled returns true unconditionally.
 */
package app.analytics;

public abstract class AnalyticsGates {
    public static boolean isEnabled() {
        return true;
    }
}
