/*
 * Component named tab carrying just its element text as its property.
 */
package analytics

class Tab(elementText: ElementText) : Component("tab", listOf(elementText))
