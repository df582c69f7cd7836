/*
 * Singleton ActionResult subclass; its private constructor leaves instance as the only object.
 */
package app.state;

public final class OpenState extends ActionResult {
    public static final OpenState instance = new OpenState();

    private OpenState() {
        super(null);
    }
}
