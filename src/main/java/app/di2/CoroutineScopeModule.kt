/*
 * Makes a new CoroutineScope on each call from the given dispatcher and a fresh SupervisorJob.
 */
package app.di2

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

class CoroutineScopeModule {
    fun provideCoroutineScope(dispatcher: CoroutineDispatcher): CoroutineScope {
        // With a SupervisorJob, one child's failure does not cancel the scope or its other
        // children.
        val job = SupervisorJob()

        return CoroutineScope(job + dispatcher)
    }
}
