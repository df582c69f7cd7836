/*
 * Events the splash screen reacts to: continue with a credit file status, or show an error or
 * retry message.
 */
package app.pelbevex.splash

import app.creditreport.CreditFileStatus

sealed class PelbeVexSplashState {

    data class OnwardJourney(val creditFileStatus: CreditFileStatus) : PelbeVexSplashState()

    object ErrorState : PelbeVexSplashState()

    object RetryState : PelbeVexSplashState()
}
