/*
 * Shows the club hub screen in a ComposeView inside a Hilt fragment. The content gets a
 * RewardsClubViewModel at activity scope, built from ServiceLocator services and the fragment's
 * injected feature-flag use case. The block given to OnResume either sends the initial event or
 * reloads the wallet. The screen then renders uiState and sends its events back through onEvent.
 */
package app.rewards.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.LocalOverscrollFactory
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import app.channel.ServiceLocator
import app.ui.composables.OnResume
import com.dalmefen.phoenix.domain.featureflags.IsFeatureEnabledUseCaseImpl
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ClubHubFragment : ClubHubBaseFragment() {
    /**
     * Hilt injects this field in onAttach, so it is already set when the factory below reads it
     * during composition.
     */
    @Inject
    lateinit var isFeatureEnabledUseCase: IsFeatureEnabledUseCaseImpl

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // The composition is disposed when the fragment's view lifecycle is destroyed, not when
        // the ComposeView is detached from its window.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            ClubHubContent(fragment = this@ClubHubFragment)
        }
    }
}

@Composable
private fun ClubHubContent(fragment: ClubHubFragment) {
    // Because the store owner is the activity, the fragment shares this instance with anything
    // else in that activity that asks for it. The instance also outlives the fragment's view. The
    // factory runs only when the store does not already hold one.
    val viewModel = viewModel<RewardsClubViewModel>(
        viewModelStoreOwner = fragment.requireActivity(),
        factory = object: ViewModelProvider.Factory {
            // modelClass is never checked. The unchecked cast holds only because this factory is
            // passed to nothing except the viewModel<RewardsClubViewModel> call.
            override fun <T : ViewModel> create(modelClass: Class<T>): T = RewardsClubViewModel(
                walletUseCase = ServiceLocator.walletUseCase,
                clubAppService = ServiceLocator.clubAppService,
                channelDetailsService = ServiceLocator.channelDetailsService,
                rewardsNavigationService = ServiceLocator.rewardsNavigationService,
                productUrlService = ServiceLocator.productUrlService,
                analyticsService = ServiceLocator.analyticsService,
                rewardsDeeplinkService = ServiceLocator.rewardsDeeplinkService,
                clipboardService = ServiceLocator.clipboardService,
                isFeatureEnabledUseCase = fragment.isFeatureEnabledUseCase,
                rewardPromotionsAppService = ServiceLocator.rewardPromotionsAppService,
                membershipProvider = ServiceLocator.membershipProvider,
                resourceProvider = ServiceLocator.resourceProvider,
                rewardsStore = ServiceLocator.rewardsStore
            ) as T
        },
    )

    OnResume {
        viewModel.dispatchInitialEvent()
    }

    // Overscroll effects are switched off for the hub content
    CompositionLocalProvider(
        LocalOverscrollFactory provides null
    ) {
        ClubHubBody(viewModel = viewModel)
    }
}

// A pending deeplink only reloads the wallet instead of sending the initial event
private fun RewardsClubViewModel.dispatchInitialEvent() {
    when {
        !isDeeplinkPending() -> onEvent(ClubHubEvent.Initial)
        else -> loadWallet()
    }
}

@Composable
private fun ClubHubBody(viewModel: RewardsClubViewModel) {
    // onEvent is passed as a method reference, so screen events go to the same instance whose
    // uiState is rendered.
    ClubHubScreen(
        uiState = viewModel.uiState,
        onEvent = viewModel::onEvent,
    )
}
