/*
 * Renders a credit score card in four variants (loaded, loading, upsell and error). Each variant
 * passes its content to the private CreditScoringCarouselItem frame, which draws a white rounded
 * box with a border and makes Text default to the theme's onSurface color. The loaded variant
 * builds one row: the score inside a white circle, the band column, a divider stretched to the
 * row's height, and a column with the alert and score factor counts. That last column measures its
 * own width and the score factors label, then chooses whether each label sits beside its number or
 * above it as a heading.
 */
package garrinor.components

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

import app.pelbevex.ScoreDelta

import app.homestate.CfaCountState
import app.homestate.CreditScoringState

import resources.R

import galdenex.GaldeNexColumn

import app.peldenix.ScoreChange
import app.peldenix.ScoreDeltaIndicator
import app.peldenix.PeldeNix

import app.theme2.AppColors
import app.theme2.ButtonColors
import app.theme2.Typography

import kotlin.math.max

/**
 * Minimum height used by the frame and by the loaded and upsell rows, so every variant is at least
 * 138 dp tall.
 */
val ItemHeight = 138.dp

/**
 * Shows a successful score. Only the inner row handles clicks, so onClicked fires anywhere in that
 * row, which fills the card's width.
 */
@Composable
fun CreditScoringCarouselItemLoaded(
    modifier: Modifier,
    creditScoringState: CreditScoringState.Success,
    cfaCountState: CfaCountState,
    onClicked: () -> Unit,
) {
    CreditScoringCarouselItem(
        modifier,
    ) {
        // Using IntrinsicSize.Max with a 138 dp floor gives the row a fixed height: its tallest
        // child's height or the floor, whichever is larger. The divider's fillMaxHeight needs that
        // fixed height to match the row instead of collapsing or growing unbounded.
        Row(
            modifier = Modifier
                .clickable(onClick = onClicked)
                .fillMaxWidth()
                .heightIn(min = ItemHeight)
                .height(IntrinsicSize.Max),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The white circle surrounds the 87 dp score element with 4 dp on each side, so it is
            // 95 dp across and sits 12 dp from the start edge.
            Box(
                modifier = Modifier
                    .padding(start = 12.dp)
                    .background(Color.White, CircleShape)
                    .padding(4.dp),
            ) {
                PeldeNix(
                    Modifier.size(87.dp),
                    creditScoringState.score,
                    peldeNixBody = {
                        val stringResources = stringResource(
                            R.string.credit_score_content_description,
                            creditScoringState.score,
                        )
                        Text(
                            text = creditScoringState.score.toString(),
                            modifier = Modifier.clearAndSetSemantics {
                                // Screen readers hear the formatted description with the score in
                                // it, not just the bare number.
                                contentDescription = stringResources
                            },
                            style = Typography.headline,
                        )
                    },
                    peldeNixFooter = {
                        val scoreDelta = creditScoringState.scoreDelta
                        if (scoreDelta != null) {
                            // The footer stays empty when the state carries no delta.
                            CreditScoreDelta(scoreDelta)
                        }
                    },
                )
            }
            // weight(1f) gives this column whatever width is left after the score circle, the
            // divider and the counts column are measured.
            GaldeNexColumn(
                creditScoringState.creditBandStatus.value,
                Modifier
                    .weight(1f)
                    .padding(end = 4.dp),
            )
            VerticalDividerThatMatchesParent()
            RecentAlertsAndScoreFactors(creditScoringState, cfaCountState)
        }
    }
}

/**
 * The spinner sits inside the same frame, which keeps the card at its minimum height while
 * loading.
 */
@Composable
fun CreditScoringCarouselItemLoading(modifier: Modifier) {
    CreditScoringCarouselItem(
        modifier,
    ) {
        CircularProgressIndicator(modifier = Modifier.padding(16.dp))
    }
}

/**
 * Only the button reacts to taps here. The image and button are pushed to the end of the row.
 */
@Composable
fun CreditScoringCarouselItemUpsell(
    modifier: Modifier,
    onUpsellClicked: () -> Unit,
) {
    CreditScoringCarouselItem(
        modifier,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = ItemHeight)
                .padding(16.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // No description is set, so accessibility services skip this image.
            Image(
                painter = painterResource(R.drawable.ic_credit_score_upsell),
                contentDescription = null,
            )
            Spacer(modifier = Modifier.width(12.dp))
            Button(
                onClick = onUpsellClicked,
                shape = RoundedCornerShape(8.dp),
                colors = ButtonColors.secondaryButtonColors,
                contentPadding = PaddingValues(start = 12.dp, top = 8.dp, end = 8.dp, bottom = 8.dp),
            ) {
                Text(text = stringResource(R.string.credit_score_upsell_button))
            }
        }
    }
}

/**
 * Shows the recent alerts count and the score factors count as two stacked groups. Both groups
 * share one value modifier, so their numbers line up in boxes of equal width.
 */
