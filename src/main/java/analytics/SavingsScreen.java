/*
 * Single ElementTextAlias instance with text "savings" and a null second argument.
 */
package analytics;

public final class SavingsScreen extends ElementTextAlias {
    public static final SavingsScreen INSTANCE = new SavingsScreen();

    private SavingsScreen() {
        super("savings", null);
    }
}
