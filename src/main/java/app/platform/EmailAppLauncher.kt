/*
 * Opens an email app through a chooser and reports whether any activity can handle the email
 * selector intent.
 */
package app.platform

import android.content.Context
import android.content.Intent
import app.resources2.ResourceIds2

class EmailAppLauncher(private val context: Context) : EmailLauncher {

    /**
     * Built once per instance and shared by both methods; NEW_TASK lets startActivity work from a
     * non-activity context.
     */
    private val emailIntent = Intent.makeMainSelectorActivity(
        Intent.ACTION_MAIN,
        Intent.CATEGORY_APP_EMAIL,
    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    override fun launchEmailApp() =
        context.startActivity(
            Intent.createChooser(emailIntent, context.getString(ResourceIds2.email_chooser_title))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )

    override fun isEmailAppAvailable(): Boolean =
        emailIntent.resolveActivity(context.packageManager) != null
}
