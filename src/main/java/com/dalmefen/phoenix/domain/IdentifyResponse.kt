/*
 * Pairs an identification outcome with kbaQuestions, which defaults to a KbaQuestionItems built by
 * its no-argument constructor.
 */
package com.dalmefen.phoenix.domain

data class IdentifyResponse(
    val identificationOutcome: IdentificationOutcome,
    val kbaQuestions: KbaQuestionItems = KbaQuestionItems()
)
