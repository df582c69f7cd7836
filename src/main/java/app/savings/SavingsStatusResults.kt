package app.savings

import com.dalmefen.phoenix.fcxsavings.SavingsStatus

/** The backend answered with a status. */
data class SavingsStatusSuccess(val savingsModel: SavingsStatus) : SavingsStatusResult()

/** The backend answered, but without a status for this customer. */
data object SavingsStatusNotFound : SavingsStatusResult()

/** The backend could not be reached or the call failed. */
data object SavingsStatusFailure : SavingsStatusResult()
