/*
 * CreditFileStatus singleton holding no state, shared through INSTANCE.
 */
package app.creditreport;

public final class ReportRetrying extends CreditFileStatus {

    public static final ReportRetrying INSTANCE = new ReportRetrying();

    private ReportRetrying() {
        super(null);
    }
}
