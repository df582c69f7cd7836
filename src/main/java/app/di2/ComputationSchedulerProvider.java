/*
 * Exposes SchedulerModule.provideComputationScheduler, which is the Default coroutine dispatcher,
 * and throws NullPointerException if the result is null.
 */
package app.di2;

public abstract class ComputationSchedulerProvider implements dagger.internal.Factory {

    public static kotlinx.coroutines.CoroutineDispatcher provide(SchedulerModule instance) {
        return (kotlinx.coroutines.CoroutineDispatcher) dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideComputationScheduler());
    }
}
