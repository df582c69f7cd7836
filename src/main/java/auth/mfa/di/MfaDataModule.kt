/*
 * Supplies the MFA data layer: an MfaRepository that wraps the given user-attributes source, and
 * an OtpService that the ApiServices provider creates.
 */
package auth.mfa.di

import app.auth2.UserAttributesSource
import app.otp.OtpService
import app.resources2.ApiServices
import auth.MfaRepository
import com.dalmefen.phoenix.auth.mfa.data.AuthAttributesRepositoryImpl

class MfaDataModule {

    fun provideMfaRepository(dataSource: UserAttributesSource): MfaRepository =
        AuthAttributesRepositoryImpl(dataSource)

    fun provideMfaOneTimePasswordService(authWebServiceProvider: ApiServices): OtpService {
        return authWebServiceProvider.createOtpService()
    }
}
