/*
 * CreditFileStatus singleton; identity comparison against INSTANCE suffices, since no other
 * instance exists.
 */
package app.creditreport;

public final class ReportLocked extends CreditFileStatus {

    public static final ReportLocked INSTANCE = new ReportLocked();

    private ReportLocked() {
        super(null);
    }
}
