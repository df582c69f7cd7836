/*
 * Single CardContentBase instance keyed "loans", mirrored by LoansDetailsScreen on CardContent.
 */
package analytics;

public final class LoansScreen extends CardContentBase {
    public static final LoansScreen INSTANCE = new LoansScreen();

    private LoansScreen() {
        super("loans", null);
    }
}
