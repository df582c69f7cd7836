/*
 * Single shared Component instance identified by "daysOutSeeAll", paired with
 * DaysOutExpiredButton.
 */
package analytics;

public final class DaysOutSeeAllButton extends Component {
    public static final DaysOutSeeAllButton INSTANCE = new DaysOutSeeAllButton();

    private DaysOutSeeAllButton() {
        super("daysOutSeeAll", null, false, 6, null);
    }
}
