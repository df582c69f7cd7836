/*
 * Component named webLink whose single property is its element text.
 */
package analytics

data class WebLink(val elementText: ElementText) : Component("webLink", listOf(elementText))
