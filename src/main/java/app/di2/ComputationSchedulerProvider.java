package app.di2;

public abstract class ComputationSchedulerProvider implements kv.e_2 {

    /**
     * Goes through SchedulerModule.provideComputationScheduler, which returns iw.a1_2.c().
     */
    public static iw.h0_2 provide(SchedulerModule instance) {
        return (iw.h0_2) kv.d_2.c(
                instance.provideComputationScheduler());
    }
}
