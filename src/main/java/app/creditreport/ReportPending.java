/*
 * CreditFileStatus case with no fields, available only as INSTANCE.
 */
package app.creditreport;

public final class ReportPending extends CreditFileStatus {

    public static final ReportPending INSTANCE = new ReportPending();

    private ReportPending() {
        super(null);
    }
}
