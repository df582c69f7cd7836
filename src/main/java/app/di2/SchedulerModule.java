/*
 * Maps three scheduler roles onto Kotlin coroutine dispatchers: IO, Main, and Default for
 * computation.
 */
package app.di2;

public final class SchedulerModule {

    public final kotlinx.coroutines.CoroutineDispatcher provideIoScheduler() {
        return kotlinx.coroutines.Dispatchers.getIO();
    }

    public final kotlinx.coroutines.CoroutineDispatcher provideMainScheduler() {
        return kotlinx.coroutines.Dispatchers.getMain();
    }

    /**
     * Default is the shared coroutine pool meant for CPU-bound work.
     */
    public final kotlinx.coroutines.CoroutineDispatcher provideComputationScheduler() {
        return kotlinx.coroutines.Dispatchers.getDefault();
    }
}
