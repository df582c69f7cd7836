/*
 * Singleton analytics Component named redeemButton; the private constructor leaves INSTANCE as the
 * only instance.
 */
package app.share;

import analytics.Component;
import org.jetbrains.annotations.NotNull;

public final class RedeemButton extends Component {
    public static final int SIZE = 8;
    @NotNull
    public static final RedeemButton INSTANCE = new RedeemButton();

    private RedeemButton() {
        super("redeemButton", null, false, 6, null);
    }
}
