package app.di2;

public final class SchedulerModule {

    /**
     * io, main and computation map to a, b and c on iw.a1_2. Keep that pairing.
     */
    public final iw.h0_2 provideIoScheduler() {
        return iw.a1_2.a();
    }

    public final iw.h0_2 provideMainScheduler() {
        return iw.a1_2.b();
    }

    public final iw.h0_2 provideComputationScheduler() {
        return iw.a1_2.c();
    }
}
