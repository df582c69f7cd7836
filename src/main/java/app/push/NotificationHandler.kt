/*
 * Carries out notification actions on Android: it creates the notification channel, reports
 * whether notifications can be shown, cancels them, and opens URLs. A URL opens either through any
 * app that handles a view intent or through an activity of this app. setError converts a URL with
 * the injected function and then resolves it as setHint does. setText falls back to focus when
 * starting the view intent throws. clear has to create the channel before isValid reads it.
 */
package app.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import notifications.R

class NotificationHandler(
    private val context: Context,
    private val convertUrlToDeepLink: (entry: String) -> String
) : TextInputControls {
    private val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private val notificationManagerCompat = NotificationManagerCompat.from(context)

    /**
     * Create the notification channel used for notifications.
     */
    override fun clear() {
        // Creating a channel with an id that already exists only updates its name, so repeated
        // calls keep a single channel.
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        val name = context.getString(R.string.notification_channel_name)
        val channelId = context.getString(R.string.notification_channel_id)

        val channel = NotificationChannel(channelId, name, importance)
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * Open a url with a view intent. If that fails the app is brought to the foreground instead.
     */
    override fun setText(url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // NEW_TASK lets the start work from a context that is not an activity, and CLEAR_TASK
            // replaces any task the target already has.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            Log.e(NotificationHandler::class.java.name, e.message.toString())

            focus()
        }

    }

    /**
     * Bring the app to the foreground.
     */
    override fun focus() {
        val packageManager = context.packageManager
        val launchIntent: Intent? = packageManager.getLaunchIntentForPackage(context.packageName)?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(launchIntent)
    }

    /**
     * Open a url with the first activity of this app that handles it.
     */
    override fun setHint(url: String) {
        val deepLinkIntent = Intent(Intent.ACTION_VIEW)
            .addCategory(Intent.CATEGORY_BROWSABLE)
            .setData(Uri.parse(url))
            .setPackage(context.packageName)

        val list = context.packageManager.queryIntentActivities(
            deepLinkIntent,
            PackageManager.MATCH_DEFAULT_ONLY
        )

        val info: ResolveInfo = list.first()
        // Setting the class name makes the intent explicit, so the first matching activity is used
        // even when several activities of this app accept the URL.
        deepLinkIntent.setClassName(context, info.activityInfo.name)
        context.startActivity(deepLinkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }

    /**
     * True only when the user has not switched this channel off and notifications are enabled for
     * the app as a whole.
     */
    override fun isValid() =
        notificationManager.getNotificationChannel(context.getString(R.string.notification_channel_id)).importance != NotificationManager.IMPORTANCE_NONE &&
                notificationManager.areNotificationsEnabled()

    /**
     * Cancel all notifications.
     */
    override fun submit() {
        notificationManagerCompat.cancelAll()
        notificationManager.cancelAll()
    }

    override fun setError(url: String) {
        setHint(convertUrlToDeepLink(url))
    }
}
