/*
 * Obtains an app.resolution Resolver from ReportModule.provideDataBreachAlerts using the
 * CreditReportRepository; it is a different type from the app.home.summary Resolver that
 * ContactProvider returns.
 */
package app.di2;

import app.dashboard2.CreditReportRepository;
import app.resolution.Resolver;

public abstract class ConsentProvider implements dagger.internal.Factory {

    public static Resolver provide(ReportModule instance,
            CreditReportRepository creditReportRepository) {
        // A null module result throws NullPointerException instead of being returned.
        return (Resolver) dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideDataBreachAlerts(creditReportRepository));
    }
}
