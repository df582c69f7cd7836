package app.di2;

import app.channel.ResourceFormatter;
import app.credit.melrodor.AddressHistoryUseCase;
import app.dashboard2.CreditReportRepository;

public abstract class QuoteProvider implements kv.e_2 {

    /**
     * AddressHistoryUseCase is built from the repository and a ResourceFormatter, passed in that
     * order to provideAddressHistory.
     */
    public static AddressHistoryUseCase provide(ReportModule instance,
            CreditReportRepository creditReportRepository, ResourceFormatter resourceFormatter) {
        return (AddressHistoryUseCase) kv.d_2.c(
                instance.provideAddressHistory(creditReportRepository, resourceFormatter));
    }
}
