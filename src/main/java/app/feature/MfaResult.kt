/*
 * Sealed outcome of the MFA flow, with MfaSuccess as a singleton case.
 */
package app.feature

sealed class MfaResult {
    data object MfaSuccess : MfaResult()
}
