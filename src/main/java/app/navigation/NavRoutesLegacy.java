/*
 * Holds a reassignable public static prefix string with the same initial value as
 * NavRoutes.prefix.
 */
package app.navigation;

public abstract class NavRoutesLegacy {
    public static String prefix = "in.m";
}
