/*
 * Fixes the property name to cardContent, so subclasses supply only the value string.
 */
package analytics

abstract class CardContentComponent(type: String) :
    Property(name = "cardContent", value = type)
