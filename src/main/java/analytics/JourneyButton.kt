/*
 * Journey button component; when elementText is null, Component drops it from the property map.
 */
package analytics

data class JourneyButton(
    private val channelId: ChannelIdProperty,
    private val productCategory: ProductCategory,
    private val elementText: ElementText? = null, //optional
) : Component(
    name = "journeyButton",
    properties = listOf(channelId, productCategory, elementText)
)
