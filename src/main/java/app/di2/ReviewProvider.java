/*
 * Builds a ValueReader via ReportModule.provideInsightsFeed from the CreditReportRepository.
 */
package app.di2;

import app.dashboard2.CreditReportRepository;
import app.io.reader.ValueReader;

public abstract class ReviewProvider implements dagger.internal.Factory {

    public static ValueReader provide(ReportModule instance,
            CreditReportRepository creditReportRepository) {
        // Null from the module throws NullPointerException rather than being returned.
        return (ValueReader) dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideInsightsFeed(creditReportRepository));
    }
}
