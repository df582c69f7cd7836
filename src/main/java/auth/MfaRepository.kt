package auth

import app.auth.AuthAttributeData

/**
 * The signed-in user's MFA attributes (phone number and whether it is verified).
 */
interface MfaRepository {
    suspend fun getAttributes(): Result<AuthAttributeData>
}
