package contentcard

/**
 * A Braze content card as the app uses it: a promotion of a given [type] (the rewards section it
 * belongs to) with its text, image and action. [action] and [promoId] may be absent.
 */
data class ContentCard(
    val id: String,
    val type: String,
    val title: String,
    val description: String,
    val imageUrl: String,
    val action: String?,
    val promoId: String?,
    val order: Int,
    val isNew: Boolean
)
