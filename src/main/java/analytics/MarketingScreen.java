/*
 * Single ElementTextLabel instance with text "marketing" and a null second argument.
 */
package analytics;

public final class MarketingScreen extends ElementTextLabel {
    public static final MarketingScreen INSTANCE = new MarketingScreen();

    private MarketingScreen() {
        super("marketing", null);
    }
}
