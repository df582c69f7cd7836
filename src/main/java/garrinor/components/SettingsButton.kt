package garrinor.components

import androidx.annotation.DrawableRes
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

/**
 * The settings icon of the home title row. Like the profile button beside it, the icon is drawn in
 * white on the highlighted (dark) header.
 */
@Composable
fun SettingsButton(
    @DrawableRes iconRes: Int,
    isLoggedIn: Boolean,
    contentDescription: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    IconButton(onClick = onClick, modifier = modifier) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = contentDescription,
            tint = if (isLoggedIn) Color.White else LocalContentColor.current,
        )
    }
}
