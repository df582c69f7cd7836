package app.accountcard

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The "powered by" footers under the name some screens call them by. */
object PoweredByTransUnionComponents {
    @Composable
    fun PoweredByTransUnionOnly(modifier: Modifier = Modifier) = app.accountcard.PoweredByTransUnionOnly(modifier)
}
