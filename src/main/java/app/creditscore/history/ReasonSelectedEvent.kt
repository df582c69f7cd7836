package app.creditscore.history

/** The reason for a score change the user tapped, as the history screen passes it on. */
typealias ReasonSelectedEvent = CreditScoreHistoryPresenter.CreditScoreChangeReason
