/*
 * Returns SchedulerModule.provideIoScheduler, which is the IO coroutine dispatcher, after a null
 * check that throws NullPointerException.
 */
package app.di2;

public abstract class IoSchedulerProvider implements dagger.internal.Factory {

    public static kotlinx.coroutines.CoroutineDispatcher provide(SchedulerModule instance) {
        return (kotlinx.coroutines.CoroutineDispatcher) dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideIoScheduler());
    }
}
