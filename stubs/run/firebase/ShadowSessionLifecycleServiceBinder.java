/*
 * Robolectric wiring for Firebase Sessions' own service, not part of the app. On a phone the
 * session client binds SessionLifecycleService (firebase-sessions, in the manifest) and Android
 * creates it and hands its binder to the client. Robolectric creates no service on bind and hands
 * the client a null binder; the client's first lifecycle message then fails on a Firebase thread,
 * and Crashlytics' handler ends the process. This shadow binds as Android does: it creates the
 * served SessionLifecycleService with the client's bind intent and hands its binder to the
 * client's connection on the main looper.
 *
 * Switched on for all tests and the run in src/test/resources/robolectric.properties (shadows=).
 */
package stubs.firebase;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Messenger;
import android.os.Process;
import com.google.firebase.sessions.SessionLifecycleService;
import com.google.firebase.sessions.SessionLifecycleServiceBinderImpl;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(SessionLifecycleServiceBinderImpl.class)
public class ShadowSessionLifecycleServiceBinder {

    @Implementation
    protected void bindToService(Messenger callback, ServiceConnection connection) {
        Context application = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(application, SessionLifecycleService.class)
                .setAction(String.valueOf(Process.myPid()))
                .putExtra("ClientCallbackMessenger", callback)
                .setPackage(application.getPackageName());
        new Handler(Looper.getMainLooper()).post(() -> {
            IBinder binder = Robolectric.buildService(SessionLifecycleService.class, intent).create().get().onBind(intent);
            connection.onServiceConnected(intent.getComponent(), binder);
        });
    }
}
