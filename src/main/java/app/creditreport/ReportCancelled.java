/*
 * CreditFileStatus singleton; a private constructor makes INSTANCE the sole instance.
 */
package app.creditreport;

public final class ReportCancelled extends CreditFileStatus {

    public static final ReportCancelled INSTANCE = new ReportCancelled();

    private ReportCancelled() {
        super(null);
    }
}
