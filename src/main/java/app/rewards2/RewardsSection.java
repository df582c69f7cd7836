/*
 * Lists the rewards screen sections, each bound to the string type returned by getType; two
 * sections map to homescreen slot names rather than to their own names.
 */
package app.rewards2;

import org.jetbrains.annotations.NotNull;

public enum RewardsSection {
    RewardsHub("rewards_hub"),

    RewardsHubDaysOut("rewards_hub_days_out"),

    WaysToSaveMoney("homescreen_middle"),

    SuperSaveClub("homescreen_bottom");

    @NotNull
    private final String type;

    RewardsSection(@NotNull String type) {
        this.type = type;
    }

    @NotNull
    public final String getType() {
        return this.type;
    }

    /**
     * Built once at class load from values(), so getEntries returns the same list, in declaration
     * order, on every call.
     */
    private static final kotlin.enums.EnumEntries<RewardsSection> ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(RewardsSection.values());

    @NotNull
    public static kotlin.enums.EnumEntries<RewardsSection> getEntries() {
        return ENTRIES;
    }
}
