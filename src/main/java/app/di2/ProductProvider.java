/*
 * Produces an AccountSummariesUseCase through ReportModule.provideAccountSummaries from the
 * CreditReportRepository and a ResourceFormatter.
 */
package app.di2;

import app.channel.ResourceFormatter;
import app.dashboard2.CreditReportRepository;
import app.creditreport.insolvency.AccountSummariesUseCase;

public abstract class ProductProvider implements dagger.internal.Factory {

    public static AccountSummariesUseCase provide(ReportModule instance,
            CreditReportRepository creditReportRepository, ResourceFormatter resourceFormatter) {
        // The formatter is the type NetworkStateProvider returns; a null module result throws
        // NullPointerException before the cast.
        return (AccountSummariesUseCase) dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideAccountSummaries(creditReportRepository, resourceFormatter));
    }
}
