/*
 * KbaState case with no data, offered only as INSTANCE.
 */
package app.creditreport;

public final class ReportUnavailable extends KbaState {

    public static final ReportUnavailable INSTANCE = new ReportUnavailable();

    private ReportUnavailable() {
        super(null);
    }
}
