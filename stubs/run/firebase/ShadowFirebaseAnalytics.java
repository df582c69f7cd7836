/*
 * STAND-IN for the record that Google Play services' measurement service keeps of what an app sends
 * to Firebase Analytics, not part of the app. On a phone the service stores the events, user
 * properties and user id it is given and uploads them; under Robolectric it does not run (nothing
 * binds it), so they would be lost. This Robolectric shadow of the library's entry point
 * (FirebaseAnalytics, which the app's FirebaseAnalyticsEngine calls) keeps each call in memory for
 * the run, then hands it on to the served library unchanged.
 *
 * Switched on for all tests and the run in src/test/resources/robolectric.properties (shadows=).
 */
package stubs.firebase;

import android.os.Bundle;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.util.AbstractMap.SimpleImmutableEntry;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import static org.robolectric.util.reflector.Reflector.reflector;

@Implements(FirebaseAnalytics.class)
public class ShadowFirebaseAnalytics {

    private static final List<Map.Entry<String, Bundle>> events = new ArrayList<>();
    private static final Map<String, String> userProperties = new LinkedHashMap<>();
    private static String userId;

    @RealObject
    private FirebaseAnalytics realAnalytics;

    /** The events logged so far, in order: name and parameters (empty for none). */
    public static synchronized List<Map.Entry<String, Bundle>> getEvents() {
        return new ArrayList<>(events);
    }

    /** The parameters of the latest event called [name], or null when none was logged. */
    public static synchronized Bundle lastEvent(String name) {
        for (int i = events.size() - 1; i >= 0; i--) {
            if (events.get(i).getKey().equals(name)) return events.get(i).getValue();
        }
        return null;
    }

    /** The user properties as set last; a property set to null is removed, as Analytics does. */
    public static synchronized Map<String, String> getUserProperties() {
        return new LinkedHashMap<>(userProperties);
    }

    public static synchronized String getUserId() {
        return userId;
    }

    @Implementation
    protected void logEvent(String name, Bundle params) {
        synchronized (ShadowFirebaseAnalytics.class) {
            events.add(new SimpleImmutableEntry<>(name, params == null ? new Bundle() : new Bundle(params)));
        }
        reflector(AnalyticsReflector.class, realAnalytics).logEvent(name, params);
    }

    @Implementation
    protected void setUserProperty(String name, String value) {
        synchronized (ShadowFirebaseAnalytics.class) {
            if (value == null) userProperties.remove(name); else userProperties.put(name, value);
        }
        reflector(AnalyticsReflector.class, realAnalytics).setUserProperty(name, value);
    }

    @Implementation
    protected void setUserId(String id) {
        synchronized (ShadowFirebaseAnalytics.class) {
            userId = id;
        }
        reflector(AnalyticsReflector.class, realAnalytics).setUserId(id);
    }

    @Resetter
    public static synchronized void reset() {
        events.clear();
        userProperties.clear();
        userId = null;
    }

    @ForType(FirebaseAnalytics.class)
    interface AnalyticsReflector {
        @Direct
        void logEvent(String name, Bundle params);

        @Direct
        void setUserProperty(String name, String value);

        @Direct
        void setUserId(String id);
    }
}
