/*
 * Singleton analytics Component named referAFriendButton; the private constructor leaves INSTANCE
 * as the only instance of it.
 */
package app.share;

import analytics.Component;
import org.jetbrains.annotations.NotNull;

public final class ReferAFriendButton extends Component {
    public static final int SIZE = 8;
    @NotNull
    public static final ReferAFriendButton INSTANCE = new ReferAFriendButton();

    private ReferAFriendButton() {
        super("referAFriendButton", null, false, 6, null);
    }
}
