/*
 * Singleton ActionResult subclass; its private constructor leaves instance as the only object.
 */
package app.state;

public final class ClosedState extends ActionResult {
    public static final ClosedState instance = new ClosedState();

    private ClosedState() {
        super(null);
    }
}
