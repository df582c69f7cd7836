package app.auth.mfa

/**
 * Reads and writes the OTP step-up flag.
 */
interface QueryHandler {
    suspend fun load(): Result<Boolean>
    suspend fun loadWithFlag(value: Boolean): Result<Boolean>
}
