/*
 * Closed set of savings states, each a singleton object, so when-expressions over it can be
 * exhaustive.
 */
package com.dalmefen.phoenix.fcxsavings

sealed class SavingsStatus {
    object Activated : SavingsStatus()
    object Cancelled : SavingsStatus()
    object Closed : SavingsStatus()
    object Deactivated : SavingsStatus()
    object Rejected : SavingsStatus()
    object Pending : SavingsStatus()
    object Unknown : SavingsStatus()
}
