/*
 * Robolectric wiring for Retrofit, not part of the app. Retrofit picks its platform once, from the VM's
 * name: on a phone ("Dalvik") it hands every Call's callback to the main thread, as the app's callbacks
 * expect (they set LiveData values and touch views). Under Robolectric the VM is a plain JVM, so the
 * callbacks would run on OkHttp's threads. This shadow runs Retrofit's own platform set-up as it runs on
 * a phone, by letting it see the phone's VM name while it chooses.
 *
 * Switched on for all tests and the run in src/test/resources/robolectric.properties (shadows=, and
 * retrofit2 among instrumentedPackages).
 */
package stubs;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

@Implements(className = "retrofit2.Platform")
public class ShadowRetrofitPlatform {

    @Implementation
    protected static void __staticInitializer__() throws ClassNotFoundException {
        String vmName = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Shadow.directInitialize(Class.forName("retrofit2.Platform"));
        } finally {
            System.setProperty("java.vm.name", vmName);
        }
    }
}
