package app.home.summary;

import org.jetbrains.annotations.NotNull;

public enum RewardsCategory {
    WaysToSave,
    SuperClubRewards;

    /**
     * Built once at class initialisation; getEntries returns this same instance on every call.
     */
    private static final sv.a_2 $ENTRIES = sv.b_2.a(values());

    @NotNull
    public static sv.a_2 getEntries() {
        return $ENTRIES;
    }
}
