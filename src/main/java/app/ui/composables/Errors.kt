/*
 * Draws full-screen error states for network and service failures. Both public composables pass
 * their own test tag, analytics url, icon and text resources into one private Error composable.
 * Error reports the url through the optional ScreenActions inside OnResume, then lays out a column
 * on the banner background inside LockToDarkMode: an optional back arrow, then icon, title,
 * message and a tappable retry label. The back arrow appears only when onBack is supplied, and the
 * retry label calls onRetry when tapped.
 */
package app.ui.composables

import analytics.ErrorMessages
import analytics.ScreenActions
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme2.AppColors
import app.theme2.LockToDarkMode
import app.theme2.Typography
import app.ui2.DrawableIds
import app.ui2.TextIds

/**
 * In this variant onBack comes before onRetry, but ServiceError takes them in the reverse order,
 * so a positional trailing lambda binds to different parameters in the two; named arguments keep
 * calls unambiguous.
 */
@Composable
fun NetworkError(
    modifier : Modifier = Modifier,
    actions : ScreenActions? = null,
    onBack : (()->Unit)? = null,
    onRetry : () -> Unit = {},
) {
    // The tag is appended to the caller's modifier rather than replacing it, so any sizing or tags
    // the caller set are kept and tests can still find the screen by "error_network".
    Error(
        modifier = modifier.testTag("error_network"),
        url = ErrorMessages.errorNetwork,
        actions = actions,
        iconResId = DrawableIds.wifi,
        titleRes = TextIds.network_error_title,
        messageRes = TextIds.network_error_text,
        onRetry = onRetry,
        onBack = onBack,
    )
}

@Composable
fun ServiceError(
    modifier : Modifier = Modifier,
    actions : ScreenActions? = null,
    onRetry : () -> Unit = {},
    onBack : (()->Unit)? = null,
) {
    // This differs from NetworkError only in its tag, analytics url and text resources; it uses
    // the same wifi drawable for its icon.
    Error(
        modifier = modifier.testTag("error_service"),
        url = ErrorMessages.errorUnexpected,
        actions = actions,
        iconResId = DrawableIds.wifi,
        titleRes = TextIds.service_error_title,
        messageRes = TextIds.service_error_text,
        onRetry = onRetry,
        onBack = onBack,
    )
}

/**
 * iconResId must name a vector drawable because it is loaded with ImageVector.vectorResource, and
 * titleRes and messageRes must name string resources.
 */
@Composable
private fun Error(
    modifier : Modifier = Modifier,
    iconResId : Int,
    titleRes : Int,
    messageRes : Int,
    onRetry : () -> Unit,
    onBack : (()->Unit)?,
    url : String,
    actions : ScreenActions?,
) {
    // Report the error screen each time it is resumed
    OnResume {
        // When actions is null nothing is reported, and null is the default in both public
        // variants.
        actions?.onUrl(url)
    }
    LockToDarkMode {
        Box(
            modifier = modifier.fillMaxSize().background(AppColors.banner),
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The back button exists only when a handler is passed, and it is aligned to the
                // end edge of the column.
                if (onBack != null) {
                    IconButton(
                        modifier = Modifier.align(Alignment.End),
                        onClick = onBack,
                    ) {
                        Icon(
                            Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = "",
                            tint = AppColors.primary
                        )
                    }
                }
                Icon(
                    modifier = Modifier.fillMaxWidth(),
                    imageVector = ImageVector.vectorResource(iconResId),
                    contentDescription = null,
                    tint = AppColors.stripe,
                )
                Spacer(modifier = Modifier.height(24.dp))
                Text(
                    text = stringResource(titleRes),
                    style = Typography.body2,
                    color = AppColors.primary,
                )
                Spacer(modifier = Modifier.height(16.dp))
                // The message is centered horizontally, and each of its lines is centered within
                // its line height, unlike the title, which keeps the default alignment.
                Text(
                    text = stringResource(messageRes),
                    style = Typography.overline.copy(
                        lineHeightStyle = LineHeightStyle.Default.copy(alignment = LineHeightStyle.Alignment.Center)
                    ),
                    color = AppColors.primary,
                    textAlign = TextAlign.Center,
                )
                Spacer(modifier = Modifier.height(24.dp))
                // Retry is a clickable Text rather than a Button. With the default empty onRetry,
                // tapping it has no effect. It carries the "error_button" tag in both variants.
                Text(
                    modifier = Modifier.testTag("error_button").clickable { onRetry() },
                    text = stringResource(TextIds.retry_button),
                    style = Typography.label,
                    color = AppColors.primary,
                )
            }
        }
    }
}
