/*
 * Shows a placeholder card with the same cardStyle, surface fill and 8 dp rounded corners as the
 * error card, with a centered progress indicator. It takes no click handler and holds no state.
 */
package garrinor.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.composables.MsmProgressIndicator as AppProgressIndicator
import app.ui.composables.cardShadow as cardStyle

@Composable
public fun HomeLoadingCard(modifier: Modifier = Modifier) {
  // The box has no height of its own, so unless the caller's modifier sets one it wraps the 32 dp
  // indicator.
  Box(
    modifier = modifier
      .cardStyle()
      .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(8.dp))
      .fillMaxWidth(),
    contentAlignment = Alignment.Center,
  ) {
    AppProgressIndicator(modifier = Modifier.size(32.dp))
  }
}
