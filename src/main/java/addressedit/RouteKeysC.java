/*
 * Holds one public, mutable static String key, equal to RouteKeysA's initial value.
 */
package addressedit;

public abstract class RouteKeysC {
    public static String routeKey = "sq.a0";
}
