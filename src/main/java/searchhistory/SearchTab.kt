package searchhistory

/**
 * Search tabs on Search History screen
 *
 * @property tabIndex to navigate to
 */
sealed class SearchTab(val tabIndex: Int) {

    /**
     * Declaration order differs from index order; soft is tab 0.
     */
    data object HardSearchTab : SearchTab(1)
    data object SoftSearchTab : SearchTab(0)

}
