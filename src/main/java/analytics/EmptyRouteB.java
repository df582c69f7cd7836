/*
 * Single NoArgBase instance that passes null to its superclass, like EmptyRouteA.
 */
package analytics;

public final class EmptyRouteB extends NoArgBase {
    public static final EmptyRouteB INSTANCE = new EmptyRouteB();

    private EmptyRouteB() {
        super(null);
    }
}
