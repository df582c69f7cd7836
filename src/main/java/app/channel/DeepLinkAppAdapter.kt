/*
 * Presents deep-link state from DeepLinkAppService as a ContentItem. Every property read calls the
 * service again, with nothing cached.
 */
package app.channel

import app.deeplink.DeepLinkAppService

class DeepLinkAppAdapter(private val deepLinkAppService: DeepLinkAppService) : ContentItem {
    /**
     * orEmpty turns a null component into an empty string, and subtitle does the same with the
     * merchant id.
     */
    override val title: String
        get() = deepLinkAppService.consumeComponent().orEmpty()
    override val subtitle: String
        get() = deepLinkAppService.consumeMerchantId().orEmpty()
    override val optionalFlag: Boolean?
        get() = deepLinkAppService.consumeAutoOnboard()
    override val isVisible: Boolean
        get() = deepLinkAppService.targetCategory == REWARDS_TAB
    override val isEnabled: Boolean
        get() = deepLinkAppService.consumeRewardsRedeem()

    private companion object {
        /** The hub tab of the rewards club (see DeepLinkAppService.targetCategory). */
        const val REWARDS_TAB = 3
    }
}
