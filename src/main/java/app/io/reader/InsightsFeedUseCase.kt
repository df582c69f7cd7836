package app.io.reader

/**
 * The search history use case under the name the report module builds it by.
 */
typealias InsightsFeedUseCase = SearchHistoryUseCase
