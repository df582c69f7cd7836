/*
 * Executor that runs each submitted Runnable on one dedicated HandlerThread, one at a time, in the
 * order they were posted.
 */
package app.di2

import android.os.Handler
import android.os.HandlerThread
import java.util.concurrent.Executor

class HandlerExecutor(handlerThread: HandlerThread = HandlerThread("phoenix-response-queue")) : Executor {
    private val handler: Handler

    /**
     * The thread must be started before getLooper is called, or there is no looper to build the
     * Handler on.
     */
    init {
        handlerThread.start()
        handler = Handler(handlerThread.getLooper())
    }

    override fun execute(command: Runnable) {
        handler.post(command)
    }
}
