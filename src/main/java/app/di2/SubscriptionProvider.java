/*
 * Builds a Transformer via ReportModule.provideMilestoneEvents from the CreditReportRepository and
 * an IO dispatcher.
 */
package app.di2;

import app.dashboard2.CreditReportRepository;
import app.personaladdress.Transformer;

public abstract class SubscriptionProvider implements dagger.internal.Factory {

    public static Transformer provide(ReportModule instance,
            CreditReportRepository creditReportRepository, kotlinx.coroutines.CoroutineDispatcher ioDispatcher) {
        // Arguments are forwarded in order; a null module result throws NullPointerException
        // instead of being returned.
        return (Transformer) dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideMilestoneEvents(creditReportRepository, ioDispatcher));
    }
}
