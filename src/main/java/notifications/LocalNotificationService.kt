package notifications

/**
 * Schedules a local notification to show after a delay, and cancels one by its id.
 */
interface LocalNotificationService {

    fun scheduleNotification(
        notificationId: Int,
        title: String,
        description: String,
        triggerInMinutes: Long,
        deeplinkBundle: Map<String, String>
    )

    fun cancelNotification(notificationId: Int)
}
