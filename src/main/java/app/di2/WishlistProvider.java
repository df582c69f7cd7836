/*
 * Produces a RecordDetailsUseCase through ReportModule.provideRecordDetails from the
 * CreditReportRepository and a ResourceFormatter.
 */
package app.di2;

import app.channel.ResourceFormatter;
import app.dashboard2.CreditReportRepository;
import creditreport.elranix.RecordDetailsUseCase;

public abstract class WishlistProvider implements dagger.internal.Factory {

    public static RecordDetailsUseCase provide(ReportModule instance,
            CreditReportRepository creditReportRepository, ResourceFormatter resourceFormatter) {
        // Repository first, formatter second, as the module method takes them; a null result
        // throws NullPointerException before the cast.
        return (RecordDetailsUseCase) dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideRecordDetails(creditReportRepository, resourceFormatter));
    }
}
