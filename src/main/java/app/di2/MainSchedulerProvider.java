/*
 * Returns SchedulerModule.provideMainScheduler, which is the Main coroutine dispatcher, and throws
 * NullPointerException on a null result.
 */
package app.di2;

public abstract class MainSchedulerProvider implements dagger.internal.Factory {

    public static kotlinx.coroutines.CoroutineDispatcher provide(SchedulerModule instance) {
        return (kotlinx.coroutines.CoroutineDispatcher) dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideMainScheduler());
    }
}
