/*
 * Callback pair taking a string and a flag: onToggleRequested answers with a boolean, while
 * onToggled returns nothing.
 */
package app.callbacks;

public abstract interface ToggleListener {
    void onToggled(String str, boolean flag);

    boolean onToggleRequested(String str, boolean flag);
}
