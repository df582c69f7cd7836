/*
 * Holds composable lambdas as single shared instances: a 16 dp spacing item for lazy lists and a
 * content block that draws nothing.
 */
package app.accounts

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.composables.VerticalSpacingItem

object ComposableSingletons {
        val itemSpacing: @Composable (LazyItemScope.() -> Unit) = {
            VerticalSpacingItem(modifier = Modifier.height(16.dp))
        }

        val emptyContent: @Composable (() -> Unit) = {
        }

}
