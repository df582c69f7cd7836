/*
 * Puts a Compose navigation graph inside a fragment, starting at the `"wallet"` destination.
 * Screens move between destinations through string routes: the `open*` helpers build paths with
 * `RewardRouteCodec`, and each destination parses its `NavBackStackEntry` back into a model
 * through the same codec. The `redeemableOnly` argument goes only to the wallet screen. Both
 * redemption end screens close the whole host activity instead of popping the back stack. Every
 * screen is wrapped in `AppTheme`, with overscroll effects turned off.
 */
package app.rewards.wallet2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.dalmefen.phoenix.rewards.club.services.RewardedVoucher
import app.rewards.wallet.CashbackActivity
import app.rewards.redeem.RedeemRewardConfirmationRoute
import app.rewards.redeem.RewardRedemptionRoute
import app.resources2.booleanArgument
import app.theme2.AppTheme
import cashback.wallet.routes.CashbackActivityRoute
import cashback.wallet.routes.CashbackDetailsRoute
import cashback.wallet.routes.CashbackRedemptionRoute
import cashback.wallet.routes.WalletRoute
import androidx.compose.foundation.LocalOverscrollFactory

/**
 * Hosts the wallet overview together with its cashback and reward redemption screens
 * in a Compose navigation graph.
 */
class WalletFragment : Fragment() {

    /**
     * Defaults to `false` when the fragment is created without `newInstance`.
     */
    private var redeemableOnly: Boolean by booleanArgument(false)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // The composition is disposed together with the fragment's view tree lifecycle, so it is
        // rebuilt when the view is recreated.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            WalletHost()
        }
    }

    @Composable
    private fun WalletHost() {
        // Providing `null` for the overscroll factory removes the overscroll effect for every
        // screen in the graph below.
        CompositionLocalProvider(LocalOverscrollFactory provides null) {
            WalletBody()
        }
    }

    @Composable
    private fun WalletBody() {
        AppTheme {
            WalletNavHost()
        }
    }

    @Composable
    private fun WalletNavHost() {
        // `rememberNavController` keeps the same controller, and so the same back stack, across
        // recompositions.
        val navController = rememberNavController()
        NavHost(
            navController = navController,
            startDestination = "wallet",
        ) {
            buildNavGraph(navController = navController, builder = this)
        }
    }

    private fun buildNavGraph(navController: NavHostController, builder: NavGraphBuilder) {
        // The wallet screen and the cashback activity screen both reach cashback redemption
        // through `openRedemption`.
        builder.composable("wallet") {
            WalletScreen(
                redeemableOnly = redeemableOnly,
                onOpenCashbackActivity = { openCashbackActivity(navController) },
                onOpenVoucher = { voucher -> openRedemption(navController, voucher) }
            )
        }
        // The placeholder names and their order must match the path built by
        // `RewardRouteCodec.redemptionConfirmationRoute` and the names its parser reads. This
        // route uses the same five arguments as `"rewardRedemption"`, so one parser serves both.
        builder.composable("rewardRedemptionConfirmation/{amount}/{id}/{channelId}/{expiresOn}/{type}") {
            buildRedemptionConfirmation(navController, it)
        }
        builder.composable("cashbackActivity") {
            buildCashbackActivity(navController)
        }
        // These seven segments are read back by `RewardRouteCodec.parseCashbackActivity` to
        // rebuild the `CashbackActivity` shown in the details screen.
        builder.composable(
            "cashbackDetails/{provider}/{logoUrl}/{cashbackAmount}/{purchaseAmount}/{purchaseId}/{purchaseDate}/{state}"
        ) {
            CashbackDetailsRoute(cashbackActivity = RewardRouteCodec.parseCashbackActivity(it))
        }
        // Argument order here is amount, type, id, channelId, which differs from the reward
        // routes. `voucherRedemptionRoute` must emit the segments in this order.
        builder.composable("cashbackRedemption/{amount}/{type}/{id}/{channelId}") {
            buildCashbackRedemption(it)
        }
        builder.composable("rewardRedemption/{amount}/{id}/{channelId}/{expiresOn}/{type}") {
            buildRewardRedemption(it)
        }
    }

    @Composable
    private fun WalletScreen(
        redeemableOnly: Boolean,
        onOpenCashbackActivity: () -> Unit,
        onOpenVoucher: (RedeemableCashback) -> Unit,
    ) {
        WalletRoute(
            redeemableOnly = redeemableOnly,
            navigateToCashbackActivity = onOpenCashbackActivity,
            onRedeemReward = onOpenVoucher,
        )
    }

    @Composable
    private fun buildRedemptionConfirmation(navController: NavHostController, backStackEntry: NavBackStackEntry) {
        // The voucher is parsed once and reused, so `onRedeem` passes on exactly the data that the
        // confirmation screen displayed.
        val voucher = RewardRouteCodec.parseRedeemableVoucher(backStackEntry)
        RedeemRewardConfirmationRoute(
            rewardedVoucher = voucher,
            onRedeem = {
                openVoucherDetails(navController, voucher)
            },
        )
    }

    @Composable
    private fun buildCashbackActivity(navController: NavHostController) {
        CashbackActivityRoute(
            navigateToRedemption = { amount ->
                openRedemption(navController, amount)
            },
            navigateToCashbackDetails = { activity ->
                openCashbackActivityDetail(navController, activity)
            },
        )
    }

    @Composable
    private fun buildCashbackRedemption(backStackEntry: NavBackStackEntry) {
        val redeemableCashback = RewardRouteCodec.parseRewardVoucherRedemption(backStackEntry)
        // Leaving the redemption result closes the activity rather than returning to the wallet
        // destination.
        CashbackRedemptionRoute(
            redeemableCashbackData = redeemableCashback,
            navigateToClubHub = ::finishHostActivity,
        )
    }

    @Composable
    private fun buildRewardRedemption(backStackEntry: NavBackStackEntry) {
        val voucher = RewardRouteCodec.parseRedeemableVoucher(backStackEntry)
        // As with cashback, finishing here closes the whole activity, so the back stack is
        // dropped.
        RewardRedemptionRoute(
            rewardedVoucher = voucher,
            navigateToClubHub = ::finishRewardActivity,
        )
    }

    private fun openCashbackActivity(navController: NavHostController) {
        navController.navigate("cashbackActivity")
    }

    private fun openRewardedVoucher(navController: NavHostController, voucher: RewardedVoucher) {
        navController.navigate(RewardRouteCodec.redemptionConfirmationRoute(voucher))
    }

    private fun openVoucherDetails(navController: NavHostController, voucher: RewardedVoucher) {
        navController.navigate(RewardRouteCodec.redemptionRoute(voucher))
    }

    private fun openRedemption(navController: NavHostController, voucher: RedeemableCashback) {
        navController.navigate(RewardRouteCodec.voucherRedemptionRoute(voucher))
    }

    private fun openCashbackActivityDetail(navController: NavHostController, activityItem: CashbackActivity) {
        // Items whose `cashbackDetailsEnabled` is false do not navigate, so tapping them has no
        // effect.
        if (activityItem.cashbackDetailsEnabled) {
            navController.navigate(RewardRouteCodec.cashbackRoute(activityItem))
        }
    }

    private fun finishHostActivity() {
        requireActivity().finish()
    }

    private fun finishRewardActivity() {
        requireActivity().finish()
    }

    companion object {
        /**
         * The argument is set on the fresh fragment before it is attached, so it is in place when
         * `onCreateView` builds the graph.
         */
        fun newInstance(redeemableOnly: Boolean): WalletFragment = WalletFragment().apply {
            this.redeemableOnly = redeemableOnly
        }
    }
}
