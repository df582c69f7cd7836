/*
 * Maps each push-preference response from the comms layer onto the matching
 * PushNotificationUpdateResult, one to one.
 */
package app.quavinor

import app.comms.SetPushResponse
import app.comms.SetPushNetworkError
import app.comms.SetPushServiceError
import app.comms.SetPushSuccess

fun SetPushResponse.toContactPreferenceResult(): PushNotificationUpdateResult = mapToContactPreferenceResult(this)

private fun mapToContactPreferenceResult(response: SetPushResponse): PushNotificationUpdateResult =
    when (response) {
        SetPushNetworkError -> PushNotificationUpdateResult.NetworkError
        SetPushServiceError -> PushNotificationUpdateResult.ServiceError
        SetPushSuccess -> PushNotificationUpdateResult.Success
    }
