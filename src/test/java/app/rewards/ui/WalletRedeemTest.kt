package app.rewards.ui

import app.rewards.wallet2.WalletFragment
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.ShadowOpaqueBitmap
import stubs.StandInRunner
import testsupport.tagged
import testsupport.tap
import testsupport.waitFor
import testsupport.withText

/**
 * The wallet opened by the hub's Redeem lists cashback apart from the reward vouchers: with the email verified, its
 * activity's Redeem posts the redemption of the redeemable CASHBACK voucher and shows its success.
 */
@RunWith(StandInRunner::class)
@Config(shadows = [ShadowOpaqueBitmap::class])
class WalletRedeemTest : RewardsClubTest() {
    init {
        System.setProperty("robolectric.areWindowsMarkedVisible", "true")
    }

    @Test
    fun redeemingTheCashbackMarksTheVoucherProcessing() {
        backend.store.putJson("/gb/exampleco/mobile-app/verify/v1/email", """{"isEmailVerified": true}""")
        // The cashback to redeem is the rewards club's (channel 411) REDEEMABLE CASHBACK voucher.
        backend.store.putJson(WALLET, WALLET_JSON.replace("\"channelId\": 1,", "\"channelId\": 411,"))
        val tab = openRewardsTab().requireView()
        clickable(waitFor { tab.tagged("redeem_test_tag") }).tap()
        val wallet = nextScreen<WalletFragment>().requireView()
        clickable(waitFor { wallet.tagged("tag_wallet_cashback") }).tap()
        clickable(waitFor { wallet.tagged("tag_cashback_activity_redeem") }).tap()
        waitFor { wallet.tagged("tag_cashback_redemption_keep_earning") }
        waitFor { wallet.withText("You've redeemed £6.00") }
        val voucher = (backend.store.get(WALLET) as JsonObject)["rewards"]!!.jsonArray
            .single { it.jsonObject["id"]!!.jsonPrimitive.content == "c-1" }.jsonObject
        assertEquals("PROCESSING", voucher["status"]!!.jsonPrimitive.content)
    }
}

/** The wallet's cashback redemption refused by the service: the service error's retry redeems again. */
@RunWith(StandInRunner::class)
@Config(shadows = [ShadowOpaqueBitmap::class])
class WalletRedeemRetryTest : RewardsClubTest() {
    init {
        System.setProperty("robolectric.areWindowsMarkedVisible", "true")
    }

    @Test
    fun theServiceErrorsRetryRedeemsTheCashbackAgain() {
        backend.store.putJson("/gb/exampleco/mobile-app/verify/v1/email", """{"isEmailVerified": true}""")
        val held = WALLET_JSON.replace("\"channelId\": 1,", "\"channelId\": 411,")
        backend.store.putJson(WALLET, held)
        val tab = openRewardsTab().requireView()
        clickable(waitFor { tab.tagged("redeem_test_tag") }).tap()
        val wallet = nextScreen<WalletFragment>().requireView()
        clickable(waitFor { wallet.tagged("tag_wallet_cashback") }).tap()
        val redeem = waitFor { wallet.tagged("tag_cashback_activity_redeem") }
        // The wallet no longer holds the voucher for a moment: the service refuses the redemption.
        backend.store.putJson(WALLET, held.replace("\"id\": \"c-1\"", "\"id\": \"c-2\""))
        clickable(redeem).tap()
        waitFor { wallet.tagged("error_service") }
        backend.store.putJson(WALLET, held)
        clickable(waitFor { wallet.tagged("error_button") }).tap()
        waitFor { wallet.tagged("tag_cashback_redemption_keep_earning") }
        assertEquals(2, backend.requests().count { it.method == "POST" && it.path == "/gb/exampleco/mobile-app/rewards/v2/redeem" })
    }
}
