/*
 * Builds the composable pieces that wallet carousel items are made from: a loading spinner, the
 * label-and-icon content for a button, and a placeholder card. The loading and placeholder items
 * both use the minimum height from carouselItemMinHeight(), so swapping one for the other need not
 * change the item's height. buttonContent is a RowScope extension, so it can only be invoked
 * inside a Row, such as a button's content slot. The lambdas hold no state of their own; each
 * reads its strings and theme colours when it is composed.
 */
package garrinor.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.composables.ProgressIndicator
import app.resources2.DrawableResourceIds
import app.resources2.ResourceIds2
import app.theme2.Typography

/**
 * Composable content shared by the wallet carousel items.
 */
object WalletCarouselItems2 {

    /**
     * Full-width item showing a centered progress indicator.
     */
    val loadingItem: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = carouselItemMinHeight()),
            contentAlignment = Alignment.Center
        ) {
            // The indicator keeps a fixed 39 dp size and is centred by the Box, which stretches to
            // full width and at least the shared minimum height.
            ProgressIndicator(Modifier.size(39.dp), MaterialTheme.colorScheme.primary)
        }
    }

    /**
     * Button content: a label followed by an icon on a rounded background.
     */
    val buttonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(ResourceIds2.wallet_button_label),
            style = Typography.buttonLabel
        )
        Spacer(Modifier.width(16.dp))
        Icon(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.surfaceDim, RoundedCornerShape(4.dp))
                .padding(4.dp),
            tint = MaterialTheme.colorScheme.primary,
            painter = painterResource(DrawableResourceIds.ic_wallet_button),
            contentDescription = null
        )
    }

    /**
     * Full-width item with a title, an icon and two centered lines of text.
     */
    val placeholderItem: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = carouselItemMinHeight())
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The string is read once so that the visible text and the content description are
            // always the same value.
            val title = stringResource(ResourceIds2.wallet_card_title)
            // The title row is announced only through its content description
            Row(
                modifier = Modifier.clearAndSetSemantics { contentDescription = title },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The parent's clearAndSetSemantics hides this Text's own semantics, so screen
                // readers do not announce it a second time; full width with centred alignment
                // centres the text across the row.
                Text(
                    text = title,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = Typography.cardTitle
                )
            }
            // A null content description makes the icon decorative, so screen readers skip it; it
            // uses the default tint, unlike the primary-tinted button icon.
            Icon(
                painter = painterResource(DrawableResourceIds.ic_wallet_card),
                contentDescription = null
            )
            // This uses the title style but keeps its own semantics, so it is announced as
            // ordinary text.
            Text(
                text = stringResource(ResourceIds2.wallet_card_subtitle),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = Typography.cardTitle
            )
            // spacedBy puts 8 dp between all four children and centres the group vertically when
            // the content is shorter than the minimum height.
            Text(
                text = stringResource(ResourceIds2.wallet_card_body),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = Typography.cardBody
            )
        }
    }
}
