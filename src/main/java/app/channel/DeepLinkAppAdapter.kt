package app.channel

import app.deeplink.DeepLinkAppService

class DeepLinkAppAdapter(private val deepLinkAppService: DeepLinkAppService) : ContentItem {
    /**
     * Every getter reads the service on each access. Nothing is cached, so values reflect the
     * service's current state.
     */
    override val title: String
        get() = deepLinkAppService.title
    override val subtitle: String
        get() = deepLinkAppService.subtitle
    /**
     * This may be null, exactly as the service reports it.
     */
    override val optionalFlag: Boolean?
        get() = deepLinkAppService.optionalFlag
    override val isVisible: Boolean
        get() = deepLinkAppService.isVisible
    override val isEnabled: Boolean
        get() = deepLinkAppService.isEnabled
}
