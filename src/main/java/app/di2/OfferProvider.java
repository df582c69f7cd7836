/*
 * Builds an AccountsFetcher via ReportModule.provideCreditReportOverview from the
 * CreditReportRepository.
 */
package app.di2;

import creditreport.accounts.AccountsFetcher;
import app.dashboard2.CreditReportRepository;

public abstract class OfferProvider implements dagger.internal.Factory {

    public static AccountsFetcher provide(ReportModule instance,
            CreditReportRepository creditReportRepository) {
        // A null result from the module throws NullPointerException before the cast.
        return (AccountsFetcher) dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideCreditReportOverview(creditReportRepository));
    }
}
