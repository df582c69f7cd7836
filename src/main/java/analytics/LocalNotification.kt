/*
 * Component named localNotification holding one card content component as its property.
 */
package analytics

class LocalNotification(cardContent: CardContentComponent) : Component("localNotification", listOf(cardContent))
