/*
 * Describes one question; only its type is required, and every other field has a default.
 */
package com.dalmefen.phoenix.nqa.domain

data class NQAQuestion(
    val id: String = "",
    val type: NQAQuestionType,
    val attributes: NQAAttributes? = null,
    val answers: NQAAnswers? = null,
    val analytics: NQAAnalytics? = null
)
