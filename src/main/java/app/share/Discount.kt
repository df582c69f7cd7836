/*
 * An analytics component named discount whose three properties are listed in fixed order: the
 * discount id, the coupon text and the card content.
 */
package app.share

import analytics.CardContentComponent
import analytics.Component
import analytics.ElementText

data class Discount(
    private val discountId: DiscountId,
    private val couponElementText: ElementText,
    private val cardContent: CardContentComponent
) : Component(
    name = "discount",
    properties = listOf(
        discountId,
        couponElementText,
        cardContent
    )
)
