/*
 * Stateless CreditFileStatus singleton reachable through INSTANCE.
 */
package app.creditreport;

public final class ReportVerifying extends CreditFileStatus {

    public static final ReportVerifying INSTANCE = new ReportVerifying();

    private ReportVerifying() {
        super(null);
    }
}
