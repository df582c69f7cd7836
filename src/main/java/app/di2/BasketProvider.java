/*
 * Produces a ThingsToWorkOnProvider through CreditReportModule.provideCreditReportMapper, fed with
 * the CreditReportRepository.
 */
package app.di2;

import app.dashboard2.CreditReportRepository;
import app.dashboard2.ThingsToWorkOnProvider;

public abstract class BasketProvider implements dagger.internal.Factory {

    public static ThingsToWorkOnProvider provide(CreditReportModule instance,
            CreditReportRepository creditReportRepository) {
        // Only the repository is passed on; a null module result throws NullPointerException
        // before the cast.
        return (ThingsToWorkOnProvider) dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideCreditReportMapper(creditReportRepository));
    }
}
