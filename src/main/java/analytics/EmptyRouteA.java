/*
 * Single NoArgBase instance built with null, in the same way as EmptyRouteB and EmptyRouteC.
 */
package analytics;

public final class EmptyRouteA extends NoArgBase {
    public static final EmptyRouteA INSTANCE = new EmptyRouteA();

    private EmptyRouteA() {
        super(null);
    }
}
