package account.ui

import accounts.accountdetails.components.accountDetailsBalanceTable
import accounts.accountdetails.components.accountDetailsDetailsRow
import accounts.accountdetails.components.accountDetailsHighlights
import androidx.annotation.DrawableRes
import androidx.compose.foundation.lazy.LazyListScope
import app.accounts2.AccountType
import app.accounts2.PaymentStatus

/**
 * The account details screen's sections under the names and parameters [AccountDetailsScreen]
 * uses; each adds the matching list items of `accounts.accountdetails.components`.
 */
fun LazyListScope.accountDetailsHighlightsSection(
    updatedDate: String,
    @DrawableRes accountTypeIcon: Int,
    accountTypeDescription: String,
    accountTypeClassification: AccountType,
    accountNumber: String,
) = accountDetailsHighlights(
    updatedDate = updatedDate,
    accountLogo = accountTypeIcon,
    iconContentDescription = accountTypeDescription,
    accountTypeClassification = accountTypeClassification,
    accountNumber = accountNumber,
)

/**
 * The balance table: the limit is the figure the balance is measured against (a balance above it
 * shows the amount over the limit), the balance stands under the payment status, the opening
 * balance is the credit a loan or mortgage started with and the regular payment is the payment due.
 */
fun LazyListScope.addBalanceTable(
    type: AccountType,
    limit: Int,
    currencyCode: String,
    balance: Int,
    openingBalance: Int,
    regularPaymentAmount: Int,
    accountStatus: PaymentStatus,
) = accountDetailsBalanceTable(
    accountTypeClassification = type,
    currentBalance = limit,
    previousBalance = balance,
    currencyCode = currencyCode,
    availableCredit = openingBalance,
    paymentDue = regularPaymentAmount,
    accountDetailsStatus = accountStatus,
)

fun LazyListScope.addDetailsRows(
    accountType: String,
    accountHoldername: String,
    address: String,
    dateOfBirth: String,
    accountStartDate: String,
    accountEndDate: String,
    accountDefaultDate: String,
) = accountDetailsDetailsRow(
    accountType = accountType,
    accountHolderName = accountHoldername,
    accountHolderAddress = address,
    accountHolderDateOfBirth = dateOfBirth,
    accountStartDate = accountStartDate,
    accountEndDate = accountEndDate,
    accountDefaultDate = accountDefaultDate,
)
