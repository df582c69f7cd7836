/*
 * Creates a ThingsYoureDoingWellProvider through CreditReportModule.provideCreditReportFetcher
 * from the CreditReportRepository.
 */
package app.di2;

import app.dashboard2.CreditReportRepository;
import app.dashboard2.ThingsYoureDoingWellProvider;

public abstract class OrderProvider implements dagger.internal.Factory {

    public static ThingsYoureDoingWellProvider provide(CreditReportModule instance,
            CreditReportRepository creditReportRepository) {
        // The repository passes through unchanged; a null module result throws
        // NullPointerException instead of being returned.
        return (ThingsYoureDoingWellProvider) dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideCreditReportFetcher(creditReportRepository));
    }
}
