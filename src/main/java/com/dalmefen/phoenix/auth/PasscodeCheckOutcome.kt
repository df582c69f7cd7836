/*
 * A closed set of singleton states for a passcode check, none carrying data.
 */
package com.dalmefen.phoenix.auth

sealed class PasscodeCheckOutcome {
    object Initial : PasscodeCheckOutcome()
    object Pending : PasscodeCheckOutcome()
    object Accepted : PasscodeCheckOutcome()
    object Rejected : PasscodeCheckOutcome()
    object Expired : PasscodeCheckOutcome()
}
