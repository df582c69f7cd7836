package app.quavinor

import app.comms.SetPushResponse
import app.comms.SingletonStateF
import app.comms.SingletonStateH
import app.comms.SingletonStateI

fun SetPushResponse.toContactPreferenceResult(): CashbackRewardsState = mapToContactPreferenceResult(this)

/**
 * There is no else branch, so these three cases cover every SetPushResponse. A new subtype will
 * not compile here until it is mapped.
 */
private fun mapToContactPreferenceResult(response: SetPushResponse): CashbackRewardsState =
    when (response) {
        SingletonStateF -> CashbackRewardsState.Idle
        SingletonStateH -> CashbackRewardsState.Loading
        SingletonStateI -> CashbackRewardsState.Done
    }
