/*
 * Tracks a current and a pending ToolbarBase, with commit, reset and a check for a pending state.
 */
package app.webview;

public interface StateMachine {
    ToolbarBase getCurrentState();

    ToolbarBase getPendingState();

    void setPendingState(ToolbarBase value);

    void commit();

    void reset();

    void setCurrentState(ToolbarBase value);

    boolean hasPendingState();
}
