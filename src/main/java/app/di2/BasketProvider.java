package app.di2;

import app.dashboard2.CreditReportRepository;
import app.dashboard2.ThingsToWorkOnProvider;

public abstract class BasketProvider implements kv.e_2 {

    /**
     * ThingsToWorkOnProvider is built by provideCreditReportMapper, with the credit report
     * repository as its only input.
     */
    public static ThingsToWorkOnProvider provide(CreditReportModule instance,
            CreditReportRepository creditReportRepository) {
        return (ThingsToWorkOnProvider) kv.d_2.c(
                instance.provideCreditReportMapper(creditReportRepository));
    }
}
