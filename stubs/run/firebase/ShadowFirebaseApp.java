/*
 * STAND-IN for Firebase's start-up provider under Robolectric, not part of the app. On a phone,
 * FirebaseInitProvider (a content provider from firebase-common's manifest) initialises the
 * default FirebaseApp before Application.onCreate; Robolectric does not start manifest providers,
 * so the app's first FirebaseRemoteConfig/Crashlytics/Analytics/Messaging getInstance() would
 * find no FirebaseApp. This Robolectric shadow does the provider's work at the first
 * FirebaseApp.getInstance(): FirebaseApp.initializeApp(application), which reads the options from
 * the app's string resources (google_app_id, google_api_key, project_id, gcm_defaultSenderId, ...).
 * Firebase keeps its apps in static fields, which Robolectric keeps from one test to the next
 * while each test starts a new Application; when the default app still belongs to an earlier
 * test's Application, it and Remote Config's file caches are dropped first, as in a new process.
 *
 * Switch it on for all tests and the run in src/test/resources/robolectric.properties:
 *   shadows=stubs.firebase.ShadowFirebaseApp
 *   instrumentedPackages=com.google.firebase
 * or per test: @Config(shadows = ShadowFirebaseApp.class, instrumentedPackages = "com.google.firebase")
 */
package stubs.firebase;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.Context;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

@Implements(FirebaseApp.class)
public class ShadowFirebaseApp {

    @Implementation
    public static FirebaseApp getInstance() {
        Context application = RuntimeEnvironment.getApplication();
        if (application == null) {
            // A callback left from the previous test, run while the next application is not yet made.
            return reflector(FirebaseAppReflector.class).getInstance();
        }
        if (!FirebaseApp.getApps(application).isEmpty()
                && reflector(FirebaseAppReflector.class).getInstance().getApplicationContext() != application) {
            FirebaseApp.clearInstancesForTest();
            ConfigCacheClient.clearInstancesForTest();
            ConfigStorageClient.clearInstancesForTest();
        }
        if (FirebaseApp.getApps(application).isEmpty()) {
            FirebaseApp.initializeApp(application);
        }
        return reflector(FirebaseAppReflector.class).getInstance();
    }

    @ForType(FirebaseApp.class)
    interface FirebaseAppReflector {
        @Static
        @Direct
        FirebaseApp getInstance();
    }
}
