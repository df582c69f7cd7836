package app.di2;

public abstract class SchedulerProvider implements kv.e_2 {

    /**
     * Returns iw.l0_2 from provideCoroutineScope, built with the supplied ioDispatcher.
     */
    public static iw.l0_2 provide(CoroutineScopeModule instance,
            iw.h0_2 ioDispatcher) {
        return (iw.l0_2) kv.d_2.c(
                instance.provideCoroutineScope(ioDispatcher));
    }
}
