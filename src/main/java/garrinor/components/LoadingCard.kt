/*
 * Shows a placeholder card while content loads: a full-width rounded surface of fixed height with
 * a shimmer modifier and a progress indicator in the centre.
 */
package garrinor.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.composables.MsmProgressIndicator as AppProgressIndicator

@Composable
fun LoadingCard(
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is applied first, ahead of shimmer and the rounded background. The
    // card then fills the available width at a fixed height of 110dp.
    Box(
        modifier = modifier
            .shimmer()
            .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(8.dp))
            .fillMaxWidth()
            .height(110.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The indicator has a fixed size of 32dp and is centred by the Box's contentAlignment.
        AppProgressIndicator(
            modifier = Modifier.size(32.dp)
        )
    }
}
