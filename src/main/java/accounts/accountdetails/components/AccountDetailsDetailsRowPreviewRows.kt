package accounts.accountdetails.components

import androidx.compose.foundation.lazy.LazyListScope

/**
 * The details rows of [accountDetailsDetailsRow] as the preview in AccountDetailsDetailsRowSingletons
 * adds them: the list scope passed in, the fields named as the preview names them.
 */
internal object AccountDetailsDetailsRow {
    fun addDetailsRows(
        scope: LazyListScope,
        accountType: String,
        name: String,
        address: String,
        dateOfBirth: String,
        openedDate: String,
        maturityDate: String,
        nextPaymentDate: String,
    ) = scope.accountDetailsDetailsRow(
        accountType = accountType,
        accountHolderName = name,
        accountHolderAddress = address,
        accountHolderDateOfBirth = dateOfBirth,
        accountStartDate = openedDate,
        accountEndDate = maturityDate,
        accountDefaultDate = nextPaymentDate,
    )
}
