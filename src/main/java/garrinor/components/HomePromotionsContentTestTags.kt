/*
 * Groups two test tag strings, one for loading and one for success.
 */
package garrinor.components

data class HomePromotionsContentTestTags(
    val loadingTag: String,
    val successTag: String,
)
