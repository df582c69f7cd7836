/*
 * Gives several Robolectric classes a shared base, RewardsClubTest. The base starts a backend
 * seeded with a profile, current terms, onboarded participation and a wallet, then signs in and
 * selects the hub's rewards tab. Each later screen opens in a new host, so nextScreen moves host
 * to the next resumed one before looking for the fragment. Assertions find Compose nodes by tag or
 * text, and clickable climbs from a found node to a clickable ancestor before tapping. Some tests
 * rewrite backend store entries to drive the onboarding and error paths; one renders a composable
 * directly with changing state.
 */
package app.rewards.ui

import android.os.SystemClock
import android.view.MotionEvent
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import app.channel.StringResources
import app.rewards.wallet2.WalletFragment
import backend.BackendStandIn
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.dalmefen.phoenix.PhoenixActivity
import com.dalmefen.phoenix.domain.channel.Channel
import home2.HubFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import rewards.RewardDiscountFragment
import rewards.buyaproduct.BuyAProductAllChannels
import rewards.buyaproduct.BuyAProductAllChannelsFragment
import stubs.ShadowOpaqueBitmap
import stubs.StandInRunner
import testsupport.app
import testsupport.nextHostResumed
import testsupport.node
import testsupport.screen
import testsupport.startSignedIn
import testsupport.tagged
import testsupport.tap
import testsupport.waitFor
import testsupport.withText

/** The hub's rewards tab (club hub): the onboarded header shows the seeded wallet's sums. */
@RunWith(StandInRunner::class)
class RewardsTabTest : RewardsClubTest() {
    @Test
    fun theRewardsTabShowsTheWalletSums() {
        val tab = openRewardsTab().requireView()
        waitFor { tab.tagged("redeem_test_tag") }
        // The seeded redeemable amount, 12.5.
        waitFor { tab.withText("£12.50") }
        // Pending is the seeded 3; the lifetime line below is 12.5 redeemable + 4.5 redeemed + 0
        // processing = 17, not the seeded lifetime of 20.
        waitFor { tab.withText("Pending: £3.00") }
        // Lifetime is redeemable + redeemed + processing.
        waitFor { tab.withText("Lifetime: £17.00") }
        // The buy-a-product chip shows the channel's reward amount.
        waitFor { tab.withText("£20 reward") }
    }
}

/** Redeem on the hub (enabled by a redeemable cashback voucher) opens the wallet on what can be redeemed. */
@RunWith(StandInRunner::class)
class WalletTest : RewardsClubTest() {
    @Test
    fun redeemOpensTheRedeemableWallet() {
        val tab = openRewardsTab().requireView()
        // The wallet opens in a new host; nextScreen moves host to it before looking for
        // WalletFragment.
        clickable(waitFor { tab.tagged("redeem_test_tag") }).tap()
        val wallet = nextScreen<WalletFragment>().requireView()
        waitFor { wallet.tagged("tag_wallet_container") }
        waitFor { wallet.withText(app.getString(StringResources.redeemHeaderTitle)) }
    }
}

/** A failed wallet read shows the hub's service error, whose retry reads again. */
@RunWith(StandInRunner::class)
class RewardsTabErrorTest : RewardsClubTest() {
    @Test
    fun aFailedWalletReadShowsTheServiceErrorAndRetries() {
        backend.store.putJson(WALLET, """{"${'$'}status": 500, "${'$'}body": {"message": "down"}}""")
        val tab = openRewardsTab().requireView()
        waitFor { tab.tagged("error_service") }
        // Restores the normal wallet before the retry, so the second read succeeds.
        backend.store.putJson(WALLET, WALLET_JSON)
        clickable(waitFor { tab.tagged("error_button") }).tap()
        waitFor { tab.tagged("redeem_test_tag") }
    }
}

/** A coupon of the club hub opens its discount screen with the code. */
@RunWith(StandInRunner::class)
class RewardCouponTest : RewardsClubTest() {
    @Test
    fun aCouponOpensItsCode() {
        val tab = openRewardsTab().requireView()
        clickable(waitFor { tab.tagged("test_tag_coupon_card") }).tap()
        val discount = nextScreen<RewardDiscountFragment>().requireView()
        val code = waitFor { discount.tagged("reward_discount_code") }
        // ZOO10 is the couponCode of the only seeded coupon.
        assertEquals("ZOO10", code.config[androidx.compose.ui.semantics.SemanticsProperties.Text].single().text)
    }
}

/** The buy-a-product rail's "see more" opens every channel that earns a reward. */
@RunWith(StandInRunner::class)
class BuyAProductTest : RewardsClubTest() {
    @Test
    fun seeMoreListsTheChannels() {
        val tab = openRewardsTab().requireView()
        clickable(waitFor { tab.tagged("buy_a_product_carousel_see_more_label") }).tap()
        val list = nextScreen<BuyAProductAllChannelsFragment>().requireView()
        waitFor { list.tagged("buy_a_product_all_channels_list_tag") }
        waitFor { list.withText("Car insurance") }
    }
}

