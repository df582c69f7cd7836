package app.pelbevex

import androidx.compose.ui.Modifier
import app.ui.composables.msmShadowsXs

/** The light drop shadow under a summary chip (8dp corners, as the chip's surface). */
fun Modifier.chipDecoration(): Modifier = this.msmShadowsXs()
