/*
 * ToolbarBase singleton, built once with null passed to the superclass constructor.
 */
package app.webview;

public final class ActiveState extends ToolbarBase {
    public static final ActiveState instance = new ActiveState();

    private ActiveState() {
        super(null);
    }
}
