package app.savings

import com.dalmefen.phoenix.fcxsavings.SavingsStatus

/** A status was read. */
data class SavingsSuccess(val value: SavingsStatus) : SavingsStatusState()

/** The call failed (no connection or an error while calling). */
data object SavingsFailure : SavingsStatusState()

/** The service answered without a status. */
data object SavingsNotFound : SavingsStatusState()

/** The names SavingsRepositoryImpl matches the states by. */
typealias Success = SavingsSuccess
typealias NetworkFailure = SavingsFailure
typealias ServiceFailure = SavingsNotFound
