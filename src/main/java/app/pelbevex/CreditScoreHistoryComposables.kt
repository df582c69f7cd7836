/*
 * Provides the body, navigation icon and title of a credit score history screen as composable
 * lambdas for a scaffold-style host. The body embeds CreditScoreFlowFragment and tells it to load
 * the score history. The icon and title are plain material components built from string resources.
 */
package app.pelbevex

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.fragment.compose.AndroidFragment
import app.resources2.R
import app.creditscore.history.CreditScoreFlowFragment

object CreditScoreHistoryComposables {
    /**
     * Only the top padding is applied directly, but consumeWindowInsets marks all of paddingValues
     * as used, so the navigation bar padding that follows adds only what the host's bottom padding
     * does not already cover; onUpdate hands the hosted fragment instance to loadScoreHistory.
     */
    val contentLambda: @Composable (PaddingValues) -> Unit = { paddingValues ->
        AndroidFragment<CreditScoreFlowFragment>(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = paddingValues.calculateTopPadding())
                .consumeWindowInsets(paddingValues)
                .windowInsetsPadding(WindowInsets.navigationBars)
                .testTag("credit_score_history"),
            onUpdate = { it.loadScoreHistory() }
        )
    }

    /**
     * White back arrow whose content description comes from a resource, so screen readers announce
     * it.
     */
    val iconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(R.string.navigate_back),
            tint = Color.White
        )
    }

    /**
     * Screen title text drawn in the theme's titleLarge style.
     */
    val titleLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(
                R.string.title_credit_score_history
            ),
            style = MaterialTheme.typography.titleLarge
        )
    }

}
