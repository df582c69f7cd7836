/*
 * STAND-IN for the device's Google Play services measurement behind the Firebase Analytics
 * connector, not part of the app. Firebase A/B Testing (run by Remote Config's activate) keeps its
 * experiments as analytics "conditional user properties" through AnalyticsConnector; on a phone
 * Play services' measurement service stores them, under Robolectric nothing answers and activate()
 * never finishes. This Robolectric shadow keeps them in memory instead, per origin, for the run:
 * set adds or replaces one, clear removes it, get lists those of an origin whose name starts with
 * the given prefix. Events and plain user properties still go to the served library.
 *
 * Switched on for all tests and the run in src/test/resources/robolectric.properties (shadows=).
 */
package stubs.firebase;

import android.os.Bundle;
import com.google.firebase.analytics.connector.AnalyticsConnector.ConditionalUserProperty;
import com.google.firebase.analytics.connector.AnalyticsConnectorImpl;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AnalyticsConnectorImpl.class)
public class ShadowAnalyticsConnector {

    /** Analytics' own limit of user properties an app may set. */
    private static final int MAX_USER_PROPERTIES = 25;

    private final Map<String, ConditionalUserProperty> properties = new LinkedHashMap<>();

    @Implementation
    protected synchronized void setConditionalUserProperty(ConditionalUserProperty property) {
        properties.put(property.origin + "/" + property.name, property);
    }

    @Implementation
    protected synchronized void clearConditionalUserProperty(String name, String clearEventName, Bundle params) {
        properties.values().removeIf(property -> property.name.equals(name));
    }

    @Implementation
    protected synchronized List<ConditionalUserProperty> getConditionalUserProperties(String origin, String namePrefix) {
        List<ConditionalUserProperty> found = new ArrayList<>();
        for (ConditionalUserProperty property : properties.values()) {
            if (property.origin.equals(origin) && (namePrefix == null || property.name.startsWith(namePrefix))) {
                found.add(property);
            }
        }
        return found;
    }

    @Implementation
    protected int getMaxUserProperties(String origin) {
        return MAX_USER_PROPERTIES;
    }
}
