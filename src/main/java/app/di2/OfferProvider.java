package app.di2;

import creditreport.accounts.AccountsFetcher;
import app.dashboard2.CreditReportRepository;

public abstract class OfferProvider implements kv.e_2 {

    /**
     * AccountsFetcher is built by ReportModule.provideCreditReportOverview from the given
     * repository.
     */
    public static AccountsFetcher provide(ReportModule instance,
            CreditReportRepository creditReportRepository) {
        return (AccountsFetcher) kv.d_2.c(
                instance.provideCreditReportOverview(creditReportRepository));
    }
}
