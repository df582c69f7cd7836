/*
 * Draws the score factors screen, where factors are split into actions and reinforcements.
 * ScoreFactorsDestination gets the view model, starts loading and collects its UI state. It then
 * passes the two lists, their sizes and the callbacks to ScoreFactorsScreen. ScoreFactorsScreen
 * shows a title with summary chips, then one card section for each list that is not empty. Card
 * taps and link taps go back out through onScoreFactorTapped and the view model's openUrl.
 * BorderedSummaryChip and ScoreFactorSummaryChipIcon style the chips and their icons.
 */
package myreport.scorefactors

import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.composables.OnResume
import app.ui.composables.SummaryChip
import app.pelbevex.chipDecoration
import app.dashboard2.ScoreFactor
import app.resources2.ResourceIds2
import app.theme2.AppColors
import app.theme2.AppTheme
import app.theme2.Typography
import app.pelbevex.ScoreFactorCard

@Composable
fun ScoreFactorsDestination(
    onBackPressed: () -> Unit,
    onScoreFactorTapped: (ScoreFactor) -> Unit
) {
    // hiltViewModel ties the instance to the nearest ViewModelStoreOwner, so it outlives
    // recomposition and configuration changes.
    val viewModel: ScoreFactorsViewModel = hiltViewModel()
    // View tracking runs separately from loading, so it is not tied to the one-time load below.
    OnResume {
        viewModel.trackViewEvent()
    }
    // Keyed on the view model, so the load starts when this destination enters composition and
    // again only if the instance changes.
    LaunchedEffect(viewModel) {
        viewModel.loadScoreFactors()
    }
    // Collection pauses while the lifecycle is below STARTED and resumes with the latest state.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    AppTheme {
        // The counts come from the same lists passed below, so chip numbers always match the cards
        // shown.
        ScoreFactorsScreen(
            actionsCount = state.actions.size,
            reinforcementsCount = state.reinforcements.size,
            actions = state.actions,
            reinforcements = state.reinforcements,
            onBackPressed = onBackPressed,
            onScoreFactorTapped = onScoreFactorTapped,
            navigateToUrl = viewModel::openUrl
        )
    }
}

@Composable
fun ScoreFactorsScreen(
    actionsCount: Int,
    reinforcementsCount: Int,
    actions: List<ScoreFactor>,
    reinforcements: List<ScoreFactor>,
    onBackPressed: () -> Unit,
    onScoreFactorTapped: (ScoreFactor) -> Unit,
    navigateToUrl: (String) -> Unit
) {
    // Because it is always enabled, every back press here goes to onBackPressed instead of the
    // default back handling.
    BackHandler(enabled = true) { onBackPressed() }
    Surface(
        color = MaterialTheme.colorScheme.background
    ) {
        // Padding comes before verticalScroll, so the 16dp side inset stays fixed while the
        // content scrolls.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp)
                .testTag("scoreFactorsScreenRoot")
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(
                modifier = Modifier
                    .height(16.dp)
            )
            YourInsights(
                reinforcementsCount = reinforcementsCount,
                actionsCount = actionsCount,
            )
            // An empty list drops its whole section, including its header and leading spacer.
            if (actions.isNotEmpty()) {
                NegativeScoreFactors(
                    actions = actions,
                    onScoreFactorTapped = onScoreFactorTapped,
                    navigateToUrl = navigateToUrl
                )
            }

            if (reinforcements.isNotEmpty()) {
                PositiveScoreFactors(
                    reinforcements = reinforcements,
                    onScoreFactorTapped = onScoreFactorTapped,
                    navigateToUrl = navigateToUrl
                )
            }
            // Adds 68dp of empty space at the end of the scrollable content.
            Spacer(
                modifier = Modifier
                    .height(68.dp)
            )
        }
    }

}

