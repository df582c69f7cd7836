package home2

/**
 * The one-off events of [ClubViewModel] that the hub acts on.
 */
sealed class ClaimPerkFailure {
    /** The hub shows the tab at [position] (0 home, 1 credit report, 2 savings, 3 rewards). */
    data class TabSelected(val position: Int) : ClaimPerkFailure()
}
