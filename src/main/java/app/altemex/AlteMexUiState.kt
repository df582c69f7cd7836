/*
 * Holds the rows the screen shows; the list is empty until it is filled.
 */
package app.altemex

data class AlteMexUiState(
    val items: List<AlteMexItem> = emptyList(),
)
