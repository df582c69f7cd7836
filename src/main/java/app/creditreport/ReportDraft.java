/*
 * CreditFileStatus singleton carrying no data; construction is private, so use INSTANCE.
 */
package app.creditreport;

public final class ReportDraft extends CreditFileStatus {

    public static final ReportDraft INSTANCE = new ReportDraft();

    private ReportDraft() {
        super(null);
    }
}
