/*
 * Singleton NonInstantiable subclass; its private constructor leaves instance as the only object.
 */
package app.creditreport.base;

public final class BackDestination extends NonInstantiable {
    public static final BackDestination instance = new BackDestination();

    private BackDestination() {
        super(null);
    }
}
