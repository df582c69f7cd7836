/*
 * Adds a full-width colored status banner to a lazy list when the account's action state is one
 * worth showing and there is text to show. hasVisibleStatus decides whether the item is added at
 * all, and bannerColor picks the background for the states that pass.
 */
package accounts.accountdetails.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.accounts2.ActionState
import app.theme2.ColorPalette
import app.theme2.Typography

fun LazyListScope.accountDetailsStatusBanner(value: ActionState, description: String) {
    // A NONE, ARCHIVED or UNKNOWN state, or a blank or whitespace-only description, adds no item
    // at all, so the list gets no empty gap.
    if (value.hasVisibleStatus() && description.isNotBlank()) {
        item { statusBannerItem(value, description) }
    }
}

@Composable
private fun statusBannerItem(value: ActionState, description: String) {
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(value.bannerColor()),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The text is white whatever the banner color. Only vertical padding is applied, so the
        // text starts at the row's left edge.
        Text(
            text = description,
            modifier = Modifier.padding(vertical = 12.dp),
            color = Color.White,
            style = Typography.h6,
        )
    }
}

private fun ActionState.hasVisibleStatus(): Boolean =
    when (this) {
        ActionState.NONE,
        ActionState.ARCHIVED,
        ActionState.UNKNOWN,
        -> false

        else -> true
    }

/**
 * Any state not named below falls back to the noAction color, including the states that
 * hasVisibleStatus filters out.
 */
private fun ActionState.bannerColor(): Color =
    when (this) {
        ActionState.ACTION_RECOMMENDED -> ColorPalette.actionRecommended
        ActionState.ACTION_REQUIRED -> ColorPalette.actionRequired
        ActionState.NO_ACTION -> ColorPalette.noAction
        ActionState.INFORMATION -> ColorPalette.information
        else -> ColorPalette.noAction
    }
