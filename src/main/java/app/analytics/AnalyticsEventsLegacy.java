/*
 * Holds a public static prefix string that can be reassigned, initialized to the same value as
 * AnalyticsEvents.prefix.
 */
package app.analytics;

public abstract class AnalyticsEventsLegacy {
    public static String prefix = "io.g0";
}
