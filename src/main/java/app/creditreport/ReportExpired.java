/*
 * KbaState singleton without state, reachable only through INSTANCE.
 */
package app.creditreport;

public final class ReportExpired extends KbaState {

    public static final ReportExpired INSTANCE = new ReportExpired();

    private ReportExpired() {
        super(null);
    }
}
