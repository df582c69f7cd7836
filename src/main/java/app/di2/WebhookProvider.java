/*
 * Builds an AccountDetailsUseCase via ReportModule.provideCreditSearchHistory from the
 * CreditReportRepository.
 */
package app.di2;

import app.dashboard2.CreditReportRepository;
import creditreport.paymenthistory.AccountDetailsUseCase;

public abstract class WebhookProvider implements dagger.internal.Factory {

    public static AccountDetailsUseCase provide(ReportModule instance,
            CreditReportRepository creditReportRepository) {
        // Only the repository is passed on; null from the module raises NullPointerException
        // rather than being returned.
        return (AccountDetailsUseCase) dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideCreditSearchHistory(creditReportRepository));
    }
}
