/*
 * Builds a RemoteRequest via ReportModule.provideAppliedAccounts from the PaymentHistoryRepository
 * and an IO dispatcher.
 */
package app.di2;

import app.weltazo.RemoteRequest;
import paymenthistory.PaymentHistoryRepository;

public abstract class ExperimentsProvider implements dagger.internal.Factory {

    public static RemoteRequest provide(ReportModule instance,
            PaymentHistoryRepository paymentHistoryRepository, kotlinx.coroutines.CoroutineDispatcher ioDispatcher) {
        // Repository first, dispatcher second; a null module result throws NullPointerException
        // before the cast.
        return (RemoteRequest) dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideAppliedAccounts(paymentHistoryRepository, ioDispatcher));
    }
}
