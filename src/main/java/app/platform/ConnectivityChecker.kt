package app.platform

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

class ConnectivityChecker(private val context: Context) : ConnectivityProvider {

    override fun isNetworkValidated(): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // True only when the active network declares INTERNET and has been validated. No active
        // network or no capabilities gives false.
        return connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            ?.let {
                it.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                    it.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            } ?: false
    }
}
