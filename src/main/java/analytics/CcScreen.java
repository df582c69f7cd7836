/*
 * Single CardContentBase instance keyed "cc", sharing that key with CcDetailsScreen's CardContent.
 */
package analytics;

public final class CcScreen extends CardContentBase {
    public static final CcScreen INSTANCE = new CcScreen();

    private CcScreen() {
        super("cc", null);
    }
}
