/*
 * Builds a MotivationTextProvider via CreditReportModule.provideCreditReportCache from the
 * CreditReportRepository.
 */
package app.di2;

import app.dashboard2.CreditReportRepository;
import app.dashboard2.MotivationTextProvider;

public abstract class PaymentMethodProvider implements dagger.internal.Factory {

    public static MotivationTextProvider provide(CreditReportModule instance,
            CreditReportRepository creditReportRepository) {
        // Null from the module throws NullPointerException; otherwise the value is cast to
        // MotivationTextProvider.
        return (MotivationTextProvider) dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideCreditReportCache(creditReportRepository));
    }
}
