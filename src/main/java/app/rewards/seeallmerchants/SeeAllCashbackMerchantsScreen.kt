/*
 * Draws the full list of cashback merchants as a stateless screen: the caller owns both the query
 * and the list, and every user action leaves through the three callbacks. Typing sends each new
 * text to onQueryChange, and nothing here narrows cashbackOffers. The rows show exactly the list
 * passed in, so the caller filters it and passes the query back for the field to show. MerchantRow
 * draws each row and reports its offer when tapped.
 */
package app.rewards.seeallmerchants

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.cashback.CashbackOffer
import app.channel.DrawableResources
import app.channel.StringResources
import coil.compose.AsyncImage

/**
 * All cashback merchants, filtered by the search query: a header with a back button, the search
 * field and one row per merchant with its logo, name and cashback rate. Tapping a row opens the
 * retailer.
 */
@Composable
fun SeeAllCashbackMerchantsScreen(
    cashbackOffers: List<CashbackOffer>,
    onBackTap: () -> Unit,
    query: String,
    onCashbackRetailerTap: (CashbackOffer) -> Unit,
    onQueryChange: (String) -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The back button and the search field carry test tags so UI tests can find them. The
            // chevron is decorative and has no content description.
            IconButton(onClick = onBackTap, modifier = Modifier.testTag("see_all_merchants_back")) {
                Icon(painter = painterResource(DrawableResources.chevron), contentDescription = null)
            }
            Text(
                text = stringResource(StringResources.cashbackTitle),
                style = MaterialTheme.typography.titleLarge,
            )
        }
        // The field is single-line and controlled: it shows only query, so an edit appears once
        // the caller feeds the new text back in.
        OutlinedTextField(
            value = query,
            onValueChange = onQueryChange,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).testTag("see_all_merchants_search"),
            singleLine = true,
            placeholder = { Text(stringResource(StringResources.searchDescription)) },
        )
        Spacer(modifier = Modifier.size(8.dp))
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // Rows are keyed by merchantId, so Compose keeps each row's state with its merchant as
            // the list changes. Compose rejects duplicate keys, so merchant ids must be unique
            // within the list. A divider follows every row, the last one included.
            items(cashbackOffers, key = { it.merchantId }) { offer ->
                MerchantRow(offer = offer, onClick = { onCashbackRetailerTap(offer) })
                HorizontalDivider()
            }
        }
    }
}

@Composable
private fun MerchantRow(offer: CashbackOffer, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The logo loads from logoUrl. The brand placeholder shows while it loads and also stands
        // in for it if loading fails.
        AsyncImage(
            model = offer.logoUrl,
            contentDescription = null,
            modifier = Modifier.size(48.dp),
            placeholder = painterResource(DrawableResources.brandPlaceholder),
            error = painterResource(DrawableResources.brandPlaceholder),
        )
        Spacer(modifier = Modifier.width(12.dp))
        // Weight 1 gives the name and rate whatever width is left after the 48dp logo and the 12dp
        // gap.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = offer.name, style = MaterialTheme.typography.bodyLarge)
            // The badge string is formatted with cashbackPercent as its argument.
            Text(
                text = stringResource(StringResources.cashbackBadge, offer.cashbackPercent),
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}
