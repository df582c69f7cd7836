/*
 * Singleton analytics ElementText carrying the text factors, reachable only through its INSTANCE
 * field.
 */
package app.share;

import analytics.ElementText;
import org.jetbrains.annotations.NotNull;

public final class FactorsTab extends ElementText {
    public static final int SIZE = 8;
    @NotNull
    public static final FactorsTab INSTANCE = new FactorsTab();

    private FactorsTab() {
        super("factors");
    }
}
