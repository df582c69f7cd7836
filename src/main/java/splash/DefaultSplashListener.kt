package splash

/**
 * Shows the splash animation whenever the splash comes to the front.
 */
class DefaultSplashListener : SplashRouter.Listener {
    override fun onSplashShown(host: SplashRouter.Host) {
        host.showAnimation()
    }
}
