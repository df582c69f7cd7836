/*
 * Builds the domain objects of the MFA one-time-password flow from their dependencies, and each
 * provider constructs its result on every call. OTP verification is wired as a chain:
 * provideMfaAppService joins an OtpService, an error parser and a feature-flag check into a
 * VerifyOtpApi. provideMfaSuccessCredentialsRefresher pairs that VerifyOtpApi with a
 * RefreshCredentialsAfterMfaSuccessUseCase. That use case in turn wraps the enrollment-status
 * ValueResolver and an auth service read from AppComponent. Step-up handling and step-up status
 * updates both sit on a QueryHandler backed by secure sign-in storage, and the module itself keeps
 * no state.
 */
package auth.mfa.di

import app.auth.mfa.MfaOtpStepUpRepository
import app.auth.mfa.QueryHandler
import app.auth2.AmplifyUserAttributesSource
import app.auth2.UserAttributesSource
import app.callback.StepUpHandler
import app.callback.ValueResolver
import app.mfa.otp.OtpStepUpUpdater
import app.mfa.otp.OtpStepUpUseCase
import app.mfa.otp.MfaSuccessCredentialsRefresher
import app.mfa.otp.RefreshCredentialsAfterMfaSuccessUseCase
import app.mfa.otp.RefreshCredentialsUseCase
import app.mfa.otp.RefreshMfaStatusUseCase
import app.mfa.otp.SignInAndRestartUseCase
import app.mfa.otp.StepUpUpdater
import app.mfa.otp.VerifyOtpUseCase
import app.otp.OtpService
import app.platform.AppRestartService
import app.signin.SecureStorage
import mfa.errors.MfaOtpApiErrorParser
import mfa.errors.MfaOtpErrorMoshiDecoder
import auth.MfaRepository
import com.dalmefen.phoenix.AppComponent
import com.dalmefen.phoenix.auth.mfa.domain.MfaEnrollmentStatusChecker
import com.dalmefen.phoenix.auth.elleza.usecase.MfaAuthUseCase
import com.dalmefen.phoenix.auth.elleza.usecase.MfaSendOtpUseCaseImpl
import com.dalmefen.phoenix.domain.featureflags.IsFeatureEnabledUseCase
import com.dalmefen.phoenix.elleza.MfaOtpRepository
import com.dalmefen.phoenix.elleza.VerifyOtpApi
import com.squareup.moshi.Moshi

class MfaDomainModule {

    /**
     * Takes no arguments, so this attribute source is built here rather than injected;
     * MfaDataModule.provideMfaRepository consumes the returned type.
     */
    fun provideMfaDataSource(): UserAttributesSource {
        return AmplifyUserAttributesSource()
    }

    fun provideMfaEnrollmentStatusUseCase(
        repository: MfaRepository
    ): ValueResolver {
        return MfaEnrollmentStatusChecker(repository)
    }

    /**
     * The QueryHandler can be the one from provideMfaOtpStepUpRepository, and it is passed by name
     * as mfaOtpStepUpRepository.
     */
    fun provideMfaStepUpUseCase(
        provideMfaOtpStepUpRepository: QueryHandler
    ): StepUpHandler {
        return OtpStepUpUseCase(
            mfaOtpStepUpRepository = provideMfaOtpStepUpRepository
        )
    }

    fun provideMfaOtpApiErrorParser(moshi: Moshi): MfaOtpApiErrorParser {
        return MfaOtpErrorMoshiDecoder(moshi)
    }

    fun provideMfaOtpStepUpRepository(
        secureSignInStorage: SecureStorage
    ): QueryHandler {
        return MfaOtpStepUpRepository(
            secureSignInAppStore = secureSignInStorage
        )
    }

    fun provideMfaAuthUseCase(appService: VerifyOtpApi): MfaAuthUseCase {
        return MfaSendOtpUseCaseImpl(appService)
    }

    /**
     * Two of the three collaborators are AppComponent properties: customerSupport is passed as
     * analyticsService and versionInfo as signInAppService, so whatever those properties hold is
     * what this use case receives.
     */
    fun provideRefreshCredentialsUseCase(
        serviceLocator: AppComponent,
        restartAppService: AppRestartService,
    ): RefreshCredentialsUseCase {
        return SignInAndRestartUseCase(
            analyticsService = serviceLocator.customerSupport,
            signInAppService = serviceLocator.versionInfo,
            restartAppService = restartAppService
        )
    }

    /**
     * Joins OTP verification with the post-success refresh; the refresher argument has the type
     * returned by provideRefreshCredentialsAfterMfaSuccessUseCase below.
     */
    fun provideMfaSuccessCredentialsRefresher(
        appService: VerifyOtpApi,
        refreshCredentialsAfterMfaSuccessUseCase: RefreshCredentialsAfterMfaSuccessUseCase
    ): MfaSuccessCredentialsRefresher {
        return VerifyOtpUseCase(
            mfaOneTimePasswordAppService = appService,
            refreshCredentialsUseCase = refreshCredentialsAfterMfaSuccessUseCase
        )
    }

    /**
     * The parser can come from provideMfaOtpApiErrorParser and the OtpService from MfaDataModule;
     * all three arguments are handed straight to the repository.
     */
    fun provideMfaAppService(
        mfaOneTimePasswordService: OtpService,
        mfaOtpApiErrorParser: MfaOtpApiErrorParser,
        isFeatureEnabledUseCase: IsFeatureEnabledUseCase
    ): VerifyOtpApi {
        return MfaOtpRepository(
            otpService = mfaOneTimePasswordService,
            mfaOtpApiErrorParser = mfaOtpApiErrorParser,
            isFeatureEnabled = isFeatureEnabledUseCase
        )
    }

    /**
     * The ValueResolver has the type returned by provideMfaEnrollmentStatusUseCase, which wraps an
     * MfaRepository.
     */
    fun provideRefreshCredentialsAfterMfaSuccessUseCase(
        serviceLocator: AppComponent,
        mfaEnrollmentStatusUseCase: ValueResolver
    ): RefreshCredentialsAfterMfaSuccessUseCase {
        // The auth service is read here, once, and kept for the life of this
        // RefreshMfaStatusUseCase.
        return RefreshMfaStatusUseCase(
            mfaStatusUseCase = mfaEnrollmentStatusUseCase,
            authenticationDelegate = serviceLocator.biometricAuth.authService
        )
    }

    /**
     * Takes the same QueryHandler type as provideMfaStepUpUseCase, so the updater and the step-up
     * handler work on one handler when they are given the same instance.
     */
    fun provideMfaStepUpStatusUseCase(
        repository: QueryHandler
    ): StepUpUpdater = OtpStepUpUpdater(repository)
}
