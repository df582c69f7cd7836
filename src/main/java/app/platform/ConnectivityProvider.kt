package app.platform

interface ConnectivityProvider {

    /**
     * True when the active network offers internet access.
     */
    fun isNetworkValidated(): Boolean
}
