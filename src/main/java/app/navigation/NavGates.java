/*
 * Reports the navigation gate as enabled: isEnabled returns true with no condition checked.
 */
package app.navigation;

public abstract class NavGates {
    public static boolean isEnabled() {
        return true;
    }
}
