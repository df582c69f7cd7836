/*
 * Singleton NonInstantiable subclass; its private constructor leaves instance as the one object.
 */
package app.creditreport.base;

public final class ForwardDestination extends NonInstantiable {
    public static final ForwardDestination instance = new ForwardDestination();

    private ForwardDestination() {
        super(null);
    }
}
