/*
 * Enumerates the two reward categories and exposes them as a cached EnumEntries list.
 */
package app.home.summary;

import org.jetbrains.annotations.NotNull;

public enum RewardsCategory {
    WaysToSave,
    SuperClubRewards;

    /**
     * Built once from values() at class initialization, so getEntries returns the same list on
     * each call.
     */
    private static final kotlin.enums.EnumEntries<RewardsCategory> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries<RewardsCategory> getEntries() {
        return $ENTRIES;
    }
}
