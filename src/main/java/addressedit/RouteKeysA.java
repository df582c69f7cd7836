/*
 * Holds one public, mutable static String key; RouteKeysC starts with an equal value.
 */
package addressedit;

public abstract class RouteKeysA {
    public static String routeKey = "sq.a0";
}
