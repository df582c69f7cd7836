/*
 * Builds a BureauSettingsUseCase via ReportModule.provideBureauSettings from the
 * CreditReportRepository, a ReferenceDataAppService and an IO dispatcher.
 */
package app.di2;

import app.personalname.BureauSettingsUseCase;
import app.dashboard2.CreditReportRepository;
import data.referencedata.ReferenceDataAppService;

public abstract class PaymentTokenProvider implements dagger.internal.Factory {

    public static BureauSettingsUseCase provide(ReportModule instance,
            CreditReportRepository creditReportRepository, ReferenceDataAppService referenceDataAppService,
            kotlinx.coroutines.CoroutineDispatcher ioDispatcher) {
        // The three arguments go to the module in the order they arrive; a null result throws
        // NullPointerException, so callers never see null.
        return (BureauSettingsUseCase) dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideBureauSettings(creditReportRepository, referenceDataAppService,
                        ioDispatcher));
    }
}
