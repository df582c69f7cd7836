/*
 * Singleton analytics Component named cashbackOffer; the private constructor leaves INSTANCE as
 * the only instance.
 */
package app.share;

import analytics.Component;
import org.jetbrains.annotations.NotNull;

public final class CashbackOffer extends Component {
    public static final int SIZE = 8;
    @NotNull
    public static final CashbackOffer INSTANCE = new CashbackOffer();

    private CashbackOffer() {
        super("cashbackOffer", null, false, 6, null);
    }
}
