/*
 * Callbacks for a flag, text, close, a milestone, a navigation event, a property, a URL, an index,
 * an id and a name.
 */
package analytics;

public interface ScreenActions {
    void setFlag(boolean flag);

    void onText(String text);

    void onClose();

    void onPolicy(MilestoneEvent milestoneEvent);

    void onNavigate(AnalyticsEvent analyticsEvent);

    void onProperty(Property property);

    void onUrl(String url);

    void onIndex(int index);

    void onId(String id);

    void onName(String name);
}
