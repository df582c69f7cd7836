/*
 * Reads a KBA questions payload with Klaxon into KbaQuestionItems. It reads from the top-level
 * object, or from the nested additionalQuestions object when that flag is true. Each item must
 * have a string key and questiontext, or the whole result is null, while answer options that lack
 * these are only dropped. The first and final flags default to false when they are absent or not
 * booleans.
 */
package com.dalmefen.phoenix.domain.kba

import com.beust.klaxon.Klaxon

import com.dalmefen.phoenix.domain.KbaAnswerOption
import com.dalmefen.phoenix.domain.KbaQuestionItem
import com.dalmefen.phoenix.domain.KbaQuestionItems

import java.io.StringReader

/**
 Lenient JSON response parser for KBA questions.
 Returns null when the response is missing required fields or cannot be parsed.
 */
object KbaResponseParser {
    fun parseQuestionsResponse(json: String, additionalQuestions: Boolean = false): KbaQuestionItems? {
        return try {
            // Exceptions thrown while parsing are caught at the end of the method and turn into
            // null.
            val jsonObject = Klaxon().parseJsonObject(StringReader(json))
            val data = if (additionalQuestions) {
                jsonObject["additionalQuestions"] as? Map<*, *> ?: return null
            } else jsonObject

            val items = data["items"] as? List<*> ?: return null

            // Parse the data items
            val parsedItems = items.map { element ->
                val item = element as? Map<String, Any> ?: return null
                // This return leaves parseQuestionsResponse itself, since map is inline, so a
                // single bad item discards every item.
                val kbaQuestionKey = item["key"] as? String ?: return null
                val questionText = item["questiontext"] as? String ?: return null

                // A missing or non-list answerOptions gives a question with no options rather than
                // a null result.
                val answerOptions =
                    item["answerOptions"] as? List<Map<String, Any>> ?: emptyList()
                val kbaAnswerOptions = answerOptions.mapNotNull { answerMap ->
                    val answerKey = answerMap["key"] as? String ?: return@mapNotNull null
                    val answerText =
                        answerMap["answertext"] as? String ?: return@mapNotNull null
                    KbaAnswerOption(answerKey, answerText)
                }

                KbaQuestionItem(
                    key = kbaQuestionKey,
                    text = questionText,
                    options = kbaAnswerOptions
                )
            }

            val isFirstQuestionSet = data["isFirstQuestionSet"] as? Boolean ?: false
            val isFinalQuestionSet = data["isFinalQuestionSet"] as? Boolean ?: false

            KbaQuestionItems(
                items = parsedItems,
                isFirstAttempt = isFirstQuestionSet,
                isFinalAttempt = isFinalQuestionSet
            )
        } catch (e: Exception) {
            null
        }
    }
}
