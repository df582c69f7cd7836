/*
 * Property whose key and value are both chosen by the caller.
 */
package analytics

class CustomProperty(propertyName: String, propertyValue: String): Property(propertyName, propertyValue)
