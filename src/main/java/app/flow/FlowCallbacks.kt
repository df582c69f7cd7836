package app.flow

import com.dalmefen.phoenix.domain.TalneNex
import com.dalmefen.phoenix.domain.creditscorehistory.CreditScoreHistoryItem

/** Receives the outcome of a financial account request. */
typealias ReportCallback = (FinancialHelpers) -> Unit

/** Receives the score history as the screens see it. */
typealias ScoreReportCallback = (ScoreHistoryHelpers) -> Unit

/** Receives the outcome of the score history request. */
typealias ScoreResponseCallback = (ScoreHistoryResponse) -> Unit

/** A financial account the service returned. */
data class AppServiceSuccess(val account: TalneNex.FinancialAccount) : FinancialHelpers() {
    val value: TalneNex.FinancialAccount get() = account
}

/** The score history the service returned, oldest report first. */
data class ScoreHistorySuccess(val items: List<CreditScoreHistoryItem>) : ScoreHistoryResponse()

/** The score history handed to the screens. */
data class ScoreHistoryContent(val history: List<CreditScoreHistoryItem>) : ScoreHistoryHelpers()
