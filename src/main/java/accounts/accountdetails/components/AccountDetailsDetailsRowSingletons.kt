/*
 * Supplies two ready-made Compose lambdas for the account details screen: a section heading meant
 * to be passed in as a lazy-list item, and a preview that builds a padded, full-size LazyColumn
 * and fills it through AccountDetailsDetailsRow.addDetailsRows with fixed sample values.
 */
package accounts.accountdetails.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.resources2.ResourceIds2
import app.theme2.Typography

internal object AccountDetailsDetailsRowSingletons {
    /**
     * The LazyItemScope receiver lets this lambda be passed directly as the content of a
     * LazyListScope item, and the 20dp spacer is emitted before the heading text.
     */
    val detailsTitleItem: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(modifier = Modifier.height(20.dp))
        Text(
            text = androidx.compose.ui.res.stringResource(ResourceIds2.detailsTitle),
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Start,
            style = Typography.body2,
        )
    }

    /**
     * With no receiver, this is a standalone composable that hosts its own list rather than an
     * item inside another list.
     */
    val detailsRowPreview: @Composable (() -> Unit) = {
        LazyColumn(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(vertical = 16.dp),
        ) {
            // `this` is the LazyColumn's LazyListScope, handed over explicitly so addDetailsRows
            // can append its rows to it.
            AccountDetailsDetailsRow.addDetailsRows(
                scope = this,
                accountType = "Credit card",
                name = "John Doe",
                address = "123 Main St, Anytown, AT 12345",
                dateOfBirth = "01 Jan 1990",
                openedDate = "01 Jan 2020",
                maturityDate = "31 Dec 2023",
                nextPaymentDate = "15 Aug 2021",
            )
        }
    }
}
