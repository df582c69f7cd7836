/*
 * Shows reward channels inside a Fragment through Compose, in two groups (purchasable and
 * non-purchasable), and passes the chosen channel to BuyAProductViewModel. newInstance sets the
 * four delegated properties, and onCreateView reads them when it composes the screen. Picking a
 * channel in the screen stores it in remembered state, and that state opens a modal bottom sheet.
 * Tapping the item in the sheet clears the state and calls vm.selectChannel, while dismissing the
 * sheet only clears it. Back and close both go to the back-press dispatcher.
 */
package rewards.buyaproduct

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.composables.OnResume
import app.resources2.listArgument
import app.resources2.booleanArgument
import app.resources2.stringArgument
import app.rewards.ui.PurchasableRewardChannel
import app.theme2.MsmAppTheme
import app.theme2.elevations

class BuyAProductAllChannelsFragment : Fragment() {

    /**
     * Each of these four properties uses an argument delegate with the default shown, and
     * newInstance is where they are assigned.
     */
    private var purchasableChannels by listArgument<PurchasableRewardChannel>(emptyList())
    private var nonPurchasableChannels by listArgument<PurchasableRewardChannel>(emptyList())
    private var showCloseButton by booleanArgument(false)
    private var heading by stringArgument("")

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the view tree's lifecycle is destroyed, so the composition
        // is tied to the fragment's view rather than to the fragment instance.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            MsmAppTheme {
                // viewModel() scopes the instance to the nearest ViewModelStoreOwner, so
                // recompositions reuse one BuyAProductViewModel and the factory runs only when
                // none exists yet.
                val vm = viewModel<BuyAProductViewModel>(
                    factory = BuyAProductViewModel.viewModelFactory()
                )

                // May be null when no owner is provided, in which case both back callbacks below
                // do nothing.
                val onBackPressedDispatcher = LocalOnBackPressedDispatcherOwner.current
                    ?.onBackPressedDispatcher

                // Null means no sheet is shown. The value survives recomposition but not
                // recreation, because it uses remember rather than rememberSaveable.
                var selectedChannel by remember {
                    mutableStateOf<PurchasableRewardChannel?>(null)
                }

                // Copied to a local val so the null check smart-casts, which a delegated var does
                // not allow.
                val channel = selectedChannel
                if (channel != null) {
                    // true is skipPartiallyExpanded, so the sheet opens fully expanded.
                    val sheetState = rememberModalBottomSheetState(true)

                    ModalBottomSheet(
                        modifier = Modifier.fillMaxWidth(),
                        onDismissRequest = { selectedChannel = null },
                        sheetState = sheetState,
                        containerColor = MaterialTheme.colorScheme.background,
                        tonalElevation = MaterialTheme.elevations.bottomSheet,
                    ) {
                        // The screen-view lambda sits inside the sheet content, so it is handed to
                        // OnResume only while a channel is selected.
                        OnResume {
                            vm.trackScreenView()
                        }

                        ChannelItem(
                            channel = channel,
                            onClick = { channelId ->
                                selectedChannel = null
                                vm.selectChannel(channelId)
                            }
                        )
                    }
                }

                // There are two routes into the view model: selectChannel calls it directly
                // without the sheet, while onChannelPicked only opens the sheet.
                BuyAProductAllChannelsScreen(
                    purchasableChannels = purchasableChannels,
                    nonPurchasableChannels = nonPurchasableChannels,
                    showCloseButton = showCloseButton,
                    onChannelPicked = {
                        selectedChannel = it
                    },
                    selectChannel = { channelId -> vm.selectChannel(channelId) },
                    onBackPressed = { onBackPressedDispatcher?.onBackPressed() },
                    onCloseBackPressed = { onBackPressedDispatcher?.onBackPressed() },
                    heading = heading
                )
            }
        }
    }

    companion object {
        /**
         * Builds the fragment with its no-argument constructor, which the framework also uses on
         * recreation, then sets the four delegated properties on it.
         */
        fun newInstance(
            purchasableChannels: List<PurchasableRewardChannel>,
            nonPurchasableChannels: List<PurchasableRewardChannel>,
            showCloseButton: Boolean,
            heading: String
        ) = BuyAProductAllChannelsFragment()
            .also { fragment ->

                fragment.purchasableChannels = purchasableChannels
                fragment.nonPurchasableChannels = nonPurchasableChannels
                fragment.showCloseButton = showCloseButton
                fragment.heading = heading
            }
    }
}
