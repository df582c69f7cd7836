package app.di2;

public abstract class SchedulerProvider implements dagger.internal.Factory {

    /**
     * Returns iw.l0_2 from provideCoroutineScope, built with the supplied ioDispatcher.
     */
    public static iw.l0_2 provide(CoroutineScopeModule instance,
            iw.h0_2 ioDispatcher) {
        return (iw.l0_2) dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideCoroutineScope(ioDispatcher));
    }
}
