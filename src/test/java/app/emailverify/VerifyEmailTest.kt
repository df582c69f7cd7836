/*
 * Walks the cashback redemption path of the rewards tab into the verify-email sheet and back to a
 * finished redemption. It uses RewardsClubTest's backend and its openRewardsTab, nextScreen and
 * clickable helpers. The JSON stored for the verify path is what the app reads as the e-mail's
 * status: it starts false and is switched to true between two taps on the check-inbox button.
 */
package app.emailverify

import app.channel.StringResources
import app.rewards.ui.RewardsClubTest
import app.rewards.wallet2.WalletFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.ShadowOpaqueBitmap
import stubs.StandInRunner
import testsupport.app
import testsupport.tagged
import testsupport.tap
import testsupport.waitFor
import testsupport.withText

/**
 * Redeeming cashback with an e-mail address not yet verified opens the verify-email sheet: Verify posts
 * `/verify/v1/email` and asks to check the inbox of the account's address; checking before the link is
 * followed answers "not verified", checking after it redeems.
 */
@RunWith(StandInRunner::class)
@Config(shadows = [ShadowOpaqueBitmap::class])
class VerifyEmailTest : RewardsClubTest() {
    init {
        // Set in the initializer, before any window is built, so that Robolectric marks windows as
        // visible.
        System.setProperty("robolectric.areWindowsMarkedVisible", "true")
    }

    @Test
    fun verifyingTheEmailLetsTheCashbackBeRedeemed() {
        // false sends the redeem through the verify-email sheet.
        backend.store.putJson(VERIFY, """{"isEmailVerified": false}""")
        // The account's address is the one that the sheet's message names.
        backend.store.putJson("/gb/phoenix/v5/account/settings", """{"emailAddress": "ann@example.com"}""")
        backend.store.putJson(WALLET, WALLET_JSON.replace("\"channelId\": 1,", "\"channelId\": 411,"))
        val tab = openRewardsTab().requireView()
        clickable(waitFor { tab.tagged("redeem_test_tag") }).tap()
        val wallet = nextScreen<WalletFragment>().requireView()
        clickable(waitFor { wallet.tagged("tag_wallet_cashback") }).tap()
        clickable(waitFor { wallet.tagged("tag_cashback_activity_redeem") }).tap()

        // The sheet is a dialog, and the latest dialog is taken only once its decor view holds the
        // verify_email_flow_column tag, so an earlier dialog is not mistaken for it.
        val sheet = waitFor { ShadowDialog.getLatestDialog()?.window?.decorView?.takeIf { it.tagged("verify_email_flow_column") != null } }
        clickable(waitFor { sheet.withText(app.getString(StringResources.verify_email_button)) }).tap()
        waitFor { sheet.withText("We sent a link to ann@example.com. Tap it to verify your email address.") }
        // Verify sent a POST to the same path that serves the status.
        assertTrue(backend.requests().any { it.method == "POST" && it.path == VERIFY })

        // Wrapped in a lambda because the check-inbox button is tapped twice, with the stored
        // status changed in between.
        val check = { clickable(waitFor { sheet.withText(app.getString(StringResources.check_inbox_button)) }).tap() }
        check()
        // While the stored status is still false, the check shows the not-verified message and the
        // button stays on the sheet for the second tap.
        waitFor { sheet.withText(app.getString(StringResources.emailNotVerifiedMessage)) }
        backend.store.putJson(VERIFY, """{"isEmailVerified": true}""") // the link in the e-mail followed
        check()
        // The keep-earning view in the wallet shows that the redemption went ahead.
        waitFor { wallet.tagged("tag_cashback_redemption_keep_earning") }
    }

    private companion object {
        /**
         * One path both serves the status read and takes the POST that sends the link.
         */
        const val VERIFY = "/gb/exampleco/mobile-app/verify/v1/email"
    }
}
