/*
 * Renders the redemption confirmation directly in a signed-in host and checks the network error's
 * back arrow. The host's content is replaced with RedeemRewardConfirmationRoute for a voucher like
 * the one in the seeded wallet. The backend is then closed so that Redeem cannot reach it. The
 * back arrow is the first clickable node of the error screen that is not the retry. Node lookup
 * and tapping come from RewardsClubTest and testsupport.
 */
package app.rewards.redeem

import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.rewards.ui.RewardsClubTest
import com.dalmefen.phoenix.rewards.club.services.RewardedVoucher
import java.math.BigDecimal
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.ShadowOpaqueBitmap
import stubs.StandInRunner
import testsupport.nextHostResumed
import testsupport.startSignedIn
import testsupport.tagged
import testsupport.tap
import testsupport.waitFor

/**
 * The redemption confirmation: Redeem while the phone is offline shows the network error, and its
 * back arrow returns to the confirmation.
 */
@RunWith(StandInRunner::class)
@Config(shadows = [ShadowOpaqueBitmap::class])
class RedeemConfirmationBackTest : RewardsClubTest() {
    /**
     * Set in the instance initializer, so it is in place before the test method runs; Robolectric
     * reads it for the visibility of windows.
     */
    init {
        System.setProperty("robolectric.areWindowsMarkedVisible", "true")
    }

    @Test
    fun backOnTheNetworkErrorReturnsToTheConfirmation() {
        startSignedIn("ann@example.com")
        // Kept in the base class's host so that the window lookups below use this activity.
        host = nextHostResumed()
        // Same type, id, channel, value and dates as the REWARDS_CLUB voucher in the base class's
        // wallet seed.
        val voucher = RewardedVoucher(
            type = "REWARDS_CLUB", id = "v-7", channelId = 201, value = BigDecimal("7.5"),
            availableFrom = "2026-01-01", expiresOn = "2027-06-30", status = "REDEEMABLE",
        )
        // Replaces the host's whole content with the route alone; onRedeem does nothing, so only
        // the route's own handling of the tap runs.
        host.setContent { RedeemRewardConfirmationRoute(rewardedVoucher = voucher, onRedeem = {}) }
        val root = host.window.decorView
        val redeem = waitFor { root.tagged("redemption_confirmation_redeem_button") }
        // Offline: the email verification check cannot reach the service.
        backend.close()
        // The tag sits on an inner node; clickable climbs to the first node, itself included, that
        // has a click action.
        clickable(redeem).tap()
        val error = waitFor { root.tagged("error_network") }
        backButton(error).tap()
        waitFor { root.tagged("redemption_confirmation_redeem_button") }
    }

    /** The error screen's back arrow: its clickable node that is not the retry. */
    private fun backButton(error: SemanticsNode): SemanticsNode {
        // Depth-first with the parent first: the first node with a click action whose tag is not
        // error_button; any other clickable node earlier in that order would be picked instead.
        fun find(n: SemanticsNode): SemanticsNode? =
            if (n.config.contains(SemanticsActions.OnClick) && n.config.getOrNull(SemanticsProperties.TestTag) != "error_button") n
            else n.children.firstNotNullOfOrNull(::find)
        // Fails the test through !! when no such node exists.
        return find(error)!!
    }
}
