package programs

import app.rewards.RewardsClubService.ClubActionResult
import kotlinx.coroutines.flow.Flow

/**
 * The rewards club participation service under the names the service locator (AppComponent.helpCentre)
 * and the hub's view model (home2.ClubViewModel) give it: one service, served by [ParticipationRepository].
 */
typealias HelpCentre = ReferAFriendAppService

typealias SavingsRepository = ReferAFriendAppService

/** The club status changes the hub shows (see [ReferAFriendAppService.observeClubStatus]). */
fun ReferAFriendAppService.statusUpdates(): Flow<ClubActionResult> = observeClubStatus()
