package app.quiz

import com.dalmefen.phoenix.domain.kba.KbaAnswer
import com.dalmefen.phoenix.kba.UserDevice

/**
 * Fetches the KBA questions, and links this device by sending the answers with its details.
 */
interface DeviceRepository {
    suspend fun fetchDefaults(): QuestionsState

    suspend fun linkDevice(params: List<KbaAnswer>, userDevice: UserDevice): RetryQuestionsState
}
