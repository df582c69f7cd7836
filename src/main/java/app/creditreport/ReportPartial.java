/*
 * Stateless KbaState singleton exposed only as INSTANCE.
 */
package app.creditreport;

public final class ReportPartial extends KbaState {

    public static final ReportPartial INSTANCE = new ReportPartial();

    private ReportPartial() {
        super(null);
    }
}
