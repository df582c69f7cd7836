/*
 * Singleton analytics Component named savings; the private constructor leaves INSTANCE as the only
 * instance of this class.
 */
package app.share;

import analytics.Component;
import org.jetbrains.annotations.NotNull;

public final class SavingsButton extends Component {
    public static final int SIZE = 8;
    @NotNull
    public static final SavingsButton INSTANCE = new SavingsButton();

    private SavingsButton() {
        super("savings", null, false, 6, null);
    }
}
