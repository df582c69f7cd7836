/*
 * Builds the account header as a single lazy-list item: a logo, an account-number line and an
 * "Updated" line, stacked top-to-start in a padded column. AccountNumberTypeRow picks the number
 * formatting by account type. maskAccountNumber supplies the visible label for current accounts
 * and the accessibility description for both supported types. Any other account type draws nothing
 * in that row, so only the logo and the update line appear.
 */
package accounts.accountdetails.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.accounts2.AccountType
import app.resources2.ResourceIds2
import app.theme2.Typography

/**
 * This is an extension on LazyListScope so callers add the header inside their LazyColumn builder.
 * horizontalPadding defaults to 16dp and only changes the side insets.
 */
fun LazyListScope.accountDetailsHighlights(
    updatedDate: String,
    accountLogo: Int,
    iconContentDescription: String,
    accountTypeClassification: AccountType,
    accountNumber: String,
    horizontalPadding: Dp = 16.dp,
) {
    item {
        // The two padding calls stack: 16dp on top and 8dp at the bottom, then horizontalPadding
        // on each side.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp, bottom = 8.dp)
                .padding(horizontal = horizontalPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // accountLogo is used as a drawable resource id for painterResource, and the image is
            // fixed at 80dp square.
            Image(
                painter = painterResource(accountLogo),
                contentDescription = iconContentDescription,
                modifier = Modifier.size(80.dp),
            )
            Spacer(modifier = Modifier.height(16.dp))
            AccountNumberTypeRow(accountTypeClassification, accountNumber)
            // updatedDate is shown exactly as passed after the literal prefix, with no formatting
            // applied here.
            Text(
                text = "Updated " + updatedDate,
                modifier = Modifier,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = Typography.tiny,
            )
        }
    }
}

@Composable
fun AccountNumberTypeRow(accountTypeClassification: AccountType, accountNumber: String) {
    when (accountTypeClassification) {
        AccountType.CURRENT_ACCOUNT -> {
            // For example, "12 34 56" becomes "12-34-56", and that same value fills both the
            // visible label and the description.
            val sortCode = maskAccountNumber(accountNumber)
            val description =
                androidx.compose.ui.res.stringResource(
                    ResourceIds2.accountNumberDescription,
                    sortCode,
                )
            Text(
                text =
                    androidx.compose.ui.res.stringResource(
                        ResourceIds2.accountNumberLabel,
                        sortCode,
                    ),
                modifier =
                    Modifier.semantics(mergeDescendants = false) {
                        // Sets the accessibility description to the string built above, which is
                        // kept separate from the visible label text.
                        contentDescription = description
                    },
                color = MaterialTheme.colorScheme.onSurface,
                style = Typography.tiny,
            )
            Spacer(modifier = Modifier.height(8.dp))
        }

        AccountType.CREDIT_CARD -> {
            val description =
                androidx.compose.ui.res.stringResource(
                    ResourceIds2.accountNumberDescription,
                    maskAccountNumber(accountNumber),
                )
            // For example, "**** 1234" shows as "•••• 1234" in the label. The description gets the
            // masked form "-1234", because stripping the asterisks leaves a leading space that
            // turns into a dash.
            val cardNumber = accountNumber.replace("*", "\u2022")
            Text(
                text =
                    androidx.compose.ui.res.stringResource(
                        ResourceIds2.accountNumberLabel,
                        cardNumber,
                    ),
                modifier =
                    Modifier.semantics(mergeDescendants = false) {
                        contentDescription = description
                    },
                color = MaterialTheme.colorScheme.onSurface,
                style = Typography.tiny,
            )
            Spacer(modifier = Modifier.height(8.dp))
        }

        else -> {}
    }
}

// Drops the mask characters and joins the remaining groups with dashes.
private fun maskAccountNumber(accountNumber: String): String = accountNumber.replace("*", "").replace(" ", "-")
