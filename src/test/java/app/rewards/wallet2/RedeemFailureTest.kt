package app.rewards.wallet2

import app.rewards.ui.RewardsClubTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.ShadowOpaqueBitmap
import stubs.StandInRunner
import testsupport.tagged
import testsupport.tap
import testsupport.waitFor

/** Redeeming a wallet voucher the backend no longer holds (404) shows the redemption's service error. */
@RunWith(StandInRunner::class)
@Config(shadows = [ShadowOpaqueBitmap::class])
class RedeemFailureTest : RewardsClubTest() {
    init {
        System.setProperty("robolectric.areWindowsMarkedVisible", "true")
    }

    @Test
    fun aVoucherGoneFromTheWalletShowsTheServiceError() {
        val tab = openRewardsTab().requireView()
        clickable(waitFor { tab.tagged("redeem_test_tag") }).tap()
        val wallet = nextScreen<WalletFragment>().requireView()
        val redeem = waitFor { wallet.tagged("tag_wallet_redeem_v-7") }
        // Redeemed meanwhile from another device: the wallet no longer holds it.
        backend.store.putJson(WALLET, WALLET_JSON.replace("\"id\": \"v-7\"", "\"id\": \"v-8\""))
        clickable(redeem).tap()
        waitFor { wallet.tagged("error_service") }
    }
}
