/*
 * Singleton passing the "pushNotifications" literal to the ElementTextLabel constructor.
 */
package analytics

object PushNotificationsScreen : ElementTextLabel("pushNotifications")
