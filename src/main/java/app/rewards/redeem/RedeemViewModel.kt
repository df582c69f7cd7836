package app.rewards.redeem

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import analytics.ScreenActions

import app.channel.NumberFormatter
import app.channel.StringFormatter
import app.emailverify.CheckClubMembershipUseCase
import app.emailverify.MembershipResult
import app.share.RewardsStrings

import com.dalmefen.phoenix.rewards.club.services.RewardedVoucher

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * View Model for redeeming a reward voucher.
 * @param voucher is the [RewardedVoucher] containing the details of the reward to be redeemed.
 * @param checkEmailAddressVerificationUseCase a [CheckClubMembershipUseCase] to verify the user's membership status of the club.
 * @param moneyFormatService a [NumberFormatter] to perform money formatting.
 * @param dateFormateService a [StringFormatter] to perform string formatting of date and time.
 * @param analyticsService [ScreenActions] to track screen actions.
 * @param dispatcher a [CoroutineDispatcher] the email verification check runs on
 */
internal class RedeemViewModel(
    private val voucher: RewardedVoucher,
    private val checkEmailAddressVerificationUseCase: CheckClubMembershipUseCase,
    private val moneyFormatService: NumberFormatter,
    private val dateFormateService: StringFormatter,
    private val analyticsService: ScreenActions,
    private val dispatcher: CoroutineDispatcher,
) : ViewModel() {
    /**
     * The factory closes over its arguments, so one factory always builds a view model for the
     * same voucher.
     */
    companion object {

        /**
         * creates a [ViewModelProvider.Factory] for the view model constructor
         * @param voucher the [RewardedVoucher] containing the details to be presented
         * @param checkEmailAddressVerificationUseCase a [CheckClubMembershipUseCase] to verify the user's membership status of the club.
         * @param moneyFormatService a [NumberFormatter] to perform money formatting.
         * @param dateFormatService a [StringFormatter] to perform string formatting of date and time.
         * @param analyticsService [ScreenActions] to track screen actions.
         * @param ioDispatcher is the [CoroutineDispatcher] passed to the view model
         * @return an instance of [ViewModelProvider.Factory] for the view model constructor
         */
        fun createFactory(
            voucher: RewardedVoucher,
            checkEmailAddressVerificationUseCase: CheckClubMembershipUseCase,
            moneyFormatService: NumberFormatter,
            dateFormatService: StringFormatter,
            analyticsService: ScreenActions,
            ioDispatcher: CoroutineDispatcher,
        ) = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // modelClass is ignored and a RedeemViewModel is always returned, so the cast only
                // holds when T is RedeemViewModel.
                @Suppress("UNCHECKED_CAST")
                return RedeemViewModel(
                    voucher,
                    checkEmailAddressVerificationUseCase,
                    moneyFormatService,
                    dateFormatService,
                    analyticsService,
                    ioDispatcher,
                ) as T
            }
        }
    }

    /**
     * The first state is built during construction, so a voucher whose expiresOn is null makes
     * construction throw an IllegalStateException.
     */
    private val state = MutableStateFlow<RedeemState>(
        RedeemState.Loaded(
            moneyFormatService.formatPercentage(voucher.value),
            dateFormateService.escapeText(voucher.expiresOn ?: error("Errr")),
        ),
    )

    /**
     * The current UI state
     */
    val uiState: StateFlow<RedeemState> = state

    /** Action invoked when the membership check succeeds. */
    private var shouldRedeem: () -> Unit = {}

    /** Action invoked when the user has to verify their email address. */
    private var shouldVerifyEmail: () -> Unit = {}

    /** Refreshes the UI state with the data in the view model and emits a new state update */
    fun refreshState() {
        // StateFlow drops a value equal to the current one, so refreshing an unchanged voucher
        // emits nothing new.
        state.value = RedeemState.Loaded(
            moneyFormatService.formatPercentage(voucher.value),
            dateFormateService.escapeText(voucher.expiresOn ?: error("Errr")),
        )
    }

    /** Validates the email verification status of the current user. Routes based on the membership result.*/
    fun checkEmailVerification() {
        // viewModelScope is cancelled when the view model is cleared, so a result that arrives
        // after that is dropped.
        viewModelScope.launch(dispatcher) {
            when (checkEmailAddressVerificationUseCase.checkMembership()) {
                MembershipResult.NetworkError -> state.value = RedeemState.NetworkError
                MembershipResult.ServiceError -> state.value = RedeemState.ServiceError
                // Callbacks run on the main dispatcher, not on the injected one; error states are
                // written straight from the injected dispatcher.
                MembershipResult.NotVerified -> launch(Dispatchers.Main) { this@RedeemViewModel.shouldVerifyEmail() }
                MembershipResult.Success -> launch(Dispatchers.Main) { this@RedeemViewModel.shouldRedeem() }
            }
        }
    }

    /** Sets the action invoked when the user has to verify their email address. */
    fun onVerifyEmail(shouldVerifyEmail: () -> Unit) {
        // Only the latest callback is kept; a result that arrives before one is set runs the empty
        // default and is lost.
        this.shouldVerifyEmail = shouldVerifyEmail
    }

    /** Sets the action invoked when the membership check succeeds. */
    fun onRedeem(shouldRedeem: () -> Unit) {
        this.shouldRedeem = shouldRedeem
    }

    /**
     * Tracks the redeem action with the analytics service
     */
    fun trackClick() {
        // Each call sends one event, so repeated clicks are each tracked.
        analyticsService.onUrl(RewardsStrings.redeem)
    }
}
