/*
 * Builds a CreditSummarySource via ReportModule.provideScoreHistory from the
 * CreditReportRepository and a ResourceFormatter.
 */
package app.di2;

import app.channel.ResourceFormatter;
import creditsummary.CreditSummarySource;
import app.dashboard2.CreditReportRepository;

public abstract class DeliveryProvider implements dagger.internal.Factory {

    public static CreditSummarySource provide(ReportModule instance,
            CreditReportRepository creditReportRepository, ResourceFormatter resourceFormatter) {
        // The repository comes before the formatter, as the module method expects; a null result
        // throws NullPointerException.
        return (CreditSummarySource) dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideScoreHistory(creditReportRepository, resourceFormatter));
    }
}
