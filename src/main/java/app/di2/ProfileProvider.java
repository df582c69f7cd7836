/*
 * Builds a CreditReportFetcher via CreditReportModule.provideCreditReportSettings from the
 * CreditReportRepository.
 */
package app.di2;

import app.dashboard2.CreditReportFetcher;
import app.dashboard2.CreditReportRepository;

public abstract class ProfileProvider implements dagger.internal.Factory {

    public static CreditReportFetcher provide(CreditReportModule instance,
            CreditReportRepository creditReportRepository) {
        // Only the repository is forwarded; null from the module raises NullPointerException
        // rather than being returned.
        return (CreditReportFetcher) dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideCreditReportSettings(creditReportRepository));
    }
}
