package app.pelbevex

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.dp
import app.dashboard2.ScoreFactor
import app.theme2.Typography

/** The heading of a section of the credit scoring overview. */
@Composable
internal fun SectionTitle(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(horizontal = 16.dp),
        color = MaterialTheme.colorScheme.onSurface,
        style = Typography.headline,
    )
}

/**
 * One list of score factors on the overview: a header with its "see all" action, then the
 * factors as cards in a horizontal row. A tapped card goes to onFactorTapped; a link in a card's
 * body opens in the browser.
 */
@Composable
internal fun ScoreFactorSection(
    title: String,
    factors: List<ScoreFactor>,
    onFactorTapped: (ScoreFactor) -> Unit,
    onSeeAll: () -> Unit,
) {
    val uriHandler = LocalUriHandler.current
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        PelbeVexSectionHeader(text = title, onClick = onSeeAll)
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            items(factors) { factor ->
                ScoreFactorCard(
                    scoreFactor = factor,
                    modifier = Modifier.width(280.dp),
                    onClick = onFactorTapped,
                    onLinkTapped = { uriHandler.openUri(it) },
                )
            }
        }
    }
}
