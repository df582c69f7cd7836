/*
 * Component named promotion whose single property is its channel id.
 */
package analytics

data class Promotion(val channelId: ChannelIdProperty) : Component("promotion", listOf(channelId))
