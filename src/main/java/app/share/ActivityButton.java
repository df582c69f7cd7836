/*
 * Singleton analytics Component named activityButton; the private constructor leaves INSTANCE as
 * the only instance.
 */
package app.share;

import analytics.Component;
import org.jetbrains.annotations.NotNull;

public final class ActivityButton extends Component {
    public static final int SIZE = 8;
    @NotNull
    public static final ActivityButton INSTANCE = new ActivityButton();

    private ActivityButton() {
        super("activityButton", null, false, 6, null);
    }
}
