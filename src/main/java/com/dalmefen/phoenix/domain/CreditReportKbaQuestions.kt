package com.dalmefen.phoenix.domain

/**
 * Data class, so equality and copy depend only on kbaQuestions.
 */
data class CreditReportKbaQuestions(
    val kbaQuestions: KbaQuestionItems
)
