/*
 * Builds a PaymentHistoryProvider via ReportModule.providePaymentHistoryRecords from the
 * PaymentHistoryRepository and an IO dispatcher.
 */
package app.di2;

import creditreport.paymenthistory.PaymentHistoryProvider;
import paymenthistory.PaymentHistoryRepository;

public abstract class ProductFeedProvider implements dagger.internal.Factory {

    public static PaymentHistoryProvider provide(ReportModule instance,
            PaymentHistoryRepository paymentHistoryRepository, kotlinx.coroutines.CoroutineDispatcher ioDispatcher) {
        // Repository first, dispatcher second; a null module result throws NullPointerException
        // instead of being handed to callers.
        return (PaymentHistoryProvider) dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.providePaymentHistoryRecords(paymentHistoryRepository, ioDispatcher));
    }
}
