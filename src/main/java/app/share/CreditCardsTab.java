/*
 * Singleton analytics ElementText carrying the text creditCards, reachable only through its
 * INSTANCE field.
 */
package app.share;

import analytics.ElementText;
import org.jetbrains.annotations.NotNull;

public final class CreditCardsTab extends ElementText {
    public static final int SIZE = 8;
    @NotNull
    public static final CreditCardsTab INSTANCE = new CreditCardsTab();

    private CreditCardsTab() {
        super("creditCards");
    }
}
