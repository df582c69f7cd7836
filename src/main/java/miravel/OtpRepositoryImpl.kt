/*
 * Wraps the callback-based OtpVerifier in cold Flows, where each collection makes one request and
 * emits its single callback result; the OTP timestamp lives in SecureStorage.
 */
package miravel

import app.signin.SecureStorage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class OtpRepositoryImpl(
    private val service: OtpVerifier,
    private val storage: SecureStorage
) : OtpRepository {

    override fun verifyOtp(passcode: String): Flow<CreditProfileState> = flow {
        emit(
            suspendCoroutine { continuation ->
                service.validateOtp(
                    passcode,
                    callback = { continuation.resume(it) }
                )
            }
        )
    }

    override fun sendOtp(): Flow<OtpVerifyState> = flow {
        emit(suspendCoroutine { continuation ->
            service.requestOtp {
                continuation.resume(it)
            }
        })
    }

    override fun saveTimestamp(timestamp: Long) {
        storage.putLong(OTP_TIMESTAMP, timestamp)
    }

    /**
     * Returns 0 when storage has no value for the key and getLong yields null.
     */
    override fun loadTimestamp(): Long = storage.getLong(OTP_TIMESTAMP) ?: 0L

    companion object {
        private const val OTP_TIMESTAMP = "OTP_TIMESTAMP"
    }
}
