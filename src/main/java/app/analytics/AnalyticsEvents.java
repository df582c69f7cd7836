/*
 * Holds one public static prefix string that is not final, so any caller can reassign it.
 */
package app.analytics;

public abstract class AnalyticsEvents {
    public static String prefix = "io.g0";
}
