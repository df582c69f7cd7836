package app.config.registry

/** The state with the given home items in place of the current ones. */
fun SettingsHomeUiState.withItems(items: List<SettingsHomeItem>): SettingsHomeUiState = copy(items = items)
