/*
 * Builds a SettingsHistoryUseCase via ReportModule.provideSettingsHistory from the
 * CreditReportRepository.
 */
package app.di2;

import app.dashboard2.CreditReportRepository;
import judgment.SettingsHistoryUseCase;

public abstract class BannerProvider implements dagger.internal.Factory {

    public static SettingsHistoryUseCase provide(ReportModule instance,
            CreditReportRepository creditReportRepository) {
        // The module's return value is null-checked, throwing NullPointerException on null, and
        // then cast to SettingsHistoryUseCase.
        return (SettingsHistoryUseCase) dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideSettingsHistory(creditReportRepository));
    }
}
