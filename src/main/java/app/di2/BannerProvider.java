package app.di2;

import app.dashboard2.CreditReportRepository;
import judgment.SettingsHistoryUseCase;

public abstract class BannerProvider implements kv.e_2 {

    /**
     * SettingsHistoryUseCase is built by provideSettingsHistory, with the credit report repository
     * as its only input.
     */
    public static SettingsHistoryUseCase provide(ReportModule instance,
            CreditReportRepository creditReportRepository) {
        return (SettingsHistoryUseCase) kv.d_2.c(
                instance.provideSettingsHistory(creditReportRepository));
    }
}
