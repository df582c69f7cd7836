/*
 * The two passcode states the verification view model moves between.
 */
package app.settings

sealed class PasscodeState {
    data object ReAuthUserPasscode : PasscodeState()
    data object DeAuthUserPasscode : PasscodeState()
}
