/*
 * Renders a clickable card that summarises active borrowing: a header row with an icon, a title
 * and an action badge, then a subtitle, a product count and a total. ActiveBorrowingCard supplies
 * the card frame, the click handling and the test tag, then passes its three values to
 * ActiveBorrowingCardContent, which lays them out in a padded column. The total string is shown
 * exactly as passed, so any currency formatting is the caller's job.
 */
package app.borrowing

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources.R

@Composable
fun ActiveBorrowingCard(
    total: String,
    productCount: Int,
    isSingle: Boolean,
    onClick: () -> Unit,
) {
    // Padding comes before clickable, so the 16dp side margins sit outside the touch target; the
    // test tag lets UI tests find the whole card.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clickable(onClick = onClick)
            .testTag("activeBorrowingCard"),
        shape = RoundedCornerShape(16.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
    ) {
        ActiveBorrowingCardContent(isSingle, productCount, total)
    }
}

/**
 * Declared on ColumnScope so it can be called directly inside Card's content lambda, which has
 * that receiver.
 */
@Composable
private fun ColumnScope.ActiveBorrowingCardContent(
    isSingle: Boolean,
    productCount: Int,
    total: String,
) {
    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.surface)
            .padding(16.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Decorative icon: a null content description keeps it out of accessibility output,
            // unlike the action icon below, which carries its own description.
            Icon(
                painter = painterResource(R.drawable.ic_active_borrowing),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.colorScheme.onSurface,
            )
            Spacer(modifier = Modifier.size(8.dp))
            // weight(1f) gives the title all the width left after the icon, spacer and badge,
            // which pushes the badge to the row's end and makes a long title wrap rather than
            // crowd the badge out.
            Text(
                text = stringResource(R.string.active_borrowing_card_title),
                modifier = Modifier
                    .weight(1f)
                    .testTag("activeBorrowingCardTitle"),
                color = MaterialTheme.colorScheme.onSurface,
                style = MsmTypography.cardTitle,
            )
            // A 32dp rounded square filled with the theme's icon background, with a 16dp icon
            // centred in it.
            Box(
                modifier = Modifier
                    .size(32.dp)
                    .background(MsmTheme.colors.iconBackground, RoundedCornerShape(8.dp)),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_active_borrowing_action),
                    contentDescription = stringResource(R.string.active_borrowing_card_action_description),
                    modifier = Modifier.size(16.dp),
                    tint = MaterialTheme.colorScheme.onSurface,
                )
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        // Capped at two lines, so longer text is cut off.
        Text(
            text = stringResource(R.string.active_borrowing_card_subtitle),
            modifier = Modifier.testTag("activeBorrowingCardSubtitle"),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            maxLines = 2,
            style = MsmTypography.body,
        )
        Spacer(modifier = Modifier.height(16.dp))
        // isSingle picks between two plural resources; within the chosen resource, the count still
        // decides the plural form.
        val labelString = if (!isSingle) {
            R.plurals.active_borrowing_card_product_count
        } else {
            R.plurals.active_borrowing_card_product_count_single
        }
        // productCount is passed twice: first to select the plural quantity, then as the format
        // argument. For 3 products with isSingle false, the count resource is formatted with 3.
        Text(
            text = pluralStringResource(labelString, productCount, productCount),
            modifier = Modifier.testTag("activeBorrowingCardProductCount"),
            color = MaterialTheme.colorScheme.onSurface,
            style = MsmTypography.body,
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = total,
            modifier = Modifier.testTag("activeBorrowingCardTotal"),
            color = MaterialTheme.colorScheme.onSurface,
            style = MsmTypography.amount,
        )
    }
}
