package app.ui.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A horizontal divider with 8dp of space above and below, in the theme's onSurface colour.
 */
@Composable
fun MsmAppHorizontalDivider(
    modifier: Modifier = Modifier,
    thickness: Dp = 1.dp
) {
    HorizontalDivider(
        modifier = modifier.padding(vertical = 8.dp),
        thickness = thickness,
        color = MaterialTheme.colorScheme.onSurface
    )
}

/**
 * The same divider, under the name some screens use.
 */
@Composable
fun AppHorizontalDivider(
    modifier: Modifier = Modifier,
    thickness: Dp = 1.dp
) = MsmAppHorizontalDivider(modifier, thickness)
