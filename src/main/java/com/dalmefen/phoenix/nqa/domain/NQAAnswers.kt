/*
 * Describes the accepted answers for a question: whether an answer is optional, its options, and
 * optional date or price limits.
 */
package com.dalmefen.phoenix.nqa.domain

/**
 * Every field has a default, so NQAAnswers() is a required answer with no options or validation.
 */
data class NQAAnswers(
        val optional: Boolean = false,
        val options: List<NQAOption>? = null,
        val dateValidation: NQADateValidation? = null,
        val priceValidation : NQAPriceValidation? = null
)
