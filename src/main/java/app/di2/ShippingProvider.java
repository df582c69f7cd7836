package app.di2;

import app.dashboard2.CreditReportRepository;
import wn.WellaTroDetailSource;

public abstract class ShippingProvider implements kv.e_2 {

    /**
     * WellaTroDetailSource comes from provideTransactionFeed, which takes the
     * repository and ioDispatcher in that order.
     */
    public static WellaTroDetailSource provide(ReportModule instance,
            CreditReportRepository creditReportRepository, iw.h0_2 ioDispatcher) {
        return (WellaTroDetailSource) kv.d_2.c(
                instance.provideTransactionFeed(creditReportRepository, ioDispatcher));
    }
}
