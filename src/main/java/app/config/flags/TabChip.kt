package app.config.flags

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.SelectableChipColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * One tab of the full credit report's tab bar: a filter chip showing [label], drawn selected when
 * [selected]; with [showSelectedIcon] a selected chip also shows a tick before its label.
 */
@Composable
internal fun TabChip(
    showSelectedIcon: Boolean,
    selected: Boolean,
    label: String,
    onClick: () -> Unit,
    colors: SelectableChipColors,
) {
    FilterChip(
        selected = selected,
        onClick = onClick,
        label = { Text(text = label) },
        leadingIcon = if (showSelectedIcon && selected) {
            {
                Icon(
                    imageVector = Icons.Filled.Check,
                    contentDescription = null,
                    modifier = Modifier.size(FilterChipDefaults.IconSize),
                )
            }
        } else {
            null
        },
        colors = colors,
    )
}
