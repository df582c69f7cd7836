package debugsettings

import app.state2.AccountIdUseCase
import app.state2.ScreenDimensionsState
import app.state2.TokenRefreshState

/**
 * No defaults: every field, including consentId, must be supplied when constructed.
 */
data class StaticDataState(
    val getUserCredentialsUseCase: TokenRefreshState,
    val getAccountIdUseCase: AccountIdUseCase,
    val getScreenStatsUseCase: ScreenDimensionsState,
    val consentId: String,
)
