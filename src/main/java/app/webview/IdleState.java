/*
 * Single-instance ToolbarBase, constructed once with a null superclass argument.
 */
package app.webview;

public final class IdleState extends ToolbarBase {
    public static final IdleState instance = new IdleState();

    private IdleState() {
        super(null);
    }
}
