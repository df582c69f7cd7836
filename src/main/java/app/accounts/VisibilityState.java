package app.accounts;

import org.jetbrains.annotations.NotNull;

public enum VisibilityState {
    OPEN,
    CLOSED,
    DEFAULTED;

    /**
     * This is built once from values() at class load, so getEntries returns the same object on
     * every call.
     */
    private static final sv.a_2 $ENTRIES = sv.b_2.a(values());

    @NotNull
    public static sv.a_2 getEntries() {
        return $ENTRIES;
    }
}
