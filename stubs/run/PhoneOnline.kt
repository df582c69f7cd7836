/*
 * Stand-in for the phone's connection (test/run support, not part of the app): Robolectric's phone
 * has a connected mobile network whose capabilities lack internet access; a phone on mobile data
 * offers it, validated. Run by [StandInRunner] before each test, once the application is up.
 */
package stubs

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.DefaultTestLifecycle
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.lang.reflect.Method

class PhoneOnline : DefaultTestLifecycle() {
    override fun beforeTest(method: Method) {
        super.beforeTest(method)
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val network = connectivity.activeNetwork ?: return
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(network, online)
    }
}
