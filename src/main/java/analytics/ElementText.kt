/*
 * Base for properties keyed elementText; subclasses supply only the text value.
 */
package analytics

abstract class ElementText(elementText: String): Property("elementText", elementText)
