/*
 * Supplies three error screen names, built once by AnalyticsScreen.normalize during class
 * initialisation. The getters on INSTANCE return them without recomputing.
 */
package analytics;

public final class ErrorMessages {
    public static final ErrorMessages INSTANCE = new ErrorMessages();

    private ErrorMessages() {}

    public final String getErrorCreditReport() {
        return errorCreditReportMessage;
    }

    public final String getErrorNetwork() {
        return errorNetworkMessage;
    }

    public final String getErrorUnexpected() {
        return errorUnexpectedMessage;
    }


    /**
     * These are declared after INSTANCE, so they are still null while the constructor runs; keep
     * the constructor free of reads.
     */
    private static final String errorUnexpectedMessage = AnalyticsScreen.normalize("errorunexpected");
    private static final String errorNetworkMessage = AnalyticsScreen.normalize("errornetwork");
    private static final String errorCreditReportMessage = AnalyticsScreen.normalize("errorcreditreport");
}
