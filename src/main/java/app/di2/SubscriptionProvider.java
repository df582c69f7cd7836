package app.di2;

import app.dashboard2.CreditReportRepository;
import app.personaladdress.Transformer;

public abstract class SubscriptionProvider implements kv.e_2 {

    /**
     * Transformer is built by provideMilestoneEvents from the repository and ioDispatcher, in that
     * order.
     */
    public static Transformer provide(ReportModule instance,
            CreditReportRepository creditReportRepository, iw.h0_2 ioDispatcher) {
        return (Transformer) kv.d_2.c(
                instance.provideMilestoneEvents(creditReportRepository, ioDispatcher));
    }
}
