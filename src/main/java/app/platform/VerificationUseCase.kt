package app.platform

import com.dalmefen.phoenix.domain.kba.KbaAnswer

/**
 * Sends the user's answers to the identity questions with this device's details, and tells how
 * the verification went.
 */
interface VerificationUseCase {

    suspend fun verifyDevice(answers: List<KbaAnswer>): QuizResult

    /**
     * The same as [verifyDevice].
     */
    suspend fun verify(answers: List<KbaAnswer>): QuizResult = verifyDevice(answers)
}
