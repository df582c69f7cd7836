/*
 * Holds one composable lambda, with an AnimatedVisibilityScope receiver, that draws a full-width
 * Divider in AppColors.primary inside a Box with an AppColors.card background.
 */
package app.rewards.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.AppColors
import app.ui.composables.Divider

object ClubHubComposableSingletons {
    /**
     * The lambda is created once, when the object is initialised, so every reader of this property
     * gets the same instance.
     */
    val composable: @Composable AnimatedVisibilityScope.() -> Unit = { AnimatedVisibilityContent() }

    @Composable
    private fun AnimatedVisibilityScope.AnimatedVisibilityContent() {
        Box(modifier = Modifier
          .background(color = AppColors.card)) {
          Divider(
              modifier = Modifier
            .fillMaxWidth(),
              color = AppColors.primary
          )
        }
    }
}
