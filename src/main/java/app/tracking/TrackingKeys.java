/*
 * Holds a public static prefix string that is not final, so any caller can reassign it.
 */
package app.tracking;

public abstract class TrackingKeys {
    public static String prefix = "ip.b";
}
