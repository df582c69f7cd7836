package app.di2;

import app.callbacks2.KeyedValueProvider;
import app.dashboard2.CreditReportRepository;

public abstract class ReturnsProvider implements kv.e_2 {

    /**
     * KeyedValueProvider is built by provideConsumerDetails from the repository and ioDispatcher.
     */
    public static KeyedValueProvider provide(ReportModule instance,
            CreditReportRepository creditReportRepository, iw.h0_2 ioDispatcher) {
        return (KeyedValueProvider) kv.d_2.c(
                instance.provideConsumerDetails(creditReportRepository, ioDispatcher));
    }
}
