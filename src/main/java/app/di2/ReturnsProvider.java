/*
 * Produces a KeyedValueProvider through ReportModule.provideConsumerDetails from the
 * CreditReportRepository and an IO dispatcher.
 */
package app.di2;

import app.callbacks2.KeyedValueProvider;
import app.dashboard2.CreditReportRepository;

public abstract class ReturnsProvider implements dagger.internal.Factory {

    public static KeyedValueProvider provide(ReportModule instance,
            CreditReportRepository creditReportRepository, kotlinx.coroutines.CoroutineDispatcher ioDispatcher) {
        // Both arguments are forwarded in order; null from the module throws NullPointerException.
        return (KeyedValueProvider) dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideConsumerDetails(creditReportRepository, ioDispatcher));
    }
}
