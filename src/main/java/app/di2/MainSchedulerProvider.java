package app.di2;

public abstract class MainSchedulerProvider implements kv.e_2 {

    /**
     * Goes through SchedulerModule.provideMainScheduler, which returns iw.a1_2.b().
     */
    public static iw.h0_2 provide(SchedulerModule instance) {
        return (iw.h0_2) kv.d_2.c(
                instance.provideMainScheduler());
    }
}
