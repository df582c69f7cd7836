package app.di2;

public abstract class MainSchedulerProvider implements dagger.internal.Factory {

    /**
     * Goes through SchedulerModule.provideMainScheduler, which returns iw.a1_2.b().
     */
    public static iw.h0_2 provide(SchedulerModule instance) {
        return (iw.h0_2) dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideMainScheduler());
    }
}
