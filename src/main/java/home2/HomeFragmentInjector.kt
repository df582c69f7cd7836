package home2

/**
 * Entry point of the fragment component (ComponentBase) that injects [HubFragment].
 */
interface HomeFragmentInjector {
    fun injectHubFragment(hubFragment: HubFragment)
}
