package app.theme2

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The defaults rise by one per step, from 4f for xs to 8f for xl.
 */
data class MsmAppElevations(
    val xs: Dp = 4.dp,
    val sm: Dp = 5.dp,
    val md: Dp = 6.dp,
    val lg: Dp = 7.dp,
    val xl: Dp = 8.dp
) {
    /** Cards sit lowest, sheets in the middle and dialogs above them. */
    val card: Dp get() = xs
    val elevation: Dp get() = sm
    val sheet: Dp get() = md
    val bottomSheet: Dp get() = md
    val dialog: Dp get() = lg
}