@Composable
internal fun YourInsights(
    modifier: Modifier = Modifier,
    reinforcementsCount: Int,
    actionsCount: Int
) {
    // For example, 3 reinforcements make this true and both chips show, while 0 shows only the
    // actions chip.
    val isGoingWell by remember(reinforcementsCount) { derivedStateOf { reinforcementsCount > 0 } }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(ResourceIds2.yourInsightsTitle),
            style = Typography.headline,
            color = MaterialTheme.colorScheme.onBackground,
        )

        Spacer(
            modifier = Modifier
                .height(16.dp)
        )

        Row(
            horizontalArrangement =
            Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The going-well chip is shown only when there are reinforcements; the actions chip
            // below is always shown, even with a count of 0.
            if (isGoingWell) {
                BorderedSummaryChip(
                    label = "goingWellSummary",
                    count = reinforcementsCount,
                    labelRes = ResourceIds2.goingWellSummary,
                ) {
                    ScoreFactorsComposableSingletons.goingWellChipIcon()
                }
            }

            BorderedSummaryChip(
                label = "actionsSummary",
                count = actionsCount,
                labelRes = ResourceIds2.actionsSummary,
            ) {
                ScoreFactorsComposableSingletons.actionsChipIcon()
            }

            // Keeps the single chip from stretching across the whole row
            if (!isGoingWell) {
                // The chip and this spacer both have weight 1, so a lone actions chip takes half
                // of the row width left after the 8dp gap.
                Spacer(
                    modifier = Modifier
                        .weight(1f)
                )
            }
        }
    }
}


/**
 * Needs RowScope because it applies weight(1f), so chips in the same row share the width equally.
 */
@Composable
internal fun RowScope.BorderedSummaryChip(
    label: String,
    count: Int,
    @StringRes labelRes: Int,
    content: @Composable (() -> Unit)
) {
    // The surface shape uses the same 8dp corners as the border, so the background fill and the
    // outline line up.
    Surface(
        modifier = Modifier
            .chipDecoration()
            .weight(1f)
            .border(
                1.dp,
                AppColors.mist,
                RoundedCornerShape(8.dp)
            ),
        shape = RoundedCornerShape(8.dp),
        color = MaterialTheme.colorScheme.background
    ) {
        // The label string is used only as the test tag; the visible text comes from labelRes.
        SummaryChip(
            Modifier.testTag(label),
            count,
            stringResource(labelRes)
        ) {
            content.invoke()
        }
    }
}

@Composable
private fun NegativeScoreFactors(
    actions: List<ScoreFactor>,
    onScoreFactorTapped: (ScoreFactor) -> Unit,
    navigateToUrl: (String) -> Unit
) {
    // Emits straight into the caller's Column instead of its own layout, so its spacing adds to
    // the screen's vertical flow.
    Spacer(
        modifier = Modifier
            .height(24.dp)
    )

    Text(
        text = stringResource(ResourceIds2.actionsHeader),
        style = Typography.subhead,
    )

    Spacer(
        modifier = Modifier
            .height(8.dp)
    )
    // Each card gets a 16dp spacer above it, so the header sits 8 + 16 = 24dp above the first
    // card.
    actions.forEach {
        Spacer(
            modifier = Modifier
                .height(16.dp)
        )
        ScoreFactorCard(
            scoreFactor = it,
            modifier = Modifier
                .testTag("actionFactorCard"),
            onClick = onScoreFactorTapped,
            onLinkTapped = navigateToUrl
        )

    }
}

@Composable
private fun PositiveScoreFactors(
    reinforcements: List<ScoreFactor>,
    onScoreFactorTapped: (ScoreFactor) -> Unit,
    navigateToUrl: (String) -> Unit
) {
    // This 68dp gap appears even when the actions section is hidden, so it then sits directly
    // below the chips.
    Spacer(
        modifier = Modifier
            .height(68.dp)
    )

    // Uses the headline style, while the actions header uses subhead.
    Text(
        text = stringResource(ResourceIds2.reinforcementsHeader),
        style = Typography.headline,
    )

    Spacer(
        modifier = Modifier
            .height(8.dp)
    )

    // Cards get the same 16dp spacing and callbacks as actions, but a different test tag so tests
    // can tell the sections apart.
    reinforcements.forEach {
        Spacer(
            modifier = Modifier
                .height(16.dp)
        )
        ScoreFactorCard(
            scoreFactor = it,
            modifier = Modifier
                .testTag("reinforcementFactorCard"),
            onClick = onScoreFactorTapped,
            onLinkTapped = navigateToUrl
        )
    }
}

/**
 * Draws a rounded 8dp box filled with the tint at 10% alpha, with the icon in the full tint
 * centred inside it.
 */
@Composable
internal fun ScoreFactorSummaryChipIcon(
    tint: Color,
    @DrawableRes iconRes: Int
) {
    Box(
        modifier = Modifier
            .background(tint.copy(alpha = 0.1f), RoundedCornerShape(8.dp))
            .padding(8.dp),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            tint = tint
        )
    }
}
