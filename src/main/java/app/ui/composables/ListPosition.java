/*
 * Enumerates where an item sits in a list: first, last or middle. getEntries returns these
 * constants in declaration order from a list built once.
 */
package app.ui.composables;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ListPosition {

    IsFirst,
    IsLast,
    IsMiddle;

    @NotNull
    private static final EnumEntries<ListPosition> ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ListPosition> getEntries() {
        return ENTRIES;
    }
}
