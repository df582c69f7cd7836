/*
 * Converts a credit report financial account into the flat AccountDetailsUi model. The public
 * extension copies fields straight across and sends the others through private helpers. Each date
 * goes through formatDate, and each notice goes through toNotice, which drops notices with a blank
 * description. Each domain enum maps one-to-one onto its UI enum through an exhaustive when. The
 * caller's groupId picks the icon drawable. No state is held, so the helpers can be called in any
 * order.
 */
package app.accounts2

import androidx.annotation.DrawableRes
import app.mapper.UiNotice
import app.resources2.DrawableResourceIds
import com.dalmefen.phoenix.domain.CreditReport
import com.dalmefen.phoenix.domain.format.PhoenixDateFormat

/**
 * groupId is used only to choose accountTypeIcon; the account type fields come from the account's
 * own type. A null regularPaymentAmount becomes -1, so the UI never sees null for it. A null limit
 * stays null.
 */
fun CreditReport.FinancialAccount.toAccountDetails(
    groupId: String
): AccountDetailsUi =
    AccountDetailsUi(
        lenderName = lenderName,
        accountTypeDescription = type.description,
        accountTypeClassification = mapClassification(type.classification),
        accountHolderName = accountHolderDetails.name,
        accountHolderDateOfBirth = formatDate(accountHolderDetails.dateOfBirth),
        accountHolderAddress = accountHolderDetails.address,
        accountStartDate = formatDate(accountStartDate),
        accountEndDate = formatDate(accountEndDate),
        accountDefaultDate = formatDate(defaultDate),
        notices = notices.mapNotNull(::toNotice),
        accountNumber = accountNumber,
        updatedDate = formatDate(updatedDate),
        balance = balance,
        currencyCode = currencyCode,
        limit = limit,
        openingBalance = openingBalance,
        regularPaymentAmount = regularPaymentAmount ?: -1,
        accountStatus = mapStatus(status),
        additionalStatusDescription = additionalStatus.description,
        additionalStatusValue = mapAdditionalStatus(additionalStatus.value),
        memberPortId = memberPortId,
        accountHolderId = accountHolderDetails.accountHolderId,
        accountId = accountId,
        accountTypeIcon = mapCategory(groupId)
    )

/**
 * Returns null for a blank or whitespace-only description, and mapNotNull in toAccountDetails then
 * drops that notice. For example, three notices with descriptions "A", "" and " " give a list of
 * one.
 */
private fun toNotice(
    notice: CreditReport.Notice
): UiNotice? =
    if (notice.description.isBlank()) null
    else UiNotice(
        createdOn = formatDate(notice.createdOn),
        description = notice.description,
        referenceNumber = notice.referenceNumber,
        type = notice.type
    )

/**
 * Blank input is returned unchanged, so "" stays "" and "  " stays "  ". Only non-blank strings
 * reach the date formatter, so missing dates show as empty rather than being parsed.
 */
private fun formatDate(
    date: String
): String =
    if (date.isNotBlank()) {
        PhoenixDateFormat.formatShortDate(
            date,
            true
        )
    } else date

/**
 * Matching is exact and case-sensitive. "LOANS" gives the loans drawable, but "loans" or any
 * unlisted group falls to the else branch and gets the same drawableOther as "OTHER".
 */
@DrawableRes
private fun mapCategory(
    category: String
): Int = when (category) {
    "CREDIT_CARDS" -> DrawableResourceIds.drawableCreditCards
    "CURRENT_ACCOUNTS" -> DrawableResourceIds.drawableCurrentAccounts
    "LOANS" -> DrawableResourceIds.drawableLoans
    "MORTGAGES" -> DrawableResourceIds.drawableMortgages
    "TELECOMMUNICATIONS" -> DrawableResourceIds.drawableTelecommunications
    "UTILITIES" -> DrawableResourceIds.drawableUtilities
    "OTHER" -> DrawableResourceIds.drawableOther
    else -> DrawableResourceIds.drawableOther
}

/**
 * The when has no else branch, so adding a constant to the domain enum stops this from compiling
 * until a mapping is added here.
 */
private fun mapClassification(
    classification: CreditReport.FinancialAccountClassification
): AccountType = when (classification) {
    CreditReport.FinancialAccountClassification.CURRENT_ACCOUNT -> AccountType.CURRENT_ACCOUNT
    CreditReport.FinancialAccountClassification.CREDIT_CARD -> AccountType.CREDIT_CARD
    CreditReport.FinancialAccountClassification.LOAN -> AccountType.LOAN
    CreditReport.FinancialAccountClassification.MORTGAGE -> AccountType.MORTGAGE
    CreditReport.FinancialAccountClassification.TELECOMMUNICATION -> AccountType.TELECOMMUNICATION
    CreditReport.FinancialAccountClassification.UTILITY -> AccountType.UTILITY
    CreditReport.FinancialAccountClassification.OTHER -> AccountType.OTHER
    CreditReport.FinancialAccountClassification.UNKNOWN -> AccountType.UNKNOWN
}

/**
 * Exhaustive like mapClassification: each domain status has exactly one UI status, and a new
 * domain constant needs a new branch here.
 */
private fun mapStatus(
    status: CreditReport.FinancialAccountStatus
): PaymentStatus = when (status) {
    CreditReport.FinancialAccountStatus.SETTLED -> PaymentStatus.SETTLED
    CreditReport.FinancialAccountStatus.SATISFIED -> PaymentStatus.SATISFIED
    CreditReport.FinancialAccountStatus.DEFAULT -> PaymentStatus.DEFAULT
    CreditReport.FinancialAccountStatus.UP_TO_DATE -> PaymentStatus.UP_TO_DATE
    CreditReport.FinancialAccountStatus.LATE_PAYMENT -> PaymentStatus.LATE_PAYMENT
    CreditReport.FinancialAccountStatus.UNKNOWN -> PaymentStatus.UNKNOWN
}

/**
 * Maps each of the seven domain additional-status constants to the same-named ActionState. The
 * when is exhaustive without else, so a new constant must be added here too.
 */
private fun mapAdditionalStatus(
    status: CreditReport.FinancialAccountsAdditionalStatus
): ActionState = when (status) {
    CreditReport.FinancialAccountsAdditionalStatus.ACTION_RECOMMENDED -> ActionState.ACTION_RECOMMENDED
    CreditReport.FinancialAccountsAdditionalStatus.NONE -> ActionState.NONE
    CreditReport.FinancialAccountsAdditionalStatus.UNKNOWN -> ActionState.UNKNOWN
    CreditReport.FinancialAccountsAdditionalStatus.ACTION_REQUIRED -> ActionState.ACTION_REQUIRED
    CreditReport.FinancialAccountsAdditionalStatus.NO_ACTION -> ActionState.NO_ACTION
    CreditReport.FinancialAccountsAdditionalStatus.INFORMATION -> ActionState.INFORMATION
    CreditReport.FinancialAccountsAdditionalStatus.ARCHIVED -> ActionState.ARCHIVED
}
