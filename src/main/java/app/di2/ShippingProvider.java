package app.di2;

import app.dashboard2.CreditReportRepository;
import wn.WellaTroDetailSource;

public abstract class ShippingProvider implements dagger.internal.Factory {

    /**
     * WellaTroDetailSource comes from provideTransactionFeed, which takes the
     * repository and ioDispatcher in that order.
     */
    public static WellaTroDetailSource provide(ReportModule instance,
            CreditReportRepository creditReportRepository, kotlinx.coroutines.CoroutineDispatcher ioDispatcher) {
        return (WellaTroDetailSource) dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideTransactionFeed(creditReportRepository, ioDispatcher));
    }
}
