/*
 * Immutable UI model produced by toAccountDetails, holding display-ready strings and mapped enums
 * for one account.
 */
package app.accounts2

import androidx.annotation.DrawableRes
import app.mapper.UiNotice

/**
 * Date fields hold already formatted text, or the untouched blank source. regularPaymentAmount is
 * -1 when the source had none. limit is the only nullable amount. accountTypeIcon is a drawable
 * resource id.
 */
data class AccountDetailsUi(
    val lenderName: String,
    val accountTypeDescription: String,
    val accountTypeClassification: AccountType,
    val accountHolderName: String,
    val accountHolderDateOfBirth: String,
    val accountHolderAddress: String,
    val accountStartDate: String,
    val accountEndDate: String,
    val accountDefaultDate: String,
    val notices: List<UiNotice>,
    val accountNumber: String,
    val updatedDate: String,
    val balance: Int,
    val openingBalance: Int,
    val currencyCode: String,
    val limit: Int?,
    val regularPaymentAmount: Int,
    val accountStatus: PaymentStatus,
    val additionalStatusDescription: String,
    val additionalStatusValue: ActionState,
    val memberPortId: Int,
    val accountId: Int,
    val accountHolderId: Int,
    @DrawableRes val accountTypeIcon: Int
)
