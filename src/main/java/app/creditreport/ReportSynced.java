/*
 * CreditFileStatus singleton; callers use INSTANCE because construction is private.
 */
package app.creditreport;

public final class ReportSynced extends CreditFileStatus {

    public static final ReportSynced INSTANCE = new ReportSynced();

    private ReportSynced() {
        super(null);
    }
}
