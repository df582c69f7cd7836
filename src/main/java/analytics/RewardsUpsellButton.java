/*
 * One shared Component built from "rewardsUpsellButton" and fixed arguments; the private
 * constructor keeps INSTANCE unique.
 */
package analytics;

public final class RewardsUpsellButton extends Component {
    public static final RewardsUpsellButton INSTANCE = new RewardsUpsellButton();

    private RewardsUpsellButton() {
        super("rewardsUpsellButton", null, false, 6, null);
    }
}
