/*
 * Models the debug settings list rows as a closed set: a toggle row with its change callback, or
 * an info row.
 */
package debugsettings

sealed class SettingsItem {
    data class SwitchItem(
        val title: String,
        val isChecked: Boolean,
        val isEnabled: Boolean = true,
        val onSwitchChange: (Boolean) -> Unit
    ) : SettingsItem()

    data class InfoItem(
        val titleRes: Int,
        val value: String? = null,
        val selectable: Boolean = false,
        val action: (() -> Unit)? = null
    ) : SettingsItem() {
        /**
         * These getters return the constructor values unchanged under other names.
         */
        val titleResId: Int get() = titleRes
        val description: String? get() = value
        val showChevron: Boolean get() = selectable
    }
}
