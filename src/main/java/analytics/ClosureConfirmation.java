/*
 * Single shared Component instance identified by "closureConfirmation", with a private
 * constructor.
 */
package analytics;

public final class ClosureConfirmation extends Component {
    public static final ClosureConfirmation INSTANCE = new ClosureConfirmation();

    private ClosureConfirmation() {
        super("closureConfirmation", null, false, 6, null);
    }
}
