/*
 * Groups settings items under a title resource id, which title returns.
 */
package debugsettings

data class DebugSettingsSection(
    val titleRes: Int,
    val items: List<SettingsItem>
) {
    val title: Int get() = titleRes
}
