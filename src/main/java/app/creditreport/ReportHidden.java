/*
 * KbaState case holding no data; the private constructor allows only INSTANCE.
 */
package app.creditreport;

public final class ReportHidden extends KbaState {

    public static final ReportHidden INSTANCE = new ReportHidden();

    private ReportHidden() {
        super(null);
    }
}
