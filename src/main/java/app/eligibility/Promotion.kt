/*
 * Holds one promotion's display fields; only action and promoId may be null.
 */
package app.eligibility

data class Promotion(
    val id: String,
    val image: String,
    val title: String,
    val description: String,
    val action: String?,
    val promoId: String?,
    val order: Int,
    val new: Boolean
)
