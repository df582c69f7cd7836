/*
 * Restarts the app by launching its launcher activity as a new task, then exiting the process.
 */
package app.platform

import android.app.Application
import android.content.Intent
import kotlin.system.exitProcess

class AppRestarter(private val application: Application) : AppRestartService {

    override fun restartApp() {
        val mainIntent = application.packageManager
            .getLaunchIntentForPackage(application.packageName)
        application.startActivity(Intent.makeRestartActivityTask(mainIntent?.component))
        // exitProcess never returns, so the activity start must come first.
        exitProcess(-1)
    }
}
