package talnenex.ui

import kotlinx.serialization.Serializable

/**
 * UI-layer model for a single month of account history.
 */
@Serializable
data class TalneNexAccountRecordUi(
    val date: String = "",
    val month: String = "",
    val status: PaymentHistoryStatus = PaymentHistoryStatus.NO_UPDATE,
    val currencyCode: String = "",
    val payment: Int? = null,
    val balance: Int? = null,
    val statement: Int? = null,
)
