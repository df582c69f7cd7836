/*
 * Draws a pill-shaped Material 3 input chip with a small label and, when a count is given, a
 * rounded number badge. Helper functions pick the border and the default colours from the enabled
 * and selected flags. Clicks made while disabled are dropped inside the click lambda.
 */
package galdenex

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.InputChip
import androidx.compose.material3.InputChipDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SelectableChipColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.composables.Divider
import app.theme2.ColorPalette
import app.theme2.Typography

/**
 * The colours default is computed from enabled at call time. Passing custom colours skips the
 * disabled palette, while the border still follows enabled and selected.
 */
@Composable
internal fun CreditScoreInputChip(
    enabled: Boolean,
    selected: Boolean,
    title: String,
    onClick: () -> Unit,
    colors: SelectableChipColors = obtainInputChipColours(enabled),
    count: Int? = null
) {
    // A 9999.dp corner radius is larger than any chip height, so the shape renders as a full pill.
    InputChip(
        selected = selected,
        onClick = { if (enabled) onClick() },
        label = {
            Text(text = title, style = Typography.tiny)

            count?.let { unwrappedCount ->
                Divider(Modifier.width(2.dp))
                // The first padding lies outside the badge background and the second lies inside
                // it. This shifts the badge down by 1.dp and gives it 4.dp of padding on each
                // side.
                Box(
                    Modifier
                        .padding(top = 1.dp)
                        .background(
                            ColorPalette.countBadgeBackground(),
                            RoundedCornerShape(100.dp)
                        )
                        .padding(start = 4.dp, end = 4.dp, bottom = 1.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "$unwrappedCount",
                        color = MaterialTheme.colorScheme.surface,
                        style = Typography.tiny
                    )
                }
            }
        },
        shape = RoundedCornerShape(9999.dp),
        colors = colors,
        border = obtainInputChipBorder(enabled, selected)
    )
}

@Composable
fun obtainInputChipBorder(
    enabled: Boolean,
    selected: Boolean
): BorderStroke {
    // Selected takes priority over enabled. A selected chip, even a disabled one, gets a
    // zero-width transparent border, so only unselected chips show an outline.
    return when {
        selected -> BorderStroke(0.dp, Color.Transparent)
        enabled -> BorderStroke(1.dp, MaterialTheme.colorScheme.outline)
        else -> BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant)
    }
}

@Composable
fun obtainInputChipColours(
    enabled: Boolean
): SelectableChipColors {
    // Unselected chips stay transparent. A selected chip is filled with outline when enabled or
    // outlineVariant when disabled, which are the same colours the border uses for unselected
    // chips.
    return when (enabled) {
        true -> {
            InputChipDefaults.inputChipColors(
                containerColor = Color.Transparent,
                labelColor = MaterialTheme.colorScheme.onSurface,
                selectedContainerColor = MaterialTheme.colorScheme.outline,
                selectedLabelColor = MaterialTheme.colorScheme.surface
            )
        }

        false -> {
            InputChipDefaults.inputChipColors(
                containerColor = Color.Transparent,
                labelColor = MaterialTheme.colorScheme.onSurfaceVariant,
                selectedContainerColor = MaterialTheme.colorScheme.outlineVariant,
                selectedLabelColor = MaterialTheme.colorScheme.onSurface
            )
        }
    }
}
