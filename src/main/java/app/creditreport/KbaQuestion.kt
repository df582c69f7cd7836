package app.creditreport

/**
 * One KBA (knowledge-based authentication) question of the credit profile.
 */
typealias KbaQuestion = com.dalmefen.phoenix.domain.KbaQuestionItem
