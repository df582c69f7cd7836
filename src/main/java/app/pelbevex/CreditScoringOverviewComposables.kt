/*
 * Supplies two ready-made RowScope composable lambdas for overview buttons. Each lambda calls
 * GroupedButtonContent with its own fixed icon and text resource ids.
 */
package app.pelbevex

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.resources2.DrawableResourceIds
import app.resources2.ResourceIds2

internal object CreditScoringOverviewComposables {

    @Composable
    private fun RowScope.reportButtonContent1() = GroupedButtonContent(
        iconRes = DrawableResourceIds.primaryButtonIcon,
        textRes = ResourceIds2.primaryButtonLabel,
    )

    @Composable
    private fun RowScope.reportButtonContent2() = GroupedButtonContent(
        iconRes = DrawableResourceIds.secondaryButtonIcon,
        textRes = ResourceIds2.secondaryButtonLabel,
    )

    /**
     * The content functions are private RowScope extensions, so these lambdas carry that receiver
     * and let callers pass the button content as a slot.
     */
    val overviewButtonLambda1: @Composable (RowScope.() -> Unit) = {
        reportButtonContent1()
    }
    val overviewButtonLambda2: @Composable (RowScope.() -> Unit) = {
        reportButtonContent2()
    }
}
