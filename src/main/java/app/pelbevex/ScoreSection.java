/*
 * Lists three sections in declaration order, each carrying an int title taken from ResourceIds2;
 * getEntries returns one cached EnumEntries list.
 */
package app.pelbevex;

import app.resources2.ResourceIds2;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ScoreSection {

    Overview(ResourceIds2.overviewTitle),
    Alerts(ResourceIds2.alertsTitle),
    ScoreFactors(ResourceIds2.scoreFactorsTitle);

    /**
     * Built once, because each values() call returns a fresh array copy.
     */
    private static final EnumEntries<ScoreSection> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int title;

    ScoreSection(int title) {
        this.title = title;
    }

    @NotNull
    public static EnumEntries<ScoreSection> getEntries() {
        return ENTRIES;
    }

    public final int getTitle() {
        return this.title;
    }
}
