/*
 * Holds the ordered list of questions that make up one flow.
 */
package com.dalmefen.phoenix.nqa.domain

data class NQAQuestionFlow(
    val questions: List<NQAQuestion>
)
