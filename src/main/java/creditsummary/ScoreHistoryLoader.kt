package creditsummary

/**
 * The report summary source under the name the report module builds it by.
 */
internal typealias ScoreHistoryLoader = CreditSummaryLoader
