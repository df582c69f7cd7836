/*
 * Single CardContent instance registered under "cc"; CcScreen uses the same key under
 * CardContentBase.
 */
package analytics;

public final class CcDetailsScreen extends CardContent {
    public static final CcDetailsScreen INSTANCE = new CcDetailsScreen();

    private CcDetailsScreen() {
        super("cc", null);
    }
}
