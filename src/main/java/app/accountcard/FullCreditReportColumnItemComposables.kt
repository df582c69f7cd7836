/*
 * Provides reusable composable lambdas for sample column items: two public no-op lambdas, private
 * text blocks, and a bordered column that stacks four FullCreditReportColumnItem calls. Each text
 * lambda is passed as the item's last content argument, so the items differ only in their text,
 * padding and integer arguments. The padding is chosen so the 16dp inset appears at the column's
 * outer edges and not between items.
 */
package app.accountcard

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object FullCreditReportColumnItemComposables {
    /**
     * Public no-op composable that can fill a required content slot while drawing nothing.
     */
    val emptyContentLambda: @Composable () -> Unit = {}

    val emptyItemLambda: @Composable () -> Unit = {}

    private val firstItemLambda: @Composable () -> Unit = {
        Text(
            text = "Surface Column First Item",
            style = MaterialTheme.typography.bodyLarge,
        )
    }

    /**
     * Emits two Text nodes with no layout of its own, so how they are arranged depends on how
     * FullCreditReportColumnItem places its content.
     */
    private val secondItemLambda: @Composable () -> Unit = {
        Text(
            text = "Surface Column second item",
            style = MaterialTheme.typography.bodyLarge,
        )
        Text(
            text = "This is a middle item in the column",
            style = MaterialTheme.typography.bodySmall,
        )
    }

    private val lastItemLambda: @Composable () -> Unit = {
        Text(
            text = "Surface Column Last Item",
            style = MaterialTheme.typography.bodyLarge,
        )
    }

    private val lastItemAltLambda: @Composable () -> Unit = {
        Text(
            text = "Surface Column Last Item",
            style = MaterialTheme.typography.bodyLarge,
        )
    }

    private val columnItemsLambda: @Composable () -> Unit = {
        Column(
            modifier = Modifier.border(BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant)),
        ) {
            // Only this item gets top padding and only the later items get bottom padding, so the
            // 16dp inset sits at the column's top and bottom edges rather than between items.
            FullCreditReportColumnItem(
                Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                5,
                0,
                {},
                firstItemLambda,
            )
            FullCreditReportColumnItem(
                Modifier.padding(horizontal = 16.dp),
                3,
                1,
                {},
                secondItemLambda,
            )
            FullCreditReportColumnItem(
                Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                3,
                2,
                {},
                lastItemLambda,
            )
            // Unlike the three calls above, this one names onTap and content and leaves out both
            // integer arguments.
            FullCreditReportColumnItem(
                Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                onTap = {},
                content = lastItemAltLambda,
            )
        }
    }
}
