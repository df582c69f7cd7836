/*
 * Singleton analytics ElementText carrying the text loans, reachable only through INSTANCE.
 */
package app.share;

import analytics.ElementText;
import org.jetbrains.annotations.NotNull;

public final class LoansTab extends ElementText {
    public static final int SIZE = 8;
    @NotNull
    public static final LoansTab INSTANCE = new LoansTab();

    private LoansTab() {
        super("loans");
    }
}
