/*
 * Bundles token refresh, account id and screen dimension state with a consent id; every field is
 * required.
 */
package debugsettings

import app.state2.AccountIdUseCase
import app.state2.ScreenDimensionsState
import app.state2.TokenRefreshState

data class StaticDataState(
    val userCredentialsUseCase: TokenRefreshState,
    val accountIdUseCase: AccountIdUseCase,
    val screenStatsUseCase: ScreenDimensionsState,
    val consentId: String,
)
