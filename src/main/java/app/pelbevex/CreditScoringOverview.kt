/*
 * Builds the scrolling credit scoring dashboard in Jetpack Compose from caller-supplied data and
 * callbacks. The top-level composable stacks three parts. First comes a shadowed card holding the
 * title, band pill, motivation text, score gauge and a bordered pair of report and history
 * buttons. Next is an optional active borrowing card, then a surface with offers, score factors
 * and popular cards. Apart from the remembered scroll state, no state is held here. Every
 * navigation lambda goes straight through to a button or child section, and the private helpers
 * only arrange their inputs.
 */
package app.pelbevex

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp
import app.borrowing.ActiveBorrowingCard
import app.dashboard2.MotivationText
import app.dashboard2.PopularCard
import app.dashboard2.ScoreFactor
import app.ui.composables.OfferTile as Offer
import app.theme2.ColorPalette as BrandColors
import app.resources2.DrawableResourceIds
import app.resources2.ResourceIds2
import app.peldenix.ScoreChange
import app.peldenix.PeldeNix
import app.peldenix.ScoreDeltaIndicator as PeldeNixDelta
import app.peldenix.PeldeNixBody as PeldeNixValue
import app.theme2.AppColors
import app.theme2.Typography
import app.ui.composables.OffersSection
import brivirex.PopularCardItem
import galdenex.ScorePill as GaldeNex

/**
 * Maps a `ScoreDelta` to a UI semantic content description.
 */
@Composable
private fun scoreDeltaContentDescription(scoreDelta: ScoreDelta): String {
    // Any direction other than Up or NoChange gets the down wording. The chosen resource carries
    // the direction, and the number carries only the size of the change.
    val changeDescription = when (scoreDelta.direction) {
        ScoreChange.Up -> ResourceIds2.scoreDeltaUpDescription
        ScoreChange.NoChange -> ResourceIds2.scoreDeltaNoChangeDescription
        else -> ResourceIds2.scoreDeltaDownDescription
    }
    // The resource is formatted with absoluteDelta as its argument. For example, an Up delta of 12
    // resolves the up description with 12 filled in.
    return stringResource(changeDescription, scoreDelta.absoluteDelta)
}

/**
 * Container for credit scoring overview. This composable provides the layout of the credit scoring dashboard,
 * including the credit band, score shoe, motivational text, and related sections.
 *
 * @param galdeNexStatus Status of the credit band.
 * @param peldeNixStatus Status of the score shoe.
 * @param motivationText Motivation text displayed to the user.
 * @param positiveScoreFactors List of positive score factors.
 * @param negativeScoreFactors List of negative score factors.
 * @param offers List of offers available to the user.
 * @param briviRex List of popular credit cards.
 * @param navigateToReport Action for navigating to the credit report.
 * @param navigateToCards Action for navigating to the credit cards section.
 * @param navigateToScoreFactors Action for navigating to score factors details.
 * @param onScoreFactorTapped Action for tapping on a score factor.
 * @param navigateToHistory Action for navigating to credit history.
 * @param navigateToCards2 Action for tapping the active borrowing card. Default is `{}`.
 * @param applyForText Amount text shown on the active borrowing card. Default is "£0".
 * @param borrowingCount Count passed to the active borrowing card. Default is `0`.
 * @param showBorrowingDetails Flag passed to the active borrowing card. Default is `false`.
 * @param isUserLoggedIn Whether the active borrowing card is shown. Default is `false`.
 */
