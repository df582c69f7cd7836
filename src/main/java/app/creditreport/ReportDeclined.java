/*
 * Field-less CreditFileStatus case exposed only through the shared INSTANCE.
 */
package app.creditreport;

public final class ReportDeclined extends CreditFileStatus {

    public static final ReportDeclined INSTANCE = new ReportDeclined();

    private ReportDeclined() {
        super(null);
    }
}
