/*
 * A closed set of singleton passcode states; as objects they carry no data and compare by
 * identity.
 */
package com.dalmefen.phoenix.auth

sealed class PasscodeStatus {
    object Valid : PasscodeStatus()
    object Invalid : PasscodeStatus()
    object Locked : PasscodeStatus()
    object Unset : PasscodeStatus()
    object Expired : PasscodeStatus()
    object Pending : PasscodeStatus()
    object Blocked : PasscodeStatus()
}
