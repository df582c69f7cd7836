/*
 * Destination holding an article title and body, keeping Screen's default animation and theme.
 */
package navigation

data class ArticleContent(val title: String, val body: String) : Screen()
