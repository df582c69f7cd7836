package debugsettings

/**
 * The debug settings screen: its sections in the order they are shown.
 */
data class DebugSettingsUiState(
    val sections: List<DebugSettingsSection> = emptyList(),
)
