package app.di2;

public abstract class IoSchedulerProvider implements dagger.internal.Factory {

    /**
     * Goes through SchedulerModule.provideIoScheduler, which returns iw.a1_2.a().
     */
    public static iw.h0_2 provide(SchedulerModule instance) {
        return (iw.h0_2) dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideIoScheduler());
    }
}
