package app.di2;

public abstract class ComputationSchedulerProvider implements dagger.internal.Factory {

    /**
     * Goes through SchedulerModule.provideComputationScheduler, which returns iw.a1_2.c().
     */
    public static iw.h0_2 provide(SchedulerModule instance) {
        return (iw.h0_2) dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideComputationScheduler());
    }
}
