package app.deeplink

/**
 * Turns a channel id into the link that opens that channel; null for a channel with no link.
 * Implemented by [ChannelLinkResolverImpl].
 */
interface ChannelDetailsAppService {
    fun linkFor(channelId: String): ChannelLink?
}
