/*
 * Sealed root for the auto sign-in outcomes passed to AutoSignInUseCase callers.
 */
package app.autosignin

sealed class AutoSignInStatus
