/*
 * Single CardContent instance keyed "mortgages"; MortgagesScreen reuses that key on
 * CardContentBase.
 */
package analytics;

public final class MortgagesDetailsScreen extends CardContent {
    public static final MortgagesDetailsScreen INSTANCE = new MortgagesDetailsScreen();

    private MortgagesDetailsScreen() {
        super("mortgages", null);
    }
}
