package app.di2;

import app.dashboard2.CreditReportRepository;
import creditreport.paymenthistory.AccountDetailsUseCase;

public abstract class WebhookProvider implements kv.e_2 {

    /**
     * AccountDetailsUseCase is built by provideCreditSearchHistory from the credit report
     * repository.
     */
    public static AccountDetailsUseCase provide(ReportModule instance,
            CreditReportRepository creditReportRepository) {
        return (AccountDetailsUseCase) kv.d_2.c(
                instance.provideCreditSearchHistory(creditReportRepository));
    }
}
