/*
 * Singleton analytics ElementText carrying the text alerts, reachable only through INSTANCE.
 */
package app.share;

import analytics.ElementText;
import org.jetbrains.annotations.NotNull;

public final class AlertsTab extends ElementText {
    public static final int SIZE = 8;
    @NotNull
    public static final AlertsTab INSTANCE = new AlertsTab();

    private AlertsTab() {
        super("alerts");
    }
}