@Composable
fun CreditScoringOverview(
    galdeNexStatus: CreditBandStatus,
    peldeNixStatus: PeldeNixStatus,
    motivationText: MotivationText,
    positiveScoreFactors: List<ScoreFactor>,
    negativeScoreFactors: List<ScoreFactor>,
    offers: List<Offer>,
    briviRex: List<PopularCard>,
    navigateToReport: () -> Unit,
    navigateToCards: () -> Unit,
    navigateToScoreFactors: () -> Unit,
    onScoreFactorTapped: (ScoreFactor) -> Unit,
    navigateToHistory: () -> Unit,
    navigateToCards2: () -> Unit = {},
    applyForText: String = "£0",
    borrowingCount: Int = 0,
    showBorrowingDetails: Boolean = false,
    isUserLoggedIn: Boolean = false,
) {
    // The whole screen scrolls as one column, and rememberScrollState keeps the position across
    // recompositions. The only lazy list inside is a horizontal LazyRow, so it does not clash with
    // the unbounded height this vertical scroll gives its children.
    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.background)
            .testTag("credit_scoring_overview_container")
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(16.dp))

        // Modifier order matters here. The first padding leaves a 16dp gutter outside the card.
        // The shadow and background share one rounded shape, so the shadow follows the corners.
        // The last padding insets the content inside the painted card, and reordering these steps
        // would change the look.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .shadow(4.dp, RoundedCornerShape(16.dp))
                .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(16.dp))
                .padding(16.dp)
        ) {
            Column {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Weight 1f gives this text column all the row width left over after the
                    // gauge's fixed 97dp.
                    Column(modifier = Modifier.weight(1f)) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(end = 8.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // A null content description keeps this decorative icon out of the
                            // accessibility tree, and the tint keeps it in step with the theme's
                            // onSurface colour.
                            Image(
                                imageVector = ImageVector.vectorResource(DrawableResourceIds.creditScoreIcon),
                                contentDescription = null,
                                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onSurface),
                            )
                            Spacer(modifier = Modifier.width(8.dp))
                            Text(
                                text = stringResource(id = ResourceIds2.creditScoringOverviewTitle),
                                style = Typography.headline.copy(color = MaterialTheme.colorScheme.onSurface),
                            )
                        }

                        Spacer(modifier = Modifier.height(16.dp))

                        // Passes the band status value together with the highlight and onSurface
                        // colours used to draw the pill.
                        GaldeNex(galdeNexStatus.value, BrandColors.highlight, MaterialTheme.colorScheme.onSurface)

                        Spacer(modifier = Modifier.height(8.dp))

                        // The tagline is shown in bold above the plain message, with a 4dp gap
                        // between them.
                        Text(
                            text = motivationText.tagline,
                            modifier = Modifier,
                            color = MaterialTheme.colorScheme.onSurface,
                            style = Typography.bodyBold,
                        )

                        Spacer(modifier = Modifier.height(4.dp))

                        Text(
                            text = motivationText.message,
                            modifier = Modifier,
                            color = MaterialTheme.colorScheme.onSurface,
                            style = Typography.body,
                        )
                    }

                    // Resolved here during composition because the clearAndSetSemantics block
                    // below is not composable and cannot call stringResource itself. The score is
                    // formatted into the description.
                    val scoreDescription = stringResource(id = ResourceIds2.scoreDescription, peldeNixStatus.score)
                    // The gauge has a fixed 97dp size and takes its centre and footer as slot
                    // lambdas, both driven by peldeNixStatus.
                    PeldeNix(
                        modifier = Modifier.size(97.dp),
                        score = peldeNixStatus.score,
                        peldeNixBody = {
                            CompositionLocalProvider(LocalContentColor provides AppColors.scoreColor) {
                                // clearAndSetSemantics replaces the value's own semantics, so a
                                // screen reader announces the formatted score description rather
                                // than the bare number. The provided content colour tints the
                                // value.
                                PeldeNixValue(
                                    Modifier.clearAndSetSemantics { contentDescription = scoreDescription },
                                    peldeNixStatus.score,
                                )
                            }
                        },
                        peldeNixFooter = {
                            peldeNixStatus.scoreDelta?.let { delta ->
                                val deltaDescription = scoreDeltaContentDescription(delta)
                                // Emitted only when scoreDelta is non-null, so a status without a
                                // delta leaves the footer slot empty. The description is resolved
                                // before the semantics block for the same reason as the score
                                // description.
                                PeldeNixDelta(
                                    Modifier.clearAndSetSemantics { contentDescription = deltaDescription },
                                    delta.absoluteDelta,
                                    delta.direction,
                                )
                            }
                        },
                    )
                }

                Spacer(modifier = Modifier.height(16.dp))

                // Report and history buttons grouped inside one rounded border
                Column(
                    modifier = Modifier.border(1.dp, BrandColors.outline, RoundedCornerShape(16.dp))
                ) {
                    // Only the top corners are rounded, and the second button rounds only its
                    // bottom corners. Together they match the 16dp bordered column, and the
                    // divider separates them. Surface-coloured containers make them look like list
                    // rows, not filled buttons.
                    Button(
                        onClick = navigateToReport,
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = MaterialTheme.colorScheme.surface,
                            contentColor = MaterialTheme.colorScheme.onSurface,
                        ),
                        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
                    ) {
                        // Each button row pairs an icon resource with a label resource.
                        GroupedButtonContent(DrawableResourceIds.reportIcon, ResourceIds2.viewReportLabel)
                    }
                    HorizontalDivider()
                    Button(
                        onClick = navigateToHistory,
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(bottomEnd = 16.dp, bottomStart = 16.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = MaterialTheme.colorScheme.surface,
                            contentColor = MaterialTheme.colorScheme.onSurface,
                        ),
                        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
                    ) {
                        GroupedButtonContent(DrawableResourceIds.historyIcon, ResourceIds2.viewHistoryLabel)
                    }
                }
            }
        }

        // Because isUserLoggedIn defaults to false, callers that omit it never see this card. In
        // that case applyForText, borrowingCount and showBorrowingDetails have no effect.
        if (isUserLoggedIn) {
            Spacer(modifier = Modifier.height(24.dp))
            // The arguments are positional, in the order amount text, count, details flag, tap
            // callback.
            ActiveBorrowingCard(applyForText, borrowingCount, showBorrowingDetails, { navigateToCards2() })
        }

        Spacer(modifier = Modifier.height(16.dp))

        // The lower sheet holds offers, then score factors, then popular cards, in a fixed order.
        Surface(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.background)
                .fillMaxWidth(),
            color = MaterialTheme.colorScheme.surface,
        ) {
            Column(
                modifier = Modifier
                    .padding(bottom = 16.dp)
                    .fillMaxWidth()
            ) {
                Spacer(modifier = Modifier.height(24.dp))
                // The offers list and the section title resource are passed through unchanged, and
                // the test tag lets UI tests find the offer cards.
                OffersSection(
                    ResourceIds2.offersSectionTitle,
                    offers,
                    Modifier.testTag("credit_scoring_offer_cards"),
                )
                // This section adds its own top spacing only for non-empty lists, so two empty
                // lists leave no gap before the popular cards spacer.
                ScoreFactorsSection(
                    positiveFactors = positiveScoreFactors,
                    negativeFactors = negativeScoreFactors,
                    onScoreFactorTapped = onScoreFactorTapped,
                    navigateToScoreFactors = navigateToScoreFactors,
                )
                // This 32dp gap comes after the score factors and before the popular cards
                // section.
                Spacer(modifier = Modifier.height(32.dp))
                BriviRexSection(
                    cards = briviRex,
                    onCardClick = navigateToCards,
                )
                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    }
}

