/*
 * Singleton ActionResult subclass; its private constructor leaves instance as the only object.
 */
package app.state;

public final class LoadingState extends ActionResult {
    public static final LoadingState instance = new LoadingState();

    private LoadingState() {
        super(null);
    }
}
