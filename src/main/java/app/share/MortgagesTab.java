/*
 * Singleton analytics ElementText carrying the text mortgages, reachable only through its INSTANCE
 * field.
 */
package app.share;

import analytics.ElementText;
import org.jetbrains.annotations.NotNull;

public final class MortgagesTab extends ElementText {
    public static final int SIZE = 8;
    @NotNull
    public static final MortgagesTab INSTANCE = new MortgagesTab();

    private MortgagesTab() {
        super("mortgages");
    }
}
