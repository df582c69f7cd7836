/*
 * ToggleListener that additionally receives an AnalyticsEvent through onError.
 */
package analytics;

public interface ErrorListener extends ToggleListener {
    void onError(AnalyticsEvent analyticsEvent);
}
