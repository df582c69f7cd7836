/*
 * Singleton analytics Component named cashbackOffers; the private constructor leaves INSTANCE as
 * the only instance.
 */
package app.share;

import analytics.Component;
import org.jetbrains.annotations.NotNull;

public final class CashbackOffers extends Component {
    public static final int SIZE = 8;
    @NotNull
    public static final CashbackOffers INSTANCE = new CashbackOffers();

    private CashbackOffers() {
        super("cashbackOffers", null, false, 6, null);
    }
}
