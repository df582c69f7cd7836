/*
 * CreditProfileResponse singleton with no fields; INSTANCE is its only value.
 */
package app.creditreport;

public final class ReportFailedState extends CreditProfileResponse {

    public static final ReportFailedState INSTANCE = new ReportFailedState();

    private ReportFailedState() {
        super(null);
    }
}
