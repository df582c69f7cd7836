package app.di2;

import app.io.codec.IndexedDecoder;
import app.dashboard2.CreditReportRepository;

public abstract class VoucherProvider implements kv.e_2 {

    /**
     * IndexedDecoder comes from provideOfferFeed, using the repository and ioDispatcher as given.
     */
    public static IndexedDecoder provide(ReportModule instance,
            CreditReportRepository creditReportRepository, iw.h0_2 ioDispatcher) {
        return (IndexedDecoder) kv.d_2.c(
                instance.provideOfferFeed(creditReportRepository, ioDispatcher));
    }
}
