/*
 * Single NoArgBase instance that passes null to its superclass, like EmptyRouteA.
 */
package analytics;

public final class EmptyRouteC extends NoArgBase {
    public static final EmptyRouteC INSTANCE = new EmptyRouteC();

    private EmptyRouteC() {
        super(null);
    }
}
