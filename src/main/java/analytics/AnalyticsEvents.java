/*
 * Declares analytics callbacks: an enable switch, screen views, close, named actions, tracks, and
 * events carrying a raw parameter map.
 */
package analytics;

import java.util.Map;

public interface AnalyticsEvents {
    void setEnabled(boolean enabled);

    void onScreen(String screen);

    void onClose();

    void onAction(String name, String value);

    void onTrack(String screen, String detail);

    void onEvent(String name, Map params);
}
