package app.analytics

/**
 * What [EditNameScreen] shows: the loading indicator, the name form, or the form locked while a
 * save runs.
 */
sealed class EditNameUiState {
    data object Loading : EditNameUiState()
    data object Content : EditNameUiState()
    data object Saving : EditNameUiState()
}

/** The screen state of the view model's [NameUpdateState]; after a load or a save the form shows. */
fun NameUpdateState.toEditNameUiState(): EditNameUiState = when (this) {
    NameUpdateState.Loading -> EditNameUiState.Loading
    NameUpdateState.Saving -> EditNameUiState.Saving
    NameUpdateState.Idle -> EditNameUiState.Content
}
