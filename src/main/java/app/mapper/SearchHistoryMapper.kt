/*
 * Maps each search history state to its matching UiModel, passing the value through unchanged.
 */
package app.mapper

import app.config.flags.UiModel
import searchhistory.SearchHistoryState

internal fun SearchHistoryState.toUiModel(): UiModel {
    return when (this) {
        is SearchHistoryState.Found -> UiModel.Found(value)
        is SearchHistoryState.Link -> UiModel.Link((value))
        is SearchHistoryState.Error -> UiModel.Error(value)
    }
}
