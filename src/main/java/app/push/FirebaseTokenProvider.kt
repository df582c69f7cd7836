/*
 * Fetches the current Firebase Cloud Messaging token asynchronously and hands it to a callback,
 * and deletes the token when triggered.
 */
package app.push

import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging

object FirebaseTokenProvider : ActionHandler {
    override fun setCallback(callback: (entry: String) -> Unit) {
        FirebaseMessaging.getInstance().token.addOnCompleteListener {
            onTokenReceived(callback, it)
        }
    }

    override fun trigger() {
        FirebaseMessaging.getInstance().deleteToken()
    }

    private fun onTokenReceived(callback: (entry: String) -> Unit, task: Task<String>) {
        // A failed or cancelled fetch is dropped without logging, so the callback may never run.
        if (task.isSuccessful) {
            val token = task.result
            callback(token)
        }

    }
}
