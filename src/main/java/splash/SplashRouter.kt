package splash

/**
 * Runs the splash for its [Host] each time the splash comes to the front: the [Listener] decides
 * what the splash shows. The first screen itself comes from the navigator, which the initial
 * routing hands the splash over to.
 */
class SplashRouter(host: Host, listener: Listener) {

    init {
        listener.onSplashShown(host)
    }

    interface Host {
        fun showAnimation()
    }

    fun interface Listener {
        fun onSplashShown(host: Host)
    }
}
