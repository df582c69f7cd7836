/*
 * Creates a GetOtherNameDetailUseCase with ReportModule.provideOverdueDetails from the
 * CreditReportRepository and an IO dispatcher.
 */
package app.di2;

import app.dashboard2.CreditReportRepository;
import othername.GetOtherNameDetailUseCase;

public abstract class PromoProvider implements dagger.internal.Factory {

    public static GetOtherNameDetailUseCase provide(ReportModule instance,
            CreditReportRepository creditReportRepository, kotlinx.coroutines.CoroutineDispatcher ioDispatcher) {
        // Arguments keep their order; a null result throws NullPointerException before the cast.
        return (GetOtherNameDetailUseCase) dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideOverdueDetails(creditReportRepository, ioDispatcher));
    }
}
