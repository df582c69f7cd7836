/*
 * Schedules a local notification as delayed WorkManager work and posts it when that work runs.
 * scheduleNotification packs the id, title, description and prefixed deeplink entries into the
 * work input data, tags the request with the id and enqueues it. LocalNotificationScheduleWorker
 * reads the data back, strips the prefix, and posts a notification whose tap opens
 * DeepLinkActivity with those entries plus the id. The id is used both as the work tag and as the
 * notification id, which lets cancelNotification handle both.
 */
package com.dalmefen.phoenix.pushnotifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.dalmefen.phoenix.R
import com.dalmefen.phoenix.DeepLinkActivity
import com.dalmefen.phoenix.domain.deeplink.DeepLinkProperty
import extensions.toBundle
import notifications.LocalNotificationService
import java.util.concurrent.TimeUnit

class AndroidLocalNotificationService(
    private val context: Context
) : LocalNotificationService {

    override fun scheduleNotification(
        notificationId: Int,
        title: String,
        description: String,
        triggerInMinutes: Long,
        deeplinkBundle: Map<String, String>
    ) {
        // The prefix keeps deeplink keys apart from PUSH_ID, TITLE and DESCRIPTION, so a deeplink
        // key "TITLE" cannot overwrite the title. The worker also uses it to find the entries
        // again, e.g. "screen" is stored as "DEEPLINK_screen".
        val prefixedDeeplinkBundle = prefixDeeplinkKeys(deeplinkBundle)
        val inputData = Data.Builder()
            .putInt(LocalNotificationScheduleWorker.PUSH_ID, notificationId)
            .putString(LocalNotificationScheduleWorker.TITLE, title)
            .putString(LocalNotificationScheduleWorker.DESCRIPTION, description)
            .putAll(prefixedDeeplinkBundle)
            .build()

        // The id string becomes the tag that cancelNotification targets. Scheduling the same id
        // twice enqueues two separate requests that share one tag, and both of them run.
        val scheduleWorker = OneTimeWorkRequest
            .Builder(LocalNotificationScheduleWorker::class.java)
            .setInitialDelay(triggerInMinutes, TimeUnit.MINUTES)
            .addTag(notificationId.toString())
            .setInputData(inputData)
            .build()

        WorkManager.getInstance(context).enqueue(scheduleWorker)
    }

    override fun cancelNotification(notificationId: Int) {
        // Both steps are needed. Cancelling by tag only stops work that has not run yet, and an
        // already posted notification is removed through the NotificationManager with the same id.
        WorkManager.getInstance(context).cancelAllWorkByTag(notificationId.toString())
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(notificationId)
    }

    // Deeplink entries are stored in the work input data under prefixed keys.
    private fun prefixDeeplinkKeys(deeplinkBundle: Map<String, String>): Map<String, String> {
        return deeplinkBundle.mapKeys { DEEPLINK_PREFIX + it.key }
    }

    class LocalNotificationScheduleWorker(
        private val context: Context,
        workerParams: WorkerParameters
    ) : Worker(context, workerParams) {

        companion object {
            const val PUSH_ID = "PUSH_ID"
            const val TITLE = "TITLE"
            const val DESCRIPTION = "DESCRIPTION"
        }

        override fun doWork(): ListenableWorker.Result {
            // If PUSH_ID is missing, the id defaults to 0, and a missing title or description
            // becomes an empty string.
            val pushId = inputData.getInt(PUSH_ID, 0)
            val title = inputData.getString(TITLE).orEmpty()
            val description = inputData.getString(DESCRIPTION).orEmpty()
            val deeplinkData = getDeeplinkData()
            showNotification(pushId, deeplinkData, title, description)
            // The worker always reports success, so WorkManager never retries it, even when
            // nothing could be shown.
            return ListenableWorker.Result.success()
        }

        private fun showNotification(
            notificationId: Int,
            deeplinkData: Map<String, Any?>,
            title: String,
            description: String
        ) {
            val intent = Intent(context, DeepLinkActivity::class.java)
                .apply {
                    // keyValueMap yields Any? values. The scheduled values were strings, and
                    // toString keeps them as they are.
                    val deeplinks = deeplinkData.mapValues { it.value.toString() }
                    putExtra(
                        DeepLinkProperty.LocalNotification.value,
                        buildBundle(notificationId, deeplinks)
                    )
                }

            val channelId = context.getString(R.string.push_notifications_channel_id)
            // FLAG_CANCEL_CURRENT drops any earlier PendingIntent for this activity with request
            // code 0 and builds a new one carrying the current extras.
            val activityPendingIntent: PendingIntent = PendingIntent.getActivity(
                context,
                0,
                intent,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // setDefaults(0) turns off the default sound, vibration and lights, and auto-cancel
            // removes the notification once it is tapped.
            val notificationBuilder = NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_phoenix_notification_small)
                .setAutoCancel(true)
                .setDefaults(0)
                .setContentIntent(activityPendingIntent)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentTitle(title)
                .setContentText(description)
                .setStyle(NotificationCompat.BigTextStyle().bigText(description))

            val channelName = context.getString(R.string.push_notifications_channel_name)

            // The channel must exist before notify on API 26 and above. Creating a channel whose
            // id already exists does not duplicate it.
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    channelId,
                    channelName,
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            )
            notificationBuilder.setChannelId(channelId)
            notificationManager.notify(notificationId, notificationBuilder.build())
        }

        /**
         * replace removes every occurrence of the prefix, not only the leading one. For example,
         * "DEEPLINK_screen" becomes "screen".
         */
        private fun getDeeplinkData(): Map<String, Any?> = inputData.keyValueMap.filterKeys {
            it.startsWith(DEEPLINK_PREFIX)
        }.mapKeys {
            it.key.replace(DEEPLINK_PREFIX, "")
        }

        // The push id is passed along with the deeplink entries as "local_type".
        private fun buildBundle(pushId: Int, deeplinkMap: Map<String, String>): Bundle {
            val map = deeplinkMap.toMutableMap()
            // This is written after the deeplink entries, so it overrides any deeplink key that is
            // also named "local_type".
            map["local_type"] = pushId.toString()
            return map.toBundle()
        }
    }

    companion object {
        /**
         * The service (when writing) and the worker (when reading) share this prefix, so the two
         * must stay in step.
         */
        const val DEEPLINK_PREFIX = "DEEPLINK_"
    }
}
