package app.di2;

import app.channel.ResourceFormatter;
import creditsummary.CreditSummarySource;
import app.dashboard2.CreditReportRepository;

public abstract class DeliveryProvider implements kv.e_2 {

    /**
     * CreditSummarySource comes from provideScoreHistory, which takes the repository first and
     * then the ResourceFormatter.
     */
    public static CreditSummarySource provide(ReportModule instance,
            CreditReportRepository creditReportRepository, ResourceFormatter resourceFormatter) {
        return (CreditSummarySource) kv.d_2.c(
                instance.provideScoreHistory(creditReportRepository, resourceFormatter));
    }
}
