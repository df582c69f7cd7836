package miravel

import kotlinx.coroutines.flow.Flow

/**
 * One-time passcode requests and checks as flows, plus the time the last code was sent.
 */
interface OtpRepository {
    fun verifyOtp(passcode: String): Flow<CreditProfileState>

    fun sendOtp(): Flow<OtpVerifyState>

    fun saveTimestamp(timestamp: Long)

    fun loadTimestamp(): Long
}
