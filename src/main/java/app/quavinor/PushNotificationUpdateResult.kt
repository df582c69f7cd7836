package app.quavinor

/** The result of changing the push notification (personalised offers) preference. */
sealed class PushNotificationUpdateResult {
    data object Success : PushNotificationUpdateResult()
    data object NetworkError : PushNotificationUpdateResult()
    data object ServiceError : PushNotificationUpdateResult()
    data class UnknownError(val throwable: Throwable) : PushNotificationUpdateResult()
}
