/*
 * Single CardContentBase instance keyed "mortgages", mirrored by MortgagesDetailsScreen.
 */
package analytics;

public final class MortgagesScreen extends CardContentBase {
    public static final MortgagesScreen INSTANCE = new MortgagesScreen();

    private MortgagesScreen() {
        super("mortgages", null);
    }
}
