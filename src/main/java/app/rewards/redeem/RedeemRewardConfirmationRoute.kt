/*
 * Shows the redeem confirmation for one rewarded voucher, driven by a RedeemViewModel built from
 * service-locator dependencies. The view model's uiState picks either the confirmation screen or
 * an error screen, and pressing redeem or retry asks the view model to check email verification.
 * Callbacks registered in OnResume either finish the redemption through onRedeem or raise a local
 * flag that overlays the email verification flow until it is dismissed.
 */
package app.rewards.redeem

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import app.channel.ServiceLocator
import app.emailverify.VerifyEmailFlow
import app.ui.composables.NetworkError
import app.ui.composables.OnResume
import app.ui.composables.ServiceError
import com.dalmefen.phoenix.rewards.club.services.RewardedVoucher

@Composable
fun RedeemRewardConfirmationRoute(
    rewardedVoucher: RewardedVoucher,
    onRedeem: () -> Unit
) {
    val checkEmailVerificationFactory = ServiceLocator.checkEmailAddressVerificationUseCase
    val membershipProvider = ServiceLocator.membershipProvider
    val clubStatusProvider = ServiceLocator.clubStatusProvider
    val analytics = ServiceLocator.analyticsService
    val clubStateClearer = ServiceLocator.rewardsStore
    val factory = RedeemViewModel.createFactory(
        voucher = rewardedVoucher,
        checkEmailAddressVerificationUseCase = checkEmailVerificationFactory,
        moneyFormatService = membershipProvider,
        dateFormatService = clubStatusProvider,
        analyticsService = analytics,
        ioDispatcher = clubStateClearer
    )
    // viewModel() keys the instance to the current ViewModelStoreOwner, so the factory runs only
    // when no RedeemViewModel exists there yet, and recompositions reuse the same one.
    val viewModel = viewModel<RedeemViewModel>(factory = factory)
    // True while the email verification flow is shown.
    val (confirmed, setConfirmed) = remember { mutableStateOf(false) }

    OnResume {
        viewModel.trackClick()
        viewModel.onRedeem { onRedeem() }
        viewModel.onVerifyEmail { setConfirmed(true) }
    }

    when (val state = viewModel.uiState.collectAsState().value) {
        is RedeemState.Loaded -> RedemptionConfirmation(
            voucherValue = state.redemptionAmount,
            voucherExpiryDate = state.expiryDate,
            onRedeem = { viewModel.checkEmailVerification() }
        )

        RedeemState.NetworkError -> NetworkError(
            onRetry = { viewModel.checkEmailVerification() },
            onBack = { viewModel.refreshState() }
        )

        // The same button roles as NetworkError: retry checks verification again and back
        // refreshes to the confirmation.
        RedeemState.ServiceError -> ServiceError(
            onRetry = { viewModel.checkEmailVerification() },
            onBack = { viewModel.refreshState() }
        )
    }

    if (confirmed) {
        // The first lambda forwards to onRedeem; the trailing one clears the flag, so the flow is
        // no longer composed.
        VerifyEmailFlow({ onRedeem() }) {
            setConfirmed(false)
        }
    }
}
