/*
 * Turns ScanRepository results into quiz states. fetchDefaults maps a fetch to a QuestionsState,
 * and linkDevice maps submitted answers plus a device to a RetryQuestionsState. Each result
 * subtype gives exactly one state, and the ready and empty outcomes also invalidate the dashboard
 * cache before returning.
 */
package app.quiz

import com.dalmefen.phoenix.domain.kba.KbaAnswer
import com.dalmefen.phoenix.kba.UserDevice
import app.dashboard.DashboardCacheAppService
import kba.KbaUiActiveState
import kba.KbaUiEmptyState
import kba.KbaVerificationError
import kba.KbaUiIdleState
import kba.KbaUiLoadedState
import kba.KbaUiLoadingState
import kba.KbaUiReadyState
import kba.KbaUiSubmitState
import kba.ScanRepository

class QuestionsRepositoryImpl(
    private val service: ScanRepository,
    private val dashboardCacheAppService: DashboardCacheAppService,
) : DeviceRepository {
    override suspend fun fetchDefaults(): QuestionsState {
        // With no else branch, these branches must cover every fetch result type, or this stops
        // compiling.
        return when (val response = service.fetch()) {
            is KbaUiLoadedState -> {
                // canContinue is copied into shuffled and canSkip into timed, unchanged.
                QuestionsLoaded(
                    questions = response.questions,
                    shuffled = response.canContinue,
                    timed = response.canSkip,
                )
            }
            is KbaUiIdleState -> IdleState
            is KbaUiActiveState -> ActiveState
        }
    }

    override suspend fun linkDevice(
        params: List<KbaAnswer>,
        userDevice: UserDevice
    ): RetryQuestionsState {
        return when (val response = service.submit(params, userDevice)) {
            is KbaUiSubmitState -> {
                RetryQuestionsLoaded(
                    retryQuestions = response.questions,
                    shuffled = response.canContinue,
                    timed = response.canSkip,
                )
            }
            is KbaUiReadyState -> {
                // The cache is invalidated only for ready and empty results, and loading and error
                // leave it untouched.
                dashboardCacheAppService.invalidate()
                ReadyState
            }
            is KbaUiLoadingState -> LoadingState
            is KbaUiEmptyState -> {
                dashboardCacheAppService.invalidate()
                EmptyState
            }
            is KbaVerificationError -> ErrorState
        }
    }

}
