/*
 * STAND-IN for Google Play services' registration of this device with Firebase Cloud Messaging,
 * not part of the app. Firebase Messaging asks Play services (through its GmsRpc) for the device's
 * FCM token; under Robolectric no Play services answer and the token task fails. This Robolectric
 * shadow answers as the registration does: the first request makes a new token (the installation's
 * id, ':' and a random registration part, the format of FCM tokens), later requests get the same
 * one until it is deleted; a request after a delete gets a new token. Firebase Messaging itself
 * (its token store, the new-token intent to the app's messaging service) runs as served.
 *
 * Switched on in src/test/resources/robolectric.properties (shadows=) or per test class (@Config).
 */
package stubs.firebase;

import android.util.Base64;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.security.SecureRandom;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(className = "com.google.firebase.messaging.GmsRpc", isInAndroidSdk = false)
public class ShadowGmsRpc {

    private static final SecureRandom random = new SecureRandom();
    private static String token;

    @Implementation
    protected Task<String> getToken() {
        synchronized (ShadowGmsRpc.class) {
            if (token == null) {
                token = randomPart(16).substring(0, 22) + ":APA91b" + randomPart(100);
            }
            return Tasks.forResult(token);
        }
    }

    @Implementation
    protected Task<?> deleteToken() {
        synchronized (ShadowGmsRpc.class) {
            token = null;
        }
        return Tasks.forResult(null);
    }

    private static String randomPart(int bytes) {
        byte[] data = new byte[bytes];
        random.nextBytes(data);
        return Base64.encodeToString(data, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    @Resetter
    public static synchronized void reset() {
        token = null;
    }
}
