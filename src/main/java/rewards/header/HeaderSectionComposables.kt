/*
 * Holds ready-made composable lambdas for header slots: an empty Column slot, back and close
 * icons, and three cashback header variants built on baseHeaderSection. Because each lambda is
 * stored in a val, callers get the same instance every time instead of a new lambda on each use.
 * The cashback variants differ only in highlight and style. All of them pass no-op tap and FAQs
 * callbacks.
 */
package rewards.header

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.AppColors

object HeaderSectionComposables {
    /**
     * A no-op slot for callers that need Column content but have none to show.
     */
    val emptyContentLambda: (@Composable ColumnScope.() -> Unit) = { emptyContent() }
    val goBackIconLambda: (@Composable () -> Unit) = { goBackIconContent() }
    val closeIconLambda: (@Composable () -> Unit) = { closeIconContent() }
    private val cashbackActivityHighlightedLambda: (@Composable () -> Unit) =
        { cashbackActivityHighlightedContent() }
    private val cashbackActivityLambda: (@Composable () -> Unit) =
        { cashbackActivityContent() }
    private val cashbackActivityIconLambda: (@Composable () -> Unit) =
        { cashbackActivityIconContent() }

    @Composable
    private fun closeIconContent(

    ) {
        // Both icons use the same 16dp size and placeholder tint, so they look alike.
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = "Close",
            modifier = Modifier
                .size(
                    16.dp
                ),
            tint = AppColors.placeholderColor
        )
    }

    @Composable
    private fun ColumnScope.emptyContent(

    ) {
    }

    @Composable
    private fun cashbackActivityHighlightedContent(

    ) {
        baseHeaderSection (
            titleText = "Cashback activity",
            isHighlighted = true,
            onTapGesture = {},
            onFaqsTapped = {}
        )
    }

    @Composable
    private fun goBackIconContent() {
        Icon(
            imageVector = Icons.AutoMirrored.Default.ArrowBack,
            contentDescription = "Go back",
            modifier = Modifier
                .size(
                    16.dp
                ),
            tint = AppColors.placeholderColor
        )
    }

    @Composable
    private fun cashbackActivityIconContent(

    ) {
        // Only this variant sets a style; the other two leave baseHeaderSection's default in
        // place.
        baseHeaderSection (
            titleText = "Cashback activity",
            isHighlighted = false,
            style = CashbackStyle.IconStyle,
            onTapGesture = {},
            onFaqsTapped = {}
        )
    }

    @Composable
    private fun cashbackActivityContent(

    ) {
        // Same as the highlighted variant except that isHighlighted is false.
        baseHeaderSection (
            titleText = "Cashback activity",
            isHighlighted = false,
            onTapGesture = {},
            onFaqsTapped = {}
        )
    }
}
