/*
 * Shows a score factor's title and HTML body in a modal bottom sheet that opens at full height. It
 * reports views to the caller and forwards link taps and dismissal.
 */
package myreport.scorefactors

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import app.dashboard2.ScoreFactor
import app.theme2.elevation
import app.ui.composables.OnResume

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScoreFactorDetailBottomSheet(
    scoreFactor: ScoreFactor,
    onViewed: () -> Unit,
    onDismiss: () -> Unit,
    navigateToUrl: (String) -> Unit
) {
    // A swipe down or a tap on the scrim calls onDismiss, and the sheet only goes away once the
    // caller removes it from composition.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier.fillMaxWidth(),
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = MaterialTheme.colorScheme.background,
        tonalElevation = MaterialTheme.elevation.bottomSheet,
        // Only the bottom inset of the sheet defaults is applied
        contentWindowInsets = {
            WindowInsets(0, 0, 0, BottomSheetDefaults.windowInsets.getBottom(LocalDensity.current))
        },
        content = {
            OnResume { onViewed() }
            ScoreFactorDetails(
                scoreFactor.title,
                scoreFactor.htmlBody
            ) { navigateToUrl(it) }
        }
    )
}
