/*
 * Holds one public, mutable static String key, equal to RouteKeysB's initial value.
 */
package addressedit;

public abstract class RouteKeysD {
    public static String routeKey = "sq.a1";
}
