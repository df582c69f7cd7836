/*
 * Single CardContent instance keyed "loans", the same key LoansScreen uses on CardContentBase.
 */
package analytics;

public final class LoansDetailsScreen extends CardContent {
    public static final LoansDetailsScreen INSTANCE = new LoansDetailsScreen();

    private LoansDetailsScreen() {
        super("loans", null);
    }
}
