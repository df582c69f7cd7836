/*
 * Produces a CreditScoreDetailsUseCase via ReportModule.provideCreditScoreDetails from the
 * CreditReportRepository.
 */
package app.di2;

import app.dashboard2.CreditReportRepository;
import creditreport.elranix.CreditScoreDetailsUseCase;

public abstract class NotificationProvider implements dagger.internal.Factory {

    public static CreditScoreDetailsUseCase provide(ReportModule instance,
            CreditReportRepository creditReportRepository) {
        // Only the repository is forwarded; a null module result throws NullPointerException
        // rather than reaching callers.
        return (CreditScoreDetailsUseCase) dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideCreditScoreDetails(creditReportRepository));
    }
}
