/*
 * Caller-chosen key and value; it compares equal to a CustomProperty holding the same pair.
 */
package analytics

class NamedProperty(propertyName: String, propertyValue: String): Property(propertyName, propertyValue)
