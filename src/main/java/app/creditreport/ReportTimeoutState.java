/*
 * CreditProfileResponse singleton without fields; INSTANCE is its sole value.
 */
package app.creditreport;

public final class ReportTimeoutState extends CreditProfileResponse {

    public static final ReportTimeoutState INSTANCE = new ReportTimeoutState();

    private ReportTimeoutState() {
        super(null);
    }
}
