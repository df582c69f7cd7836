package app.quavinor

/** The result of changing the marketing e-mail preference. */
sealed class MarketingEmailUpdateResult {
    data object Success : MarketingEmailUpdateResult()
    data object NetworkError : MarketingEmailUpdateResult()
    data object ServiceError : MarketingEmailUpdateResult()
    data class UnknownError(val throwable: Throwable) : MarketingEmailUpdateResult()
}
