package talnenex.ui

import kotlinx.serialization.Serializable

/**
 * The state of one month of an account's payment history: paid on time, late (months in
 * arrears), defaulted, or no update from the lender.
 */
@Serializable
enum class PaymentHistoryStatus {
    UP_TO_DATE,
    LATE,
    DEFAULTED,
    NO_UPDATE,
}
