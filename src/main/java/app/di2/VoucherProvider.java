/*
 * Creates an IndexedDecoder via ReportModule.provideOfferFeed from the CreditReportRepository and
 * an IO dispatcher.
 */
package app.di2;

import app.io.codec.IndexedDecoder;
import app.dashboard2.CreditReportRepository;

public abstract class VoucherProvider implements dagger.internal.Factory {

    public static IndexedDecoder provide(ReportModule instance,
            CreditReportRepository creditReportRepository, kotlinx.coroutines.CoroutineDispatcher ioDispatcher) {
        // Both arguments are forwarded in order; a null module result throws NullPointerException
        // before the cast.
        return (IndexedDecoder) dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideOfferFeed(creditReportRepository, ioDispatcher));
    }
}
