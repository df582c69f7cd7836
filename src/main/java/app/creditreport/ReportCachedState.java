/*
 * KbaState singleton with no fields; compare by identity with INSTANCE.
 */
package app.creditreport;

public final class ReportCachedState extends KbaState {

    public static final ReportCachedState INSTANCE = new ReportCachedState();

    private ReportCachedState() {
        super(null);
    }
}
