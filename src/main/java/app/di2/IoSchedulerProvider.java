package app.di2;

public abstract class IoSchedulerProvider implements kv.e_2 {

    /**
     * Goes through SchedulerModule.provideIoScheduler, which returns iw.a1_2.a().
     */
    public static iw.h0_2 provide(SchedulerModule instance) {
        return (iw.h0_2) kv.d_2.c(
                instance.provideIoScheduler());
    }
}
