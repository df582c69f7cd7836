/*
 * Builds an EmploymentRecordsUseCase via ReportModule.provideEmploymentRecords from the
 * PaymentHistoryRepository and an IO dispatcher.
 */
package app.di2;

import failure.EmploymentRecordsUseCase;
import paymenthistory.PaymentHistoryRepository;

public abstract class LoyaltyProvider implements dagger.internal.Factory {

    public static EmploymentRecordsUseCase provide(ReportModule instance,
            PaymentHistoryRepository paymentHistoryRepository, kotlinx.coroutines.CoroutineDispatcher ioDispatcher) {
        // Repository first, dispatcher second, as the module expects; a null module result throws
        // NullPointerException before the cast.
        return (EmploymentRecordsUseCase) dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideEmploymentRecords(paymentHistoryRepository, ioDispatcher));
    }
}
