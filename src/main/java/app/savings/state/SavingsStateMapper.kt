/*
 * Maps every SavingsStatus subtype onto the SavingsState of the same name one to one, except
 * Unknown, which becomes Other.
 */
package app.savings.state

import com.dalmefen.phoenix.fcxsavings.SavingsStatus

fun SavingsStatus.toSavingsState(): SavingsState {
    // There is no else branch, so a new SavingsStatus subtype will not compile until it is mapped
    // here.
    return when (this) {
        is SavingsStatus.Pending -> SavingsState.Pending
        is SavingsStatus.Activated -> SavingsState.Activated
        is SavingsStatus.Deactivated -> SavingsState.Deactivated
        is SavingsStatus.Rejected -> SavingsState.Rejected
        is SavingsStatus.Closed -> SavingsState.Closed
        is SavingsStatus.Cancelled -> SavingsState.Cancelled
        is SavingsStatus.Unknown -> SavingsState.Other
    }
}
