/*
 * ToggleListener that receives screen views, close, and name/value actions with the same
 * signatures AnalyticsEvents declares.
 */
package analytics;

public interface ScreenListener extends ToggleListener {
    void onScreen(String screen);

    void onClose();

    void onAction(String name, String value);
}
