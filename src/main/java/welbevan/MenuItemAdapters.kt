package welbevan

import androidx.compose.runtime.Composable

/** A tappable settings row showing [title]. */
@Composable
fun MenuItem(title: String, onClick: () -> Unit) = MenuButtonItem(text = title, onClick = onClick)

/** A settings row with a switch; [contentDescription] tags the row. */
@Composable
fun MenuSwitchItem(
    text: String,
    switchChecked: Boolean,
    switchEnabled: Boolean,
    contentDescription: String,
    onSwitchChanged: (Boolean) -> Unit,
) = MenuToggleRow(
    title = text,
    checked = switchChecked,
    enabled = switchEnabled,
    testTag = contentDescription,
    onSwitchChange = onSwitchChanged,
)
