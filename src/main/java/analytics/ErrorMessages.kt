/*
 * Exposes three error screen values, each AnalyticsScreen.normalize run once on a lowercase key.
 * ErrorNetworkButton and ErrorUnexpectedButton are separate Components with camel-case keys.
 */
package analytics

object ErrorMessages {
    val errorCreditReport: String
        get() = errorCreditReportMessage

    val errorNetwork: String
        get() = errorNetworkMessage

    val errorUnexpected: String
        get() = errorUnexpectedMessage

    private val errorUnexpectedMessage = AnalyticsScreen.normalize("errorunexpected")
    private val errorNetworkMessage = AnalyticsScreen.normalize("errornetwork")
    private val errorCreditReportMessage = AnalyticsScreen.normalize("errorcreditreport")
}
