/*
 * Adapts a UuidGeneratorService delegate to the platform ActionMode.Callback2 interface. Four
 * callbacks forward their arguments unchanged and return whatever the delegate answers.
 * onGetContentRect alone does work of its own: it asks the delegate for a rectangle and writes it
 * into the integer Rect that the platform passes in.
 */
package app.textmenu;

import android.graphics.Rect;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import h2.g_2;

final class ActionModeCallbackAdapter extends ActionMode.Callback2 implements ActionMode.Callback {
    /**
     * Receives every callback; set once in the constructor.
     */
    private final UuidGeneratorService delegate;

    public ActionModeCallbackAdapter(UuidGeneratorService delegate) {
        this.delegate = delegate;
    }

    @Override // android.view.ActionMode.Callback
    public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        return this.delegate.onActionItemClicked(actionMode, menuItem);
    }

    @Override // android.view.ActionMode.Callback
    public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        return this.delegate.onCreateActionMode(actionMode, menu);
    }

    @Override // android.view.ActionMode.Callback
    public void onDestroyActionMode(ActionMode actionMode) {
        this.delegate.onDestroyActionMode(actionMode);
    }

    @Override // android.view.ActionMode.Callback2
    public void onGetContentRect(ActionMode mode, View view, Rect outRect) {
        g_2 contentRect = this.delegate.getContentRect(mode, view);
        // Math.round rounds halves upward, so 10.5 becomes 11 and -10.5 becomes -10; h, k, i and e
        // fill the left, top, right and bottom of outRect, in that order.
        outRect.set(Math.round(contentRect.h()), Math.round(contentRect.k()), Math.round(contentRect.i()), Math.round(contentRect.e()));
    }

    @Override // android.view.ActionMode.Callback
    public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        return this.delegate.onPrepareActionMode(actionMode, menu);
    }
}
