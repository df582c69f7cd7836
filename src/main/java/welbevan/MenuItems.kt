/*
 * Two reusable menu rows for a settings-style list. MenuButtonItem is a tappable row whose whole
 * padded area fires onClick and ends in a chevron tile. MenuToggleRow pairs a title with a Switch
 * that keeps no state of its own: the caller passes checked and must feed the new value back from
 * onSwitchChange. Both rows give the label Modifier.weight(1f), so the label takes the leftover
 * width and the trailing control stays at the end.
 */
package welbevan

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.theme.ThemeColors
import app.theme2.AppColors
import app.theme2.Typography
import app.ui2.R

/**
 * Clickable menu row with a label and a trailing icon on a rounded background.
 */
@Composable
fun MenuButtonItem(
    modifier: Modifier = Modifier,
    text: String,
    containerColor: Color = MaterialTheme.colorScheme.background,
    contentColor: Color = MaterialTheme.colorScheme.onBackground,
    onClick: () -> Unit,
) =
    Row(
        modifier =
            modifier
                .clickable(
                    onClick = onClick,
                )
                .padding(
                    horizontal = 12.dp,
                    vertical = 12.dp,
                )
                .semantics {
                    // clickable comes before padding in the chain, so the 12dp padding is part of
                    // the tap target, and the semantics below describe the row as one button.
                    this.role = Role.Button
                    // The row is announced by its label text, which is why the chevron Icon below
                    // has a null contentDescription and is not read out on its own.
                    this.contentDescription = text
                },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the label all the width the icon does not use, so long text wraps
        // rather than pushing the chevron off the row.
        Text(
            modifier = Modifier.weight(1f),
            text = text,
            style = Typography.body1,
        )
        // The modifiers apply in order: background, then 8dp padding, then a 16dp size, giving a
        // 32dp rounded tile. containerColor fills only this tile, not the row, and contentColor
        // tints only the glyph.
        Icon(
            painter = painterResource(R.drawable.ic_chevron_right),
            contentDescription = null,
            modifier =
                Modifier
                    .background(containerColor, RoundedCornerShape(8.dp))
                    .padding(8.dp)
                    .size(16.dp),
            tint = contentColor,
        )
    }

/**
 * Row with a title and a switch; the title is dimmed when the switch is disabled.
 */
@Composable
fun MenuToggleRow(
    title: String,
    checked: Boolean = false,
    enabled: Boolean = true,
    testTag: String,
    onSwitchChange: (Boolean) -> Unit,
) =
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 12.dp,
                    vertical = 4.dp,
                ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The title takes the remaining width, so the Switch sits against the end of the row.
        Text(
            modifier = Modifier.weight(1f),
            text = title,
            color =
                when (enabled) {
                    // Enabled rows draw the title in AppColors.primary, and disabled rows fall
                    // back to ThemeColors.Surface to look dimmed.
                    true -> AppColors.primary
                    else -> ThemeColors.Surface
                },
            style = Typography.body1,
        )
        // The test tag goes on the Switch, not the row. When enabled is false the Switch ignores
        // taps, so onSwitchChange is not called.
        Switch(
            modifier = Modifier.testTag(testTag),
            checked = checked,
            onCheckedChange = onSwitchChange,
            enabled = enabled,
        )
    }
