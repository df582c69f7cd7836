/*
 * Holds three composable lambdas for a sign-on button's slots: one draws nothing, one draws an
 * outlined apps icon, and one draws a text label. Because they are vals on an object, each lambda
 * is created once and the same instance is shared by every caller. The label lambda needs a
 * RowScope receiver, so only a Row-style content slot can invoke it.
 */
package app.signin

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Apps
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.resources2.ResourceIds

object SocialSignOnComposables {

    /**
     * Serves as a placeholder where a slot must be given but nothing should appear.
     */
    val emptyContentLambda: @Composable () -> Unit = {
        // Renders nothing
    }

    /**
     * The padding sits only on the start side, which spaces the icon from whatever precedes it in
     * the row.
     */
    val iconButtonLambda: @Composable () -> Unit = {
        Image(
            imageVector = Icons.Outlined.Apps,
            contentDescription = stringResource(id = ResourceIds.socialSignOnIconDescription),
            modifier = Modifier.padding(start = 6.dp)
        )
    }
    /**
     * copy keeps every other attribute of the theme's bodyLarge style and changes only the weight
     * to Medium.
     */
    val buttonContentLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = ResourceIds.socialSignOnButtonLabel),
            style = MaterialTheme.typography.bodyLarge.copy(
                fontWeight = FontWeight.Medium
            )
        )
    }
}
