package kba

import com.dalmefen.phoenix.domain.kba.KbaAnswer
import com.dalmefen.phoenix.kba.UserDevice

/**
 * Fetches the KBA questions and submits the answers with the device details.
 */
interface ScanRepository {
    suspend fun fetch(): KbaUiState

    suspend fun submit(answers: List<KbaAnswer>, userDevice: UserDevice): KbaUiStateBase
}
