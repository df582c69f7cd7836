/*
 * Holds the licence rows shown on screen, empty by default.
 */
package app.licences

data class LicencesUiState(
    val licenceItems: List<LicenceItem> = emptyList()
)
