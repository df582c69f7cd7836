/*
 * Fetches user attributes and parses the phone number data from them, reporting success or failure
 * as a Result instead of throwing.
 */
package com.dalmefen.phoenix.auth.mfa.data

import app.auth2.UserAttributesSource
import app.auth.AuthAttributeData
import auth.MfaRepository
import auth.parsePhoneNumber

class AuthAttributesRepositoryImpl(
    private val dataSource: UserAttributesSource,
) : MfaRepository {

    override suspend fun getAttributes(): Result<AuthAttributeData> =
        try {
            val userAttributes = dataSource.fetchUserAttributes()
            // A parse error here is caught below, just like a fetch error.
            Result.success(userAttributes.parsePhoneNumber())
        } catch (e: Throwable) {
            Result.failure(AuthAttributesRepositoryException.Unknown(e))
        }
}
