package app.di2;

import app.channel.ResourceFormatter;
import app.dashboard2.CreditReportRepository;
import app.creditreport.insolvency.AccountSummariesUseCase;

public abstract class ProductProvider implements kv.e_2 {

    /**
     * AccountSummariesUseCase takes the repository and a ResourceFormatter.
     * provideAccountSummaries receives them in that order.
     */
    public static AccountSummariesUseCase provide(ReportModule instance,
            CreditReportRepository creditReportRepository, ResourceFormatter resourceFormatter) {
        return (AccountSummariesUseCase) kv.d_2.c(
                instance.provideAccountSummaries(creditReportRepository, resourceFormatter));
    }
}