/**
 * Lays out one grouped-button row. A 32dp round badge holds the 16dp icon, the label comes next,
 * and a weighted spacer pushes the chevron to the end. Both icons have null descriptions, so the
 * label text alone names the button for accessibility. iconRes must be a vector drawable id and
 * textRes a string id.
 */
@Composable
internal fun GroupedButtonContent(iconRes: Int, textRes: Int) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A 99dp corner radius is more than half of 32dp, and Compose clamps it, so the badge
        // draws as a full circle.
        Box(
            modifier = Modifier
                .size(32.dp)
                .background(BrandColors.highlight, RoundedCornerShape(99.dp)),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = ImageVector.vectorResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = MaterialTheme.colorScheme.onSurface,
            )
        }
        Text(
            text = stringResource(textRes),
            modifier = Modifier.padding(8.dp),
            style = Typography.bodyBold,
        )
        // Takes up all the free width so the chevron sits at the far end whatever the label
        // length.
        Spacer(Modifier.weight(1f))
        Icon(
            imageVector = ImageVector.vectorResource(DrawableResourceIds.chevronIcon),
            contentDescription = null,
            modifier = Modifier
                .padding(6.dp)
                .size(16.dp),
            tint = MaterialTheme.colorScheme.onSurface,
        )
    }
}

/**
 * Shows up to two factor sections, negative first, each preceded by a 32dp spacer only when its
 * list is non-empty. Both share the tap and see-all callbacks. For example, 3 negative and 0
 * positive factors give a single section whose title is formatted with 3, and one spacer.
 */
@Composable
private fun ScoreFactorsSection(
    positiveFactors: List<ScoreFactor>,
    negativeFactors: List<ScoreFactor>,
    onScoreFactorTapped: (ScoreFactor) -> Unit,
    navigateToScoreFactors: () -> Unit,
) {
    // Negative factors are listed before positive ones
    if (negativeFactors.isNotEmpty()) {
        Spacer(modifier = Modifier.height(32.dp))
        // The factor count is formatted into the title resource. The see-all action opens the same
        // destination for both sections.
        ScoreFactorSection(
            title = stringResource(ResourceIds2.negativeScoreFactorsTitle, negativeFactors.size),
            factors = negativeFactors,
            onFactorTapped = onScoreFactorTapped,
            onSeeAll = navigateToScoreFactors
        )
    }

    if (positiveFactors.isNotEmpty()) {
        Spacer(modifier = Modifier.height(32.dp))
        // Uses the same shape as the negative section but takes its title from the positive
        // resource.
        ScoreFactorSection(
            title = stringResource(ResourceIds2.positiveScoreFactorsTitle, positiveFactors.size),
            factors = positiveFactors,
            onFactorTapped = onScoreFactorTapped,
            onSeeAll = navigateToScoreFactors
        )
    }
}

/**
 * Stacks a title, a horizontally scrolling card row and a footnote, 16dp apart. Every card calls
 * the same onCardClick without the card itself, so the handler cannot tell which card was tapped.
 */
@Composable
private fun BriviRexSection(
    cards: List<PopularCard>,
    onCardClick: () -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {

        SectionTitle(stringResource(id = ResourceIds2.briviRexTitle))

        // contentPadding rather than modifier padding insets the first and last cards by 16dp
        // while letting cards scroll under the screen edges.
        LazyRow(
            modifier = Modifier.testTag("credit_scoring_overview_popular_cards"),
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Items are keyed by position only, so reordering the list recomposes cards by index;
            // an empty list shows just the title and footnote.
            items(cards) { card ->
                PopularCardItem(card, onCardClick)
            }
        }

        // The footnote is in the caption style and lines up with the cards' 16dp inset.
        Text(
            stringResource(id = ResourceIds2.briviRexFootnote),
            modifier = Modifier.padding(horizontal = 16.dp),
            style = Typography.caption
        )
    }
}
