/*
 * Builds a CoroutineScope with CoroutineScopeModule.provideCoroutineScope from the dispatcher
 * named ioDispatcher.
 */
package app.di2;

public abstract class SchedulerProvider implements dagger.internal.Factory {

    public static kotlinx.coroutines.CoroutineScope provide(CoroutineScopeModule instance,
            kotlinx.coroutines.CoroutineDispatcher ioDispatcher) {
        // Throws NullPointerException if the module returns null.
        return (kotlinx.coroutines.CoroutineScope) dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideCoroutineScope(ioDispatcher));
    }
}
