/*
 * Hosts the reward discount Compose screen for a single coupon. newInstance assigns the coupon
 * through a delegated argument property, and onCreateView reads it back to build the view model
 * together with ServiceLocator services. It then collects the view model's UI state and wires the
 * screen's actions back to it. When no coupon is present, an empty ComposeView is returned.
 */
package rewards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import app.channel.ServiceLocator
import app.ui.composables.OnResume
import app.resources2.nullableParcelableArgument
import theme.AppTheme

import app.eligibility.CouponV2

class RewardDiscountFragment : Fragment() {

    companion object {
        fun newInstance(rewardCoupon: CouponV2) =
            RewardDiscountFragment().apply {
                this.rewardCoupon = rewardCoupon
            }
    }

    private var rewardCoupon by nullableParcelableArgument<CouponV2>(null)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle owner is destroyed, so it
            // follows the fragment's view and not the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // With a null coupon, setContent is never called and the returned view stays blank.
            rewardCoupon?.also {
                setContent {
                    AppTheme {
                        // The factory runs only when the store has no RewardCouponViewModel yet,
                        // so the coupon from first creation is kept across recompositions.
                        val viewModel =
                            viewModel<RewardCouponViewModel>(
                                factory =
                                    RewardCouponViewModel.provideFactory(
                                        rewardCoupon = it,
                                        dateFormatService =
                                            ServiceLocator.clubStatusProvider,
                                        rewardsNavigationService =
                                            ServiceLocator.rewardsNavigationService,
                                        clipboardService = ServiceLocator.clipboardService,
                                        analyticsService = ServiceLocator.analyticsService,
                                        resourceProvider = ServiceLocator.resourceProvider,
                                    ),
                            )
                        OnResume { viewModel.openHelpPage() }

                        // Collection pauses below STARTED, and reading through the delegate
                        // recomposes the screen on each new state.
                        val viewState by viewModel.uiStateFlow.collectAsStateWithLifecycle()

                        // The actions after state are positional: copy code, back, then open
                        // rewards. Their order must match RewardDiscountScreen's parameters.
                        RewardDiscountScreen(
                            state = viewState,
                            viewModel::copyVoucherCode,
                            {
                                // The view model is told about the back click before the activity
                                // is finished.
                                viewModel.onTopAppBarBackClicked()
                                requireActivity().finish()
                            },
                            viewModel::openRewardsPage,
                        )
                    }
                }
            }
        }
    }

}
