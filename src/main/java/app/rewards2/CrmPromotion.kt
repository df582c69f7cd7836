/*
 * Holds one promotion's display text, image, optional action and promo id, sort order and new
 * flag.
 */
package app.rewards2

data class CrmPromotion(
    val id: String,
    val title: String,
    val description: String,
    val imageUrl: String,
    val action: String?,
    val promoId: String?,
    val order: Int,
    val new: Boolean
)
