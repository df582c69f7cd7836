/*
 * Chip component whose property map holds its element text plus the default element name.
 */
package analytics

class Chip(
    elementText: ElementText
) : Component(
    name = "chip",
    properties = listOf(elementText)
)
