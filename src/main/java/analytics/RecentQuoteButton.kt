/*
 * Component named recentQuoteButton whose only property is the channel id.
 */
package analytics

class RecentQuoteButton(val channelId: ChannelIdProperty) : Component("recentQuoteButton", listOf(channelId))
