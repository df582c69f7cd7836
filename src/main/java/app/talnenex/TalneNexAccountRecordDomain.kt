/*
 * Holds one dated account history entry in serializable form, with a date that defaults to empty
 * and nullable figures and statuses.
 */
package app.talnenex

import kotlinx.serialization.Serializable

/**
 * Defaults make every property optional when deserializing.
 */
@Serializable
data class TalneNexAccountRecordDomain(
    val date: String = "",
    val limit: Int? = null,
    val balance: Int? = null,
    val paymentAmount: Int? = null,
    val statementBalance: Int? = null,
    val numberOfCashAdvances: Int? = null,
    val valueOfCashAdvances: Int? = null,
    val paymentStatus: String? = null,
    val paymentStatusDescription: String? = null,
    val accountStatus: String? = null,
    val accountDescription: String? = null,
)
