/*
 * Field-less CreditFileStatus case of which only INSTANCE exists.
 */
package app.creditreport;

public final class ReportStale extends CreditFileStatus {

    public static final ReportStale INSTANCE = new ReportStale();

    private ReportStale() {
        super(null);
    }
}
