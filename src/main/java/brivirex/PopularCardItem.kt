/*
 * Renders one popular-card entry as a clickable Material 3 card, 154 dp tall, that calls
 * navigateToCards when tapped anywhere. Inside, a row puts a text column on the left and an image
 * panel on the right that fills the remaining width. The column shows the name at the top and a
 * dimmed subtitle at the bottom. Coil loads the image asynchronously from popularCard.image.
 */
package brivirex

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.dashboard2.PopularCardModel
import app.theme2.Typography
import app.theme2.getMsmAppElevations
import coil.compose.AsyncImage

@Composable
fun PopularCardItem(
    popularCard: PopularCardModel,
    navigateToCards: () -> Unit,
) {
    // The fixed 154 dp height caps the space the inner column and its weighted spacer can stretch
    // into. Elevation comes from the app theme extension, not a literal.
    Card(
        onClick = navigateToCards,
        modifier = Modifier.height(154.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surface
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = MaterialTheme.getMsmAppElevations().card,
        ),
    ) {
        Box {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Capping the name at 150 dp makes long names wrap onto more lines instead of
                    // widening the row.
                    Text(
                        text = popularCard.name,
                        modifier = Modifier
                            .padding(start = 16.dp, top = 16.dp)
                            .width(150.dp),
                        style = Typography.h6,
                    )
                    // Pushes the subtitle to the bottom of the card
                    Spacer(modifier = Modifier.weight(1f))
                    // Drawn at 80% opacity so it reads as secondary to the name, with 6 dp end
                    // padding before the image panel.
                    Text(
                        text = popularCard.subtitle,
                        modifier = Modifier
                            .padding(start = 16.dp, end = 6.dp, bottom = 10.dp)
                            .alpha(0.8f),
                        style = Typography.tiny
                    )
                }
                // The Row measures this weighted box after the text column, so it gets whatever
                // width is left.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .background(MaterialTheme.colorScheme.surfaceVariant),
                    contentAlignment = Alignment.Center
                ) {
                    // A null description marks the image decorative. FillHeight scales it to the
                    // height inside the 16 dp padding and keeps its aspect ratio.
                    AsyncImage(
                        model = popularCard.image,
                        contentDescription = null,
                        modifier = Modifier.padding(16.dp),
                        contentScale = ContentScale.FillHeight
                    )
                }
            }
        }
    }
}
