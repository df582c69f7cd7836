/*
 * Shows a clickable card with a fixed 145 by 222 dp content area: a cropped full-bleed image, a
 * gradient strip over it and a title in the bottom-start corner. The Box stacks its children in
 * order, so each one draws over the one before. The strip is 111dp tall, half the card, and sits
 * at the bottom through the Box's contentAlignment. Its gradient keeps the fixed color solid over
 * the top quarter, then fades to a fully transparent end color (alpha 0) at the card's bottom
 * edge.
 */
package app.ui.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.theme2.Typography

// Card composable function to pass in title and drawable resource ID and onClick event
@Composable
fun OfferCard(
  title: String,
  @DrawableRes drawableRes: Int,
  modifier: Modifier = Modifier,
  onClick: () -> Unit
) {
  // Passing onClick makes the whole card surface the click target. The primary content color set
  // here becomes the default color of the title Text, which sets no color of its own.
  Card(
    onClick = onClick,
    modifier = modifier
      .semantics { this.role = Role.Button }, // Set role to Button for the Card
    colors = CardDefaults.cardColors(contentColor = MaterialTheme.colorScheme.primary),
    elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
  ) {
    // Content inside the Card
    Box(
      modifier = Modifier
        .height(222.dp)
        .width(145.dp), // Set the size of the card content
      contentAlignment = Alignment.BottomStart,
    ) {
      // Image filling the card
      Image(
        painter = painterResource(id = drawableRes),
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Crop,
      )
      // Gradient overlay
      Box(
        modifier = Modifier
          .background(
            Brush.verticalGradient(
              0.25f to Color(0xFF130C26),
              1f to MaterialTheme.colorScheme.onBackground.copy(alpha = 0f),
            )
          )
          .fillMaxWidth()
          .height(111.dp)
      )
      // Title text aligned to the bottom
      Text(
        text = title,
        style = Typography.subhead,
        modifier = Modifier
          .align(Alignment.BottomStart)
          .padding(16.dp)
      )
    }
  }
}
