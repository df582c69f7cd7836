package creditsummary

/**
 * Builds the report summary (credit cards, loans, mortgages) from the credit report.
 */
interface CreditSummarySource {

    suspend fun fetchSummary(): SummaryResult
}
