/*
 * Stateless KbaState singleton; the private constructor leaves INSTANCE as its only value.
 */
package app.creditreport;

public final class ReportArchived extends KbaState {

    public static final ReportArchived INSTANCE = new ReportArchived();

    private ReportArchived() {
        super(null);
    }
}
