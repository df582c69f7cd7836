/*
 * Bundles one state per home section into a single value; as a data class, copy() can replace one
 * section's state while the rest stay unchanged.
 */
package app.homestate

import app.rewards.wallet.ListState
import app.ui.composables.Visibility

data class HomeUiState(
    val profile: ProfileState,
    val walletState: WalletState,
    val creditScoringState: CreditScoringState,
    val cfaCountState: CfaCountState,
    val jalleTecState: JalleTecState,
    val policyState: PolicyState,
    val moneySavingPromotionsState: PromotionsState,
    val quoteRailState: ListState,
    val superSaveClubPromotionsState: PromotionsState,
    val globalChatAgentUiState: Visibility,
    val aiSearchUiState: Visibility,
)
