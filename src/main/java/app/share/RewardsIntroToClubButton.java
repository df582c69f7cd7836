/*
 * Singleton analytics Component named rewardsIntroToClubButton; the private constructor leaves
 * INSTANCE as the only instance of this class.
 */
package app.share;

import analytics.Component;
import org.jetbrains.annotations.NotNull;

public final class RewardsIntroToClubButton extends Component {
    public static final int SIZE = 8;
    @NotNull
    public static final RewardsIntroToClubButton INSTANCE = new RewardsIntroToClubButton();

    private RewardsIntroToClubButton() {
        super("rewardsIntroToClubButton", null, false, 6, null);
    }
}
