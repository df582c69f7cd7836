/*
 * Holds a reassignable public static prefix string with the same initial value as
 * TrackingKeys.prefix.
 */
package app.tracking;

public abstract class TrackingKeysLegacy {
    public static String prefix = "ip.b";
}
