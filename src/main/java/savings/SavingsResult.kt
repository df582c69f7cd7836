package savings

import com.dalmefen.phoenix.fcxsavings.SavingsStatus

/**
 * What loading the savings status gave.
 */
sealed class SavingsResult {
    data class Success(val status: SavingsStatus) : SavingsResult()

    data class NetworkError(val error: Throwable) : SavingsResult()

    data class ServiceError(val error: Throwable) : SavingsResult()
}

/** The result type of SavingsStatusRemoteDataSource, under the name it imports it by. */
typealias SavingsStatusResult = app.savings.SavingsStatusResult
