/*
 * Policy component that reports channel id, product category and status, plus the default element
 * name.
 */
package analytics

data class Policy(
    private val channelId: ChannelIdProperty,
    private val productCategory: ProductCategory,
    private val status: PolicyStatus2,
) : Component(
    name = "policy",
    properties = listOf(
        channelId,
        productCategory,
        status
    )
)
