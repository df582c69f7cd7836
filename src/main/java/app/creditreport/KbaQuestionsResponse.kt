/*
 * KbaState holding questions and first and final attempt flags, which are set once in init from
 * the constructor arguments and exposed read-only through getters over private fields.
 */
package app.creditreport

class KbaQuestionsResponse(kbaQuestions: List<KbaQuestion>, firstAttempt: Boolean, finalAttempt: Boolean) : KbaState() {
    private val _firstAttempt: Boolean
    val isFirstAttempt: Boolean
        get() = _firstAttempt
    private val _finalAttempt: Boolean
    val isFinalAttempt: Boolean
        get() = _finalAttempt
    private val _kbaQuestions: List<KbaQuestion>
    val kbaQuestions: List<KbaQuestion>
        get() = _kbaQuestions

    init {
        _kbaQuestions = kbaQuestions
        _firstAttempt = firstAttempt
        _finalAttempt = finalAttempt
    }
}
