/*
 * Builds an AddressHistoryUseCase through ReportModule.provideAddressHistory from the
 * CreditReportRepository and a ResourceFormatter.
 */
package app.di2;

import app.channel.ResourceFormatter;
import app.credit.melrodor.AddressHistoryUseCase;
import app.dashboard2.CreditReportRepository;

public abstract class QuoteProvider implements dagger.internal.Factory {

    public static AddressHistoryUseCase provide(ReportModule instance,
            CreditReportRepository creditReportRepository, ResourceFormatter resourceFormatter) {
        // The repository comes before the formatter, as the module method takes them; a null
        // result throws NullPointerException.
        return (AddressHistoryUseCase) dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideAddressHistory(creditReportRepository, resourceFormatter));
    }
}
