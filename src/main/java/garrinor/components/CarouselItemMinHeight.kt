package garrinor.components

import androidx.compose.ui.unit.Dp

/**
 * The minimum height of a home carousel item, the same 138dp as the credit scoring card
 * ([ItemHeight]) and the wallet card ([carouselWidth]), so a loader swapped for its content keeps
 * the card's height.
 */
val carouselItemMinHeight: Dp get() = ItemHeight

/** [carouselItemMinHeight], as the wallet carousel items read it. */
fun carouselItemMinHeight(): Dp = carouselItemMinHeight
