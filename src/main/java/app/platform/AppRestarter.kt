package app.platform

import android.app.Application
import android.content.Intent
import kotlin.system.exitProcess

class AppRestarter(private val context: Application) : AppRestartService {

    override fun restartApp() {
        val mainIntent = context.packageManager
            .getLaunchIntentForPackage(context.packageName)
        // The launch is queued first. exitProcess then kills this process so all in-memory state
        // starts fresh.
        context.startActivity(Intent.makeRestartActivityTask(mainIntent?.component))
        exitProcess(-1)
    }
}
