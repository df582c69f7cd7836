/*
 * Contract for setting a credit report with its file status, refreshing, and registering
 * observers; the static bridge fills in Kotlin default arguments.
 */
package app.creditreport;

import com.dalmefen.phoenix.domain.CreditReport;

import kotlin.jvm.functions.Function1;

public interface CreditReportProvider {
    // Default-argument bridge: bit 2 of the mask leaves the report null.
    static void provideCreditReport$default(CreditReportProvider provider, CreditFileStatus status, CreditReport report, int mask, Object handler) {
        // A non-null handler marks a super call, which is rejected before delegating.
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: provideCreditReport");
        }
        // Example: mask 2 passes null, and mask 0 passes the given report.
        provider.provideCreditReport(status, (mask & 2) != 0 ? null : report);
    }

    void provideCreditReport(CreditFileStatus status, CreditReport report);

    void refresh();

    void observeReport(Function1 observer);
}
