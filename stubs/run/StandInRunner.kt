/*
 * The Robolectric runner of the start command and the tests that start the app: it installs the
 * device stand-ins that must be in place before the application's onCreate (the key store, the
 * runtime's default uncaught-exception handler), and
 * puts the phone online ([PhoneOnline]) once the application is up.
 */
package stubs

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.TestLifecycle
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import stubs.keystore.AndroidKeyStoreStandIn

class StandInRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    init {
        AndroidKeyStoreStandIn.install()
        // A phone's runtime always has a default handler; a plain JVM has none, and Crashlytics' handler,
        // with none to hand on to, calls System.exit(1), ending the whole test JVM. Firebase's background
        // work that outlives a test's application can throw while the next test sets up; print it.
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, error ->
                System.err.println("Exception in thread \"${thread.name}\"")
                error.printStackTrace()
            }
        }
    }

    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquirePackage("stubs.keystore")
            .build()

    override fun getTestLifecycleClass(): Class<out TestLifecycle> = PhoneOnline::class.java
}
