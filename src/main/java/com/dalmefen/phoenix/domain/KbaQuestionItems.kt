package com.dalmefen.phoenix.domain

/**
 * Holds a list of questions to be answered.
 *
 * @param items the list of questions to be answered
 * @param isFirstAttempt flag to indicate if the current attempt is the first one.
 * @param isFinalAttempt flag to indicate if the current attempt is the last one.
 */
data class KbaQuestionItems(
  val items: List<KbaQuestionItem> = listOf(),
  val isFirstAttempt: Boolean = false,
  val isFinalAttempt: Boolean = false
)
