package app.rewards.wallet

import app.channel.StringResources
import app.rewards.ui.RewardsClubTest
import app.rewards.wallet2.WalletFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.ShadowOpaqueBitmap
import stubs.StandInRunner
import stubs.firebase.RemoteConfigStandIn
import testsupport.app
import testsupport.tagged
import testsupport.tap
import testsupport.waitFor
import testsupport.withText

/** With referral rewards on (`ff_referAFriendRewards`), the wallet lists the voucher a referral earned, to redeem. */
@RunWith(StandInRunner::class)
@Config(shadows = [ShadowOpaqueBitmap::class])
class ReferralVoucherTest : RewardsClubTest() {
    init {
        // Set at construction, so it is in place before any activity is built.
        System.setProperty("robolectric.areWindowsMarkedVisible", "true")
    }

    @Test
    fun theWalletListsTheReferralVoucher() {
        System.setProperty(RemoteConfigStandIn.SETTING, """{"ff_referAFriendRewards": true}""")
        // The replacement puts the new object straight after the opening bracket: r-1 comes first
        // and the stored vouchers follow it, and the trailing comma keeps the array valid.
        backend.store.putJson(WALLET, WALLET_JSON.replace("\"rewards\": [", """"rewards": [{"type": "REFERRER", "id": "r-1", "channelId": 0,
            "value": 25, "availableFrom": "2026-01-01", "expiresOn": "2027-03-31", "status": "REDEEMABLE"},"""))
        val tab = openRewardsTab().requireView()
        clickable(waitFor { tab.tagged("redeem_test_tag") }).tap()
        val wallet = nextScreen<WalletFragment>().requireView()
        // The tag is "tag_wallet_redeem_" followed by the voucher id, here r-1.
        waitFor { wallet.tagged("tag_wallet_redeem_r-1") }
        waitFor { wallet.withText(app.getString(StringResources.referAFriendVoucherTitle)) }
    }
}
