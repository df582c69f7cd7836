package app.callbacks2

/**
 * The search record use case under the name the report module builds it by.
 */
typealias ConsumerDetailsLoader = SearchRecordUseCase
