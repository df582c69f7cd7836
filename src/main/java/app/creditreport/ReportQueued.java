/*
 * Singleton CreditFileStatus value; the private constructor blocks other instances.
 */
package app.creditreport;

public final class ReportQueued extends CreditFileStatus {

    public static final ReportQueued INSTANCE = new ReportQueued();

    private ReportQueued() {
        super(null);
    }
}
