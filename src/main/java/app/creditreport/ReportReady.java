/*
 * KbaState singleton with no fields; INSTANCE is the only instance.
 */
package app.creditreport;

public final class ReportReady extends KbaState {

    public static final ReportReady INSTANCE = new ReportReady();

    private ReportReady() {
        super(null);
    }
}
