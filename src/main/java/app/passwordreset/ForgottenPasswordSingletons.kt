/*
 * Holds composable slot contents for the forgotten-password screen. Each is built once in this
 * object, so every caller gets the same lambda instance. The two button slots use
 * Typography.label, while the supporting and link text use the theme's bodyMedium.
 */
package app.passwordreset

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import app.resources2.ResourceIds2
import app.theme2.Typography
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Icon

internal object ForgottenPasswordSingletons {
    /**
     * Runs in a RowScope, so it can only fill slots that provide a row.
     */
    val outlinedButtonSlot: @Composable (RowScope.() -> Unit) = {
        Text(text = stringResource(ResourceIds2.outlinedButtonLabel), style = Typography.label)
    }

    /**
     * Renders nothing, for slots that must be filled but should stay empty.
     */
    val emptySlot: @Composable () -> Unit = { }

    /**
     * Shows a 20dp email icon, tinted with onBackground, with a description for accessibility.
     */
    val titleSlot: @Composable () -> Unit = {
        Icon(
            Icons.Default.Email,
            stringResource(ResourceIds2.iconDescription),
            Modifier.size(20.dp),
            MaterialTheme.colorScheme.onBackground
        )
    }

    val supportingTextSlot: @Composable () -> Unit = {
        Text(text = stringResource(ResourceIds2.supportingText), style = MaterialTheme.typography.bodyMedium)
    }

    val linkSlot: @Composable () -> Unit = {
        Text(text = stringResource(ResourceIds2.linkText), style = MaterialTheme.typography.bodyMedium)
    }

    val buttonSlot: @Composable (RowScope.() -> Unit) = {
        Text(text = stringResource(ResourceIds2.buttonLabel), style = Typography.label)
    }
}
