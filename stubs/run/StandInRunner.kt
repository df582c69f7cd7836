/*
 * The Robolectric runner of the start command and the tests that start the app: it installs the
 * device stand-ins that must be in place before the application's onCreate (the key store), and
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
    }

    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquirePackage("stubs.keystore")
            .build()

    override fun getTestLifecycleClass(): Class<out TestLifecycle> = PhoneOnline::class.java
}
