/*
 * Defines fixed pieces of alert UI as composable lambda values on a single internal object, so
 * each lambda is created once and the same instance is handed to every caller. The divider lambdas
 * run in a lazy list item scope, and the badge can sit in any layout. The sample list renders the
 * alerts screen with callbacks that do nothing.
 */
package app.renravia

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources2.R.string as ResourceIds2
import app.theme2.AppColors

internal object RenraViaScreenComposables {
    /**
     * Both divider lambdas draw the same divider with 8dp of space above it.
     */
    val firstDividerLambda: @Composable LazyItemScope.() -> Unit = {
        HorizontalDivider(modifier = Modifier.padding(top = 8.dp))
    }

    val secondDividerLambda: @Composable LazyItemScope.() -> Unit = {
        HorizontalDivider(modifier = Modifier.padding(top = 8.dp))
    }

    /**
     * A 24dp accent square with 4dp rounded corners, holding a centred 16dp white arrow.
     */
    val iconBadgeLambda: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .size(24.dp)
                .background(AppColors.accent, RoundedCornerShape(4.dp)),
            contentAlignment = Alignment.Center,
        ) {
            // The auto-mirrored arrow flips to point left in right-to-left layouts, and its
            // description comes from a string resource so screen readers announce it.
            Icon(
                imageVector = Icons.AutoMirrored.Default.ArrowForward,
                contentDescription = stringResource(ResourceIds2.credit_file_alert_icon_description),
                modifier = Modifier.size(16.dp),
                tint = Color.White,
            )
        }
    }

    /**
     * List built from sample data with no-op callbacks. The 7-day section is empty, and the 31-day
     * and previous sections each read sampleResponse.
     */
    val creditAlertsListLambda: @Composable () -> Unit = {
        CreditScoreAlertScreen(
            alertsPast7Days = emptyList(),
            alertsPast31Days = sampleResponse.creditAlerts,
            alertsPrevious = sampleResponse.creditAlerts,
            onAlertClicked = {},
            onBackClicked = {},
            onScreenView = {},
        )
    }
}
