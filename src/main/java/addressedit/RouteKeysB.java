/*
 * Holds one public, mutable static String key; RouteKeysD starts with an equal value.
 */
package addressedit;

public abstract class RouteKeysB {
    public static String routeKey = "sq.a1";
}
