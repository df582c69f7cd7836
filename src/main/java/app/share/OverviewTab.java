/*
 * Singleton analytics ElementText carrying the text overview, reachable only through its INSTANCE
 * field.
 */
package app.share;

import analytics.ElementText;
import org.jetbrains.annotations.NotNull;

public final class OverviewTab extends ElementText {
    public static final int SIZE = 8;
    @NotNull
    public static final OverviewTab INSTANCE = new OverviewTab();

    private OverviewTab() {
        super("overview");
    }
}
