/*
 * Property keyed elementName; equality compares only key and value, not the subclass.
 */
package analytics

class ElementNameProperty(elementName: String): Property("elementName", elementName)
