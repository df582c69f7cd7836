package app.rewards.ui

/**
 * Entry point of the fragment component (ComponentBase) that injects [ClubHubFragment].
 */
interface RewardsInjector {
    fun injectClubHubFragment(clubHubFragment: ClubHubFragment)
}
