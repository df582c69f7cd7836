package app.savings

import com.dalmefen.phoenix.fcxsavings.SavingsStatus

/** A status was read. */
data class Success(val value: SavingsStatus) : SavingsStatusState()

/** The call failed (no connection or an error while calling). */
data object NetworkFailure : SavingsStatusState()

/** The service answered without a status. */
data object ServiceFailure : SavingsStatusState()

/** The names SavingsWebRepository builds the states by. */
typealias SavingsSuccess = Success
typealias SavingsFailure = NetworkFailure
typealias SavingsNotFound = ServiceFailure
