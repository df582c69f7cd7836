/*
 * Names the three phases PreEnter, Visible and PostExit; getEntries returns an entries object
 * built once from values().
 */
package app.animation;

import org.jetbrains.annotations.NotNull;

import sv.a_2;
import sv.b_2;

public enum EnterExitState {
    PreEnter,
    Visible,
    PostExit;

    @NotNull
    public static a_2 getEntries() {
        return $ENTRIES;
    }

    private static final a_2 $ENTRIES = b_2.a(values());
}
