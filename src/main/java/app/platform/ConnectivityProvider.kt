package app.platform

interface ConnectivityProvider {

    /**
     * True when the active network offers internet access and the system has validated it.
     */
    fun isNetworkValidated(): Boolean
}
