/*
 * Holds the composable lambdas for a credit scoring carousel item as properties of an object: a
 * loading placeholder, the loaded card body, a button row, a card filled with fixed sample data,
 * and an error item. Because each is a val on an object, callers share one lambda instance rather
 * than building a new one each time. The placeholder and the card body both use
 * carouselItemMinHeight as their minimum height, so switching between loading and loaded keeps the
 * slot at least that tall. buttonContent has a RowScope receiver, so it can only be invoked inside
 * a Row.
 */
package garrinor.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.pelbevex.CreditBand
import app.pelbevex.CreditBandStatus
import app.homestate.CfaCountState
import app.homestate.CreditScoringState
import app.resources2.DrawableResourceIds
import resources.R.string as StringResources
import app.ui.composables.LoadingIndicator as LoadingSpinner
import app.theme2.AppColors
import app.theme2.Typography

/**
 * Singleton containers for credit scoring carousel lambdas.
 */
internal object CreditScoringCarouselSingletons {

    /**
     * The spinner is centered in a full-width box whose minimum height matches itemContent, so the
     * slot does not drop below that height while loading.
     */
    val placeholderContent: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = carouselItemMinHeight),
            contentAlignment = Alignment.Center
        ) {
            // The color is read from LocalContentColor, so the spinner takes the content color of
            // whatever surface encloses it rather than a fixed color.
            LoadingSpinner(
                modifier = Modifier.size(39.dp),
                color = LocalContentColor.current
            )
        }
    }

    /**
     * The children are spaced 8 dp apart and centered vertically as a group, so a card shorter
     * than the minimum height sits in the middle of the slot.
     */
    val itemContent: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = carouselItemMinHeight)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The title image and title text sit in their own column so only the 5 dp spacer
            // separates them, not the outer 8 dp spacing.
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The vector is tinted with AppColors.iconTint, and a null contentDescription
                // marks it as decorative since the title text carries the meaning.
                Image(
                    imageVector = ImageVector.vectorResource(DrawableResourceIds.ic_credit_scoring_card_title),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(AppColors.iconTint)
                )
                Spacer(modifier = Modifier.height(5.dp))
                Text(
                    text = stringResource(StringResources.credit_scoring_card_title),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = Typography.title3
                )
            }
            // No tint is given, so the Material3 Icon uses its default tint, which follows
            // LocalContentColor.
            Icon(
                painter = painterResource(DrawableResourceIds.ic_credit_scoring_card_content),
                contentDescription = null
            )
            // Description
            Text(
                text = stringResource(StringResources.credit_scoring_card_description),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = Typography.caption
            )
            // The secondary description uses the same caption style and centering as the first, so
            // the two read as one block.
            Text(
                text = stringResource(StringResources.credit_scoring_card_secondary_description),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = Typography.caption
            )
        }
    }

    /**
     * weight(1f) makes the label take all width the row has left, which pushes the trailing icon
     * to the row's end; the 16 dp end padding keeps a gap before it. The icon's padding comes
     * after its background, so the rounded onSurface background covers the padded area.
     */
    val buttonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(StringResources.credit_scoring_button_label),
            modifier = Modifier
                .weight(1f)
                .padding(end = 16.dp),
            style = Typography.button
        )
        Icon(
            painter = painterResource(DrawableResourceIds.ic_button_trailing),
            contentDescription = null,
            modifier = Modifier
                .background(MaterialTheme.colorScheme.onSurface, RoundedCornerShape(4.dp))
                .padding(4.dp),
            tint = MaterialTheme.colorScheme.onPrimary
        )
    }

    /**
     * Renders RecentAlertsAndScoreFactors with fixed values: score 10, no delta, a HIGH band, 99
     * score factors and a known count of 99, so it shows the success layout without any loading.
     */
    val previewContent: @Composable () -> Unit = {
        RecentAlertsAndScoreFactors (
            creditScoringState = CreditScoringState.Success(
                score = 10,
                scoreDelta = null,
                creditBandStatus = CreditBandStatus(
                    value = CreditBand.HIGH
                ), scoreFactors = 99),
            cfaCountState = CfaCountState.Known(
                count = 99
            )
        )
    }

    /**
     * onClick is empty, so tapping retry in this content triggers nothing.
     */
    val clickableContent: @Composable () -> Unit = {
        CreditScoringCarouselItemError(
            modifier = Modifier.fillMaxWidth(),
            onClick = {}
        )
    }
}
