package app.di2;

import failure.EmploymentRecordsUseCase;
import paymentrecords.PaymentHistoryRepository;

public abstract class LoyaltyProvider implements kv.e_2 {

    /**
     * EmploymentRecordsUseCase uses PaymentHistoryRepository, not CreditReportRepository, together
     * with ioDispatcher.
     */
    public static EmploymentRecordsUseCase provide(ReportModule instance,
            PaymentHistoryRepository paymentHistoryRepository, iw.h0_2 ioDispatcher) {
        return (EmploymentRecordsUseCase) kv.d_2.c(
                instance.provideEmploymentRecords(paymentHistoryRepository, ioDispatcher));
    }
}
