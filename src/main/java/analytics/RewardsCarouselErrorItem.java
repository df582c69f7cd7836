/*
 * One shared Component built from "rewardsCarouselError" and fixed arguments; the private
 * constructor keeps INSTANCE unique.
 */
package analytics;

public final class RewardsCarouselErrorItem extends Component {
    public static final RewardsCarouselErrorItem INSTANCE = new RewardsCarouselErrorItem();

    private RewardsCarouselErrorItem() {
        super("rewardsCarouselError", null, false, 6, null);
    }
}
