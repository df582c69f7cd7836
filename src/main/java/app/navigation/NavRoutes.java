/*
 * Holds a public static prefix string that is not final, so callers may reassign it.
 */
package app.navigation;

public abstract class NavRoutes {
    public static String prefix = "in.m";
}
