/*
 * Three visibility states. $ENTRIES wraps values() as Kotlin EnumEntries once at class load, and
 * getEntries() returns that same object.
 */
package app.accounts;

import org.jetbrains.annotations.NotNull;

public enum VisibilityState {
    OPEN,
    CLOSED,
    DEFAULTED;

    private static final kotlin.enums.EnumEntries<VisibilityState> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries<VisibilityState> getEntries() {
        return $ENTRIES;
    }
}
