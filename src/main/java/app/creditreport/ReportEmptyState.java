/*
 * Data-free KbaState case; INSTANCE is the one shared object.
 */
package app.creditreport;

public final class ReportEmptyState extends KbaState {

    public static final ReportEmptyState INSTANCE = new ReportEmptyState();

    private ReportEmptyState() {
        super(null);
    }
}
