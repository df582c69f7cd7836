package auth.mfa.di

import app.auth.mfaphoneinput.PhoneNumberViewModel
import app.di2.DpopModule
import app.feature.MfaOtpViewModel
import app.mfa.otp.TimerFactory
import app.platform.AppRestartService
import app.resources2.ApiServices
import app.signin.SecureStorage
import com.dalmefen.phoenix.AppComponent
import com.dalmefen.phoenix.domain.featureflags.IsFeatureEnabledUseCase
import com.squareup.moshi.Moshi

/**
 * The MFA graph: the OTP service on the authorised web services, the use cases of
 * [MfaDomainModule] and [MfaDataModule], and the view models of the MFA screens built on them. The
 * OTP step-up flag is kept in the secure sign-in store, the DPoP key pair in the DPoP store (the web
 * screens sign their proofs with the key that verifying the OTP binds).
 */
class MfaComponent(
    private val serviceLocator: AppComponent,
    authWebServices: ApiServices,
    isFeatureEnabledUseCase: IsFeatureEnabledUseCase,
    restartAppService: AppRestartService,
    secureSignInStorage: SecureStorage,
    dpopStorage: SecureStorage,
) {
    private val domainModule = MfaDomainModule()
    private val dataModule = MfaDataModule()

    private val mfaRepository by lazy { dataModule.provideMfaRepository(domainModule.provideMfaDataSource()) }
    private val mfaEnrollmentStatus by lazy { domainModule.provideMfaEnrollmentStatusUseCase(mfaRepository) }
    private val stepUpRepository by lazy { domainModule.provideMfaOtpStepUpRepository(secureSignInStorage) }
    private val verifyOtpApi by lazy {
        domainModule.provideMfaAppService(
            dataModule.provideMfaOneTimePasswordService(authWebServices),
            domainModule.provideMfaOtpApiErrorParser(Moshi.Builder().build()),
            isFeatureEnabledUseCase,
        )
    }
    private val refreshAfterSuccess by lazy {
        domainModule.provideRefreshCredentialsAfterMfaSuccessUseCase(serviceLocator, mfaEnrollmentStatus)
    }
    private val signOutAndRestart by lazy {
        domainModule.provideRefreshCredentialsUseCase(serviceLocator, restartAppService)
    }
    private val dpopRepository by lazy { DpopModule().provideDpopBondsmithRepository(dpopStorage) }

    /** The user's MFA phone number, or why there is none. */
    val mfaStatus get() = mfaEnrollmentStatus

    /** Whether this device has stepped up with an OTP. */
    val stepUpStatus get() = domainModule.provideMfaStepUpUseCase(stepUpRepository)

    fun otpViewModel() = MfaOtpViewModel(
        mfaSendOneTimePasswordUseCase = domainModule.provideMfaAuthUseCase(verifyOtpApi),
        mfaVerifyOneTimePasscodeUseCase = domainModule.provideMfaSuccessCredentialsRefresher(verifyOtpApi, refreshAfterSuccess),
        setMfaOtpStepUpUseCase = domainModule.provideMfaStepUpStatusUseCase(stepUpRepository),
        analyticsService = serviceLocator.customerSupport,
        errorLoggingProvider = serviceLocator.clockService,
        refreshCredentialsUseCase = refreshAfterSuccess,
        signOutUseCase = signOutAndRestart,
        dpopRepository = dpopRepository,
        timerFactory = TimerFactory(),
    )

    fun phoneInputViewModel() = PhoneNumberViewModel(serviceLocator.customerSupport)
}

/** The application graph that holds the [MfaComponent]. */
interface MfaComponentHolder {
    val mfaComponent: MfaComponent
}
