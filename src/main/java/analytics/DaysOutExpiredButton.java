/*
 * Single shared Component instance identified by "daysOutExpired", with no Button suffix in its
 * identifier.
 */
package analytics;

public final class DaysOutExpiredButton extends Component {
    public static final DaysOutExpiredButton INSTANCE = new DaysOutExpiredButton();

    private DaysOutExpiredButton() {
        super("daysOutExpired", null, false, 6, null);
    }
}