@Composable
internal fun RecentAlertsAndScoreFactors(
    creditScoringState: CreditScoringState.Success,
    cfaCountState: CfaCountState,
) {
    Column(
        modifier = Modifier
            .padding(
                horizontal = 12.dp,
                vertical = 8.dp,
            ),
    ) {
        // Both value boxes grow to the widest value measured so far, so they line up
        var maxValueWidth by remember { mutableIntStateOf(0) }
        // Converts stored pixels to dp; for example, 60 px at density 2.0 gives a 30 dp minimum
        // width.
        val density = LocalDensity.current.density
        // onSizeChanged sits before widthIn, so it sees the width after the minimum is applied.
        // Because of max(), the shared width only grows and never shrinks back when a value gets
        // shorter. animateContentSize smooths each increase.
        val valueModifier = Modifier
            .onSizeChanged { maxValueWidth = max(maxValueWidth, it.width) }
            .widthIn(min = (maxValueWidth / density).dp)
            .animateContentSize()

        // Width in pixels of the alerts column, reported after layout. It is 0 until the first
        // size report.
        var columnWidth by remember { mutableIntStateOf(0) }
        val textMeasurer = rememberTextMeasurer()
        val scoreFactorsLabel = stringResource(R.string.score_factors)
        val labelStyle = Typography.body
        // When the label does not fit in two lines, the labels move above the values
        val isLabelOverflowing by remember(columnWidth) {
            derivedStateOf {
                textMeasurer.measure(
                    text = scoreFactorsLabel,
                    style = labelStyle,
                    maxLines = 2,
                    constraints = Constraints(maxWidth = columnWidth),
                ).hasVisualOverflow
            }
        }

        Column(
            modifier = Modifier.onSizeChanged { columnWidth = it.width },
        ) {
            // In overflow mode the label becomes a heading above the value, in primary color.
            if (isLabelOverflowing) {
                Text(
                    text = stringResource(R.string.recent_alerts_heading),
                    color = MaterialTheme.colorScheme.primary,
                    style = Typography.button,
                )
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(
                    modifier = valueModifier,
                    contentAlignment = Alignment.CenterStart,
                ) {
                    // A known count shows its number; an unknown count shows a placeholder string
                    // instead.
                    val recentAlerts = when (cfaCountState) {
                        is CfaCountState.Known -> cfaCountState.count.toString()
                        CfaCountState.Unknown -> stringResource(R.string.recent_alerts_unknown)
                    }
                    Text(
                        text = recentAlerts,
                        textAlign = TextAlign.Start,
                        style = Typography.headline,
                    )
                }
                // In the normal mode the label sits to the right of the value in the same row.
                if (!isLabelOverflowing) {
                    Text(
                        text = stringResource(R.string.recent_alerts),
                        style = Typography.body,
                    )
                }
            }
        }
        // Fixed 18 dp gap between the two groups.
        Spacer(modifier = Modifier.height(18.dp))
        // Mirrors the alerts group for score factors. It reuses valueModifier, so this value box
        // and the alerts box reach the same width.
        Column {
            if (isLabelOverflowing) {
                Text(
                    text = stringResource(R.string.score_factors_heading),
                    color = MaterialTheme.colorScheme.primary,
                    style = Typography.button,
                )
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(
                    modifier = valueModifier,
                    contentAlignment = Alignment.CenterStart,
                ) {
                    Text(
                        text = creditScoringState.scoreFactors.toString(),
                        textAlign = TextAlign.Start,
                        style = Typography.headline,
                    )
                }
                if (!isLabelOverflowing) {
                    Text(
                        text = stringResource(R.string.score_factors),
                        style = Typography.body,
                    )
                }
            }
        }
    }
}

@Composable
private fun VerticalDividerThatMatchesParent() {
    // A 1 dp line that fills the parent's height. It relies on the loaded row's intrinsic height
    // to have a bounded height.
    Box(
        modifier = Modifier
            .fillMaxHeight()
            .width(1.dp)
            .background(AppColors.dash),
    )
}

/**
 * Builds the spoken description for a score change and hands the magnitude and direction to the
 * indicator. Every direction other than Up or NoChange uses the down description. For example, Up
 * with absoluteDelta 5 formats the up string with 5.
 */
@Composable
private fun CreditScoreDelta(scoreDelta: ScoreDelta) {
    val descriptionRes = when (scoreDelta.direction) {
        ScoreChange.Up -> R.string.score_delta_up_content_description
        ScoreChange.NoChange -> R.string.score_delta_no_change_content_description
        else -> R.string.score_delta_down_content_description
    }
    val absoluteDelta = scoreDelta.absoluteDelta
    val stringResources = stringResource(
        descriptionRes,
        absoluteDelta,
    )
    ScoreDeltaIndicator(
        Modifier.clearAndSetSemantics { contentDescription = stringResources },
        absoluteDelta,
        scoreDelta.direction,
    )
}

/**
 * Common frame for every variant: it fills the width, keeps the minimum height and draws a white
 * 15 dp rounded background with a 1 dp border.
 */
@Composable
private fun CreditScoringCarouselItem(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // Text without an explicit color picks up onSurface from here. Text that sets its own color,
    // such as the primary headings, overrides it.
    CompositionLocalProvider(LocalContentColor provides MaterialTheme.colorScheme.onSurface) {
        Box(
            modifier = modifier
                .fillMaxWidth()
                .heightIn(min = ItemHeight)
                .background(Color.White, RoundedCornerShape(15.dp))
                .border(1.dp, AppColors.border, RoundedCornerShape(15.dp)),
        ) {
            content()
        }
    }
}

/**
 * Unlike the loaded variant, clickable goes on the caller's modifier ahead of the frame's own
 * modifiers. That makes the whole card, not an inner row, the tap target for onClick.
 */
@Composable
fun CreditScoringCarouselItemError(modifier: Modifier, onClick: () -> Unit) {
    CreditScoringCarouselItem(
        modifier.clickable(onClick = onClick),
    ) {
        Text(text = stringResource(R.string.credit_score_error))
    }
}