/** After the channel list changes, a tap on a row opens the channel that the row now shows. */
@RunWith(StandInRunner::class)
@Config(shadows = [ShadowOpaqueBitmap::class])
class BuyAProductChangedListTest : RewardsClubTest() {
    /**
     * As in the redemption test, the property is set in the initializer, before the test method
     * runs.
     */
    init {
        System.setProperty("robolectric.areWindowsMarkedVisible", "true")
    }

    @Test
    fun aTapAfterTheListChangedOpensTheChannelTheRowShows() {
        startSignedIn("ann@example.com")
        // Signing in provides the host; its content is replaced below, so the hub itself plays no
        // part.
        host = nextHostResumed()
        // Only the channel is set; the other four arguments are null or empty.
        fun channel(channel: Channel) = PurchasableRewardChannel(channel, null, null, null, emptyList())
        // Compose state: assigning a new list below recomposes the rows in place.
        val channels = mutableStateOf(listOf(channel(Channel.CarInsurance), channel(Channel.HomeInsurance)))
        val tapped = mutableListOf<Int>()
        host.setContent {
            // The fifth argument is the row-tap callback; it records each channel id it receives.
            BuyAProductAllChannels(channels.value, emptyList(), false, {}, { tapped += it }, {}, {}, "Buy a product")
        }
        // Its top edge is kept so that the second tap lands on the same row position.
        val firstRow = tapRow("Car insurance")
        waitFor { tapped.takeIf { it == listOf(201) } }
        // The same first row now shows home insurance.
        channels.value = listOf(channel(Channel.HomeInsurance), channel(Channel.CarInsurance))
        // Waits until the row described as Home insurance sits at the first row's old top, then
        // taps it.
        tapRow("Home insurance", firstRow)
        waitFor { tapped.takeIf { it.size == 2 } }
        // The two recorded ids in tap order, car insurance then home insurance; the second shows
        // that the tap followed the row's new channel.
        assertEquals(listOf(201, 223), tapped)
    }

    /** A finger down and up on the middle of the row that describes itself by [text] (at [top], if given); its top. */
    private fun tapRow(text: String, top: Float? = null): Float {
        val root = host.window.decorView
        // Matches a node whose content description is exactly the one text; when top is given,
        // only a node at that top counts, so waitFor also waits for recomposition to move the row.
        val row = waitFor {
            root.node { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf(text) }
                ?.takeIf { top == null || it.boundsInWindow.top == top }
        }
        // Centre in window coordinates; the decor view spans the window, so the same numbers serve
        // for its touch events.
        val centre = row.boundsInWindow.center
        val now = SystemClock.uptimeMillis()
        // A down and an up 50 ms apart go through Compose's pointer input, unlike invoking a click
        // action directly.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, centre.x, centre.y, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, centre.x, centre.y, 0))
        // Returned so that a later call can require the same position.
        return row.boundsInWindow.top
    }
}

/** A user not yet in the club sees the intro; joining posts the auto-onboarding and the hub shows the wallet. */
@RunWith(StandInRunner::class)
class JoinClubTest : RewardsClubTest() {
    @Test
    fun joiningTheClubShowsTheWallet() {
        // Participation UNKNOWN places the user outside the club.
        backend.store.putJson(PARTICIPATION, """{"sscStatus": "UNKNOWN"}""")
        // Only the wallet's top-level status reads ONBOARDED in the seed, so replace changes just
        // that field.
        backend.store.putJson(WALLET, WALLET_JSON.replace("\"ONBOARDED\"", "\"UNKNOWN\""))
        val tab = openRewardsTab().requireView()
        clickable(waitFor { tab.tagged("go_to_ssc_cta") }).tap()
        waitFor { tab.tagged("redeem_test_tag") }
        // The join tap must have posted to the auto-onboard path.
        assertTrue(backend.requests().any { it.method == "POST" && it.path.endsWith("/rewards/v1/auto-onboard") })
    }
}

/**
 * A new instance per test starts its own backend, which tearDown stops; the JSON template fills in
 * the constants from the companion object.
 */
