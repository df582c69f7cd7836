package app.di2;

import app.dashboard2.CreditReportRepository;
import app.dashboard2.MotivationTextProvider;

public abstract class PaymentMethodProvider implements kv.e_2 {

    /**
     * MotivationTextProvider comes from provideCreditReportCache, which needs only the
     * CreditReportRepository.
     */
    public static MotivationTextProvider provide(CreditReportModule instance,
            CreditReportRepository creditReportRepository) {
        return (MotivationTextProvider) kv.d_2.c(
                instance.provideCreditReportCache(creditReportRepository));
    }
}
