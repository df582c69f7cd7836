/*
 * Single ToolbarBase instance; the private constructor blocks any other instance.
 */
package app.webview;

public final class ClosedState extends ToolbarBase {
    public static final ClosedState instance = new ClosedState();

    private ClosedState() {
        super(null);
    }
}
