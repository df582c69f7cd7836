/*
 * Opens the user's email app with a recipient, subject and body filled in.
 */
package app.permission

import android.app.Activity
import android.content.Intent
import android.net.Uri

object MailtoEmailLauncher : PermissionRequester {

    private fun mailtoIntent(): Intent {
        return Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
    }

    /**
     * Fills in only the recipient and leaves the subject and body empty.
     */
    override fun requestPermissions(activity: Activity, emailAddress: String, title: String) {
        launchEmailWithContent(activity, emailAddress, title, "", "")
    }

    fun launchEmailWithContent(activity: Activity, emailAddress: String, title: String, subject: String, body: String) {
        val selectorIntent = mailtoIntent()
        val emailIntent = Intent(Intent.ACTION_SEND)
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(emailAddress))
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
        emailIntent.putExtra(Intent.EXTRA_TEXT, body)
        // The mailto: SENDTO selector limits matching apps to email clients, while the ACTION_SEND
        // intent still carries the extras. The chooser shows title.
        emailIntent.selector = selectorIntent
        activity.startActivity(Intent.createChooser(emailIntent, title))
    }
}
