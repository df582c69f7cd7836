package app.di2;

import app.dashboard2.CreditReportFetcher;
import app.dashboard2.CreditReportRepository;

public abstract class ProfileProvider implements kv.e_2 {

    /**
     * CreditReportFetcher comes from provideCreditReportSettings, given only the credit report
     * repository.
     */
    public static CreditReportFetcher provide(CreditReportModule instance,
            CreditReportRepository creditReportRepository) {
        return (CreditReportFetcher) kv.d_2.c(
                instance.provideCreditReportSettings(creditReportRepository));
    }
}
