/*
 * Holds composable lambdas for the score factors screen, each built once as a property of a
 * singleton object. The two public chip icons and the two private summary icons each pair a colour
 * resource with a drawable. The going-well pair and the action pair are built identically.
 * summaryRow passes the private icons into two bordered summary chips. insightsColumn stacks two
 * YourInsights blocks.
 */
package myreport.scorefactors

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.resources2.DrawableResourceIds
import com.dalmefen.phoenix.R

/**
 * Composable lambdas shared by the score factors destination.
 */
internal object ScoreFactorsComposableSingletons {
    /**
     * Combines the going-well colour with the going-well drawable; actionsChipIcon does the same
     * with the action colour and drawable.
     */
    val goingWellChipIcon: @Composable () -> Unit = {
        ScoreFactorSummaryChipIcon(colorResource(R.color.score_factor_going_well), DrawableResourceIds.goingWellIcon)
    }

    val actionsChipIcon: @Composable () -> Unit = {
        ScoreFactorSummaryChipIcon(colorResource(R.color.score_factor_action), DrawableResourceIds.actionIcon)
    }

    /**
     * Same content as goingWellChipIcon but private; summaryRow hands it to the first summary
     * chip.
     */
    private val goingWellSummaryIcon: @Composable () -> Unit = {
        ScoreFactorSummaryChipIcon(colorResource(R.color.score_factor_going_well), DrawableResourceIds.goingWellIcon)
    }

    private val actionsSummaryIcon: @Composable () -> Unit = {
        ScoreFactorSummaryChipIcon(colorResource(R.color.score_factor_action), DrawableResourceIds.actionIcon)
    }

    // Summary chips for the things going well and the actions to take, side by side.
    private val summaryRow: @Composable () -> Unit = {
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Chips sit 16dp apart inside 16dp of padding and stretch the row across the full
            // width.
            BorderedSummaryChip(
                "goingWellSummary",
                1,
                R.string.score_factors_going_well_summary,
                goingWellSummaryIcon,
            )
            BorderedSummaryChip(
                "actionsSummary",
                2,
                R.string.score_factors_actions_summary,
                actionsSummaryIcon,
            )
        }
    }

    /**
     * Two full-width YourInsights blocks, 16dp apart, inside 32dp of padding on every side.
     */
    private val insightsColumn: @Composable () -> Unit = {
        Column(
            modifier = Modifier.padding(32.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            YourInsights(Modifier.fillMaxWidth(), 3, 2)
            YourInsights(Modifier.fillMaxWidth(), 0, 2)
        }
    }
}
