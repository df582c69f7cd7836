/*
 * Supplies reusable Compose content for the cashback screens: two fixed-height spacers for
 * lazy-list items, and a private block that renders the exclusions content with generated rows.
 */
package app.cashback

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object CashbackComposables {
    val spacer8Lambda: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(8.dp)) }

    val spacer32Lambda: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(32.dp)) }

    /**
     * Builds forty labels, "item 0" to "item 39", and passes them to ExclusionsApplyContent.
     */
    private val itemListLambda: @Composable () -> Unit = {
        val itemsList = buildList {
            for (index in 0 until 40) {
                add("item $index")
            }
        }
        app.cashback.ExclusionsApplyContent(itemsList)
    }
}
