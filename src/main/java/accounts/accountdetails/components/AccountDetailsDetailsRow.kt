/*
 * Adds account holder details to a lazy list as separate entries, each a title over its contents
 * with 16dp side padding. The account type entry is always added, with a 16dp spacer above it and
 * a test tag equal to its localized title. Every other field gets an entry only when its text is
 * not blank. Entries appear as type, holder name, date of birth, address, start date, end date and
 * default date, which differs from the parameter order.
 */
package accounts.accountdetails.components

import app.accountcard.textAndContents as TextAndContents
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import resources.ResourceIds

fun LazyListScope.accountDetailsDetailsRow(
    accountType: String,
    accountHolderName: String,
    accountHolderAddress: String,
    accountHolderDateOfBirth: String,
    accountStartDate: String,
    accountEndDate: String,
    accountDefaultDate: String
) {
    item { }
    item {
        Spacer(modifier = Modifier.height(16.dp))
        // TextAndContents is the aliased import of textAndContents. The test tag reuses the title
        // string, so it changes with the device language.
        TextAndContents(
            title = stringResource(ResourceIds.accountTypeTitle),
            contents = accountType,
            modifier = Modifier.padding(horizontal = 16.dp)
                .testTag(stringResource(ResourceIds.accountTypeTitle))
        )
    }
    // isNotBlank also rejects strings made only of whitespace, so such a value adds no entry at
    // all rather than an empty row.
    if (accountHolderName.isNotBlank()) item {
        TextAndContents(
            title = stringResource(ResourceIds.accountHolderNameTitle),
            contents = accountHolderName,
            modifier = Modifier.padding(horizontal = 16.dp)
        )
    }
    if (accountHolderDateOfBirth.isNotBlank()) item {
        TextAndContents(
            title = stringResource(ResourceIds.dateOfBirthTitle),
            contents = accountHolderDateOfBirth,
            modifier = Modifier.padding(horizontal = 16.dp)
        )
    }
    if (accountHolderAddress.isNotBlank()) item {
        TextAndContents(
            title = stringResource(ResourceIds.addressTitle),
            contents = accountHolderAddress,
            modifier = Modifier.padding(horizontal = 16.dp)
        )
    }
    if (accountStartDate.isNotBlank()) item {
        TextAndContents(
            title = stringResource(ResourceIds.startDateTitle),
            contents = accountStartDate,
            modifier = Modifier.padding(horizontal = 16.dp)
        )
    }
    if (accountEndDate.isNotBlank()) item {
        TextAndContents(
            title = stringResource(ResourceIds.endDateTitle),
            contents = accountEndDate,
            modifier = Modifier.padding(horizontal = 16.dp)
        )
    }
    // Each optional field is its own item, so a skipped field leaves no gap in the list.
    if (accountDefaultDate.isNotBlank()) item {
        TextAndContents(
            title = stringResource(ResourceIds.defaultDateTitle),
            contents = accountDefaultDate,
            modifier = Modifier.padding(horizontal = 16.dp)
        )
    }
}
