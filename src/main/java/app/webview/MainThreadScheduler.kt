/*
 * Runs each whenDone callback on the main thread after a 2000 ms delay. Only the most recently
 * posted task is kept, so cancel removes just that one.
 */
package app.webview

import app.webview.ProgressPresenter.ProgressModel

import android.os.Handler
import android.os.Looper

object MainThreadScheduler : ProgressModel {
    private val mainHandler = Handler(Looper.getMainLooper())
    private var pendingTask: Runnable? = null

    private fun invokeCallback(callback: () -> Unit) {
        callback()
    }

    override fun whenDone(callback: () -> Unit) {
        pendingTask = Runnable { invokeCallback(callback) }
        mainHandler.postDelayed(pendingTask!!, 2000)
    }

    override fun cancel() {
        pendingTask?.let { mainHandler.removeCallbacks(it) }
    }
}
