/*
 * Credit file status carrying nullable questions and first and final attempt flags.
 */
package app.creditreport

data class KbaQuestionsFile(val kbaQuestions: List<KbaQuestion?>, val isFirstAttempt: Boolean, val isFinalAttempt: Boolean) : CreditFileStatus()
