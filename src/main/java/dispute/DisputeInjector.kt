package dispute

/**
 * The entry point used by [ActionResult] to inject a [DisputeWebViewFragment].
 */
interface DisputeInjector {
    fun injectDisputeWebViewFragment(disputeWebViewFragment: DisputeWebViewFragment)
}