abstract class RewardsClubTest {
    protected val backend = BackendStandIn.start(
        """{"/gb/example/mobile-app/my-account/v1/profile": {"accountOwner": {"titleId": 2, "firstName": "Ann", "surname": "Lee"},
             "persons": [], "vehicles": [], "properties": []},
           "/gb/phoenix/v5/account": {"accountId": "acc-42"},
           "/gb/example/mobile-app/my-account/v1/terms-and-conditions": {"currentTermsVersion": 3, "versionOfTermsAccepted": 3, "consentId": "consent-7"},
           "$PARTICIPATION": {"sscStatus": "ONBOARDED"},
           "$WALLET": $WALLET_JSON}"""
    ).useAsAppBackend()
    /**
     * Set by openRewardsTab, nextScreen or a test; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var host: PhoenixActivity

    @After
    fun tearDown() = backend.close()

    /** Signed in from the launcher, the hub, then its rewards tab (the bottom navigation's last item). */
    protected fun openRewardsTab(): ClubHubFragment {
        startSignedIn("ann@example.com")
        host = nextHostResumed()
        // Waits until the host's screen is the hub before its view is searched.
        val hub = waitFor { host.screen() as? HubFragment }
        val navigation = waitFor { hub.view?.findViewById<BottomNavigationView>(core.R.id.bottom_navigation) }
        // Picks the menu item at index REWARDS_TAB; setting selectedItemId runs the navigation's
        // selection listener as a tap would.
        navigation.selectedItemId = navigation.menu.getItem(HubFragment.REWARDS_TAB).itemId
        // The hub attaches the rewards tab under the tag hubTab3.
        return waitFor { hub.childFragmentManager.findFragmentByTag("hubTab3") as? ClubHubFragment }
    }

    /** The screen of the host that the program starts next (each screen opens in a host of its own). */
    inline fun <reified T : Fragment> nextScreen(): T {
        // Waits for the next resumed host and keeps it in host, so later helpers read the new
        // screen.
        host = nextHostResumed()
        // Because T is reified, the cast checks the fragment's real class; while the host's screen
        // is of another type, waitFor keeps waiting.
        return waitFor { host.screen() as? T }
    }

    /**
     * Climbs from the node through its parents and returns the first, itself included, with a
     * click action; with none, first throws NoSuchElementException.
     */
    protected fun clickable(node: SemanticsNode): SemanticsNode =
        generateSequence(node) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }

    companion object {
        /**
         * Backend path of the wallet read; some tests overwrite it to drive the error and
         * onboarding paths.
         */
        const val WALLET = "/gb/exampleco/mobile-app/rewards/v1/wallet"
        const val PARTICIPATION = "/gb/example/mobile-app/rewards/v1/programs-participation"
        /**
         * The seeded wallet: redeemable 12.5, pending 3, redeemed 4.5 and processing 0 feed the
         * tab's sums; one REWARDS_CLUB voucher and one CASHBACK voucher are both redeemable, and
         * the single coupon has code ZOO10.
         */
        const val WALLET_JSON = """{"status": "ONBOARDED", "firstAccess": false, "rafRewards": [],
             "wallet": {"redeemable": 12.5, "pending": 3, "lifetime": 20, "processing": 0, "total": 15.5, "redeemed": 4.5},
             "rewards": [{"type": "REWARDS_CLUB", "id": "v-7", "channelId": 201, "value": 7.5, "availableFrom": "2026-01-01", "expiresOn": "2027-06-30", "status": "REDEEMABLE"},
               {"type": "CASHBACK", "id": "c-1", "channelId": 1, "value": 6, "availableFrom": "2026-01-01", "status": "REDEEMABLE"}],
             "coupons": [{"id": 3, "imageUrl": "", "headlineCopy": "10% off tickets", "supportingCopy": "At the zoo", "expirationDate": "2027-01-31",
               "couponCode": "ZOO10", "providerLink": "https://zoo.example", "type": "CODE", "bannerImageUrl": null, "brandName": "City Zoo"}],
             "availableRewards": [{"channelId": 201, "value": 20}, {"channelId": 223, "value": 15}, {"channelId": 112, "value": 10},
               {"channelId": 57, "value": 10}, {"channelId": 93, "value": 5}, {"channelId": 225, "value": 5}, {"channelId": 24, "value": 5}],
             "minimumCashbackValue": 5, "cashbackBalance": 6, "cashbackPending": 1,
             "cashbackActivities": [{"transactionId": "t-1", "status": "CONFIRMED", "merchantId": "m-1", "merchantName": "Garden World",
               "imageUrl": "", "purchaseValue": 150, "cashbackValue": 6, "purchasedDate": "2026-11-02"}],
             "cashbackOffers": [{"merchantId": "m-1", "merchantName": "Garden World", "offerUrl": "https://garden.example/offer",
               "imageUrl": "", "cashbackPercent": 4, "terms": ["Not on gift cards"], "tracksOnAndroid": true},
               {"merchantId": "m-2", "merchantName": "Book Nook", "offerUrl": "https://books.example/offer",
               "imageUrl": "", "cashbackPercent": 2.5, "terms": [], "tracksOnAndroid": true}]}"""
    }
}
