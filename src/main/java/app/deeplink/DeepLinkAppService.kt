package app.deeplink

import android.content.Intent
import com.dalmefen.phoenix.domain.deeplink.DeepLink

/**
 * Takes the deep links the app is opened with, keeps the one waiting and opens it once a
 * [Handler] (the screen host) is active. Implemented by [DeepLinkHandler].
 */
interface DeepLinkAppService {

    /** The hub tab the waiting deep link opens: 0 home, 1 credit report, 2 savings, 3 rewards. */
    val targetCategory: Int

    /** Whether the waiting deep link is a credit report (PelbeVex) link. */
    val isPelbeVex: Boolean

    /** Removes the deep link uri from [intent], so it is not handled again. */
    fun clearIntentData(intent: Intent)

    /** The credit report tab the waiting deep link asks for; the link is cleared. */
    fun consumeCreditReportTab(): String?

    /** Keeps [deepLink] when none waits, and opens it at once when a handler is active. */
    fun submit(deepLink: DeepLink)

    /** Opens the waiting deep link through [handler], and any submitted while it stays active. */
    fun makeActive(handler: Handler)

    fun makeInactive()

    /** Whether an opened deep link asked for the waiting link to be cleared; the request is reset. */
    fun shouldClear(): Boolean

    fun consumeAutoOnboard(): Boolean?

    fun consumeRewardsRedeem(): Boolean

    fun consumeComponent(): String?

    fun consumeMerchantId(): String?

    /** The screen host that opens deep links which lead to one of its tabs. */
    interface Handler {
        /** Selects the tab [target] (see [targetCategory]). */
        fun setTarget(target: Int)

        /** Whether the handled deep link is to be cleared from the store. */
        fun shouldClear(): Boolean

        /** Shows the push notification re-consent outcome. */
        fun setConsent(consented: Boolean)
    }
}
