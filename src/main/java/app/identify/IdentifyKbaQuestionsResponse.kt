/*
 * Carries the list of knowledge-based questions returned when identification needs answers to
 * them, plus flags telling whether this is the first or the final attempt. Equality, hashing and
 * the string form are written by hand over all three fields.
 */
package app.identify

import com.dalmefen.phoenix.domain.KbaQuestionItem

class IdentifyKbaQuestionsResponse(
        val questions: List<KbaQuestionItem>,
        val isFirstAttempt: Boolean,
        val isFinalAttempt: Boolean
) : IdentifyResponse() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IdentifyKbaQuestionsResponse) return false

        if (questions != other.questions) return false
        if (isFirstAttempt != other.isFirstAttempt) return false
        if (isFinalAttempt != other.isFinalAttempt) return false

        return true
    }

    override fun hashCode(): Int {
        // Fields are folded in order with the multiplier 31, so instances that are equal under
        // equals also share a hash.
        var result = questions.hashCode()
        result = 31 * result + isFirstAttempt.hashCode()
        result = 31 * result + isFinalAttempt.hashCode()
        return result
    }

    override fun toString(): String {
        return "IdentifyKbaQuestionsResponse(questions=$questions, isFirstAttempt=$isFirstAttempt, isFinalAttempt=$isFinalAttempt)"
    }
}
